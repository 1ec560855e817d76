/*
 * Gives typed access to the eight child views of one inflated layout rooted in a ConstraintLayout.
 * inflate creates the tree and forwards it to bind, which looks up each child by ID. bind stops at
 * the first missing child with a NullPointerException naming it, and otherwise builds the binding
 * through the private constructor. getRoot returns the root for the caller to show.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentSaveFirstSearchAlertdialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Bound to the same ID that FragmentSaveFirstSearchBsheetBinding reads as a MaterialButton, so
   * this layout must place an ImageView-compatible view there.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeableImageView shapeImage;

  /**
   * Private; bind is its single caller and has already rejected every null argument.
   */
  private FragmentSaveFirstSearchAlertdialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull TextView textView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull ShapeableImageView shapeImage) {
    this.rootView = rootView;
    this.button = button;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.progressIndicator = progressIndicator;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.shapeImage = shapeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentSaveFirstSearchAlertdialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveFirstSearchAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done by the inflater but through addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(2131558587, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveFirstSearchAlertdialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Eight lookups run in ascending ID order; a break carries the ID of the failed one down to
    // the throw, for instance 2131362134 when frameLayout is missing.
    missingId: {
      id = 2131362111;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362134;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362198;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362388;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131363111;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131363510;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363512;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363550;
      // The generic result is cast to ShapeableImageView here, so a different view type under this
      // ID throws ClassCastException instead of returning null.
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the root cast to ConstraintLayout can still
      // throw ClassCastException.
      return new FragmentSaveFirstSearchAlertdialogBinding((ConstraintLayout) rootView, button,
          frameLayout, imageView, textView, progressIndicator, subtitleText, titleText, shapeImage);
    }
    // Converts the ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
