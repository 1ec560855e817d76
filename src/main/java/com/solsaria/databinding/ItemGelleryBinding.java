/*
 * Binds the item_gellery layout, whose root is one ImageView. The root and the image field are the
 * same view, so bind only null-checks and casts it.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsaria.R;

public final class ItemGelleryBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same ImageView as the root, not a child found by ID.
   */
  @NonNull
  public final ImageView image;

  private ItemGelleryBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGelleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGelleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets layout parameters. The root is added to it below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_gellery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGelleryBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops a binding from being created with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not an ImageView.
    ImageView image = (ImageView) rootView;

    return new ItemGelleryBinding((ImageView) rootView, image);
  }
}
