/*
 * Binds the views of the layout_zero layout, whose root must be a NestedScrollView that also fills
 * the scrollView field. inflate passes the inflated root to bind. bind looks up subtitle_view,
 * action_button and title_text in that order and throws a NullPointerException naming the first
 * one absent. The root is cast only after all three lookups succeed.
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

public final class LayoutZeroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * subtitleView and titleView are both TextView and are passed by position. Swapping them in bind
   * compiles but exchanges the two texts.
   */
  private LayoutZeroBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView subtitleView, @NonNull MaterialButton actionButton,
      @NonNull TextView titleView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because it is used to add the view;
    // otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_zero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZeroBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run subtitle, action, title. Each sets id first, so if only title_text is absent,
    // the exception names title_text.
    missingId: {
      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The titleView field is bound to the view whose id is title_text.
      id = R.id.title_text;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast happens only after all three children are found, so a root of the wrong type
      // throws ClassCastException instead of a missing-view error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new LayoutZeroBinding((NestedScrollView) rootView, subtitleView, actionButton,
          titleView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
