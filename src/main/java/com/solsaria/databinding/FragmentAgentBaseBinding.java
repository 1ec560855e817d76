/*
 * Builds one typed object that holds every view of a layout whose root is a CoordinatorLayout:
 * several FrameLayout containers, an app bar with a toolbar, a refresh layout, a scroll view, two
 * guidelines, an image and two included sub-layouts, so callers never call findViewById
 * themselves. Callers get an instance through inflate, which creates the view tree and hands it to
 * bind, or call bind directly on a tree that already exists. bind resolves the views in a fixed
 * order. It either returns an instance whose looked-up views have all been checked for null, or
 * throws on the first one it cannot find.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.valsarex.system.ui.CustomSwipeToRefresh;

/**
 * A view binding class for the agent base fragment layout.
 */
public final class FragmentAgentBaseBinding implements ViewBinding {
  /**
   * The root given to bind, kept private and exposed through getRoot with its CoordinatorLayout
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout listContainer;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of searching for a child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Wraps an included sub-layout in its own binding type, so its children are reached through this
   * field rather than through this class.
   */
  @NonNull
  public final ProgressItemV2Binding progressLayout;

  /**
   * The second included sub-layout, wrapped the same way once bind has found its root view.
   */
  @NonNull
  public final LayoutZeroBinding zeroLayout;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomSwipeToRefresh refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each argument arrives
   * already checked and is stored unchanged.
   */
  private FragmentAgentBaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull FrameLayout emptyContainer,
      @NonNull FrameLayout errorContainer, @NonNull FrameLayout footerContainer,
      @NonNull FrameLayout headerContainer, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout main, @NonNull FrameLayout listContainer,
      @NonNull CoordinatorLayout coordinator, @NonNull ProgressItemV2Binding progressLayout,
      @NonNull LayoutZeroBinding zeroLayout, @NonNull FrameLayout overlayContainer,
      @NonNull Guideline bottomGuideline, @NonNull FrameLayout contentContainer,
      @NonNull NestedScrollView scrollView, @NonNull Guideline topGuideline,
      @NonNull ImageView imageView, @NonNull CustomSwipeToRefresh refreshLayout,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.emptyContainer = emptyContainer;
    this.errorContainer = errorContainer;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.appBar = appBar;
    this.main = main;
    this.listContainer = listContainer;
    this.coordinator = coordinator;
    this.progressLayout = progressLayout;
    this.zeroLayout = zeroLayout;
    this.overlayContainer = overlayContainer;
    this.bottomGuideline = bottomGuideline;
    this.contentContainer = contentContainer;
    this.scrollView = scrollView;
    this.topGuideline = topGuideline;
    this.imageView = imageView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentAgentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only given to the inflater so it can build layout params, and attaching happens
   * separately afterwards. When attachToParent is true the parent is dereferenced, so it must be
   * non-null in that case.
   */
  @NonNull
  public static FragmentAgentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The numeric argument is the layout resource to inflate. Passing false keeps the inflater
    // from attaching, so the addView below is the only attachment and appends the root as the
    // parent's last child.
    View root = inflater.inflate(2131558505, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id, stopping at the first one absent from the tree. Each cast assumes
   * the id belongs to a view of the declared type, so a mismatch surfaces as ClassCastException
   * rather than the NullPointerException used for a missing view.
   */
  @NonNull
  public static FragmentAgentBaseBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw at its end, which a
    // successful run never reaches. For example, if the banner container is found but the empty
    // container is not, id holds the second value when the break happens and the message names
    // that resource.
    missingId: {
      id = 2131361894;
      FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = 2131361895;
      FrameLayout emptyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = 2131361896;
      FrameLayout errorContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = 2131361899;
      FrameLayout footerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = 2131361901;
      FrameLayout headerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = 2131361930;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362268;
      ConstraintLayout main = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = 2131362283;
      FrameLayout listContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // No lookup is done here, so this step cannot miss and leaves id unchanged. The cast throws
      // ClassCastException for a root of any other type, and only after the eight lookups above
      // have succeeded.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = 2131362707;
      // Taken as a plain View because the field stores the nested binding built from it, not the
      // widget.
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      ProgressItemV2Binding binding_progressLayout = ProgressItemV2Binding.bind(progressLayout);

      id = 2131362708;
      View zeroLayout = ViewBindings.findChildViewById(rootView, id);
      if (zeroLayout == null) {
        break missingId;
      }
      LayoutZeroBinding binding_zeroLayout = LayoutZeroBinding.bind(zeroLayout);

      id = 2131362752;
      FrameLayout overlayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = 2131362754;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = 2131362783;
      FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = 2131362966;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363179;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = 2131363358;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363427;
      CustomSwipeToRefresh refreshLayout = (CustomSwipeToRefresh) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363540;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Found by its R constant instead of through id, so a miss here throws at once with its own
      // message and skips the shared handler below.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
      if (contentLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content_layout)));
      }
      return new FragmentAgentBaseBinding((CoordinatorLayout) rootView, bannerContainer,
          emptyContainer, errorContainer, footerContainer, headerContainer, appBar, main,
          listContainer, coordinator, binding_progressLayout, binding_zeroLayout,
          overlayContainer, bottomGuideline, contentContainer, scrollView, topGuideline,
          imageView, refreshLayout, toolbar, contentLayout);
    }
    // Reached only through a break, and getResourceName turns the saved numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
