/*
 * Wraps the root of the locale_picker_list_item_separator layout, which must be a FrameLayout and
 * exposes no child fields. bind only rejects null and casts, so there is no missing-view error
 * path.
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

public final class LocalePickerListItemSeparatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LocalePickerListItemSeparatorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalePickerListItemSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalePickerListItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because it receives the view; otherwise
    // it only supplies layout params.
    View root = inflater.inflate(R.layout.locale_picker_list_item_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalePickerListItemSeparatorBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a FrameLayout makes this cast throw ClassCastException.
    return new LocalePickerListItemSeparatorBinding((FrameLayout) rootView);
  }
}
