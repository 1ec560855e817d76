/*
 * Collects typed references to the eight child views of one inflated ConstraintLayout tree. The
 * inflate overloads produce the tree and hand its root to bind, which must find every child by ID
 * before the private constructor runs. The first absent child aborts bind with a
 * NullPointerException carrying its resource name. getRoot returns that root.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentSaveFirstSearchBsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Read from the ID that FragmentSaveFirstSearchAlertdialogBinding treats as an ImageView; here
   * the layout must hold a MaterialButton under it.
   */
  @NonNull
  public final MaterialButton secondButton;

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

  private FragmentSaveFirstSearchBsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull FrameLayout frameLayout,
      @NonNull MaterialButton secondButton, @NonNull TextView textView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull ShapeableImageView shapeImage) {
    this.rootView = rootView;
    this.button = button;
    this.frameLayout = frameLayout;
    this.secondButton = secondButton;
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
   * Creates the tree without a parent and leaves attaching to the caller.
   */
  @NonNull
  public static FragmentSaveFirstSearchBsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveFirstSearchBsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only sees parent for layout params; attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131558588, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after attaching, so a missing child throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSaveFirstSearchBsheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching, so a break hands the throw below the right value, for
    // example 2131363510 if subtitleText is missing.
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
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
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
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      // Only reached once all eight children exist; the root cast to ConstraintLayout is the last
      // step that can fail.
      return new FragmentSaveFirstSearchBsheetBinding((ConstraintLayout) rootView, button,
          frameLayout, secondButton, textView, progressIndicator, subtitleText, titleText,
          shapeImage);
    }
    // getResourceName gives the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
