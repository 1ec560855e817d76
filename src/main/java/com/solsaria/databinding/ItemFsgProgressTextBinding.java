/*
 * Binds the item_fsg_progress_text layout, whose root is a single TextView. The root and the
 * progressText field are the same object, so bind performs no child lookups.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsaria.R;

public final class ItemFsgProgressTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root, obtained by casting rather than by finding a child.
   */
  @NonNull
  public final TextView progressText;

  private ItemFsgProgressTextBinding(@NonNull TextView rootView, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFsgProgressTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFsgProgressTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The explicit add below requires a non-null
    // parent when attaching.
    View root = inflater.inflate(R.layout.item_fsg_progress_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFsgProgressTextBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // with null fields despite the NonNull annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    TextView progressText = (TextView) rootView;

    return new ItemFsgProgressTextBinding((TextView) rootView, progressText);
  }
}
