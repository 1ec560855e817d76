/*
 * Wraps one inflated login layout and exposes its child views as typed, final fields so callers
 * reach them without their own findViewById calls. Callers get an instance from inflate, which
 * inflates R.layout.fragment_login_native_v1 and hands the root to bind, or from bind directly
 * when they already hold the root view. bind looks up each child by resource id in a fixed order,
 * casts it to its field's type and passes all of them to the private constructor. A missing
 * required view stops binding with a NullPointerException that names the resource id. The view
 * behind sc_input_view is the one view that may be absent, so its field can be null.
 */
package com.solsaria.databinding;

import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import com.solsaria.R;

/**
 * Instances are built only by bind, through the private constructor, and hold no state beyond the
 * view references assigned there. The holder keeps references to the views but does not own their
 * lifecycle, so a caller that keeps the binding after the view tree is discarded keeps those views
 * reachable.
 */
public final class FragmentLoginNativeV1Binding implements ViewBinding {
  /**
   * Returned by the ViewBinding root accessor and cast to FrameLayout in bind(). Changing the layout's
   * root type breaks that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.app_bar_layout, the first lookup bind makes, so a layout missing every child
   * reports this id in the exception.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * materialButton1 through materialButton9 come from R.id.btn_0 through R.id.btn_8, so each
   * field's number is one more than its id's digit. For example, materialButton5 is R.id.btn_4.
   * R.id.btn_9 binds imageView1 below.
   */
  @NonNull
  public final MaterialButton materialButton1;

  @NonNull
  public final MaterialButton materialButton2;

  @NonNull
  public final MaterialButton materialButton3;

  @NonNull
  public final MaterialButton materialButton4;

  @NonNull
  public final MaterialButton materialButton5;

  @NonNull
  public final MaterialButton materialButton6;

  @NonNull
  public final MaterialButton materialButton7;

  @NonNull
  public final MaterialButton materialButton8;

  @NonNull
  public final MaterialButton materialButton9;

  /**
   * Bound from R.id.btn_9 with a cast to ImageView. The view under that id in the layout must be
   * an ImageView or subclass, or bind fails at the cast.
   */
  @NonNull
  public final ImageView imageView1;

  /**
   * Bound from R.id.fl_apm.
   */
  @NonNull
  public final FrameLayout frameLayout1;

  /**
   * Bound from R.id.lay_coordinator.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * textInputEditText1 through textInputEditText5 come, in order, from R.id.et_apm, R.id.et_batch,
   * R.id.et_expired, R.id.et_nik and R.id.et_option.
   */
  @NonNull
  public final TextInputEditText textInputEditText1;

  @NonNull
  public final TextInputEditText textInputEditText2;

  @NonNull
  public final TextInputEditText textInputEditText3;

  @NonNull
  public final TextInputEditText textInputEditText4;

  @NonNull
  public final TextInputEditText textInputEditText5;

  /**
   * Bound from R.id.footer, and materialTextView1 just below from R.id.footertxt.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final MaterialTextView materialTextView1;

  /**
   * Bound from R.id.header.
   */
  @NonNull
  public final MaterialButton materialButton10;

  /**
   * Bound from R.id.iv_apm. materialTextView2 comes from R.id.iv_caption and frameLayout2 from
   * R.id.ic_help_otp.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MaterialTextView materialTextView2;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * linearLayout1 through linearLayout7 come from R.id.lay_0 through R.id.lay_6, numbered one
   * higher than the id's digit. For example, linearLayout4 is R.id.lay_3.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * Bound from R.id.mat_apm, and materialButton11 just below from R.id.next_profile.
   */
  @NonNull
  public final MaterialTextView materialTextView3;

  @NonNull
  public final MaterialButton materialButton11;

  /**
   * Holds a nested binding rather than a view. bind finds the view with R.id.progress_bar and
   * passes it to FragmentProgressBinding.bind, so the views inside that included layout are
   * reached through this object's own fields.
   */
  @NonNull
  public final FragmentProgressBinding progressBinding;

