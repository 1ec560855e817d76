/*
 * Binds the currency_picker_list_item_separator layout, whose FrameLayout root has no child views
 * that the binding exposes. bind only checks the root for null and casts it, so getRoot returns
 * the binding's only view.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsaria.R;

public final class CurrencyPickerListItemSeparatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CurrencyPickerListItemSeparatorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyPickerListItemSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyPickerListItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. Otherwise the new separator is
    // returned unattached.
    View root = inflater.inflate(R.layout.currency_picker_list_item_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyPickerListItemSeparatorBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check the binding would hold a null root.
    // Instead, a null argument fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout ends in ClassCastException.
    return new CurrencyPickerListItemSeparatorBinding((FrameLayout) rootView);
  }
}
