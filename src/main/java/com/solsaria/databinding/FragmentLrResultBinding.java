/*
 * Binds the fragment_lr_result layout, whose root is a CoordinatorLayout, to the root and five
 * required child views. inflate inflates the layout detached, optionally adds it to a parent, and
 * calls bind. bind checks each child in turn and throws a NullPointerException naming the first
 * absent ID, or else builds the binding. All fields are final and set once in the private
 * constructor.
 */
package com.solsaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class FragmentLrResultBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as the root: bind assigns the cast root view here instead of looking it up.
   */
  @NonNull
  public final CoordinatorLayout contentCoordinator;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLrResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout contentCoordinator, @NonNull MaterialButton actionButton,
      @NonNull TextView statusText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.appBarLayout = appBarLayout;
    this.contentCoordinator = contentCoordinator;
    this.actionButton = actionButton;
    this.statusText = statusText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLrResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root itself. Attaching is done
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lr_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLrResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // A failed lookup breaks out of this block with id naming it. For example, a missing toolbar
    // leaves id at 2131363540, and the message names that resource.
    missingId: {
      id = 2131361800;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131361930;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is taken directly and cast; a root of another class throws ClassCastException
      // here, not the missing-view message.
      CoordinatorLayout contentCoordinator = (CoordinatorLayout) rootView;

      id = 2131362417;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363456;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363540;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for contentCoordinator, so both fields
      // hold the same object.
      return new FragmentLrResultBinding((CoordinatorLayout) rootView, scrollView, appBarLayout,
          contentCoordinator, actionButton, statusText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