  /**
   * textInputLayout1 through textInputLayout4 come, in order, from R.id.til_apm_2, R.id.til_batch,
   * R.id.til_expired and R.id.til_nik.
   */
  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputLayout textInputLayout4;

  /**
   * The ids R.id.tv_0 to R.id.tv_9 are split across two type families. tv_0, tv_1, tv_2, tv_4 and
   * tv_6 go to materialTextView4 to materialTextView8. tv_3, tv_5, tv_7, tv_8 and tv_9 go to
   * textView2 to textView6. So tv_4 is materialTextView7 and tv_8 is textView5.
   */
  @NonNull
  public final MaterialTextView materialTextView4;

  @NonNull
  public final MaterialTextView materialTextView5;

  @NonNull
  public final MaterialTextView materialTextView6;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final MaterialTextView materialTextView7;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final MaterialTextView materialTextView8;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Bound from R.id.tv_apm with a cast to ImageView, so that id must name an image view in the
   * layout. materialTextView9 below comes from R.id.tv_apm_2.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final MaterialTextView materialTextView9;

  /**
   * textInputEditText6 through textInputEditText9 come from R.id.tv_field_0 through
   * R.id.tv_field_3. The series continues with tv_field_4 as textInputLayout5, tv_field_5 as
   * materialTextView10 and tv_field_6 as textInputLayout6.
   */
  @NonNull
  public final TextInputEditText textInputEditText6;

  @NonNull
  public final TextInputEditText textInputEditText7;

  @NonNull
  public final TextInputEditText textInputEditText8;

  @NonNull
  public final TextInputEditText textInputEditText9;

  @NonNull
  public final TextInputLayout textInputLayout5;

  @NonNull
  public final MaterialTextView materialTextView10;

  @NonNull
  public final TextInputLayout textInputLayout6;

  /**
   * Bound from R.id.tv_regional, and materialTextView12 below from R.id.tv_regional_name.
   */
  @NonNull
  public final MaterialTextView materialTextView11;

  @NonNull
  public final MaterialTextView materialTextView12;

  /**
   * Bound from R.id.til_password_layout as a FrameLayout. textInputLayout7 comes from
   * R.id.til_password and textInputLayout8 from R.id.til_profile.
   */
  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final TextInputLayout textInputLayout7;

  @NonNull
  public final TextInputLayout textInputLayout8;

  /**
   * Bound from R.id.tv_password, and textView8 below from R.id.tv_profile.
   */
  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Bound from R.id.tv_submit.
   */
  @NonNull
  public final MaterialButton materialButton12;

  /**
   * Set from R.id.sc_input_view with no null check, so this field is null whenever the inflated
   * layout lacks that id. Code that uses it must test for null first, unlike every other field
   * here.
   */
  @Nullable
  public final NestedScrollView nestedScrollView;

  /**
   * Bound from R.id.sp_ic_language, and linearLayout8 below from R.id.lay_in_pad.
   */
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * Not found by id. bind assigns the root view itself, cast to FrameLayout, so this field and
   * getRoot() always return the same object.
   */
  @NonNull
  public final FrameLayout frameLayout4;

  /**
   * Bound from R.id.tv_support. materialTextView14 comes from R.id.tv_to_register, and
   * textInputLayout9 comes from R.id.tv_username, which is a TextInputLayout despite the id's
   * prefix.
   */
  @NonNull
  public final MaterialTextView materialTextView13;

  @NonNull
  public final MaterialTextView materialTextView14;

  @NonNull
  public final TextInputLayout textInputLayout9;

  /**
   * From here to the end of the field list, each field is the camel-case form of its snake-case
   * id. For example, closeButton is R.id.close_button and editRegisterFulname is
   * R.id.edit_register_fulname. bind checks these with direct throws instead of the labeled break.
   */
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextInputEditText editPasswordLoginPassword;

  @NonNull
  public final TextInputEditText editRegisterFulname;

  @NonNull
  public final TextInputEditText editRegisterPassword;

  @NonNull
  public final TextInputEditText editUsername;

  @NonNull
  public final TextView expiredCodeError;

  @NonNull
  public final TextView formCatError;

