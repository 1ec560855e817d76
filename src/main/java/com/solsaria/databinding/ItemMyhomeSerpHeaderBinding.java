/*
 * Holds typed references to the views of the item_myhome_serp_header layout so callers need no
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child, casts it and hands them all to the private constructor. If a child
 * cannot be found, bind throws a NullPointerException that names it, and no object is built.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solsaria.R;

public final class ItemMyhomeSerpHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so both
   * fields refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView tvCount;

  private ItemMyhomeSerpHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ConstraintLayout layout,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.container = container;
    this.layout = layout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyhomeSerpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyhomeSerpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the parent still supplies layout
    // parameters and the new root, not the parent, is returned. Attaching is then done by hand.
    // When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_myhome_serp_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyhomeSerpHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id it just
    // searched for, so the code after the block names that view. For example, a missing textFirst
    // leaves id at 2131363600, and that is the id passed to getResourceName.
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      id = 2131363294;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131363600;
      TextView textFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131363620;
      TextView textSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // tv_count is found through its R constant and throws inside the block instead of breaking,
      // so its message does not depend on id.
      TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_count);
      if (tvCount == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_count)));
      }
      // Reached only when all four children were found, so the constructor never receives null.
      return new ItemMyhomeSerpHeaderBinding((FrameLayout) rootView, container, layout, textFirst,
          textSecond, tvCount);
    }
    // Only the break paths get here, and each one assigned id before breaking, so id is always set
    // when it is read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
