/*
 * Binds the fragment_locale_picker layout: an app bar, a toolbar and a RecyclerView, all under a
 * ConstraintLayout root. bind resolves the app bar, the RecyclerView and the toolbar in that
 * order. Any missing one stops the method with a NullPointerException naming its id.
 */
package com.solsaria.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.solsaria.R;

public final class FragmentLocalePickerBinding implements ViewBinding {
  public final AppBarLayout appBarLayout;

  /**
   * Refers to the same object that getRoot returns, since bind passes the cast root for both
   * constructor arguments.
   */
  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  private final ConstraintLayout rootView;

  private FragmentLocalePickerBinding(ConstraintLayout rootView,
      AppBarLayout appBarLayout, ConstraintLayout contentLayout,
      RecyclerView recyclerView, Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one and is not attached
   * anywhere.
   */
  public static FragmentLocalePickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to the parent by addView, so parent must then be
   * non-null.
   */
  public static FragmentLocalePickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_locale_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLocalePickerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root view itself serves as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentLocalePickerBinding((ConstraintLayout) rootView, appBarLayout,
          contentLayout, recyclerView, toolbar);
    }
    // Reached only through a break, when id holds the id whose lookup just returned null. For
    // instance, if the toolbar is absent, the message names id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
