/*
 * Binds the views of the layout_favorites_empty layout to typed fields. Either inflate overload
 * inflates the layout and passes its root to bind, which looks up each required child by id and
 * either builds the binding or throws a NullPointerException naming the first absent id. The root
 * must be a NestedScrollView, and the scrollView field holds that same root object, so scrollView
 * and getRoot() return one instance.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class LayoutFavoritesEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Not a child looked up by id: bind fills this with the root view cast to NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView messageView;

  private LayoutFavoritesEmptyBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton button, @NonNull NestedScrollView scrollView,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.button = button;
    this.scrollView = scrollView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavoritesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoritesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets a non-null parent supply layout params without
    // adding the view. Attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_favorites_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoritesEmptyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if button is found but message_view is not, the exception names message_view.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This cast runs after button is found but before message_view is looked up, so a root of
      // another type throws ClassCastException here instead of reporting a missing message_view.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new LayoutFavoritesEmptyBinding((NestedScrollView) rootView, button, scrollView,
          messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
