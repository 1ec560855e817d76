/*
 * Binds the fragment_filter_flow layout, whose root is a CoordinatorLayout, into typed fields.
 * inflate creates the tree and delegates to bind, and bind can also wrap an existing one. bind
 * checks each child id in sequence inside a labelled block, and the first missing one exits to a
 * single NullPointerException that names it. The coordinatorLayout field is the root itself, so it
 * and getRoot refer to the same view.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class FragmentFilterFlowBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Set from the root view in bind, not from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout linearLayout;

  private FragmentFilterFlowBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton button,
      @NonNull AppCompatImageView imageView, @NonNull FrameLayout frameLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull MaterialButton button2,
      @NonNull ConstraintLayout constraintLayout, @NonNull Toolbar toolbar,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.button = button;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.button2 = button2;
    this.constraintLayout = constraintLayout;
    this.toolbar = toolbar;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, and the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_filter_flow, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterFlowBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The frameLayout field is read from the filter_frame_layout id.
      id = R.id.filter_frame_layout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that isn't a CoordinatorLayout throws
      // ClassCastException before button2 is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.button2;
      MaterialButton button2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every child lookup in this method exits through the labelled block, so all failures share
      // the one message built after it.
      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Reached only when all eight child lookups succeeded, so every field passed here is
      // non-null.
      return new FragmentFilterFlowBinding((CoordinatorLayout) rootView, appBar, button, imageView,
          frameLayout, coordinatorLayout, button2, constraintLayout, toolbar, linearLayout);
    }
    // A missing app bar would read "Missing required view with ID: com.solsaria:id/app_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
