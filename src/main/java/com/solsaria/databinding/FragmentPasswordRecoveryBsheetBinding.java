/*
 * Maps the fragment_password_recovery_bsheet layout, rooted in a ConstraintLayout, to typed
 * fields, one of which is a nested FragmentProgressBinding. inflate produces the view tree and
 * passes its root to bind. bind finds each child in a fixed order, casts it and hands the set to
 * the private constructor. Binding ends at the first absent child with a NullPointerException
 * naming that id, so an instance is returned only after all lookups passed. Several fields are
 * filled from ids whose names differ from the field names.
 */
package com.solsaria.databinding;

import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsaria.R;

public final class FragmentPasswordRecoveryBsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id button.
   */
  @NonNull
  public final MaterialButton buttFirst;

  /**
   * Filled from the view with id butt_close.
   */
  @NonNull
  public final MaterialButton buttSecond;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextInputEditText etLogin;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout lout;

  /**
   * A nested binding built from the view with id pbar.
   */
  @NonNull
  public final FragmentProgressBinding pbar;

  @NonNull
  public final FrameLayout sframe;

  @NonNull
  public final TextInputLayout tlLogin;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final NestedScrollView nscroll;

  /**
   * Filled from the view with id txt_third.
   */
  @NonNull
  public final TextView txtPromo;

  @NonNull
  public final TextInputEditText editRecoveryEmail;

  @NonNull
  public final MaterialButton firstButton;

  /**
   * A plain ProgressBar found under id progress, unlike pbar, which is wrapped in a nested
   * binding.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressOverlay;

  @NonNull
  public final MaterialButton secondButton;

  /**
   * Only bind calls this private constructor, so it assigns the references without checks.
   */
  private FragmentPasswordRecoveryBsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttFirst, @NonNull MaterialButton buttSecond,
      @NonNull FrameLayout container, @NonNull TextInputEditText etLogin,
      @NonNull FrameLayout frame, @NonNull LinearLayout lout, @NonNull FragmentProgressBinding pbar,
      @NonNull FrameLayout sframe, @NonNull TextInputLayout tlLogin, @NonNull TextView txtInfo,
      @NonNull NestedScrollView nscroll, @NonNull TextView txtPromo, @NonNull TextInputEditText editRecoveryEmail, @NonNull MaterialButton firstButton, @NonNull ProgressBar progress, @NonNull ProgressBar progressOverlay, @NonNull MaterialButton secondButton) {
    this.rootView = rootView;
    this.buttFirst = buttFirst;
    this.buttSecond = buttSecond;
    this.container = container;
    this.etLogin = etLogin;
    this.frame = frame;
    this.lout = lout;
    this.pbar = pbar;
    this.sframe = sframe;
    this.tlLogin = tlLogin;
    this.txtInfo = txtInfo;
    this.nscroll = nscroll;
    this.txtPromo = txtPromo;
    this.editRecoveryEmail = editRecoveryEmail;
    this.firstButton = firstButton;
    this.progress = progress;
    this.progressOverlay = progressOverlay;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordRecoveryBsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordRecoveryBsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params here, and attaching waits for the optional
    // addView below.
    View root = inflater.inflate(R.layout.fragment_password_recovery_bsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordRecoveryBsheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id holds the id under lookup so that the break can report it. For example, if button and
    // butt_close are found but container is not, the message names container's full resource name.
    missingId: {
      id = R.id.button;
      MaterialButton buttFirst = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttFirst == null) {
        break missingId;
      }

      id = R.id.butt_close;
      MaterialButton buttSecond = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttSecond == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_login;
      // Throws ClassCastException if the view under et_login is not a TextInputEditText.
      TextInputEditText etLogin = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.lout;
      LinearLayout lout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lout == null) {
        break missingId;
      }

      id = R.id.pbar;
      // Kept as a plain View because only FragmentProgressBinding.bind needs it.
      View pbar = ViewBindings.findChildViewById(rootView, id);
      if (pbar == null) {
        break missingId;
      }
      // Runs before the sframe lookup, so an exception from the nested bind surfaces before any
      // later id is checked.
      FragmentProgressBinding binding_pbar = FragmentProgressBinding.bind(pbar);

      id = R.id.sframe;
      FrameLayout sframe = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (sframe == null) {
        break missingId;
      }

      id = R.id.tl_login;
      TextInputLayout tlLogin = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlLogin == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.nscroll;
      NestedScrollView nscroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nscroll == null) {
        break missingId;
      }

      // The txt_third lookup is the last step that can break out. Failures after it throw
      // directly.
      id = R.id.txt_third;
      TextView txtPromo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPromo == null) {
        break missingId;
      }

      // Each of these five lookups throws on its own with its id's name. The first absent one
      // stops binding, so the ones after it are not checked.
      TextInputEditText editRecoveryEmail = ViewBindings.findChildViewById(rootView, R.id.edit_recovery_email);
      if (editRecoveryEmail == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edit_recovery_email)));
      }
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, R.id.first_button);
      if (firstButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.first_button)));
      }
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress)));
      }
      ProgressBar progressOverlay = ViewBindings.findChildViewById(rootView, R.id.progress_overlay);
      if (progressOverlay == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_overlay)));
      }
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, R.id.second_button);
      if (secondButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_button)));
      }
      // Reached only when all lookups passed. Casting the root throws ClassCastException if it is
      // not a ConstraintLayout.
      return new FragmentPasswordRecoveryBsheetBinding((ConstraintLayout) rootView, buttFirst,
          buttSecond, container, etLogin, frame, lout, binding_pbar, sframe, tlLogin, txtInfo,
          nscroll, txtPromo, editRecoveryEmail, firstButton, progress, progressOverlay, secondButton);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
