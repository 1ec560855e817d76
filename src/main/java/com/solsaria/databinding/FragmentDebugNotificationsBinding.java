/*
 * Wraps an inflated fragment_debug_notifications view tree and exposes its app bar, toolbar,
 * nested scroll view, text views and two sets of four MaterialButtons as final fields. inflate
 * inflates without attaching, adds the root to the parent on request and passes it to bind, which
 * must find every child before the private constructor stores them. Nine children are resolved
 * through a labeled block with one shared throw; the last six use snake_case ids and throw
 * immediately when absent. The root is cast to CoordinatorLayout only when the binding is built.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class FragmentDebugNotificationsBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton buttonClick1;

  @NonNull
  public final MaterialButton buttonClick2;

  @NonNull
  public final MaterialButton buttonClick3;

  @NonNull
  public final MaterialButton buttonClick4;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Toolbar toolbar;

  /**
   * textView1 and textView2 come from ids text_view1 and text_view2, a set apart from the
   * textView6 and textView7 ids looked up earlier.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * materialButton1 to materialButton4 map to ids material_button1 to material_button4, separate
   * from the buttonClick ids above.
   */
  @NonNull
  public final MaterialButton materialButton1;

  @NonNull
  public final MaterialButton materialButton2;

  @NonNull
  public final MaterialButton materialButton3;

  @NonNull
  public final MaterialButton materialButton4;

  /**
   * Eight MaterialButton parameters sit in two runs, buttonClick1 to buttonClick4 first and
   * materialButton1 to materialButton4 last; bind passes them in that order, and a swap would
   * compile unnoticed.
   */
  private FragmentDebugNotificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton buttonClick1,
      @NonNull MaterialButton buttonClick2, @NonNull MaterialButton buttonClick3,
      @NonNull MaterialButton buttonClick4, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull Toolbar toolbar, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull MaterialButton materialButton1, @NonNull MaterialButton materialButton2, @NonNull MaterialButton materialButton3, @NonNull MaterialButton materialButton4) {
    this.rootLayout = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonClick1 = buttonClick1;
    this.buttonClick2 = buttonClick2;
    this.buttonClick3 = buttonClick3;
    this.buttonClick4 = buttonClick4;
    this.nestedScrollView = nestedScrollView;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.toolbar = toolbar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.materialButton1 = materialButton1;
    this.materialButton2 = materialButton2;
    this.materialButton3 = materialButton3;
    this.materialButton4 = materialButton4;
  }

  @NonNull
  private final CoordinatorLayout rootLayout;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentDebugNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself; with a parent given, the
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_debug_notifications, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugNotificationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks to the shared throw after this block, with id still set to the view
    // being searched for; success returns from inside the block.
    missingId: {
      // id is assigned before each lookup so that, on a break, the message names the missing view
      // rather than the previous one.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonClick1;
      MaterialButton buttonClick1 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonClick1 == null) {
        break missingId;
      }

      id = R.id.buttonClick2;
      MaterialButton buttonClick2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonClick2 == null) {
        break missingId;
      }

      id = R.id.buttonClick3;
      MaterialButton buttonClick3 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonClick3 == null) {
        break missingId;
      }

      id = R.id.buttonClick4;
      MaterialButton buttonClick4 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonClick4 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // From here on, each lookup throws directly with its own id's name and leaves id unchanged,
      // so the shared throw after the block is reached only from the nine lookups above.
      TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.text_view1);
      if (textView1 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view1)));
      }
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.text_view2);
      if (textView2 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view2)));
      }
      MaterialButton materialButton1 = ViewBindings.findChildViewById(rootView, R.id.material_button1);
      if (materialButton1 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.material_button1)));
      }
      MaterialButton materialButton2 = ViewBindings.findChildViewById(rootView, R.id.material_button2);
      if (materialButton2 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.material_button2)));
      }
      MaterialButton materialButton3 = ViewBindings.findChildViewById(rootView, R.id.material_button3);
      if (materialButton3 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.material_button3)));
      }
      MaterialButton materialButton4 = ViewBindings.findChildViewById(rootView, R.id.material_button4);
      if (materialButton4 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.material_button4)));
      }
      // The CoordinatorLayout cast runs only once every child has been found, so a root of another
      // class fails with ClassCastException rather than a missing-view message.
      return new FragmentDebugNotificationsBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonClick1, buttonClick2, buttonClick3, buttonClick4, nestedScrollView, textView6,
          textView7, toolbar, textView1, textView2, materialButton1, materialButton2, materialButton3, materialButton4);
    }
    // For example, a missing buttonClick3 gives "Missing required view with ID:
    // com.solsaria:id/buttonClick3".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the integer id into a package-qualified entry name, which is what the
    // message shows.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
