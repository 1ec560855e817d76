/*
 * Wraps the fragment_delete_propery_confirm_bsheet layout so callers reach its two text views and
 * six buttons through typed final fields. Both inflate overloads lead into bind, which looks up
 * each required child in a fixed order. It either builds the holder or throws an exception naming
 * the first view it could not find.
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

public final class FragmentDeleteProperyConfirmBsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaBack;

  @NonNull
  public final MaterialButton ctaDeleteProperty;

  @NonNull
  public final TextView sheetMessage1;

  /**
   * Despite its name this field is typed MaterialButton, and bind fills it from
   * R.id.sign_out_button.
   */
  @NonNull
  public final MaterialButton sheetMessage2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  /**
   * Only bind calls this, once all eight lookups succeed, so no field is ever null.
   */
  private FragmentDeleteProperyConfirmBsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ctaBack, @NonNull MaterialButton ctaDeleteProperty,
      @NonNull TextView sheetMessage1, @NonNull MaterialButton sheetMessage2,
      @NonNull TextView tvTitle, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton) {
    this.rootView = rootView;
    this.ctaBack = ctaBack;
    this.ctaDeleteProperty = ctaDeleteProperty;
    this.sheetMessage1 = sheetMessage1;
    this.sheetMessage2 = sheetMessage2;
    this.tvTitle = tvTitle;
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
  public static FragmentDeleteProperyConfirmBsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteProperyConfirmBsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so the root is added at most once; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delete_propery_confirm_bsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteProperyConfirmBsheetBinding bind(@NonNull View rootView) {
    int id;
    // Field names differ from the IDs searched: ctaBack comes from cancel_button,
    // ctaDeleteProperty from continue_button, sheetMessage1 from delete_account_text_view and
    // tvTitle from tv_sign_out. Each ID is stored in id before its lookup, so a null result breaks
    // out with that ID still recorded. Example: if continue_button is absent, the message names
    // R.id.continue_button.
    missingId: {
      id = R.id.cancel_button;
      MaterialButton ctaBack = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (ctaBack == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton ctaDeleteProperty = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (ctaDeleteProperty == null) {
        break missingId;
      }

      id = R.id.delete_account_text_view;
      TextView sheetMessage1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sheetMessage1 == null) {
        break missingId;
      }

      id = R.id.sign_out_button;
      MaterialButton sheetMessage2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (sheetMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // These three lookups throw directly instead of breaking, and run only after the five above
      // all succeed.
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
      return new FragmentDeleteProperyConfirmBsheetBinding((ConstraintLayout) rootView, ctaBack,
          ctaDeleteProperty, sheetMessage1, sheetMessage2, tvTitle, firstButton, secondButton, thirdButton);
    }
    // Reached only through a break; getResourceName turns the failed id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
