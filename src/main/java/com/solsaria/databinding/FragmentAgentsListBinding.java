/*
 * Gives typed access to a layout whose root is a SwipeRefreshLayout holding a RecyclerView, a
 * circular progress indicator, a progress bar, a nested SwipeRefreshLayout and two included
 * sub-layouts bound as LayoutZeroBinding. inflate builds the tree and hands it to bind, which
 * looks the views up in a fixed order and either returns a populated instance or throws. The first
 * three lookups share a labeled failure path that names the missing id. The last three each throw
 * on their own, naming the resource of their R constant.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * A view binding class for the agents list fragment layout.
 */
public final class FragmentAgentsListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Wraps the included view found under the first zero-layout id. includeZeroLayout is a separate
   * inclusion found under a different id.
   */
  @NonNull
  public final LayoutZeroBinding zeroLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView, because bind casts the root into it instead of searching
   * for a child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LayoutZeroBinding includeZeroLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found by searching beneath the root, unlike swipeRefresh, which is the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  private FragmentAgentsListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutZeroBinding zeroLayout, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LayoutZeroBinding includeZeroLayout, @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefreshContainer) {
    this.rootView = rootView;
    this.zeroLayout = zeroLayout;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.includeZeroLayout = includeZeroLayout;
    this.progressBar = progressBar;
    this.swipeRefreshContainer = swipeRefreshContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the addView below is the only attachment,
    // done when attachToParent is true with a non-null parent.
    View root = inflater.inflate(2131558507, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentsListBinding bind(@NonNull View rootView) {
    // Only the first three lookups set this, so the later R-constant lookups report failures
    // through their own throws instead.
    int id;
    missingId: {
      id = 2131362708;
      View zeroLayout = ViewBindings.findChildViewById(rootView, id);
      if (zeroLayout == null) {
        break missingId;
      }
      LayoutZeroBinding binding_zeroLayout = LayoutZeroBinding.bind(zeroLayout);

      id = 2131363116;
      CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131363148;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is done here. The cast throws ClassCastException for any other root type, and
      // only after the zero layout, progress indicator and recycler view have all been found.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // From here on, each missing view throws immediately with its own resource name instead of
      // breaking to the shared handler.
      View includeZeroLayoutView = ViewBindings.findChildViewById(rootView, R.id.include_zero_layout);
      if (includeZeroLayoutView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.include_zero_layout)));
      }
      // Built only once the included root is known to exist, so the nested binding receives a
      // non-null view.
      LayoutZeroBinding binding_includeZeroLayout = LayoutZeroBinding.bind(includeZeroLayoutView);
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_bar)));
      }
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_container);
      if (swipeRefreshContainer == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.swipe_refresh_container)));
      }
      return new FragmentAgentsListBinding((SwipeRefreshLayout) rootView, binding_zeroLayout,
          progressIndicator, recyclerView, swipeRefresh, binding_includeZeroLayout, progressBar, swipeRefreshContainer);
    }
    // Reached only by a break from the first three lookups, with id still set to the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
