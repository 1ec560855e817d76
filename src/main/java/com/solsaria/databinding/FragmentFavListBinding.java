/*
 * Binds the fragment_fav_list layout into typed fields, including nested bindings for included
 * empty-state and zero-state layouts. inflate creates the tree and then calls bind, while bind
 * alone can wrap an existing tree. bind looks up children in a fixed order, so a broken layout
 * always reports the first missing id in that order. Two LayoutFavoritesEmptyBinding fields, two
 * LayoutZeroBinding fields and two SwipeRefreshLayout fields are each filled from different ids,
 * and contentLayout is the root itself rather than a child.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solsaria.R;

public final class FragmentFavListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Not a child view. bind assigns the root here, so this field and getRoot refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from the empty_state id, which differs from the include_empty_layout id behind
   * includeEmptyLayout, so the two fields wrap different views.
   */
  @NonNull
  public final LayoutFavoritesEmptyBinding emptyState;

  @NonNull
  public final LayoutZeroBinding zeroState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Second empty-state binding, filled from include_empty_layout.
   */
  @NonNull
  public final LayoutFavoritesEmptyBinding includeEmptyLayout;

  @NonNull
  public final LayoutZeroBinding includeZeroLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentFavListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull LayoutFavoritesEmptyBinding emptyState, @NonNull LayoutZeroBinding zeroState,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LayoutFavoritesEmptyBinding includeEmptyLayout, @NonNull LayoutZeroBinding includeZeroLayout, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    this.emptyState = emptyState;
    this.zeroState = zeroState;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.includeEmptyLayout = includeEmptyLayout;
    this.includeZeroLayout = includeZeroLayout;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, and the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_fav_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavListBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // No lookup happens for this field. Because the cast runs before the empty_state lookup, a
      // root that isn't a ConstraintLayout throws ClassCastException before any later child is
      // checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // Binding the included view also runs LayoutFavoritesEmptyBinding.bind on its children, and
      // any exception it throws passes straight through.
      LayoutFavoritesEmptyBinding binding_emptyState = LayoutFavoritesEmptyBinding.bind(emptyState);

      id = R.id.zero_state;
      View zeroState = ViewBindings.findChildViewById(rootView, id);
      if (zeroState == null) {
        break missingId;
      }
      // Same as above for the zero-state include, through LayoutZeroBinding.bind.
      LayoutZeroBinding binding_zeroState = LayoutZeroBinding.bind(zeroState);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // These last three lookups throw at once with an inline message instead of breaking out of
      // the block.
      View includeEmptyLayoutView = ViewBindings.findChildViewById(rootView, R.id.include_empty_layout);
      if (includeEmptyLayoutView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.include_empty_layout)));
      }
      LayoutFavoritesEmptyBinding binding_includeEmptyLayout = LayoutFavoritesEmptyBinding.bind(includeEmptyLayoutView);
      View includeZeroLayoutView = ViewBindings.findChildViewById(rootView, R.id.include_zero_layout);
      if (includeZeroLayoutView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.include_zero_layout)));
      }
      LayoutZeroBinding binding_includeZeroLayout = LayoutZeroBinding.bind(includeZeroLayoutView);
      // The swipeToRefresh lookup uses its own id and is separate from swipeRefresh, which was
      // found under swipe_refresh.
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, R.id.swipe_to_refresh);
      if (swipeToRefresh == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.swipe_to_refresh)));
      }
      return new FragmentFavListBinding((ConstraintLayout) rootView, frameLayout, contentLayout,
          binding_emptyState, binding_zeroState, recyclerView, swipeRefresh, binding_includeEmptyLayout, binding_includeZeroLayout, swipeToRefresh);
    }
    // For example, a missing recycler list gives "Missing required view with ID:
    // com.solsaria:id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
