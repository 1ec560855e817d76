/*
 * Binds the loader_fragment layout, whose root must be a ConstraintLayout. It holds a FrameLayout
 * child container and, in place of a plain view, the binding that ProgressItemV2Binding.bind
 * returns for the child with id progress_item. bind checks that progress_item exists, builds the
 * nested binding, then looks up container. It throws a NullPointerException naming the first
 * missing id.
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

import com.solsaria.R;

public final class LoaderFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressItemV2Binding progressItem;

  private LoaderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressItemV2Binding progressItem, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.progressItem = progressItem;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; otherwise it only supplies layout
    // params to the inflated root.
    View root = inflater.inflate(R.layout.loader_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id holds progress_item or container when the break happens, and the error message names that
    // id.
    missingId: {
      id = R.id.progress_item;
      View progressItem = ViewBindings.findChildViewById(rootView, id);
      if (progressItem == null) {
        break missingId;
      }
      // The nested bind runs before container is looked up, so any exception it throws leaves this
      // method before container is checked.
      ProgressItemV2Binding binding_progressItem = ProgressItemV2Binding.bind(progressItem);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though both
      // children were found.
      return new LoaderFragmentBinding((ConstraintLayout) rootView, binding_progressItem,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
