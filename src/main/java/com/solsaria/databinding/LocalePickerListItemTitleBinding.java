/*
 * Binds the locale_picker_list_item_title layout, whose root must be a FrameLayout, to its single
 * title_view TextView. inflate passes the inflated root to bind. bind throws a
 * NullPointerException naming title_view if that child is absent.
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

import com.solsaria.R;

public final class LocalePickerListItemTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleView;

  private LocalePickerListItemTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalePickerListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalePickerListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is required when attachToParent is true, because it is used to add the view;
    // otherwise it only provides layout params.
    View root = inflater.inflate(R.layout.locale_picker_list_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalePickerListItemTitleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Only one lookup happens in this block, so a break always reports title_view.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast happens after title_view is found, so a non-FrameLayout root throws
      // ClassCastException here.
      return new LocalePickerListItemTitleBinding((FrameLayout) rootView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
