/*
 * Exposes the views of the fragment_filter_amenities layout as typed fields under a FrameLayout
 * root. inflate creates the tree and passes it to bind, and bind can also wrap a tree built
 * elsewhere. bind resolves each id in turn, binds both included zero-state layouts through
 * LayoutZeroBinding, and throws a NullPointerException naming the first id it cannot find. getRoot
 * returns the FrameLayout.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.solsaria.R;

public final class FragmentFilterAmenitiesBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here, and bind casts to that type on success.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutZeroBinding zeroState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LayoutZeroBinding includeZeroLayout;

  @NonNull
  public final ProgressBar progress;

  /**
   * The parameters follow a different order from the field declarations (scrollView comes before
   * progressBar), so any call must match this signature rather than the field order.
   */
  private FragmentFilterAmenitiesBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutZeroBinding zeroState, @NonNull NestedScrollView scrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull LayoutZeroBinding includeZeroLayout, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.zeroState = zeroState;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.includeZeroLayout = includeZeroLayout;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which is then attached by
    // hand if asked.
    View root = inflater.inflate(R.layout.fragment_filter_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterAmenitiesBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.zero_state;
      View zeroState = ViewBindings.findChildViewById(rootView, id);
      if (zeroState == null) {
        break missingId;
      }
      // The zero_state include is wrapped in its own binding, and failures inside
      // LayoutZeroBinding.bind propagate from here.
      LayoutZeroBinding binding_zeroState = LayoutZeroBinding.bind(zeroState);

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // From here, lookups throw inline rather than jumping to the shared exit after the block.
      View includeZeroLayoutView = ViewBindings.findChildViewById(rootView, R.id.include_zero_layout);
      if (includeZeroLayoutView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.include_zero_layout)));
      }
      LayoutZeroBinding binding_includeZeroLayout = LayoutZeroBinding.bind(includeZeroLayoutView);
      // progress is a separate ProgressBar from progressBar, found under the progress id.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress)));
      }
      // Only reached once all six lookups succeed, and the cast needs the layout root to be a
      // FrameLayout.
      return new FragmentFilterAmenitiesBinding((FrameLayout) rootView, binding_zeroState,
          scrollView, progressBar, recyclerView, binding_includeZeroLayout, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
