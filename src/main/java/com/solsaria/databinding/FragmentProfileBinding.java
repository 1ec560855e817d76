/*
 * Gives typed access to the fragment_profile layout under a CoordinatorLayout root. Included
 * layouts are wrapped in nested bindings of ProfileDebugButtonsBinding, FragmentProgressBinding,
 * LayoutZeroBinding and ProgressItemV2Binding. Both inflate overloads pass the inflated root to
 * bind. bind finds the children in a fixed order, builds each nested binding right after its view
 * is found, and passes them all to the private constructor. The first missing child ends binding
 * with a NullPointerException naming its id, so an instance exists only after all lookups
 * succeeded. Fields are final and set once.
 */
package com.solsaria.databinding;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.solsaria.R;
import com.valsarex.system.ui.CustomSwipeToRefresh;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * A nested binding built from the view with id dbg_buttons.
   */
  @NonNull
  public final ProfileDebugButtonsBinding dbgButtons;

  /**
   * A nested FragmentProgressBinding built from the view with id pbar.
   */
  @NonNull
  public final FragmentProgressBinding pbar;

  /**
   * A nested LayoutZeroBinding built from the view with id layerror.
   */
  @NonNull
  public final LayoutZeroBinding layerror;

  @NonNull
  public final FrameLayout sframe;

  /**
   * Filled from the view with id swipe_refresh.
   */
  @NonNull
  public final CustomSwipeToRefresh swipeToRefresh;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpager;

  @NonNull
  public final FrameLayout frame;

  /**
   * A second ProfileDebugButtonsBinding, separate from dbgButtons, built from the view with id
   * include_debug.
   */
  @NonNull
  public final ProfileDebugButtonsBinding includeDebug;

  /**
   * A second LayoutZeroBinding, separate from layerror, built from the view with id
   * include_zero_layout.
   */
  @NonNull
  public final LayoutZeroBinding includeZeroLayout;

  @NonNull
  public final RecyclerView pager;

  /**
   * A ProgressItemV2Binding built from the view with id progress, a different class from the one
   * behind pbar.
   */
  @NonNull
  public final ProgressItemV2Binding progress;

  @NonNull
  public final ProgressBar progressOverlay;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private and called only from bind once all lookups succeeded, so it stores the references as
   * given.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull ProfileDebugButtonsBinding dbgButtons, @NonNull FragmentProgressBinding pbar,
      @NonNull LayoutZeroBinding layerror, @NonNull FrameLayout sframe,
      @NonNull CustomSwipeToRefresh swipeToRefresh, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull ViewPager vpager, @NonNull FrameLayout frame, @NonNull ProfileDebugButtonsBinding includeDebug, @NonNull LayoutZeroBinding includeZeroLayout, @NonNull RecyclerView pager, @NonNull ProgressItemV2Binding progress, @NonNull ProgressBar progressOverlay, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.coordinator = coordinator;
    this.dbgButtons = dbgButtons;
    this.pbar = pbar;
    this.layerror = layerror;
    this.sframe = sframe;
    this.swipeToRefresh = swipeToRefresh;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.vpager = vpager;
    this.frame = frame;
    this.includeDebug = includeDebug;
    this.includeZeroLayout = includeZeroLayout;
    this.pager = pager;
    this.progress = progress;
    this.progressOverlay = progressOverlay;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root its layout params, and attaching waits for addView below,
    // which runs only on request.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labelled block records each id before its lookup, so a break carries the failing id to
    // the message code after the block. For example, if app_bar and container are found but
    // dbg_buttons is not, id is R.id.dbg_buttons when the break runs.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No lookup happens here, so nothing can be missing, but the cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.dbg_buttons;
      View dbgButtons = ViewBindings.findChildViewById(rootView, id);
      if (dbgButtons == null) {
        break missingId;
      }
      // The nested binding is built before pbar is looked up, so an exception from
      // ProfileDebugButtonsBinding.bind surfaces before the later ids are checked.
      ProfileDebugButtonsBinding binding_dbgButtons = ProfileDebugButtonsBinding.bind(dbgButtons);

      id = R.id.pbar;
      View pbar = ViewBindings.findChildViewById(rootView, id);
      if (pbar == null) {
        break missingId;
      }
      FragmentProgressBinding binding_pbar = FragmentProgressBinding.bind(pbar);

      id = R.id.layerror;
      View layerror = ViewBindings.findChildViewById(rootView, id);
      if (layerror == null) {
        break missingId;
      }
      LayoutZeroBinding binding_layerror = LayoutZeroBinding.bind(layerror);

      id = R.id.sframe;
      FrameLayout sframe = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (sframe == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // The cast throws ClassCastException if the view under swipe_refresh is not a
      // CustomSwipeToRefresh.
      CustomSwipeToRefresh swipeToRefresh = (CustomSwipeToRefresh) ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpager;
      // vpager is the last lookup that can break out. Failures after it throw directly.
      ViewPager vpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpager == null) {
        break missingId;
      }

      // From here on each missing view throws at once, naming its own id, instead of going through
      // id and the break. The first missing one ends binding.
      FrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.frame);
      if (frame == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame)));
      }
      View includeDebugView = ViewBindings.findChildViewById(rootView, R.id.include_debug);
      if (includeDebugView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.include_debug)));
      }
      // Built before include_zero_layout is looked up, so an exception from this nested bind comes
      // first.
      ProfileDebugButtonsBinding binding_includeDebug = ProfileDebugButtonsBinding.bind(includeDebugView);
      View includeZeroLayoutView = ViewBindings.findChildViewById(rootView, R.id.include_zero_layout);
      if (includeZeroLayoutView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.include_zero_layout)));
      }
      LayoutZeroBinding binding_includeZeroLayout = LayoutZeroBinding.bind(includeZeroLayoutView);
      RecyclerView pager = ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pager)));
      }
      View progressView = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progressView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress)));
      }
      // Wrapped in ProgressItemV2Binding before progress_overlay and tab_layout are checked.
      ProgressItemV2Binding binding_progress = ProgressItemV2Binding.bind(progressView);
      ProgressBar progressOverlay = ViewBindings.findChildViewById(rootView, R.id.progress_overlay);
      if (progressOverlay == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_overlay)));
      }
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_layout)));
      }
      // Reached only when every lookup above succeeded; the root is cast again for the private
      // rootView field.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, appBar, container,
          coordinator, binding_dbgButtons, binding_pbar, binding_layerror, sframe, swipeToRefresh,
          tabs, toolbar, vpager, frame, binding_includeDebug, binding_includeZeroLayout, pager, binding_progress, progressOverlay, tabLayout);
    }
    // getResourceName throws Resources.NotFoundException if id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
