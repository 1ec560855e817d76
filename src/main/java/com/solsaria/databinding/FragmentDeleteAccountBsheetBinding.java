/*
 * Wraps the fragment_delete_account_bsheet layout so callers reach its two text views and six
 * buttons through typed final fields. Both inflate overloads lead into bind, which finds each
 * required child under the root in a fixed order. It either builds the holder or throws an
 * exception naming the first missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class FragmentDeleteAccountBsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView deleteAccountTextView;

  @NonNull
  public final MaterialButton signOutButton;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  /**
   * Only bind calls this, after all eight lookups have returned non-null, so every field is set
   * once and never null.
   */
  private FragmentDeleteAccountBsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton continueButton,
      @NonNull TextView deleteAccountTextView, @NonNull MaterialButton signOutButton,
      @NonNull TextView tvSignOut, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.deleteAccountTextView = deleteAccountTextView;
    this.signOutButton = signOutButton;
    this.tvSignOut = tvSignOut;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller is responsible for placing getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching waits for addView below, so the root is
    // added at most once; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_delete_account_bsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBsheetBinding bind(@NonNull View rootView) {
    int id;
    // The first five lookups record their ID in id before searching and break on null, so the
    // shared throw after the block reports the right view. Example: cancel_button found,
    // continue_button absent, so id equals R.id.continue_button and the message names it.
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.delete_account_text_view;
      TextView deleteAccountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTextView == null) {
        break missingId;
      }

      id = R.id.sign_out_button;
      MaterialButton signOutButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView tvSignOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      // The last three lookups throw on their own instead of using id; they run only after the
      // first five succeed, so a layout missing both cancel_button and first_button reports
      // cancel_button.
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, R.id.first_button);
      if (firstButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.first_button)));
      }
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, R.id.second_button);
      if (secondButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_button)));
      }
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, R.id.third_button);
      if (thirdButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.third_button)));
      }
      return new FragmentDeleteAccountBsheetBinding((ConstraintLayout) rootView, cancelButton,
          continueButton, deleteAccountTextView, signOutButton, tvSignOut, firstButton, secondButton, thirdButton);
    }
    // Reached only through a break; getResourceName converts the failed id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
