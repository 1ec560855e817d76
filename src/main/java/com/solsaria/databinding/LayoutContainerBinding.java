/*
 * Binds a layout that consists of a single FrameLayout root. bind null-checks the root, casts it,
 * and stores it as both rootView and frameLayout, with no child lookups. inflate builds the view
 * from its resource and delegates to the same bind.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * rootView and frameLayout always refer to the same FrameLayout here, because bind passes one
   * object for both.
   */
  private LayoutContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the next lines when requested.
    View root = inflater.inflate(2131558694, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainerBinding bind(@NonNull View rootView) {
    // Prevents a null root from passing through the cast below unchanged and producing a binding
    // of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-FrameLayout root throws ClassCastException here.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new LayoutContainerBinding((FrameLayout) rootView, frameLayout);
  }
}
