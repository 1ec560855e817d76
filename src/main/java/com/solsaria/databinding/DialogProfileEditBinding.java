/*
 * Holds typed references to the views of a dialog layout rooted at a LinearLayout. The layout has
 * cancel and confirm buttons, two more buttons and two text inputs, a ClearableEditText and a
 * TextInputEditText. inflate builds the view tree and passes it to bind, which finds each child
 * and stops at the first missing one with a NullPointerException naming its resource. A returned
 * binding has every field set.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import com.google.android.material.textfield.TextInputEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solsaria.utilities.ui.ClearableEditText;

public final class DialogProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * The root itself; bind casts rootView rather than searching.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Found by numeric id and typed as ClearableEditText, so the view with that id must be of that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ClearableEditText editText;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  /**
   * Found by R.id.text_edit; a separate input from editText.
   */
  @NonNull
  public final TextInputEditText textEdit;

  private DialogProfileEditBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton,
      @NonNull LinearLayout container, @NonNull ClearableEditText editText, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton, @NonNull TextInputEditText textEdit) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.container = container;
    this.editText = editText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.textEdit = textEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the root is attached only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(2131558498, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each numeric id is stored before its lookup, so a break carries the missing view's id to
      // the message after the block.
      id = 2131362013;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131362080;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // A root of another type fails here with a ClassCastException, after both buttons were
      // found.
      LinearLayout container = (LinearLayout) rootView;

      id = 2131363454;
      ClearableEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Named R.id lookups throw at once with their own resource name.
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, R.id.first_button);
      if (firstButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.first_button)));
      }
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, R.id.second_button);
      if (secondButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_button)));
      }
      TextInputEditText textEdit = ViewBindings.findChildViewById(rootView, R.id.text_edit);
      if (textEdit == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_edit)));
      }
      return new DialogProfileEditBinding((LinearLayout) rootView, cancelButton, confirmButton,
          container, editText, firstButton, secondButton, textEdit);
    }
    // Only a break from one of the three numeric lookups reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
