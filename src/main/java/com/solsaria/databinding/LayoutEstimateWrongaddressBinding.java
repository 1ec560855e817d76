/*
 * Binds a layout with a ConstraintLayout root containing two guidelines, an image, two buttons,
 * two text views and a nested ConstraintLayout. inflate builds the view from its resource and
 * delegates to bind. bind casts the root first, resolves six children by numeric id inside a
 * labelled block, then the retry button and the nested layout by R.id. A NullPointerException
 * naming the first missing child ends construction.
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

public final class LayoutEstimateWrongaddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Holds the same object as rootView, cast to ConstraintLayout before any lookup runs.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final MaterialTextView firstTextView;

  @NonNull
  public final MaterialTextView secondTextView;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * A child layout found by its own R.id, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout emptyAddress;

  /**
   * Parameters follow bind's lookup order rather than the field order, so changes must keep the
   * two in step.
   */
  private LayoutEstimateWrongaddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull Guideline firstGuideline,
      @NonNull AppCompatImageView imageView, @NonNull MaterialButton button,
      @NonNull Guideline secondGuideline, @NonNull MaterialTextView firstTextView,
      @NonNull MaterialTextView secondTextView, @NonNull MaterialButton retryButton, @NonNull ConstraintLayout emptyAddress) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.firstGuideline = firstGuideline;
    this.imageView = imageView;
    this.button = button;
    this.secondGuideline = secondGuideline;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.retryButton = retryButton;
    this.emptyAddress = emptyAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEstimateWrongaddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEstimateWrongaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and the returned view is the layout's own root.
    View root = inflater.inflate(2131558696, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root of any other type than ConstraintLayout fails at the first cast with
   * ClassCastException, before any child is searched.
   */
  @NonNull
  public static LayoutEstimateWrongaddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The cast comes first here, unlike in the limit-reached binding, so a wrong root type is
      // reported before any missing child.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Each numeric id is stored before its lookup, so a break reports this view. For example, if
      // the guideline and the image are both missing, only the guideline is named.
      id = 2131362482;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = 2131362807;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363174;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131363353;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = 2131363407;
      MaterialTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131363502;
      MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // Looked up by R.id and thrown directly with the same message text. The labelled exit and id
      // are not used for it.
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, R.id.retry_button);
      if (retryButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.retry_button)));
      }
      ConstraintLayout emptyAddress = ViewBindings.findChildViewById(rootView, R.id.empty_address);
      if (emptyAddress == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.empty_address)));
      }
      // At this point all eight children are present, matching the @NonNull fields.
      return new LayoutEstimateWrongaddressBinding((ConstraintLayout) rootView, rootLayout,
          firstGuideline, imageView, button, secondGuideline, firstTextView, secondTextView, retryButton, emptyAddress);
    }
    // Reached only after a break from the numeric-id lookups, and names the resource of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
