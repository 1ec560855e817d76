/*
 * Binds the details_component_areas layout, a LinearLayout root with a title TextView and a
 * RecyclerView. The root is exposed three times, as getRoot, sectionLayout and rootLayout, all the
 * same object. bind finds the list first and the title second. A missing one aborts with a
 * NullPointerException naming its id.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solsaria.R;

public final class DetailsComponentAreasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * listView comes from the recyclerView id, so a missing list is reported under that name.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout rootLayout;

  private DetailsComponentAreasBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listView, @NonNull LinearLayout sectionLayout,
      @NonNull TextView titleView, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.sectionLayout = sectionLayout;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsComponentAreasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsComponentAreasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params during inflation, and the root is added to it only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.details_component_areas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsComponentAreasBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, before titleView is
      // looked up.
      LinearLayout sectionLayout = (LinearLayout) rootView;

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This is a second cast of the same root. It cannot fail once the first one has passed, and
      // it gives rootLayout the same object as sectionLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new DetailsComponentAreasBinding((LinearLayout) rootView, listView, sectionLayout,
          titleView, rootLayout);
    }
    // Turns id into the full resource name for the message, e.g. "com.solsaria:id/titleView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
