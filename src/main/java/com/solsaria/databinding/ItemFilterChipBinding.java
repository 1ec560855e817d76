/*
 * Gives typed access to the item_filter_chip layout: a LinearLayout root that must contain one
 * Chip. inflate builds the tree and calls bind. bind throws a NullPointerException naming the chip
 * ID if the Chip is absent, and otherwise casts the root to LinearLayout.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;
import com.solsaria.R;

public final class ItemFilterChipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chip;

  private ItemFilterChipBinding(@NonNull LinearLayout rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  /**
   * Narrows the interface's return type to LinearLayout, so callers get the layout type without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. Attaching happens below, so a caller that attaches
    // must pass a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterChipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chip;
      Chip chip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ItemFilterChipBinding((LinearLayout) rootView, chip);
    }
    // Only the chip lookup can fail, so this message always names the chip ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
