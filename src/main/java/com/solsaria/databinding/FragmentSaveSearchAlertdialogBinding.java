/*
 * Binds the twenty child views of one inflated ConstraintLayout tree to public final fields, among
 * them two TextInputLayout and two TextInputEditText children. Both inflate overloads create the
 * tree and pass its root to bind. bind first runs fourteen lookups by numeric ID that fall through
 * to a shared throw on failure, then six lookups by R.id constant that each throw on their own.
 * Only when all twenty succeed does it call the private constructor. Any failure surfaces as a
 * NullPointerException naming the missing view's resource, and getRoot returns the root.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSaveSearchAlertdialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Looked up by R.id constant rather than by number, and checked only after the fourteen numeric
   * lookups have all succeeded.
   */
  @NonNull
  public final TextInputEditText editUsername;

  @NonNull
  public final TextView emailSaveHint;

  @NonNull
  public final TextView tvFilterSubTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextInputLayout username;

  /**
   * Takes the root plus twenty children in the order bind passes them; since every argument is a
   * view reference, swapping two of the same type would still compile yet bind the wrong view.
   */
  private FragmentSaveSearchAlertdialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull ImageView imageView,
      @NonNull TextInputEditText inputEditText, @NonNull MaterialTextView hintText,
      @NonNull LinearLayout linearLayout, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextView counterText, @NonNull TextView titleText,
      @NonNull TextView summaryText, @NonNull TextView statusText,
      @NonNull TextView textView, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText editUsername, @NonNull TextView emailSaveHint, @NonNull TextView tvFilterSubTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextInputLayout username) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.imageView = imageView;
    this.inputEditText = inputEditText;
    this.hintText = hintText;
    this.linearLayout = linearLayout;
    this.progressIndicator = progressIndicator;
    this.counterText = counterText;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.statusText = statusText;
    this.textView = textView;
    this.inputLayout = inputLayout;
    this.editUsername = editUsername;
    this.emailSaveHint = emailSaveHint;
    this.tvFilterSubTitle = tvFilterSubTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the caller must attach the returned root.
   */
  @NonNull
  public static FragmentSaveSearchAlertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only decides whether addView runs after inflation; the inflater itself is told
   * not to attach, and true requires a non-null parent.
   */
  @NonNull
  public static FragmentSaveSearchAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558589, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases and may throw after the root was added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSaveSearchAlertdialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Inside this block the first fourteen lookups record their ID in id before a break, for
    // example a missing statusText leaves id at 2131363618 for the throw below; the last six never
    // touch id.
    missingId: {
      id = 2131362104;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362106;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362111;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131362198;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362470;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = 2131362473;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131362604;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131363111;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131363159;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = 2131363512;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363607;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131363618;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363622;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131363658;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // From here each lookup throws directly instead of breaking, because id is not updated for
      // these six: a break would report 2131363658, the inputLayout ID, rather than the view
      // actually missing.
      TextInputEditText editUsername = ViewBindings.findChildViewById(rootView, R.id.edit_username);
      if (editUsername == null) {
        // getResourceName is given the same R.id constant as the lookup, so the message names this
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edit_username)));
      }
      TextView emailSaveHint = ViewBindings.findChildViewById(rootView, R.id.email_save_hint);
      if (emailSaveHint == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.email_save_hint)));
      }
      TextView tvFilterSubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_filter_sub_title);
      if (tvFilterSubTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_filter_sub_title)));
      }
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
      if (tvSubTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_sub_title)));
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_title)));
      }
      // Last required lookup; a missing username is reported only when all nineteen views before
      // it were found.
      TextInputLayout username = ViewBindings.findChildViewById(rootView, R.id.username);
      if (username == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.username)));
      }
      // Reached only after all twenty lookups succeed; the cast of rootView to ConstraintLayout is
      // the one remaining step that can throw.
      return new FragmentSaveSearchAlertdialogBinding((ConstraintLayout) rootView, firstButton,
          secondButton, thirdButton, imageView, inputEditText, hintText, linearLayout,
          progressIndicator, counterText, titleText, summaryText, statusText, textView,
          inputLayout, editUsername, emailSaveHint, tvFilterSubTitle, tvSubTitle, tvTitle, username);
    }
    // Only breaks from the first fourteen lookups arrive here, so id names one of those views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
