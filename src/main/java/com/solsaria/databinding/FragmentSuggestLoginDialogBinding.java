/*
 * Wraps the fragment_suggest_login_dialog layout so callers get typed references to its close
 * icon, action button, icon image and three text views instead of calling findViewById. Both
 * inflate overloads end in bind. bind resolves every child in a fixed order and builds the
 * instance through the private constructor. A layout lacking any of the six ids therefore fails
 * when it is bound, not later when a field is used. The fields are final, so a binding stays tied
 * to the view tree it was built from.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class FragmentSuggestLoginDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.close_image. bind looks up each public field here, and none is null on a
   * constructed instance.
   */
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView bodyText;

  @NonNull
  public final MaterialTextView footerText;

  private FragmentSuggestLoginDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull MaterialButton actionButton,
      @NonNull ImageView iconImage, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView bodyText, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so layout_* attributes on the XML root are not resolved against a
   * parent.
   */
  @NonNull
  public static FragmentSuggestLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards, so the parent is still used to
    // build layout params. When attachToParent is true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_suggest_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestLoginDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // titleText is filled from R.id.heading_text, so the field name and the id name differ.
      id = R.id.heading_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.body_text;
      MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, even when all six children exist.
      return new FragmentSuggestLoginDialogBinding((ConstraintLayout) rootView, closeImage,
          actionButton, iconImage, titleText, bodyText, footerText);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if
    // close_image is found but action_button is not, the message names action_button in the
    // resource's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
