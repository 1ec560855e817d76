/*
 * Gives typed access to the item_filter_toggle layout's divider, label and four buttons. inflate
 * builds the tree and passes it to bind. bind resolves the divider, label, left and right buttons
 * through the labelled-block pattern, where each step records its ID and breaks on a null. The two
 * toggle buttons are then checked inline, each with its own exception. Any missing child ends in a
 * NullPointerException carrying its resource name, so a returned binding has all six children set.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class ItemFilterToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so bind stores the lookup result without casting it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView label;

  /**
   * Together with the three buttons below, this field must be non-null. bind throws instead of
   * returning a binding without it.
   */
  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final MaterialButton toggleButton;

  @NonNull
  public final MaterialButton toggleOffButton;

  private ItemFilterToggleBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull MaterialTextView label, @NonNull MaterialButton leftButton,
      @NonNull MaterialButton rightButton, @NonNull MaterialButton toggleButton, @NonNull MaterialButton toggleOffButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.label = label;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.toggleButton = toggleButton;
    this.toggleOffButton = toggleOffButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only sets layout parameters. With attachToParent true, addView
    // is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_filter_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The label is found under toggle_label, not a plain label ID, so only this layout's toggle
      // label matches.
      id = R.id.toggle_label;
      MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.left_button;
      MaterialButton leftButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      MaterialButton rightButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // These two lookups infer the button type from the variable, and each throws immediately
      // instead of setting id and breaking. The message is the same as the shared path's.
      MaterialButton toggleButton = ViewBindings.findChildViewById(rootView, R.id.toggle_button);
      if (toggleButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toggle_button)));
      }
      MaterialButton toggleOffButton = ViewBindings.findChildViewById(rootView, R.id.toggle_off_button);
      if (toggleOffButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toggle_off_button)));
      }
      // Arguments follow the constructor's parameter order. Swapping the left and right buttons
      // here would silently wire each field to the other view.
      return new ItemFilterToggleBinding((ConstraintLayout) rootView, divider, label, leftButton,
          rightButton, toggleButton, toggleOffButton);
    }
    // Reached only for the four lookups that use id, so it reports divider, toggle_label,
    // left_button or right_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