  /**
   * The six form fields are typed as plain View. Any view class under R.id.form_login and its
   * siblings is accepted, and callers can only use View methods without a cast of their own.
   */
  @NonNull
  public final View formLogin;

  @NonNull
  public final View formLoginCode;

  @NonNull
  public final View formLoginFacebook;

  @NonNull
  public final View formLoginGoogle;

  @NonNull
  public final View formLoginPassword;

  @NonNull
  public final View formRegister;

  @NonNull
  public final MaterialButton guestContinueButton;

  @NonNull
  public final TextView loginCodeError;

  @NonNull
  public final ImageView logoBrand;

  /**
   * otpEditText1 through otpEditText4 come from R.id.otp_edit_text1 through R.id.otp_edit_text4,
   * with matching digits.
   */
  @NonNull
  public final TextInputEditText otpEditText1;

  @NonNull
  public final TextInputEditText otpEditText2;

  @NonNull
  public final TextInputEditText otpEditText3;

  @NonNull
  public final TextInputEditText otpEditText4;

  /**
   * A ProgressBar found directly by R.id.progress_overlay. It is separate from progressBinding,
   * which wraps the R.id.progress_bar subtree.
   */
  @NonNull
  public final ProgressBar progressOverlay;

  @NonNull
  public final MaterialButton topBarBackButton;

