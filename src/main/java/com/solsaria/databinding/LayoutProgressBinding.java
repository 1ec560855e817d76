/*
 * Binds the views of the layout_progress layout, whose root must be a FrameLayout; the container
 * field is that same root. inflate hands the inflated root to bind, which fails in two ways. A
 * missing image_view or progress_indicator breaks out of the labelled block to the shared throw at
 * the end. The four later views instead throw at their own check. Both paths raise a
 * NullPointerException with the same message format naming the absent id, so callers see one kind
 * of failure whichever view is missing.
 */
package com.solsaria.databinding;

import com.google.android.material.button.MaterialButton;

import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.solsaria.R;

public final class LayoutProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final FrameLayout progressHolder;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final MaterialButton dismissButton;

  /**
   * Arguments are positional, and several share a type: container, progressHolder and
   * progressLayout are all FrameLayout. Swapping two of them in bind would still compile but bind
   * the wrong views, so the call in bind must follow this order exactly.
   */
  private LayoutProgressBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull FrameLayout container, @NonNull FrameLayout progressHolder, @NonNull ProgressBar loadingProgress, @NonNull FrameLayout progressLayout, @NonNull MaterialButton dismissButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressIndicator = progressIndicator;
    this.container = container;
    this.progressHolder = progressHolder;
    this.loadingProgress = loadingProgress;
    this.progressLayout = progressLayout;
    this.dismissButton = dismissButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true,
    // since it is then used to add the view.
    View root = inflater.inflate(R.layout.layout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Only image_view and progress_indicator leave this block by break. id records which of the
    // two was being looked up when the lookup failed.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root itself serves as container. The cast throws ClassCastException if the inflated
      // root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      // From here on, each missing view throws immediately with its own id, and id is no longer
      // updated. A missing progress_holder, for example, throws here while id still holds
      // progress_indicator.
      FrameLayout progressHolder = ViewBindings.findChildViewById(rootView, R.id.progress_holder);
      if (progressHolder == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_holder)));
      }
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, R.id.loading_progress);
      if (loadingProgress == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loading_progress)));
      }
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, R.id.progress_layout);
      if (progressLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_layout)));
      }
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, R.id.dismiss_button);
      if (dismissButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dismiss_button)));
      }
      // Reached only when all six children were found. rootView and container are the same
      // FrameLayout.
      return new LayoutProgressBinding((FrameLayout) rootView, imageView, progressIndicator,
          container, progressHolder, loadingProgress, progressLayout, dismissButton);
    }
    // Reached only after a break, so the name here is always image_view or progress_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
