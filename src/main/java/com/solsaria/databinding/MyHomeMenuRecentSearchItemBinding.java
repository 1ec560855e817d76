/*
 * Binds the my_home_menu_recent_search_item layout, whose root must be a ConstraintLayout that
 * also fills container. inflate passes the root to bind. bind looks up content_layout,
 * item_action_button, primary_text, secondary_text and tertiary_text in that order and throws a
 * NullPointerException naming the first one absent. container is the root itself, while
 * contentLayout is a separate ConstraintLayout child found by id.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class MyHomeMenuRecentSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView tertiaryText;

  /**
   * container and contentLayout share a type, as do the three text views, and all are passed by
   * position. A reordering in bind would compile but mix up the root and the child or the three
   * texts.
   */
  private MyHomeMenuRecentSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton actionButton,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText, @NonNull AppCompatTextView tertiaryText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.container = container;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHomeMenuRecentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHomeMenuRecentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; otherwise it only supplies layout
    // params.
    View root = inflater.inflate(R.layout.my_home_menu_recent_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHomeMenuRecentSearchItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup. If all but secondary_text are present, the exception
    // names secondary_text.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // actionButton is bound to the id item_action_button.
      id = R.id.item_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast runs after the first two lookups succeed. A wrong root type therefore throws
      // ClassCastException before primary_text is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.primary_text;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tertiary_text;
      AppCompatTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      // rootView and container are the same object here.
      return new MyHomeMenuRecentSearchItemBinding((ConstraintLayout) rootView, contentLayout,
          actionButton, container, primaryText, secondaryText, tertiaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
