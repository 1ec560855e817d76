/*
 * Wraps the fragment_debug_searches layout so callers reach its toolbar, scroll view and four
 * buttons through typed final fields instead of repeated lookups. Both inflate overloads lead into
 * bind, which searches the root for each required child in a fixed order. It then either builds
 * the holder or throws, naming the first view it could not find.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class FragmentDebugSearchesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton toggleButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton secondButton;

  /**
   * Only bind calls this, after every lookup has returned non-null, which is what lets the NonNull
   * field annotations hold.
   */
  private FragmentDebugSearchesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton thirdButton, @NonNull MaterialButton toggleButton,
      @NonNull NestedScrollView nestedScrollView, @NonNull Toolbar toolbar, @NonNull MaterialButton secondButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.firstButton = firstButton;
    this.thirdButton = thirdButton;
    this.toggleButton = toggleButton;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is deferred
    // to addView below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_debug_searches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSearchesBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so a break lets the code after the block report
    // the exact view that was missing. Example: app_bar_layout found, first_button absent, so id
    // equals R.id.first_button at the break and the message names it.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.first_button;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      MaterialButton toggleButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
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

      // This lookup throws directly instead of using id; its type is inferred from the assignment.
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, R.id.second_button);
      if (secondButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_button)));
      }
      return new FragmentDebugSearchesBinding((CoordinatorLayout) rootView, appBarLayout,
          firstButton, thirdButton, toggleButton, nestedScrollView, toolbar, secondButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
