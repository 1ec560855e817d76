/*
 * Binds a layout with a ConstraintLayout root containing two buttons, an image, two guidelines,
 * two text views and a nested ConstraintLayout. inflate builds the view from its resource and
 * hands it to bind. bind resolves six children by numeric id inside a labelled block, then the
 * close button and the nested layout by R.id with direct throws. Any missing child produces a
 * NullPointerException that names its resource.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutEstimateLimitReachedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Guideline secondGuideline;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView firstTextView;

  @NonNull
  public final MaterialTextView secondTextView;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * Looked up as a child by R.id, so it is a separate view from the root layout, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout estimateLimitReached;

  /**
   * The argument order differs from the field order, so each value must be matched to its
   * parameter by name.
   */
  private LayoutEstimateLimitReachedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull Guideline firstGuideline,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView imageView,
      @NonNull Guideline secondGuideline, @NonNull MaterialTextView firstTextView,
      @NonNull MaterialTextView secondTextView, @NonNull MaterialButton closeButton, @NonNull ConstraintLayout estimateLimitReached) {
    this.rootView = rootView;
    this.button = button;
    this.firstGuideline = firstGuideline;
    this.imageView = imageView;
    this.secondGuideline = secondGuideline;
    this.rootLayout = rootLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.closeButton = closeButton;
    this.estimateLimitReached = estimateLimitReached;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEstimateLimitReachedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEstimateLimitReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params, and the root is returned unattached.
    View root = inflater.inflate(2131558695, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is button, first guideline, image, second guideline, then both text views,
   * followed by the R.id lookups. The first child missing in that order is the one reported.
   */
  @NonNull
  public static LayoutEstimateLimitReachedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each search so that a break carries the failing child's id.
      id = 2131361957;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The same numeric guideline id appears in the wrong-address layout's bind, so both layouts
      // resolve a guideline under one resource name.
      id = 2131362482;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      // The cast sits between lookups without changing id. A non-ConstraintLayout root fails here
      // with ClassCastException once the first two children have been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = 2131362811;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363353;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = 2131363409;
      MaterialTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131363509;
      MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // From here on, lookups use R.id and throw directly. id keeps the last numeric value but is
      // not used on these paths.
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
      if (closeButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close_button)));
      }
      // A second ConstraintLayout, found among the root's children by its own id.
      ConstraintLayout estimateLimitReached = ViewBindings.findChildViewById(rootView, R.id.estimate_limit_reached);
      if (estimateLimitReached == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.estimate_limit_reached)));
      }
      // Reached only when all eight children have been found non-null.
      return new LayoutEstimateLimitReachedBinding((ConstraintLayout) rootView, button, firstGuideline,
          rootLayout, imageView, secondGuideline, firstTextView, secondTextView, closeButton, estimateLimitReached);
    }
    // Only a break from one of the first six lookups reaches this handler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
