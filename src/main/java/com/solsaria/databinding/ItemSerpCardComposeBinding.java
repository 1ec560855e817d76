/*
 * Binds the item_serp_card_compose layout, a FrameLayout root holding one ComposeView, so callers
 * can set composable content on composeView. inflate creates the tree, and bind finds the
 * ComposeView beneath the root. bind throws NullPointerException with the view's resource name if
 * it is absent, and ClassCastException if the root is not a FrameLayout.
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
import androidx.compose.ui.platform.ComposeView;

import com.solsaria.R;

public final class ItemSerpCardComposeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private ItemSerpCardComposeBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerpCardComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerpCardComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout itself. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_serp_card_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerpCardComposeBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first view that is missing.
    missingId: {
      id = 2131362258;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root cast runs only after the child has been found.
      return new ItemSerpCardComposeBinding((FrameLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
