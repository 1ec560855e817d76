/*
 * Binds the currency_picker_fragmant layout, a ConstraintLayout root with an app bar, a toolbar
 * and a RecyclerView. inflate creates the view tree and passes it to bind, and bind can also be
 * called directly on a tree inflated elsewhere. The root is exposed twice, through getRoot and
 * through contentLayout. The three children are resolved by id in the order app bar, list,
 * toolbar, and the first one missing is reported in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import com.solsaria.R;

public final class CurrencyPickerFragmantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * contentLayout points at the same ConstraintLayout as rootView; bind never looks it up by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private CurrencyPickerFragmantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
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

  @NonNull
  public static CurrencyPickerFragmantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyPickerFragmantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created without being attached so that bind runs on a detached tree. Only
    // afterwards is it added to the parent, which must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.currency_picker_fragmant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyPickerFragmantBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This value comes from casting the root, so the step cannot fail on a missing id. It fails
      // only with ClassCastException when the root is of another type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // toolbar is the last lookup. A layout missing both the list and the toolbar is therefore
      // reported as missing recyclerView, because the break happens there first.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CurrencyPickerFragmantBinding((ConstraintLayout) rootView, appBarLayout,
          contentLayout, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
