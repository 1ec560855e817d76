/*
 * Binds the fragment_login_browser layout: a CoordinatorLayout root with an app bar and toolbar, a
 * nested scroll view, two frames, two buttons, a ProgressBar overlay and an included progress view
 * wrapped in a FragmentProgressBinding. Callers reach bind either directly or through inflate.
 * bind resolves each child in the order its statements appear and stops at the first missing one
 * with a NullPointerException carrying that id's resource name. The returned object exposes the
 * found views as final fields.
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

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class FragmentLoginBrowserBinding implements ViewBinding {
  public final AppBarLayout appBarLayout;

  /**
   * Filled from the view with id browserFirstButton. Likewise, secondButton comes from
   * browserSecondButton and firstFrame from browserFrame.
   */
  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final FrameLayout firstFrame;

  /**
   * The same object as rootView, because bind assigns the cast root here instead of searching for
   * a child.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final FragmentProgressBinding progressBinding;

  public final FrameLayout secondFrame;

  public final NestedScrollView scrollView;

  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar progressOverlay;

  private final CoordinatorLayout rootView;

  private FragmentLoginBrowserBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, MaterialButton firstButton,
      MaterialButton secondButton, FrameLayout firstFrame,
      CoordinatorLayout coordinatorLayout, FragmentProgressBinding progressBinding,
      FrameLayout secondFrame, NestedScrollView scrollView,
      Toolbar toolbar, @NonNull ProgressBar progressOverlay) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstFrame = firstFrame;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBinding = progressBinding;
    this.secondFrame = secondFrame;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.progressOverlay = progressOverlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentLoginBrowserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLoginBrowserBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginBrowserBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.browserFirstButton;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.browserSecondButton;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.browserFrame;
      FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root itself, and id keeps its
      // previous value. A root of any other type throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The included progress view is wrapped only after its root is confirmed present.
      // progressOverlay, found later, is a separate ProgressBar.
      FragmentProgressBinding binding_progressBinding = FragmentProgressBinding.bind(progressView);

      id = R.id.secondFrame;
      FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This check throws directly with the progress_overlay name instead of assigning id, so the
      // shared exit after the block never reports this id.
      ProgressBar progressOverlay = ViewBindings.findChildViewById(rootView, R.id.progress_overlay);
      if (progressOverlay == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_overlay)));
      }
      return new FragmentLoginBrowserBinding((CoordinatorLayout) rootView, appBarLayout, firstButton,
          secondButton, firstFrame, coordinatorLayout, binding_progressBinding, secondFrame,
          scrollView, toolbar, progressOverlay);
    }
    // For example, with the app bar and both buttons present but browserFrame absent, id still
    // equals R.id.browserFrame at the break, and the message ends in id/browserFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
