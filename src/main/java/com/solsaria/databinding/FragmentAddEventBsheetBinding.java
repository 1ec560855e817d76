/*
 * Wraps an inflated layout with four LinearLayout option rows, a title, and two buttons in one
 * object holding typed references to them. inflate creates the view tree and passes it to bind.
 * bind looks up seven children and throws a NullPointerException naming the first one it cannot
 * find; otherwise it casts the root and builds the binding. The fields are final and non-null for
 * the binding's lifetime.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentAddEventBsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout firstOptionLayout;

  @NonNull
  public final LinearLayout secondOptionLayout;

  @NonNull
  public final LinearLayout thirdOptionLayout;

  @NonNull
  public final LinearLayout fourthOptionLayout;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Private, so instances come only from bind. Unlike the other panels, no public field keeps a
   * second reference to the root; it is reachable only through getRoot().
   */
  private FragmentAddEventBsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout firstOptionLayout, @NonNull LinearLayout secondOptionLayout,
      @NonNull LinearLayout thirdOptionLayout, @NonNull LinearLayout fourthOptionLayout,
      @NonNull MaterialButton negativeButton, @NonNull TextView title, @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.firstOptionLayout = firstOptionLayout;
    this.secondOptionLayout = secondOptionLayout;
    this.thirdOptionLayout = thirdOptionLayout;
    this.fourthOptionLayout = fourthOptionLayout;
    this.negativeButton = negativeButton;
    this.title = title;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEventBsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEventBsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root; when
    // attachToParent is true, the next step adds that root to the parent.
    View root = inflater.inflate(2131558504, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first six lookups record their ID in id before searching and break on failure; the last
   * lookup uses a named R.id constant and throws directly.
   */
  @NonNull
  public static FragmentAddEventBsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361871;
      LinearLayout firstOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionLayout == null) {
        break missingId;
      }

      id = 2131361873;
      LinearLayout secondOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionLayout == null) {
        break missingId;
      }

      id = 2131361876;
      LinearLayout thirdOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionLayout == null) {
        break missingId;
      }

      id = 2131361877;
      LinearLayout fourthOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthOptionLayout == null) {
        break missingId;
      }

      id = 2131362198;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = 2131363512;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Does not update id, so this lookup builds its own message from R.id.confirm_button instead
      // of using the shared path after the block.
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
      if (confirmButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.confirm_button)));
      }
      // Here the cast happens only after all seven lookups succeed, so a root of the wrong type
      // causes a ClassCastException at this point rather than midway through the lookups.
      return new FragmentAddEventBsheetBinding((ConstraintLayout) rootView, firstOptionLayout,
          secondOptionLayout, thirdOptionLayout, fourthOptionLayout, negativeButton, title, confirmButton);
    }
    // Reached only through a break; the message carries the full resource name of the ID stored
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
