/*
 * Binds the item_button_selection layout: a ConstraintLayout root containing a MaterialButton
 * found under R.id.selectionButton. inflate creates the tree and passes the root to bind, which
 * throws a NullPointerException naming the ID if the button is absent.
 */
package com.solsaria.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class ItemButtonSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always non-null after construction, because bind refuses to build the binding when the lookup
   * finds nothing.
   */
  @NonNull
  public final MaterialButton selectionButton;

  private ItemButtonSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton selectionButton) {
    this.rootView = rootView;
    this.selectionButton = selectionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. The explicit addView below attaches the root when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_button_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonSelectionBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out with its ID.
    int id;
    missingId: {
      id = R.id.selectionButton;
      MaterialButton selectionButton = ViewBindings.findChildViewById(rootView, id);
      if (selectionButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemButtonSelectionBinding((ConstraintLayout) rootView, selectionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
