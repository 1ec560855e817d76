/*
 * Binds the fragment_login_bottomsheet layout: a ConstraintLayout root with numbered buttons,
 * input layouts, edit texts, text views, frames and linear layouts, plus four OTP fields, two
 * error texts, four form views, a ProgressBar overlay and an included progress view wrapped in a
 * FragmentProgressBinding. Callers get a binding from either inflate overload or from bind on an
 * existing root. bind works in two phases. The first thirty-one lookups set id and break to a
 * shared exit when a view is missing, and the remaining twelve each throw their own
 * NullPointerException. No binding is returned unless each of the forty-three lookups finds its
 * view.
 */
package com.solsaria.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class FragmentLoginBottomsheetBinding implements ViewBinding {
  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;

  public final MaterialButton fourthButton;

  public final MaterialButton fifthButton;

  /**
   * Filled from the view with id button; it is the only button here whose id does not follow its
   * field name.
   */
  public final MaterialButton sixthButton;

  /**
   * The five numbered edit texts map to ids firstEditText to fifthEditText.
   * editPasswordLoginPassword and the OTP fields are further TextInputEditText views, found by
   * snake_case ids.
   */
  public final TextInputEditText firstEditText;

  /**
   * firstTextView through sixthTextView are MaterialTextView fields, each filled from the id of
   * the same name.
   */
  public final MaterialTextView firstTextView;

  /**
   * firstFrame and secondFrame map to ids of the same names, and both are required.
   */
  public final FrameLayout firstFrame;

  /**
   * Each of the four linear layouts is found by the id that matches its field name.
   */
  public final LinearLayout firstLinearLayout;

  public final LinearLayout secondLinearLayout;

  public final LinearLayout thirdLinearLayout;

  public final LinearLayout fourthLinearLayout;

  /**
   * Wraps the included view with id progressView. progressOverlay further down is a separate
   * ProgressBar found by its own id.
   */
  public final FragmentProgressBinding progressBinding;

  /**
   * The five input layouts come from ids firstInputLayout to fifthInputLayout. The fifth is looked
   * up separately, after fifthTextView, rather than with the first four.
   */
  public final TextInputLayout firstInputLayout;

  public final TextInputLayout secondInputLayout;

  public final TextInputLayout thirdInputLayout;

  public final TextInputLayout fourthInputLayout;

  public final MaterialTextView secondTextView;

  public final MaterialTextView thirdTextView;

  public final MaterialTextView fourthTextView;

  public final TextInputEditText secondEditText;

  public final TextInputEditText thirdEditText;

  public final TextInputEditText fourthEditText;

  public final TextInputEditText fifthEditText;

  public final MaterialTextView fifthTextView;

  public final TextInputLayout fifthInputLayout;

  public final FrameLayout secondFrame;

  public final MaterialButton seventhButton;

  /**
   * A plain TextView, unlike the numbered text views, which are MaterialTextView; it comes from
   * the titleTextView id.
   */
  public final TextView titleTextView;

  public final MaterialTextView sixthTextView;

  @NonNull
  public final TextInputEditText editPasswordLoginPassword;

  /**
   * expiredCodeError and loginCodeError are plain TextViews, filled from ids expired_code_error
   * and login_code_error.
   */
  @NonNull
  public final TextView expiredCodeError;

  /**
   * The four form views are typed as plain View, so bind accepts any view type under
   * form_login_code, form_login_facebook, form_login_google and form_login_password.
   */
  @NonNull
  public final View formLoginCode;

  @NonNull
  public final View formLoginFacebook;

  @NonNull
  public final View formLoginGoogle;

  @NonNull
  public final View formLoginPassword;

  @NonNull
  public final TextView loginCodeError;

  /**
   * otpEditText1 to otpEditText4 come from ids otp_edit_text1 to otp_edit_text4, and bind checks
   * them in that order.
   */
  @NonNull
  public final TextInputEditText otpEditText1;

  @NonNull
  public final TextInputEditText otpEditText2;

  @NonNull
  public final TextInputEditText otpEditText3;

  @NonNull
  public final TextInputEditText otpEditText4;

  @NonNull
  public final ProgressBar progressOverlay;

  /**
   * Returned by getRoot as a ConstraintLayout because bind casts the root before constructing.
   */
  private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind. It stores each argument as given, and bind reaches
   * it only after every lookup has returned a view.
   */
  private FragmentLoginBottomsheetBinding(ConstraintLayout rootView,
      MaterialButton firstButton, MaterialButton secondButton,
      MaterialButton thirdButton, MaterialButton fourthButton,
      MaterialButton fifthButton, MaterialButton sixthButton,
      TextInputEditText firstEditText, MaterialTextView firstTextView,
      FrameLayout firstFrame, LinearLayout firstLinearLayout,
      LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout,
      LinearLayout fourthLinearLayout, FragmentProgressBinding progressBinding,
      TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
      TextInputLayout thirdInputLayout, TextInputLayout fourthInputLayout,
      MaterialTextView secondTextView, MaterialTextView thirdTextView,
      MaterialTextView fourthTextView, TextInputEditText secondEditText,
      TextInputEditText thirdEditText, TextInputEditText fourthEditText,
      TextInputEditText fifthEditText, MaterialTextView fifthTextView,
      TextInputLayout fifthInputLayout, FrameLayout secondFrame,
      MaterialButton seventhButton, TextView titleTextView,
      MaterialTextView sixthTextView, @NonNull TextInputEditText editPasswordLoginPassword, @NonNull TextView expiredCodeError, @NonNull View formLoginCode, @NonNull View formLoginFacebook, @NonNull View formLoginGoogle, @NonNull View formLoginPassword, @NonNull TextView loginCodeError, @NonNull TextInputEditText otpEditText1, @NonNull TextInputEditText otpEditText2, @NonNull TextInputEditText otpEditText3, @NonNull TextInputEditText otpEditText4, @NonNull ProgressBar progressOverlay) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.firstEditText = firstEditText;
    this.firstTextView = firstTextView;
    this.firstFrame = firstFrame;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fourthLinearLayout = fourthLinearLayout;
    this.progressBinding = progressBinding;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.fifthEditText = fifthEditText;
    this.fifthTextView = fifthTextView;
    this.fifthInputLayout = fifthInputLayout;
    this.secondFrame = secondFrame;
    this.seventhButton = seventhButton;
    this.titleTextView = titleTextView;
    this.sixthTextView = sixthTextView;
    this.editPasswordLoginPassword = editPasswordLoginPassword;
    this.expiredCodeError = expiredCodeError;
    this.formLoginCode = formLoginCode;
    this.formLoginFacebook = formLoginFacebook;
    this.formLoginGoogle = formLoginGoogle;
    this.formLoginPassword = formLoginPassword;
    this.loginCodeError = loginCodeError;
    this.otpEditText1 = otpEditText1;
    this.otpEditText2 = otpEditText2;
    this.otpEditText3 = otpEditText3;
    this.otpEditText4 = otpEditText4;
    this.progressOverlay = progressOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and without parent layout params.
   */
  public static FragmentLoginBottomsheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLoginBottomsheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below when asked for. In
    // that case parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is a separate search beneath rootView, made in the order written. This order
   * decides which id is reported when several views are missing.
   */
  public static FragmentLoginBottomsheetBinding bind(View rootView) {
    int id;
    // A break leaves this block with id set to the last id tried, so the exception after the block
    // names that view. For example, with firstButton through thirdButton found and fourthButton
    // null, the message ends in id/fourthButton.
    missingId: {
      id = R.id.firstButton;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.fourthButton;
      MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.fifthButton;
      MaterialButton fifthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      // Looked up under the plain button id, yet stored as sixthButton.
      id = R.id.button;
      MaterialButton sixthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      id = R.id.firstEditText;
      TextInputEditText firstEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      MaterialTextView firstTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.firstFrame;
      FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.firstLinearLayout;
      LinearLayout firstLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.secondLinearLayout;
      LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.thirdLinearLayout;
      LinearLayout thirdLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.fourthLinearLayout;
      LinearLayout fourthLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthLinearLayout == null) {
        break missingId;
      }

      // The included layout is first found as a bare View and only then wrapped. If
      // FragmentProgressBinding.bind throws, that exception leaves this method before the
      // remaining lookups run.
      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      FragmentProgressBinding binding_progressBinding = FragmentProgressBinding.bind(progressView);

      id = R.id.firstInputLayout;
      TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.secondInputLayout;
      TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.thirdInputLayout;
      TextInputLayout thirdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = R.id.fourthInputLayout;
      TextInputLayout fourthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      MaterialTextView secondTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      MaterialTextView thirdTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.fourthTextView;
      MaterialTextView fourthTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      TextInputEditText secondEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.thirdEditText;
      TextInputEditText thirdEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = R.id.fourthEditText;
      TextInputEditText fourthEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fourthEditText == null) {
        break missingId;
      }

      id = R.id.fifthEditText;
      TextInputEditText fifthEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fifthEditText == null) {
        break missingId;
      }

      id = R.id.fifthTextView;
      MaterialTextView fifthTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.fifthInputLayout;
      TextInputLayout fifthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
        break missingId;
      }

      id = R.id.secondFrame;
      FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.seventhButton;
      MaterialButton seventhButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (seventhButton == null) {
        break missingId;
      }

      // The cast is to TextView, so any TextView subclass under titleTextView satisfies it.
      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.sixthTextView;
      MaterialTextView sixthTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      // From here the lookups name their ids inline and throw at once, leaving id at
      // R.id.sixthTextView. The shared exit below is therefore never reached for any of these
      // twelve views.
      TextInputEditText editPasswordLoginPassword = ViewBindings.findChildViewById(rootView, R.id.edit_password_login_password);
      if (editPasswordLoginPassword == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edit_password_login_password)));
      }
      TextView expiredCodeError = ViewBindings.findChildViewById(rootView, R.id.expired_code_error);
      if (expiredCodeError == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.expired_code_error)));
      }
      // The variable is typed View, so no cast can fail, and only the view's absence triggers the
      // throw.
      View formLoginCode = ViewBindings.findChildViewById(rootView, R.id.form_login_code);
      if (formLoginCode == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.form_login_code)));
      }
      View formLoginFacebook = ViewBindings.findChildViewById(rootView, R.id.form_login_facebook);
      if (formLoginFacebook == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.form_login_facebook)));
      }
      View formLoginGoogle = ViewBindings.findChildViewById(rootView, R.id.form_login_google);
      if (formLoginGoogle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.form_login_google)));
      }
      View formLoginPassword = ViewBindings.findChildViewById(rootView, R.id.form_login_password);
      if (formLoginPassword == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.form_login_password)));
      }
      TextView loginCodeError = ViewBindings.findChildViewById(rootView, R.id.login_code_error);
      if (loginCodeError == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_code_error)));
      }
      // Each OTP field is checked on its own, so the message pinpoints which of the four is
      // absent. For example, it names otp_edit_text3 when the first two exist and the third does
      // not.
      TextInputEditText otpEditText1 = ViewBindings.findChildViewById(rootView, R.id.otp_edit_text1);
      if (otpEditText1 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.otp_edit_text1)));
      }
      TextInputEditText otpEditText2 = ViewBindings.findChildViewById(rootView, R.id.otp_edit_text2);
      if (otpEditText2 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.otp_edit_text2)));
      }
      TextInputEditText otpEditText3 = ViewBindings.findChildViewById(rootView, R.id.otp_edit_text3);
      if (otpEditText3 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.otp_edit_text3)));
      }
      TextInputEditText otpEditText4 = ViewBindings.findChildViewById(rootView, R.id.otp_edit_text4);
      if (otpEditText4 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.otp_edit_text4)));
      }
      ProgressBar progressOverlay = ViewBindings.findChildViewById(rootView, R.id.progress_overlay);
      if (progressOverlay == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_overlay)));
      }
      // Arguments line up with the constructor's parameters by position. Several share a type,
      // such as the seven MaterialButtons, so swapping two of them would still compile and would
      // mix up the fields.
      return new FragmentLoginBottomsheetBinding((ConstraintLayout) rootView, firstButton,
          secondButton, thirdButton, fourthButton, fifthButton, sixthButton, firstEditText,
          firstTextView, firstFrame, firstLinearLayout, secondLinearLayout, thirdLinearLayout,
          fourthLinearLayout, binding_progressBinding, firstInputLayout, secondInputLayout,
          thirdInputLayout, fourthInputLayout, secondTextView, thirdTextView, fourthTextView,
          secondEditText, thirdEditText, fourthEditText, fifthEditText, fifthTextView,
          fifthInputLayout, secondFrame, seventhButton, titleTextView, sixthTextView, editPasswordLoginPassword, expiredCodeError, formLoginCode, formLoginFacebook, formLoginGoogle, formLoginPassword, loginCodeError, otpEditText1, otpEditText2, otpEditText3, otpEditText4, progressOverlay);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
