/*
 * Binds fragment_tour_confirmation_dialog, which holds an icon, title, message and footer text,
 * confirm and cancel buttons, and a linear progress indicator. Callers either use an inflate
 * overload or hand an existing view to bind. Both paths check all seven children before the
 * private constructor stores them, so every field of a built binding is non-null. The first child
 * found missing, in bind's lookup order, is the one named in the thrown NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.solsaria.R;

public final class FragmentTourConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.confirmation_image.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * Filled from R.id.description_text, so the field name and the id name differ.
   */
  @NonNull
  public final TextView footerText;

  private FragmentTourConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull MaterialButton confirmButton,
      @NonNull TextView titleText, @NonNull MaterialButton cancelButton,
      @NonNull TextView messageText, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
    this.progressIndicator = progressIndicator;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so that bind always receives the layout root.
    // With true, the inflater would return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_tour_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourConfirmationDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The lookup order differs from the field order above: title_text is checked after
      // confirm_button. A layout missing both confirm_button and title_text therefore reports
      // confirm_button.
      id = R.id.confirmation_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Otherwise ClassCastException is thrown here,
      // after all seven lookups have succeeded.
      return new FragmentTourConfirmationDialogBinding((ConstraintLayout) rootView, iconImage,
          confirmButton, titleText, cancelButton, messageText, progressIndicator, footerText);
    }
    // Only a break reaches this line, so id names the first missing view. For example, a layout
    // lacking progress_indicator leaves id at R.id.progress_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
