/*
 * Binds the fragment_disconnect_account_dialog layout, whose root is a NestedScrollView, to six
 * typed text and button fields. The inflate methods inflate the layout and pass its root to bind.
 * bind looks up each view, casts it, and throws a NullPointerException naming the first id it
 * cannot find.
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
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class FragmentDisconnectAccountDialogBinding implements ViewBinding {
  /**
   * The view bind received, cast to NestedScrollView. getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final MaterialButton exitDialog;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Private, so only bind creates instances. It copies the arguments without checks, because bind
   * has already rejected nulls.
   */
  private FragmentDisconnectAccountDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView dialogMessage, @NonNull MaterialButton buttonConfirm,
      @NonNull MaterialButton exitDialog, @NonNull TextView infoMessage, @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.buttonConfirm = buttonConfirm;
    this.exitDialog = exitDialog;
    this.infoMessage = infoMessage;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisconnectAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is required when attachToParent is true, because parent.addView is called on it
   * directly. Otherwise the parent only lets the inflater build layout params for the root.
   */
  @NonNull
  public static FragmentDisconnectAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_disconnect_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * dialogMessage, buttonConfirm, exitDialog and infoMessage report a miss through id and the
   * shared throw. cancelButton and confirmButton throw in place. The root is cast to
   * NestedScrollView only after all six lookups succeed, and that cast fails with
   * ClassCastException for a root of another type.
   */
  @NonNull
  public static FragmentDisconnectAccountDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362388;
      TextView dialogMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = 2131362409;
      MaterialButton buttonConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = 2131362417;
      MaterialButton exitDialog = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (exitDialog == null) {
        break missingId;
      }

      id = 2131363512;
      TextView infoMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      // The message has the same format as the shared path below, so the two failure styles look
      // the same to callers.
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cancel_button)));
      }
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
      if (confirmButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.confirm_button)));
      }
      return new FragmentDisconnectAccountDialogBinding((NestedScrollView) rootView,
          dialogMessage, buttonConfirm, exitDialog, infoMessage, cancelButton, confirmButton);
    }
    // Reached only by a break. id then still holds the value set just before the lookup that
    // failed, and getResourceName turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
