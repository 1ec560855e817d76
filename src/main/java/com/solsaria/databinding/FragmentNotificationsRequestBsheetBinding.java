/*
 * Wraps the fragment_notifications_request_bsheet layout, whose root is a ConstraintLayout, in
 * typed fields. Both inflate overloads inflate that layout and pass its root to bind. bind
 * resolves ten children in a fixed order, casts each one and passes them with the root to the
 * private constructor. A missing child stops binding with a NullPointerException that names the id
 * which failed, so a returned instance came through every lookup.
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
import com.solsaria.R;

public final class FragmentNotificationsRequestBsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id butt_close, not butt_first.
   */
  @NonNull
  public final MaterialButton buttFirst;

  /**
   * Holds the TextView with id txt_message.
   */
  @NonNull
  public final TextView buttSecond;

  /**
   * Filled from the view with id butt_confirm.
   */
  @NonNull
  public final MaterialButton buttThird;

  /**
   * Filled from the view with id txt_header.
   */
  @NonNull
  public final TextView txtPromo;

  /**
   * Typed as ImageView, and bind casts the view with id txt_second to that type.
   */
  @NonNull
  public final ImageView txtSecond;

  @NonNull
  public final TextView txtThird;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView messageText;

  /**
   * Called only from bind, which has already rejected null lookups, so it copies the references
   * without checks.
   */
  private FragmentNotificationsRequestBsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttFirst, @NonNull TextView buttSecond,
      @NonNull MaterialButton buttThird, @NonNull TextView txtPromo, @NonNull ImageView txtSecond,
      @NonNull TextView txtThird, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton, @NonNull TextView detailText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.buttFirst = buttFirst;
    this.buttSecond = buttSecond;
    this.buttThird = buttThird;
    this.txtPromo = txtPromo;
    this.txtSecond = txtSecond;
    this.txtThird = txtThird;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.detailText = detailText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsRequestBsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsRequestBsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, and false leaves attaching to the addView call
    // below, which runs only when asked.
    View root = inflater.inflate(R.layout.fragment_notifications_request_bsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsRequestBsheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id keeps the id being looked up so that a break reaches the shared error code with the right
    // name. For example, a missing butt_confirm leaves id at R.id.butt_confirm.
    missingId: {
      id = R.id.butt_close;
      MaterialButton buttFirst = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttFirst == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView buttSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttSecond == null) {
        break missingId;
      }

      id = R.id.butt_confirm;
      MaterialButton buttThird = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttThird == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtPromo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPromo == null) {
        break missingId;
      }

      id = R.id.txt_second;
      // The cast throws ClassCastException if the layout puts some view other than an ImageView
      // under txt_second.
      ImageView txtSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (txtSecond == null) {
        break missingId;
      }

      id = R.id.txt_third;
      TextView txtThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtThird == null) {
        break missingId;
      }

      // These four lookups throw directly instead of breaking, and each names its own id. The
      // first absent one ends binding, and the remaining ones are not checked.
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, R.id.first_button);
      if (firstButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.first_button)));
      }
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, R.id.second_button);
      if (secondButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_button)));
      }
      TextView detailText = ViewBindings.findChildViewById(rootView, R.id.detail_text);
      if (detailText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.detail_text)));
      }
      TextView messageText = ViewBindings.findChildViewById(rootView, R.id.message_text);
      if (messageText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.message_text)));
      }
      // Reached only after all ten lookups succeed; casting the root throws ClassCastException if
      // it is not a ConstraintLayout.
      return new FragmentNotificationsRequestBsheetBinding((ConstraintLayout) rootView, buttFirst,
          buttSecond, buttThird, txtPromo, txtSecond, txtThird, firstButton, secondButton, detailText, messageText);
    }
    // getResourceName throws Resources.NotFoundException for an id the root's resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
