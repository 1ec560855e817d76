/*
 * Binds the profile_debug_buttons layout, whose root must be a HorizontalScrollView that also
 * fills scrollView. inflate passes the root to bind, which checks seven buttons through the
 * labelled block; the first absent one reaches the shared throw. view_state_debug_layout is
 * checked after the root cast and throws directly. Either way the caller gets a
 * NullPointerException with the missing id's resource name.
 */
package com.solsaria.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class ProfileDebugButtonsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final MaterialButton fifthButton;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final MaterialButton seventhButton;

  @NonNull
  public final MaterialButton sixthButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final LinearLayout viewStateDebugLayout;

  /**
   * Seven MaterialButton parameters are passed by position. Any swap in bind compiles but connects
   * buttons to the wrong fields, so the call must keep this order.
   */
  private ProfileDebugButtonsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton,
      @NonNull MaterialButton fifthButton, @NonNull MaterialButton sixthButton,
      @NonNull MaterialButton seventhButton, @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout viewStateDebugLayout) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
    this.scrollView = scrollView;
    this.viewStateDebugLayout = viewStateDebugLayout;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDebugButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDebugButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; otherwise it only supplies layout
    // params for the inflated root.
    View root = inflater.inflate(R.layout.profile_debug_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDebugButtonsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Buttons are checked first to seventh. id holds the one being looked up, so if only
    // profile_sixth_button is absent, the message names profile_sixth_button.
    missingId: {
      id = R.id.profile_first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.profile_second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.profile_third_button;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // fourthButton is bound to debug_shared_button, the same id name that MapDebugButtonsBinding
      // binds to its thirdButton.
      id = R.id.debug_shared_button;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.profile_fifth_button;
      MaterialButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.profile_sixth_button;
      MaterialButton sixthButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      id = R.id.profile_seventh_button;
      MaterialButton seventhButton = ViewBindings.findChildViewById(rootView, id);
      if (seventhButton == null) {
        break missingId;
      }

      // The cast runs only after all seven buttons are found. A root of another type then throws
      // ClassCastException before view_state_debug_layout is checked.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      // This lookup throws directly instead of breaking, so its failure never reaches the shared
      // throw at the end.
      LinearLayout viewStateDebugLayout = ViewBindings.findChildViewById(rootView, R.id.view_state_debug_layout);
      if (viewStateDebugLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_state_debug_layout)));
      }
      return new ProfileDebugButtonsBinding((HorizontalScrollView) rootView, firstButton,
          secondButton, thirdButton, fourthButton, fifthButton, sixthButton, seventhButton,
          scrollView, viewStateDebugLayout);
    }
    // Reached only by a break, so the id named is always one of the seven buttons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
