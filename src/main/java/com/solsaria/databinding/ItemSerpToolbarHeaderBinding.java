/*
 * Binds a layout whose root is itself a TextView. bind performs no child lookups: it checks the
 * root for null, casts it, and stores the same object as both rootView and textView. inflate
 * creates the view from the layout resource and passes it through the same bind.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemSerpToolbarHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  /**
   * Both arguments are the same TextView instance, as passed by bind.
   */
  private ItemSerpToolbarHeaderBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerpToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerpToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so this call returns the TextView root rather than the parent.
    View root = inflater.inflate(2131558687, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerpToolbarHeaderBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass through the cast below unchanged and yield a
    // binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView textView = (TextView) rootView;

    return new ItemSerpToolbarHeaderBinding((TextView) rootView, textView);
  }
}
