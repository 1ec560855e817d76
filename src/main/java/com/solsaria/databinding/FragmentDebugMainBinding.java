/*
 * Wraps an inflated fragment_debug_main view tree whose root must be a CoordinatorLayout, and
 * exposes its app bar, toolbar, scroll view, eighteen content rows and several text views as final
 * fields. Callers use inflate, which inflates the layout and passes its root to bind, or they call
 * bind on a tree they inflated themselves. bind resolves every child by id before the private
 * constructor runs, so a constructed binding never holds a null field. After binding, nothing here
 * reads or changes view state; the class only hands out references.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.solsaria.R;

public final class FragmentDebugMainBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The eighteen LinearLayout fields are declared in text order of their names, so contentLayout10
   * to contentLayout18 come before contentLayout2, and bind looks them up in that same order.
   */
  @NonNull
  public final LinearLayout contentLayout1;

  @NonNull
  public final LinearLayout contentLayout10;

  @NonNull
  public final LinearLayout contentLayout11;

  @NonNull
  public final LinearLayout contentLayout12;

  @NonNull
  public final LinearLayout contentLayout13;

  @NonNull
  public final LinearLayout contentLayout14;

  @NonNull
  public final LinearLayout contentLayout15;

  @NonNull
  public final LinearLayout contentLayout16;

  @NonNull
  public final LinearLayout contentLayout17;

  @NonNull
  public final LinearLayout contentLayout18;

  @NonNull
  public final LinearLayout contentLayout2;

  @NonNull
  public final LinearLayout contentLayout3;

  @NonNull
  public final LinearLayout contentLayout4;

  @NonNull
  public final LinearLayout contentLayout5;

  @NonNull
  public final LinearLayout contentLayout6;

  @NonNull
  public final LinearLayout contentLayout7;

  @NonNull
  public final LinearLayout contentLayout8;

  @NonNull
  public final LinearLayout contentLayout9;

  /**
   * This is not a child lookup: bind fills it with rootView itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as a TextView, so bind casts whatever view carries id materialToolbar2 to TextView, and
   * any other widget class there ends in ClassCastException.
   */
  @NonNull
  public final TextView materialToolbar2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView view13;

  @NonNull
  public final TextView view14;

  @NonNull
  public final TextView view15;

  /**
   * This field and the three after it come from snake_case ids (image_summary, text_view2,
   * text_view3, text_view4) and are checked by separate lookups at the end of bind.
   */
  @NonNull
  public final TextView imageSummary;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Arguments must follow the order bind passes them; many share a type, so swapping two
   * LinearLayouts or TextViews would still compile and silently mix up the fields. rootView and
   * coordinatorLayout arrive as the same object.
   */
  private FragmentDebugMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout contentLayout1,
      @NonNull LinearLayout contentLayout10, @NonNull LinearLayout contentLayout11,
      @NonNull LinearLayout contentLayout12, @NonNull LinearLayout contentLayout13,
      @NonNull LinearLayout contentLayout14, @NonNull LinearLayout contentLayout15,
      @NonNull LinearLayout contentLayout16, @NonNull LinearLayout contentLayout17,
      @NonNull LinearLayout contentLayout18, @NonNull LinearLayout contentLayout2,
      @NonNull LinearLayout contentLayout3, @NonNull LinearLayout contentLayout4,
      @NonNull LinearLayout contentLayout5, @NonNull LinearLayout contentLayout6,
      @NonNull LinearLayout contentLayout7, @NonNull LinearLayout contentLayout8,
      @NonNull LinearLayout contentLayout9, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView materialToolbar2, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView view13, @NonNull TextView view14,
      @NonNull TextView view15, @NonNull TextView imageSummary, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootLayout = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLayout1 = contentLayout1;
    this.contentLayout10 = contentLayout10;
    this.contentLayout11 = contentLayout11;
    this.contentLayout12 = contentLayout12;
    this.contentLayout13 = contentLayout13;
    this.contentLayout14 = contentLayout14;
    this.contentLayout15 = contentLayout15;
    this.contentLayout16 = contentLayout16;
    this.contentLayout17 = contentLayout17;
    this.contentLayout18 = contentLayout18;
    this.contentLayout2 = contentLayout2;
    this.contentLayout3 = contentLayout3;
    this.contentLayout4 = contentLayout4;
    this.contentLayout5 = contentLayout5;
    this.contentLayout6 = contentLayout6;
    this.contentLayout7 = contentLayout7;
    this.contentLayout8 = contentLayout8;
    this.contentLayout9 = contentLayout9;
    this.coordinatorLayout = coordinatorLayout;
    this.materialToolbar2 = materialToolbar2;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.imageSummary = imageSummary;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * Declared after the constructor but still assigned there, since Java lets any constructor set a
   * final field wherever the field is declared.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes a null parent and false, so the root is not attached and its XML layout params have no
   * container to be resolved against.
   */
  @NonNull
  public static FragmentDebugMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because it is used for addView; with
   * a parent and false, the parent only supplies layout params.
   */
  @NonNull
  public static FragmentDebugMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the layout's own root rather than
    // the parent, and bind gets the view it expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_debug_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDebugMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump to the shared throw after it, with id still
    // holding the id being searched for; a fully successful run returns from inside the block and
    // never reaches that code.
    missingId: {
      // id is set before each lookup, not after, so that on a break it names the view that was
      // missing; any new lookup in this chain needs the same order.
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView and their subtrees; a view with the
      // right id but another class fails the cast with ClassCastException before the null check is
      // reached.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout1;
      LinearLayout contentLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout1 == null) {
        break missingId;
      }

      id = R.id.contentLayout10;
      LinearLayout contentLayout10 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout10 == null) {
        break missingId;
      }

      id = R.id.contentLayout11;
      LinearLayout contentLayout11 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout11 == null) {
        break missingId;
      }

      id = R.id.contentLayout12;
      LinearLayout contentLayout12 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout12 == null) {
        break missingId;
      }

      id = R.id.contentLayout13;
      LinearLayout contentLayout13 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout13 == null) {
        break missingId;
      }

      id = R.id.contentLayout14;
      LinearLayout contentLayout14 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout14 == null) {
        break missingId;
      }

      id = R.id.contentLayout15;
      LinearLayout contentLayout15 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout15 == null) {
        break missingId;
      }

      id = R.id.contentLayout16;
      LinearLayout contentLayout16 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout16 == null) {
        break missingId;
      }

      id = R.id.contentLayout17;
      LinearLayout contentLayout17 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout17 == null) {
        break missingId;
      }

      id = R.id.contentLayout18;
      LinearLayout contentLayout18 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout18 == null) {
        break missingId;
      }

      id = R.id.contentLayout2;
      LinearLayout contentLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout2 == null) {
        break missingId;
      }

      id = R.id.contentLayout3;
      LinearLayout contentLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout3 == null) {
        break missingId;
      }

      id = R.id.contentLayout4;
      LinearLayout contentLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout4 == null) {
        break missingId;
      }

      id = R.id.contentLayout5;
      LinearLayout contentLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout5 == null) {
        break missingId;
      }

      id = R.id.contentLayout6;
      LinearLayout contentLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout6 == null) {
        break missingId;
      }

      id = R.id.contentLayout7;
      LinearLayout contentLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout7 == null) {
        break missingId;
      }

      id = R.id.contentLayout8;
      LinearLayout contentLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout8 == null) {
        break missingId;
      }

      id = R.id.contentLayout9;
      LinearLayout contentLayout9 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout9 == null) {
        break missingId;
      }

      // Here the root view is cast directly instead of looked up, so a root of another class
      // throws ClassCastException, and this happens only after the nineteen earlier lookups
      // succeed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.materialToolbar2;
      TextView materialToolbar2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view13;
      TextView view13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      TextView view14 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view15;
      TextView view15 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      // These four lookups take their type from generic inference instead of an explicit cast, and
      // throw their own exception without touching id, so the message names the right view, for
      // example com.solsaria:id/text_view3.
      TextView imageSummary = ViewBindings.findChildViewById(rootView, R.id.image_summary);
      if (imageSummary == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_summary)));
      }
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.text_view2);
      if (textView2 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view2)));
      }
      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.text_view3);
      if (textView3 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view3)));
      }
      TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.text_view4);
      if (textView4 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view4)));
      }
      // The cast of rootView repeats the one made for coordinatorLayout, so both constructor
      // arguments refer to one object.
      return new FragmentDebugMainBinding((CoordinatorLayout) rootView, appBarLayout, contentLayout1,
          contentLayout10, contentLayout11, contentLayout12, contentLayout13, contentLayout14,
          contentLayout15, contentLayout16, contentLayout17, contentLayout18, contentLayout2,
          contentLayout3, contentLayout4, contentLayout5, contentLayout6, contentLayout7,
          contentLayout8, contentLayout9, coordinatorLayout, materialToolbar2, scrollView, toolbar,
          view13, view14, view15, imageSummary, textView2, textView3, textView4);
    }
    // For example, a missing view13 gives "Missing required view with ID:
    // com.solsaria:id/view13".
    String missingId = rootView.getResources().getResourceName(id);
    // The message comes from rootView's resources, so it shows the package-qualified entry name
    // rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