  /**
   * Parameters follow the field order exactly, and bind passes its locals positionally. Many
   * neighbours share a type, so swapping two of them in the signature or the call still compiles
   * but binds the wrong views. Any change here must be mirrored in the call at the end of bind.
   */
  private FragmentLoginNativeV1Binding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton materialButton1,
      @NonNull MaterialButton materialButton2, @NonNull MaterialButton materialButton3,
      @NonNull MaterialButton materialButton4, @NonNull MaterialButton materialButton5,
      @NonNull MaterialButton materialButton6, @NonNull MaterialButton materialButton7,
      @NonNull MaterialButton materialButton8, @NonNull MaterialButton materialButton9,
      @NonNull ImageView imageView1, @NonNull FrameLayout frameLayout1,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextInputEditText textInputEditText1, @NonNull TextInputEditText textInputEditText2,
      @NonNull TextInputEditText textInputEditText3, @NonNull TextInputEditText textInputEditText4,
      @NonNull TextInputEditText textInputEditText5, @NonNull TextView textView1,
      @NonNull MaterialTextView materialTextView1, @NonNull MaterialButton materialButton10,
      @NonNull ImageView imageView2, @NonNull MaterialTextView materialTextView2,
      @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull MaterialTextView materialTextView3, @NonNull MaterialButton materialButton11,
      @NonNull FragmentProgressBinding progressBinding,
      @NonNull TextInputLayout textInputLayout1,
      @NonNull TextInputLayout textInputLayout2, @NonNull TextInputLayout textInputLayout3,
      @NonNull TextInputLayout textInputLayout4, @NonNull MaterialTextView materialTextView4,
      @NonNull MaterialTextView materialTextView5, @NonNull MaterialTextView materialTextView6,
      @NonNull TextView textView2, @NonNull MaterialTextView materialTextView7,
      @NonNull TextView textView3, @NonNull MaterialTextView materialTextView8,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull ImageView imageView3, @NonNull MaterialTextView materialTextView9,
      @NonNull TextInputEditText textInputEditText6, @NonNull TextInputEditText textInputEditText7,
      @NonNull TextInputEditText textInputEditText8, @NonNull TextInputEditText textInputEditText9,
      @NonNull TextInputLayout textInputLayout5, @NonNull MaterialTextView materialTextView10,
      @NonNull TextInputLayout textInputLayout6, @NonNull MaterialTextView materialTextView11,
      @NonNull MaterialTextView materialTextView12, @NonNull FrameLayout frameLayout3,
      @NonNull TextInputLayout textInputLayout7, @NonNull TextInputLayout textInputLayout8,
      @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull MaterialButton materialButton12, @Nullable NestedScrollView nestedScrollView,
      @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout8,
      @NonNull FrameLayout frameLayout4, @NonNull MaterialTextView materialTextView13,
      @NonNull MaterialTextView materialTextView14, @NonNull TextInputLayout textInputLayout9, @NonNull MaterialButton closeButton, @NonNull TextInputEditText editPasswordLoginPassword, @NonNull TextInputEditText editRegisterFulname, @NonNull TextInputEditText editRegisterPassword, @NonNull TextInputEditText editUsername, @NonNull TextView expiredCodeError, @NonNull TextView formCatError, @NonNull View formLogin, @NonNull View formLoginCode, @NonNull View formLoginFacebook, @NonNull View formLoginGoogle, @NonNull View formLoginPassword, @NonNull View formRegister, @NonNull MaterialButton guestContinueButton, @NonNull TextView loginCodeError, @NonNull ImageView logoBrand, @NonNull TextInputEditText otpEditText1, @NonNull TextInputEditText otpEditText2, @NonNull TextInputEditText otpEditText3, @NonNull TextInputEditText otpEditText4, @NonNull ProgressBar progressOverlay, @NonNull MaterialButton topBarBackButton) {
    // Plain assignments with no checks. Non-nullness rests entirely on bind, which has already
    // verified every argument except nestedScrollView.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.materialButton1 = materialButton1;
    this.materialButton2 = materialButton2;
    this.materialButton3 = materialButton3;
    this.materialButton4 = materialButton4;
    this.materialButton5 = materialButton5;
    this.materialButton6 = materialButton6;
    this.materialButton7 = materialButton7;
    this.materialButton8 = materialButton8;
    this.materialButton9 = materialButton9;
    this.imageView1 = imageView1;
    this.frameLayout1 = frameLayout1;
    this.coordinatorLayout = coordinatorLayout;
    this.textInputEditText1 = textInputEditText1;
    this.textInputEditText2 = textInputEditText2;
    this.textInputEditText3 = textInputEditText3;
    this.textInputEditText4 = textInputEditText4;
    this.textInputEditText5 = textInputEditText5;
    this.textView1 = textView1;
    this.materialTextView1 = materialTextView1;
    this.materialButton10 = materialButton10;
    this.imageView2 = imageView2;
    this.materialTextView2 = materialTextView2;
    this.frameLayout2 = frameLayout2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.materialTextView3 = materialTextView3;
    this.materialButton11 = materialButton11;
    this.progressBinding = progressBinding;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.textInputLayout4 = textInputLayout4;
    this.materialTextView4 = materialTextView4;
    this.materialTextView5 = materialTextView5;
    this.materialTextView6 = materialTextView6;
    this.textView2 = textView2;
    this.materialTextView7 = materialTextView7;
    this.textView3 = textView3;
    this.materialTextView8 = materialTextView8;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.imageView3 = imageView3;
    this.materialTextView9 = materialTextView9;
    this.textInputEditText6 = textInputEditText6;
    this.textInputEditText7 = textInputEditText7;
    this.textInputEditText8 = textInputEditText8;
    this.textInputEditText9 = textInputEditText9;
    this.textInputLayout5 = textInputLayout5;
    this.materialTextView10 = materialTextView10;
    this.textInputLayout6 = textInputLayout6;
    this.materialTextView11 = materialTextView11;
    this.materialTextView12 = materialTextView12;
    this.frameLayout3 = frameLayout3;
    this.textInputLayout7 = textInputLayout7;
    this.textInputLayout8 = textInputLayout8;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.materialButton12 = materialButton12;
    this.nestedScrollView = nestedScrollView;
    this.imageView4 = imageView4;
    this.linearLayout8 = linearLayout8;
    this.frameLayout4 = frameLayout4;
    this.materialTextView13 = materialTextView13;
    this.materialTextView14 = materialTextView14;
    this.textInputLayout9 = textInputLayout9;
    this.closeButton = closeButton;
    this.editPasswordLoginPassword = editPasswordLoginPassword;
    this.editRegisterFulname = editRegisterFulname;
    this.editRegisterPassword = editRegisterPassword;
    this.editUsername = editUsername;
    this.expiredCodeError = expiredCodeError;
    this.formCatError = formCatError;
    this.formLogin = formLogin;
    this.formLoginCode = formLoginCode;
    this.formLoginFacebook = formLoginFacebook;
    this.formLoginGoogle = formLoginGoogle;
    this.formLoginPassword = formLoginPassword;
    this.formRegister = formRegister;
    this.guestContinueButton = guestContinueButton;
    this.loginCodeError = loginCodeError;
    this.logoBrand = logoBrand;
    this.otpEditText1 = otpEditText1;
    this.otpEditText2 = otpEditText2;
    this.otpEditText3 = otpEditText3;
    this.otpEditText4 = otpEditText4;
    this.progressOverlay = progressOverlay;
    this.topBarBackButton = topBarBackButton;
  }

  /**
   * Narrows ViewBinding.getRoot()'s View return type to FrameLayout, so callers get the concrete
   * root type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view bind received, which the constructor stored after casting it to
    // FrameLayout.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The layout root's XML layout_ attributes therefore
   * have no parent to build LayoutParams from until the caller adds the root somewhere.
   */
  @NonNull
  public static FragmentLoginNativeV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the null check on parent in the three-argument
    // overload is never reached from here.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * itself.
   */
  @NonNull
  public static FragmentLoginNativeV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutInflater can build the root's LayoutParams from it, but always with
    // attachToRoot false. With true, inflate would return the parent instead of the layout root,
    // and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_login_native_v1, parent, false);
    // Attaching after inflation keeps root as the layout's own top view. With attachToParent true
    // and a null parent, this addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind surfaces from here. If the root was attached just above, it stays
    // attached to the parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Binds views by searching rootView's descendants with ViewBindings.findChildViewById, which
   * returns null when no descendant has the id. rootView itself must be a FrameLayout, because it
   * is cast for frameLayout4 and again for the constructor. A view found under the right id but of
   * an incompatible class fails at its cast with a ClassCastException, not the missing-view
   * message.
   */
  @NonNull
  public static FragmentLoginNativeV1Binding bind(@NonNull View rootView) {
    // Written before each labeled lookup and read after the block. When a break happens, it holds
    // the id of the first required view that was not found.
    int id;
    // Each failed labeled lookup breaks out of this block and skips the return. Control falls to
    // the code after the block, which turns id into the exception message. Lookups run in a fixed
    // order, so only the first absent view is reported, even if several are missing.
    missingId: {
      // The first required lookup. If rootView has no child with this id, the message names
      // R.id.app_bar_layout and nothing else is searched.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_0;
      MaterialButton materialButton1 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (materialButton1 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (materialButton2 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (materialButton3 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (materialButton4 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (materialButton5 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      MaterialButton materialButton6 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (materialButton6 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      MaterialButton materialButton7 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (materialButton7 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      MaterialButton materialButton8 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (materialButton8 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      MaterialButton materialButton9 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (materialButton9 == null) {
        break missingId;
      }

      // The id R.id.btn_9 is searched like the other button ids but cast to ImageView, so
      // whichever view the layout gives that id must be an image view.
      id = R.id.btn_9;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.fl_apm;
      FrameLayout frameLayout1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.lay_coordinator;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.et_apm;
      TextInputEditText textInputEditText1 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = R.id.et_batch;
      TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText2 == null) {
        break missingId;
      }

      id = R.id.et_expired;
      TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText3 == null) {
        break missingId;
      }

      id = R.id.et_nik;
      TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText4 == null) {
        break missingId;
      }

      id = R.id.et_option;
      TextInputEditText textInputEditText5 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText5 == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.footertxt;
      MaterialTextView materialTextView1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView1 == null) {
        break missingId;
      }

      id = R.id.header;
      MaterialButton materialButton10 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (materialButton10 == null) {
        break missingId;
      }

      id = R.id.iv_apm;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_caption;
      MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.ic_help_otp;
      FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.lay_0;
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.lay_1;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lay_2;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.lay_3;
      LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.lay_4;
      LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.lay_5;
      LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.lay_6;
      LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.mat_apm;
      MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView3 == null) {
        break missingId;
      }

      id = R.id.next_profile;
      MaterialButton materialButton11 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (materialButton11 == null) {
        break missingId;
      }

      // This one view is fetched untyped because it is wrapped by another binding class rather
      // than stored directly.
      id = R.id.progress_bar;
      View progress_bar = ViewBindings.findChildViewById(rootView, id);
      if (progress_bar == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside progress_bar. If one of its required children
      // is missing, that bind throws its own exception, and this method's id variable is not
      // involved.
      FragmentProgressBinding progressBinding = FragmentProgressBinding.bind(progress_bar);

      id = R.id.til_apm_2;
      TextInputLayout textInputLayout1 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.til_batch;
      TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.til_expired;
      TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      id = R.id.til_nik;
      TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_0;
      MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView4 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView5 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView6 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView7 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      MaterialTextView materialTextView8 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView8 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_apm;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tv_apm_2;
      MaterialTextView materialTextView9 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView9 == null) {
        break missingId;
      }

      id = R.id.tv_field_0;
      TextInputEditText textInputEditText6 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText6 == null) {
        break missingId;
      }

      id = R.id.tv_field_1;
      TextInputEditText textInputEditText7 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText7 == null) {
        break missingId;
      }

      id = R.id.tv_field_2;
      TextInputEditText textInputEditText8 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText8 == null) {
        break missingId;
      }

      id = R.id.tv_field_3;
      TextInputEditText textInputEditText9 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText9 == null) {
        break missingId;
      }

      id = R.id.tv_field_4;
      TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout5 == null) {
        break missingId;
      }

      id = R.id.tv_field_5;
      MaterialTextView materialTextView10 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView10 == null) {
        break missingId;
      }

      id = R.id.tv_field_6;
      TextInputLayout textInputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout6 == null) {
        break missingId;
      }

      id = R.id.tv_regional;
      MaterialTextView materialTextView11 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView11 == null) {
        break missingId;
      }

      id = R.id.tv_regional_name;
      MaterialTextView materialTextView12 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView12 == null) {
        break missingId;
      }

      id = R.id.til_password_layout;
      FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout textInputLayout7 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout7 == null) {
        break missingId;
      }

      id = R.id.til_profile;
      TextInputLayout textInputLayout8 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout8 == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      MaterialButton materialButton12 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (materialButton12 == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.sc_input_view);

      // The optional R.id.sc_input_view lookup just above does not assign id, so id still held
      // R.id.tv_submit until this reassignment. No break can happen in between, so the stale value
      // is never read.
      id = R.id.sp_ic_language;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.lay_in_pad;
      LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      // The root is cast here, after the lay_in_pad lookup and before the tv_support one. A
      // non-FrameLayout root therefore fails with a ClassCastException only after all earlier
      // required views were found.
      FrameLayout frameLayout4 = (FrameLayout) rootView;

      id = R.id.tv_support;
      MaterialTextView materialTextView13 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView13 == null) {
        break missingId;
      }

      id = R.id.tv_to_register;
      MaterialTextView materialTextView14 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView14 == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextInputLayout textInputLayout9 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout9 == null) {
        break missingId;
      }

      // From here to the return, each missing view throws immediately with a message built the
      // same way, and id is left at R.id.tv_username. The generic return type of findChildViewById
      // infers MaterialButton from the declaration, so no explicit cast is written, but a view of
      // another class still fails when assigned.
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
      if (closeButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close_button)));
      }
      TextInputEditText editPasswordLoginPassword = ViewBindings.findChildViewById(rootView, R.id.edit_password_login_password);
      if (editPasswordLoginPassword == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edit_password_login_password)));
      }
      TextInputEditText editRegisterFulname = ViewBindings.findChildViewById(rootView, R.id.edit_register_fulname);
      if (editRegisterFulname == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edit_register_fulname)));
      }
      TextInputEditText editRegisterPassword = ViewBindings.findChildViewById(rootView, R.id.edit_register_password);
      if (editRegisterPassword == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edit_register_password)));
      }
      TextInputEditText editUsername = ViewBindings.findChildViewById(rootView, R.id.edit_username);
      if (editUsername == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edit_username)));
      }
      TextView expiredCodeError = ViewBindings.findChildViewById(rootView, R.id.expired_code_error);
      if (expiredCodeError == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.expired_code_error)));
      }
      TextView formCatError = ViewBindings.findChildViewById(rootView, R.id.form_cat_error);
      if (formCatError == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.form_cat_error)));
      }
      // The type inferred is View, so any view under R.id.form_login passes; only absence fails.
      // The same holds for the five form lookups after it.
      View formLogin = ViewBindings.findChildViewById(rootView, R.id.form_login);
      if (formLogin == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.form_login)));
      }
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
      View formRegister = ViewBindings.findChildViewById(rootView, R.id.form_register);
      if (formRegister == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.form_register)));
      }
      MaterialButton guestContinueButton = ViewBindings.findChildViewById(rootView, R.id.guest_continue_button);
      if (guestContinueButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.guest_continue_button)));
      }
      TextView loginCodeError = ViewBindings.findChildViewById(rootView, R.id.login_code_error);
      if (loginCodeError == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_code_error)));
      }
      ImageView logoBrand = ViewBindings.findChildViewById(rootView, R.id.logo_brand);
      if (logoBrand == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.logo_brand)));
      }
      // The four one-time-code fields are checked in order 1 to 4. If the layout has only three,
      // the exception names R.id.otp_edit_text4.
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
      // Checked separately from progressBinding. The layout needs both R.id.progress_overlay and
      // R.id.progress_bar for bind to succeed.
      ProgressBar progressOverlay = ViewBindings.findChildViewById(rootView, R.id.progress_overlay);
      if (progressOverlay == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_overlay)));
      }
      MaterialButton topBarBackButton = ViewBindings.findChildViewById(rootView, R.id.top_bar_back_button);
      if (topBarBackButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.top_bar_back_button)));
      }
      // Reached only when every required lookup succeeded. rootView is cast to FrameLayout again
      // for the rootView parameter, and it succeeds because the same cast already passed for
      // frameLayout4.
      return new FragmentLoginNativeV1Binding((FrameLayout) rootView, appBarLayout, materialButton1,
          materialButton2, materialButton3, materialButton4, materialButton5, materialButton6,
          materialButton7, materialButton8, materialButton9, imageView1, frameLayout1,
          coordinatorLayout, textInputEditText1, textInputEditText2, textInputEditText3,
          textInputEditText4, textInputEditText5, textView1, materialTextView1, materialButton10,
          imageView2, materialTextView2, frameLayout2, linearLayout1, linearLayout2, linearLayout3,
          linearLayout4, linearLayout5, linearLayout6, linearLayout7, materialTextView3,
          materialButton11, progressBinding, textInputLayout1, textInputLayout2, textInputLayout3,
          textInputLayout4, materialTextView4, materialTextView5, materialTextView6, textView2,
          materialTextView7, textView3, materialTextView8, textView4, textView5, textView6,
          imageView3, materialTextView9, textInputEditText6, textInputEditText7, textInputEditText8,
          textInputEditText9, textInputLayout5, materialTextView10, textInputLayout6,
          materialTextView11, materialTextView12, frameLayout3, textInputLayout7, textInputLayout8,
          textView7, textView8, materialButton12, nestedScrollView, imageView4, linearLayout8,
          frameLayout4, materialTextView13, materialTextView14, textInputLayout9, closeButton, editPasswordLoginPassword, editRegisterFulname, editRegisterPassword, editUsername, expiredCodeError, formCatError, formLogin, formLoginCode, formLoginFacebook, formLoginGoogle, formLoginPassword, formRegister, guestContinueButton, loginCodeError, logoBrand, otpEditText1, otpEditText2, otpEditText3, otpEditText4, progressOverlay, topBarBackButton);
    }
    // Reached only through a break, so id is the first missing id in lookup order. getResourceName
    // returns the fully qualified name of the form package:id/entry. For example, if every view up
    // to lay_2 exists but R.id.lay_3 does not, the message ends with the qualified name of lay_3.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to match the direct throws inside the block. A caller that
    // wants to recover from a missing view catches this type for either path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
