/*
 * Binds the item_saved_search layout, a ConstraintLayout row with a divider, icon, menu button,
 * title, subtitle, detail and unread-count views, to final fields. inflate builds the tree and
 * calls bind. bind resolves five children through the labeled block and two more with direct
 * checks. Any missing one ends binding with a NullPointerException that names it, and no binding
 * object is created.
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

public final class ItemSavedSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so whatever view carries that id is accepted without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final TextView tvUnreadCount;

  private ItemSavedSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView titleText, @NonNull ImageView icon,
      @NonNull AppCompatTextView subtitleText, @NonNull TextView detailText, @NonNull ImageView btnMenu, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.btnMenu = btnMenu;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated row as the return value while parent still determines its
    // layout parameters. addView then attaches it only on request, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_saved_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedSearchBinding bind(@NonNull View rootView) {
    int id;
    // The order divider, titleText, icon, subtitleText, detailText decides which view is reported
    // when several are absent. Only the first failure is named, because its break leaves id at
    // that view's id.
    missingId: {
      id = 2131362047;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      // btn_menu and tv_unread_count throw directly with their own R constants, in that order. If
      // both are missing, only btn_menu appears in the message.
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, R.id.btn_menu);
      if (btnMenu == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_menu)));
      }
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, R.id.tv_unread_count);
      if (tvUnreadCount == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_unread_count)));
      }
      // Reached only after all seven children are found. The root cast here is the last step that
      // can fail.
      return new ItemSavedSearchBinding((ConstraintLayout) rootView, divider, titleText, icon,
          subtitleText, detailText, btnMenu, tvUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
