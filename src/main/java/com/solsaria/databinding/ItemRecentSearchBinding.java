/*
 * Binds the item_recent_search layout, a ConstraintLayout row with title, subtitle, detail and
 * count texts, an icon and a divider, to final fields. inflate builds the tree and calls bind.
 * bind checks each required child in a fixed order. At the first one missing, it throws a
 * NullPointerException with that view's resource name. The binding is built only when all six are
 * present.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solsaria.R;

public final class ItemRecentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as plain View, so bind accepts any view type found under that id without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView tvUnreadCount;

  private ItemRecentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull ImageView icon, @NonNull View divider,
      @NonNull AppCompatTextView subtitleText, @NonNull TextView detailText, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.icon = icon;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the new row itself is returned while parent still sets
    // its layout parameters. It is added to parent only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as titleText, icon, divider, subtitleText, detailText, and the first failure
    // ends the block. For example, if icon and divider are both missing, id holds 2131362864 at
    // the break and only icon is reported.
    missingId: {
      id = 2131362826;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362864;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363210;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363243;
      AppCompatTextView subtitleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363624;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // tv_unread_count is checked last and throws with its own R constant instead of breaking, so
      // id plays no part in its message.
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, R.id.tv_unread_count);
      if (tvUnreadCount == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_unread_count)));
      }
      // The root is cast to ConstraintLayout only once every child is found, so a wrong root type
      // appears as a ClassCastException only when no child is missing.
      return new ItemRecentSearchBinding((ConstraintLayout) rootView, titleText, icon, divider,
          subtitleText, detailText, tvUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
