/*
 * Wraps the views of the R.layout.fragment_login_native layout so callers reach each one through a
 * typed final field instead of repeated lookups. Both inflate methods build the view tree and hand
 * its root to bind. bind finds every required child by id, casts it to its field's type and passes
 * them all to the private constructor. bind throws a NullPointerException naming the first id it
 * cannot find, so a binding object only exists when every field is filled. The progress_view child
 * is wrapped in its own FragmentProgressBinding, and the root itself must be a CoordinatorLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsaria.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * found when bind ran, even if the tree is changed afterwards.
 */
public final class FragmentLoginNativeBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind passes the same object here and to coordinatorLayout, so
   * both refer to the root view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton nineteenthButton;

  @NonNull
  public final MaterialButton sixtyFifthButton;

  @NonNull
  public final MaterialButton sixtySixthButton;

  @NonNull
  public final MaterialButton seventhButton;

  @NonNull
  public final MaterialButton eighthButton;

  @NonNull
  public final MaterialButton ninthButton;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Not looked up by id: bind fills it with the root view cast to CoordinatorLayout, so
   * coordinatorLayout == getRoot() always holds.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextInputEditText twentythirdEditText;

  /**
   * Despite its name this field is a TextInputEditText found by R.id.sixth_button, so it offers
   * text-field methods, not button methods.
   */
  @NonNull
  public final TextInputEditText sixthButton;

  @NonNull
  public final TextInputEditText fifthEditText;

  @NonNull
  public final TextInputEditText seventhEditText;

  @NonNull
  public final TextInputEditText ninthEditText;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as LinearLayout, so without a cast only LinearLayout and View methods are available on
   * it.
   */
  @NonNull
  public final LinearLayout secondButton;

  /**
   * Nested binding built from the view with id progress_view; the views inside that layout are
   * reached through this object rather than through fields of this class.
   */
  @NonNull
  public final FragmentProgressBinding progressBinding;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final FrameLayout frameLayout3;

  /**
   * Holds a TextInputLayout found by R.id.thirty_ninth_calendar; go by that type, not by the name.
   */
  @NonNull
  public final TextInputLayout thirtyNinthCalendar;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputLayout textInputLayout4;

  @NonNull
  public final TextView textView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputLayout textInputLayout5;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final TextInputEditText editRegisterEmail;

  @NonNull
  public final TextInputEditText editRegisterFulname;

  @NonNull
  public final TextInputEditText editRegisterPassword;

  @NonNull
  public final TextInputEditText editUsername;

  @NonNull
  public final MaterialButton fifthButton;

  /**
   * Declared as plain View, like formRegister, so any subtype-specific method needs a cast by the
   * caller.
   */
  @NonNull
  public final View formLogin;

  @NonNull
  public final View formRegister;

  @NonNull
  public final MaterialButton fourthButton;

  /**
   * A ProgressBar found directly by R.id.progress_overlay; it is separate from the views held by
   * progressBinding.
   */
  @NonNull
  public final ProgressBar progressOverlay;

  @NonNull
  public final MaterialButton thirdButton;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null.
   * Many neighbouring parameters share a type, so swapping two MaterialButton arguments in bind's
   * call would still compile but would store each button in the other's field.
   */
  private FragmentLoginNativeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton nineteenthButton, @NonNull MaterialButton sixtyFifthButton,
      @NonNull MaterialButton sixtySixthButton, @NonNull MaterialButton seventhButton,
      @NonNull MaterialButton eighthButton, @NonNull MaterialButton ninthButton,
      @NonNull FrameLayout frameLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextInputEditText twentythirdEditText, @NonNull TextInputEditText sixthButton,
      @NonNull TextInputEditText fifthEditText, @NonNull TextInputEditText seventhEditText,
      @NonNull TextInputEditText ninthEditText, @NonNull FrameLayout frameLayout2,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout secondButton,
      @NonNull FragmentProgressBinding progressBinding, @NonNull TextInputLayout textInputLayout,
      @NonNull FrameLayout frameLayout3, @NonNull TextInputLayout thirtyNinthCalendar,
      @NonNull TextInputLayout textInputLayout3, @NonNull TextInputLayout textInputLayout4,
      @NonNull TextView textView, @NonNull NestedScrollView nestedScrollView,
      @NonNull Toolbar toolbar, @NonNull TextInputLayout textInputLayout5, @NonNull TextInputEditText editPassword, @NonNull TextInputEditText editRegisterEmail, @NonNull TextInputEditText editRegisterFulname, @NonNull TextInputEditText editRegisterPassword, @NonNull TextInputEditText editUsername, @NonNull MaterialButton fifthButton, @NonNull View formLogin, @NonNull View formRegister, @NonNull MaterialButton fourthButton, @NonNull ProgressBar progressOverlay, @NonNull MaterialButton thirdButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.firstButton = firstButton;
    this.nineteenthButton = nineteenthButton;
    this.sixtyFifthButton = sixtyFifthButton;
    this.sixtySixthButton = sixtySixthButton;
    this.seventhButton = seventhButton;
    this.eighthButton = eighthButton;
    this.ninthButton = ninthButton;
    this.frameLayout = frameLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.twentythirdEditText = twentythirdEditText;
    this.sixthButton = sixthButton;
    this.fifthEditText = fifthEditText;
    this.seventhEditText = seventhEditText;
    this.ninthEditText = ninthEditText;
    this.frameLayout2 = frameLayout2;
    this.linearLayout = linearLayout;
    this.secondButton = secondButton;
    this.progressBinding = progressBinding;
    this.textInputLayout = textInputLayout;
    this.frameLayout3 = frameLayout3;
    this.thirtyNinthCalendar = thirtyNinthCalendar;
    this.textInputLayout3 = textInputLayout3;
    this.textInputLayout4 = textInputLayout4;
    this.textView = textView;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.textInputLayout5 = textInputLayout5;
    this.editPassword = editPassword;
    this.editRegisterEmail = editRegisterEmail;
    this.editRegisterFulname = editRegisterFulname;
    this.editRegisterPassword = editRegisterPassword;
    this.editUsername = editUsername;
    this.fifthButton = fifthButton;
    this.formLogin = formLogin;
    this.formRegister = formRegister;
    this.fourthButton = fourthButton;
    this.progressOverlay = progressOverlay;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the object also stored in coordinatorLayout.
    return rootView;
  }

  @NonNull
  public static FragmentLoginNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, and the returned
    // root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Passing parent still lets the inflater create
    // layout params that match the parent's type, and attaching by hand afterwards keeps root as
    // the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_login_native, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a lookup fails the root stays attached to
    // parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginNativeBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it still holds the id that came back
    // null and the code after the block can name it.
    int id;
    // Labeled block: the success path returns from inside it, so the lines after the block are
    // reached only through break missingId.
    missingId: {
      id = R.id.app_bar_layout;
      // If a view with this id exists but is of another class, the cast throws ClassCastException
      // instead of the missing-view NullPointerException.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.first_button;
      // Lookups run in field order and stop at the first null; if both first_button and toolbar
      // were missing, the message would name only first_button.
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.nineteenth_button;
      MaterialButton nineteenthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nineteenthButton == null) {
        break missingId;
      }

      id = R.id.sixty_fifth_button;
      MaterialButton sixtyFifthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (sixtyFifthButton == null) {
        break missingId;
      }

      id = R.id.sixty_sixth_button;
      MaterialButton sixtySixthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (sixtySixthButton == null) {
        break missingId;
      }

      id = R.id.seventh_button;
      MaterialButton seventhButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (seventhButton == null) {
        break missingId;
      }

      id = R.id.eighth_button;
      MaterialButton eighthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (eighthButton == null) {
        break missingId;
      }

      id = R.id.ninth_button;
      MaterialButton ninthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (ninthButton == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // No id lookup here; the root itself is cast, so a root that is not a CoordinatorLayout
      // fails with ClassCastException before any of the lookups below run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.twenty_third_edit_text;
      TextInputEditText twentythirdEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (twentythirdEditText == null) {
        break missingId;
      }

      id = R.id.sixth_button;
      TextInputEditText sixthButton = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      id = R.id.fifth_edit_text;
      TextInputEditText fifthEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fifthEditText == null) {
        break missingId;
      }

      id = R.id.seventh_edit_text;
      TextInputEditText seventhEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (seventhEditText == null) {
        break missingId;
      }

      id = R.id.ninth_edit_text;
      TextInputEditText ninthEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (ninthEditText == null) {
        break missingId;
      }

      id = R.id.frame_layout_2;
      FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.second_button;
      LinearLayout secondButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Looked up as plain View because it is not stored directly; only its wrapper binding is
      // kept.
      View progressView;
      id = R.id.progress_view;
      progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Runs only after the null check above, so FragmentProgressBinding.bind always receives a
      // found view; how it treats a missing child of its own is up to that class.
      FragmentProgressBinding progressBinding = FragmentProgressBinding.bind(progressView);

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout_3;
      FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.thirty_ninth_calendar;
      TextInputLayout thirtyNinthCalendar = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirtyNinthCalendar == null) {
        break missingId;
      }

      id = R.id.text_input_layout_3;
      TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      id = R.id.text_input_layout_4;
      TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout4 == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.text_input_layout_5;
      TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout5 == null) {
        break missingId;
      }

      // From here on, lookups skip the id variable and the break; each null throws right away with
      // the same message format, so the code after the block is never used for these ids. The
      // result type is inferred from the assignment, so there is no explicit cast, but a view of
      // another class still fails with ClassCastException.
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, R.id.edit_password);
      if (editPassword == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edit_password)));
      }
      TextInputEditText editRegisterEmail = ViewBindings.findChildViewById(rootView, R.id.edit_register_email);
      if (editRegisterEmail == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edit_register_email)));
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
      MaterialButton fifthButton = ViewBindings.findChildViewById(rootView, R.id.fifth_button);
      if (fifthButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fifth_button)));
      }
      // formLogin and formRegister keep the plain View type, so any view class with these ids
      // passes.
      View formLogin = ViewBindings.findChildViewById(rootView, R.id.form_login);
      if (formLogin == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.form_login)));
      }
      View formRegister = ViewBindings.findChildViewById(rootView, R.id.form_register);
      if (formRegister == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.form_register)));
      }
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, R.id.fourth_button);
      if (fourthButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fourth_button)));
      }
      // Same null rule as the other views: a layout without a progress_overlay view cannot be
      // bound at all.
      ProgressBar progressOverlay = ViewBindings.findChildViewById(rootView, R.id.progress_overlay);
      if (progressOverlay == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_overlay)));
      }
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, R.id.third_button);
      if (thirdButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.third_button)));
      }
      // Arguments must follow the constructor's parameter order exactly. The root is cast a second
      // time here, which cannot fail because the same cast already succeeded when
      // coordinatorLayout was assigned.
      return new FragmentLoginNativeBinding((CoordinatorLayout) rootView, appBarLayout, firstButton,
          nineteenthButton, sixtyFifthButton, sixtySixthButton, seventhButton, eighthButton,
          ninthButton, frameLayout, coordinatorLayout, twentythirdEditText, sixthButton,
          fifthEditText, seventhEditText, ninthEditText, frameLayout2, linearLayout, secondButton,
          progressBinding, textInputLayout, frameLayout3, thirtyNinthCalendar, textInputLayout3,
          textInputLayout4, textView, nestedScrollView, toolbar, textInputLayout5, editPassword, editRegisterEmail, editRegisterFulname, editRegisterPassword, editUsername, fifthButton, formLogin, formRegister, fourthButton, progressOverlay, thirdButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which layout id was absent instead of a bare integer. It runs only after a break out of the
    // block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
