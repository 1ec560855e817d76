/*
 * Binds the fragment_listings layout: a FrameLayout root holding a circular progress indicator, a
 * RecyclerView, a plain ProgressBar and two included layouts, each wrapped in a LayoutZeroBinding.
 * bind checks the first three ids through the shared missingId exit and the last two with their
 * own throws. Either way, an absent view ends in a NullPointerException carrying its resource
 * name. A binding is constructed only after all five lookups succeed.
 */
package com.solsaria.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.solsaria.R;

public final class FragmentListingsBinding implements ViewBinding {
  /**
   * Wraps the included view with id emptyStateBinding. includeZeroLayout below wraps a second
   * included view, with id include_zero_layout, of the same LayoutZeroBinding type.
   */
  public final LayoutZeroBinding emptyStateBinding;

  public final CircularProgressIndicator progressIndicator;

  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutZeroBinding includeZeroLayout;

  @NonNull
  public final ProgressBar progressBar;

  private final FrameLayout rootView;

  private FragmentListingsBinding(FrameLayout rootView,
      LayoutZeroBinding emptyStateBinding,
      CircularProgressIndicator progressIndicator, RecyclerView recyclerView, @NonNull LayoutZeroBinding includeZeroLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyStateBinding = emptyStateBinding;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.includeZeroLayout = includeZeroLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentListingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentListingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_listings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentListingsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.emptyStateBinding;
      View emptyStateBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateBinding == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so any exception from
      // LayoutZeroBinding.bind propagates before the remaining ids are checked.
      LayoutZeroBinding binding_emptyStateBinding = LayoutZeroBinding.bind(emptyStateBinding);

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // From here on each lookup names its id directly and throws at once instead of setting id
      // and breaking out. The shared message at the end of the method therefore only ever reports
      // emptyStateBinding, progressIndicator or recyclerView.
      View includeZeroLayoutView = ViewBindings.findChildViewById(rootView, R.id.include_zero_layout);
      if (includeZeroLayoutView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.include_zero_layout)));
      }
      LayoutZeroBinding binding_includeZeroLayout = LayoutZeroBinding.bind(includeZeroLayoutView);
      // The variable's declared type sets the cast here, so a view under progress_bar that is not
      // a ProgressBar throws ClassCastException rather than reaching the null check.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_bar)));
      }
      return new FragmentListingsBinding((FrameLayout) rootView, binding_emptyStateBinding,
          progressIndicator, recyclerView, binding_includeZeroLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
