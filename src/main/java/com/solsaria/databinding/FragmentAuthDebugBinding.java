/*
 * Gives typed, non-null references to each view in the fragment_auth_debug layout, so callers can
 * use the views without their own findViewById calls. Either inflate overload creates the layout
 * and passes its root to bind, or callers call bind on a root they already have. bind looks up
 * every view by resource ID in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that ID. Only when all views are found does it call the private
 * constructor, which stores them in final fields. After that the object holds no other state, and
 * getRoot hands back the same root view bind was given.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsaria.R;

/**
 * Instances exist only through bind, either directly or through one of the inflate overloads,
 * because the constructor is private, so every public field is known to be non-null once a caller
 * has an instance.
 */
public final class FragmentAuthDebugBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the exact view passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * button1 through button18 are found by R.id.button1 through R.id.button18, in that numeric
   * order, so when several are missing the lowest-numbered one is the one reported.
   */
  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final MaterialButton button4;

  @NonNull
  public final MaterialButton button5;

  @NonNull
  public final MaterialButton button6;

  @NonNull
  public final MaterialButton button7;

  @NonNull
  public final MaterialButton button8;

  @NonNull
  public final MaterialButton button9;

  @NonNull
  public final MaterialButton button10;

  @NonNull
  public final MaterialButton button11;

  @NonNull
  public final MaterialButton button12;

  @NonNull
  public final MaterialButton button13;

  @NonNull
  public final MaterialButton button14;

  @NonNull
  public final MaterialButton button15;

  @NonNull
  public final MaterialButton button16;

  @NonNull
  public final MaterialButton button17;

  @NonNull
  public final MaterialButton button18;

  /**
   * textInput1 through textInput15 are TextInputEditText views looked up by their own IDs; the
   * code keeps no link between a textInputN and any inputLayoutN, so callers must not assume one
   * from the numbering alone.
   */
  @NonNull
  public final TextInputEditText textInput1;

  @NonNull
  public final TextInputEditText textInput2;

  @NonNull
  public final TextInputEditText textInput3;

  @NonNull
  public final TextInputEditText textInput4;

  @NonNull
  public final TextInputEditText textInput5;

  @NonNull
  public final TextInputEditText textInput6;

  @NonNull
  public final TextInputEditText textInput7;

  @NonNull
  public final TextInputEditText textInput8;

  @NonNull
  public final TextInputEditText textInput9;

  @NonNull
  public final TextInputEditText textInput10;

  @NonNull
  public final TextInputEditText textInput11;

  @NonNull
  public final TextInputEditText textInput12;

  @NonNull
  public final TextInputEditText textInput13;

  @NonNull
  public final TextInputEditText textInput14;

  @NonNull
  public final TextInputEditText textInput15;

  /**
   * Guideline is an ordinary View, so it is found and null-checked like the other views even
   * though it draws nothing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline guideline2;

  /**
   * inputLayout1 through inputLayout13 come before toolbar, and inputLayout14 and inputLayout15
   * after it; the constructor parameters and the lookups in bind keep this same order.
   */
  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextInputLayout inputLayout3;

  @NonNull
  public final TextInputLayout inputLayout4;

  @NonNull
  public final TextInputLayout inputLayout5;

  @NonNull
  public final TextInputLayout inputLayout6;

  @NonNull
  public final TextInputLayout inputLayout7;

  @NonNull
  public final TextInputLayout inputLayout8;

  @NonNull
  public final TextInputLayout inputLayout9;

  @NonNull
  public final TextInputLayout inputLayout10;

  @NonNull
  public final TextInputLayout inputLayout11;

  @NonNull
  public final TextInputLayout inputLayout12;

  @NonNull
  public final TextInputLayout inputLayout13;

  /**
   * Declared between inputLayout13 and inputLayout14, and checked in that position in bind, so
   * when several views are missing this one is reported only if everything earlier in that order
   * was found.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputLayout inputLayout14;

  @NonNull
  public final TextInputLayout inputLayout15;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Parameters are positional and many share a type, so the call in bind must list them in exactly
   * this order; swapping two MaterialButton or TextInputLayout arguments would still compile but
   * would bind each field to the wrong view.
   */
  private FragmentAuthDebugBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull MaterialButton button3, @NonNull MaterialButton button4,
      @NonNull MaterialButton button5, @NonNull MaterialButton button6,
      @NonNull MaterialButton button7, @NonNull MaterialButton button8,
      @NonNull MaterialButton button9, @NonNull MaterialButton button10,
      @NonNull MaterialButton button11, @NonNull MaterialButton button12,
      @NonNull MaterialButton button13, @NonNull MaterialButton button14,
      @NonNull MaterialButton button15, @NonNull MaterialButton button16,
      @NonNull MaterialButton button17, @NonNull MaterialButton button18,
      @NonNull TextInputEditText textInput1, @NonNull TextInputEditText textInput2,
      @NonNull TextInputEditText textInput3, @NonNull TextInputEditText textInput4,
      @NonNull TextInputEditText textInput5, @NonNull TextInputEditText textInput6,
      @NonNull TextInputEditText textInput7, @NonNull TextInputEditText textInput8,
      @NonNull TextInputEditText textInput9, @NonNull TextInputEditText textInput10,
      @NonNull TextInputEditText textInput11, @NonNull TextInputEditText textInput12,
      @NonNull TextInputEditText textInput13, @NonNull TextInputEditText textInput14,
      @NonNull TextInputEditText textInput15, @NonNull Guideline guideline1,
      @NonNull NestedScrollView scrollView, @NonNull ProgressBar progressBar,
      @NonNull Guideline guideline2, @NonNull TextInputLayout inputLayout1,
      @NonNull TextInputLayout inputLayout2, @NonNull TextInputLayout inputLayout3,
      @NonNull TextInputLayout inputLayout4, @NonNull TextInputLayout inputLayout5,
      @NonNull TextInputLayout inputLayout6, @NonNull TextInputLayout inputLayout7,
      @NonNull TextInputLayout inputLayout8, @NonNull TextInputLayout inputLayout9,
      @NonNull TextInputLayout inputLayout10, @NonNull TextInputLayout inputLayout11,
      @NonNull TextInputLayout inputLayout12, @NonNull TextInputLayout inputLayout13,
      @NonNull Toolbar toolbar, @NonNull TextInputLayout inputLayout14,
      @NonNull TextInputLayout inputLayout15, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    // No null checks happen here; the @NonNull contract holds because bind only reaches the
    // constructor after every lookup returned a view.
    this.rootView = rootView;
    this.appBar = appBar;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.button10 = button10;
    this.button11 = button11;
    this.button12 = button12;
    this.button13 = button13;
    this.button14 = button14;
    this.button15 = button15;
    this.button16 = button16;
    this.button17 = button17;
    this.button18 = button18;
    this.textInput1 = textInput1;
    this.textInput2 = textInput2;
    this.textInput3 = textInput3;
    this.textInput4 = textInput4;
    this.textInput5 = textInput5;
    this.textInput6 = textInput6;
    this.textInput7 = textInput7;
    this.textInput8 = textInput8;
    this.textInput9 = textInput9;
    this.textInput10 = textInput10;
    this.textInput11 = textInput11;
    this.textInput12 = textInput12;
    this.textInput13 = textInput13;
    this.textInput14 = textInput14;
    this.textInput15 = textInput15;
    this.guideline1 = guideline1;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.guideline2 = guideline2;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.inputLayout3 = inputLayout3;
    this.inputLayout4 = inputLayout4;
    this.inputLayout5 = inputLayout5;
    this.inputLayout6 = inputLayout6;
    this.inputLayout7 = inputLayout7;
    this.inputLayout8 = inputLayout8;
    this.inputLayout9 = inputLayout9;
    this.inputLayout10 = inputLayout10;
    this.inputLayout11 = inputLayout11;
    this.inputLayout12 = inputLayout12;
    this.inputLayout13 = inputLayout13;
    this.toolbar = toolbar;
    this.inputLayout14 = inputLayout14;
    this.inputLayout15 = inputLayout15;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    // Each field is final and assigned exactly once here, so the binding never points at different
    // views later; a new layout needs a new binding.
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object that bind received, not a copy, so adding it to or removing it from
    // a parent changes what this binding's fields live under.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is inflated with no parent to attach to or take
   * layout parameters from.
   */
  @NonNull
  public static FragmentAuthDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly; with a null parent that line throws a NullPointerException.
   */
  @NonNull
  public static FragmentAuthDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true, inflate would return the parent
    // instead of the layout root, and bind would then search the wrong view and cast it to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_auth_debug, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the layout's own top view while still
      // placing it in the parent, which is what passing true would have done.
      parent.addView(root);
    }
    // Delegates to bind, so a layout that lacks any expected view fails here with the same
    // NullPointerException as a direct bind call.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById on rootView. The result is not type-checked
   * before assignment, so a view with the right ID but a different class surfaces as a
   * ClassCastException rather than as a missing view.
   */
  @NonNull
  public static FragmentAuthDebugBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // Every break missingId jumps past the return at the end of this block straight to the
    // exception code, so that code is reached only when some lookup returned null.
    missingId: {
      // id is reassigned before each lookup, so at a break it holds the ID that failed. For
      // example, if appBar is found but button1 is not, the break happens with id equal to
      // R.id.button1 and the message names button1's resource.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Lookups stop at the first failure; views later in this order are never searched, so one
      // missing view hides any other missing views after it.
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      MaterialButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      MaterialButton button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      MaterialButton button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      MaterialButton button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      MaterialButton button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      MaterialButton button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button10;
      MaterialButton button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button11;
      MaterialButton button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.button12;
      MaterialButton button12 = ViewBindings.findChildViewById(rootView, id);
      if (button12 == null) {
        break missingId;
      }

      id = R.id.button13;
      MaterialButton button13 = ViewBindings.findChildViewById(rootView, id);
      if (button13 == null) {
        break missingId;
      }

      id = R.id.button14;
      MaterialButton button14 = ViewBindings.findChildViewById(rootView, id);
      if (button14 == null) {
        break missingId;
      }

      id = R.id.button15;
      MaterialButton button15 = ViewBindings.findChildViewById(rootView, id);
      if (button15 == null) {
        break missingId;
      }

      id = R.id.button16;
      MaterialButton button16 = ViewBindings.findChildViewById(rootView, id);
      if (button16 == null) {
        break missingId;
      }

      id = R.id.button17;
      MaterialButton button17 = ViewBindings.findChildViewById(rootView, id);
      if (button17 == null) {
        break missingId;
      }

      id = R.id.button18;
      MaterialButton button18 = ViewBindings.findChildViewById(rootView, id);
      if (button18 == null) {
        break missingId;
      }

      // The text input lookups start only after all eighteen buttons were found, so a layout
      // missing both a button and a text input reports the button.
      id = R.id.textInput1;
      TextInputEditText textInput1 = ViewBindings.findChildViewById(rootView, id);
      if (textInput1 == null) {
        break missingId;
      }

      id = R.id.textInput2;
      TextInputEditText textInput2 = ViewBindings.findChildViewById(rootView, id);
      if (textInput2 == null) {
        break missingId;
      }

      id = R.id.textInput3;
      TextInputEditText textInput3 = ViewBindings.findChildViewById(rootView, id);
      if (textInput3 == null) {
        break missingId;
      }

      id = R.id.textInput4;
      TextInputEditText textInput4 = ViewBindings.findChildViewById(rootView, id);
      if (textInput4 == null) {
        break missingId;
      }

      id = R.id.textInput5;
      TextInputEditText textInput5 = ViewBindings.findChildViewById(rootView, id);
      if (textInput5 == null) {
        break missingId;
      }

      id = R.id.textInput6;
      TextInputEditText textInput6 = ViewBindings.findChildViewById(rootView, id);
      if (textInput6 == null) {
        break missingId;
      }

      id = R.id.textInput7;
      TextInputEditText textInput7 = ViewBindings.findChildViewById(rootView, id);
      if (textInput7 == null) {
        break missingId;
      }

      id = R.id.textInput8;
      TextInputEditText textInput8 = ViewBindings.findChildViewById(rootView, id);
      if (textInput8 == null) {
        break missingId;
      }

      id = R.id.textInput9;
      TextInputEditText textInput9 = ViewBindings.findChildViewById(rootView, id);
      if (textInput9 == null) {
        break missingId;
      }

      id = R.id.textInput10;
      TextInputEditText textInput10 = ViewBindings.findChildViewById(rootView, id);
      if (textInput10 == null) {
        break missingId;
      }

      id = R.id.textInput11;
      TextInputEditText textInput11 = ViewBindings.findChildViewById(rootView, id);
      if (textInput11 == null) {
        break missingId;
      }

      id = R.id.textInput12;
      TextInputEditText textInput12 = ViewBindings.findChildViewById(rootView, id);
      if (textInput12 == null) {
        break missingId;
      }

      id = R.id.textInput13;
      TextInputEditText textInput13 = ViewBindings.findChildViewById(rootView, id);
      if (textInput13 == null) {
        break missingId;
      }

      id = R.id.textInput14;
      TextInputEditText textInput14 = ViewBindings.findChildViewById(rootView, id);
      if (textInput14 == null) {
        break missingId;
      }

      id = R.id.textInput15;
      TextInputEditText textInput15 = ViewBindings.findChildViewById(rootView, id);
      if (textInput15 == null) {
        break missingId;
      }

      // guideline1, scrollView, progressBar and guideline2 are checked in their declaration order,
      // between textInput15 and inputLayout1.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // inputLayout lookups assume each TextInputLayout carries its own ID in the layout; a layout
      // where only the inner edit text has an ID would fail here.
      id = R.id.inputLayout1;
      TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = R.id.inputLayout2;
      TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = R.id.inputLayout3;
      TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout3 == null) {
        break missingId;
      }

      id = R.id.inputLayout4;
      TextInputLayout inputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout4 == null) {
        break missingId;
      }

      id = R.id.inputLayout5;
      TextInputLayout inputLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout5 == null) {
        break missingId;
      }

      id = R.id.inputLayout6;
      TextInputLayout inputLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout6 == null) {
        break missingId;
      }

      id = R.id.inputLayout7;
      TextInputLayout inputLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout7 == null) {
        break missingId;
      }

      id = R.id.inputLayout8;
      TextInputLayout inputLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout8 == null) {
        break missingId;
      }

      id = R.id.inputLayout9;
      TextInputLayout inputLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout9 == null) {
        break missingId;
      }

      id = R.id.inputLayout10;
      TextInputLayout inputLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout10 == null) {
        break missingId;
      }

      id = R.id.inputLayout11;
      TextInputLayout inputLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout11 == null) {
        break missingId;
      }

      id = R.id.inputLayout12;
      TextInputLayout inputLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout12 == null) {
        break missingId;
      }

      id = R.id.inputLayout13;
      TextInputLayout inputLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout13 == null) {
        break missingId;
      }

      // The toolbar is looked up in the middle of the inputLayout sequence so that the local
      // variables line up with the constructor's parameter order.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.inputLayout14;
      TextInputLayout inputLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout14 == null) {
        break missingId;
      }

      id = R.id.inputLayout15;
      TextInputLayout inputLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout15 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // textView4 is the last view checked; once it is found, every local variable below is
      // non-null.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only after all lookups succeed, so a root of another
      // type throws ClassCastException rather than reporting a missing view; the argument list
      // mirrors the constructor's parameter order.
      return new FragmentAuthDebugBinding((CoordinatorLayout) rootView, appBar, button1, button2,
          button3, button4, button5, button6, button7, button8, button9, button10, button11,
          button12, button13, button14, button15, button16, button17, button18, textInput1,
          textInput2, textInput3, textInput4, textInput5, textInput6, textInput7, textInput8,
          textInput9, textInput10, textInput11, textInput12, textInput13, textInput14, textInput15,
          guideline1, scrollView, progressBar, guideline2, inputLayout1, inputLayout2, inputLayout3,
          inputLayout4, inputLayout5, inputLayout6, inputLayout7, inputLayout8, inputLayout9,
          inputLayout10, inputLayout11, inputLayout12, inputLayout13, toolbar, inputLayout14,
          inputLayout15, textView1, textView2, textView3, textView4);
    }
    // getResourceName turns the failing numeric ID into its full resource name, in the form
    // package:type/entry, so the message identifies the view by name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a partially filled binding and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
