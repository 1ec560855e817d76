/*
 * Binds the fragment_estimate_properties_list layout, whose root is a CoordinatorLayout, to typed
 * fields for its back image, app bar, content container, pull-to-refresh wrapper, list and title.
 * inflate creates the tree and passes the root to bind. bind resolves every child ID in turn and
 * throws NullPointerException naming the first absent one; only when all are present does it call
 * the private constructor. Nothing here sets adapters or listeners, because the fields are plain
 * references for screen code to configure.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class FragmentEstimatePropertiesListBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot returns and bind casts to that type; a root of any
   * other class fails the cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  /**
   * contentLayout is a ConstraintLayout nested under the root and found by ID like any other
   * child, so it is required too.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView propertiesRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The field is named appBar but bind fills it from R.id.toolbarLayout; search for that ID, not
   * the field name, when changing the layout.
   */
  @NonNull
  public final AppBarLayout appBar;

  private FragmentEstimatePropertiesListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView propertiesRecycler, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialTextView titleText, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.contentLayout = contentLayout;
    this.propertiesRecycler = propertiesRecycler;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstimatePropertiesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstimatePropertiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment false so the return value is the layout root. addView below
    // attaches it only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_estimate_properties_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstimatePropertiesListBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that child. For
    // example, a missing refreshLayout gives a message ending in id/refreshLayout.
    missingId: {
      id = R.id.back_image;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.propertiesRecycler;
      RecyclerView propertiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (propertiesRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a CoordinatorLayout.
      return new FragmentEstimatePropertiesListBinding((CoordinatorLayout) rootView, backImage,
          contentLayout, propertiesRecycler, refreshLayout, titleText, appBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
