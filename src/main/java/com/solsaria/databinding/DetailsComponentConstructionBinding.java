/*
 * Binds the details_component_construction layout to typed fields: a LinearLayout root, a
 * RecyclerView found under the recyclerView id and a TextView found under titleView. sectionLayout
 * and rootLayout are never looked up. Both are the root cast to LinearLayout, so rootView,
 * sectionLayout and rootLayout are one object. inflate produces the tree and hands it to bind,
 * which throws on the first id it cannot find.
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

public final class DetailsComponentConstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * listView is the only RecyclerView and titleView the only TextView. sectionLayout and
   * rootLayout share the LinearLayout type with rootView, but all three receive the same object,
   * so their order does not change the result.
   */
  private DetailsComponentConstructionBinding(@NonNull LinearLayout rootView,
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
  public static DetailsComponentConstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsComponentConstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by the inflater. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.details_component_construction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsComponentConstructionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      LinearLayout sectionLayout = (LinearLayout) rootView;

      // This line is reached only once the list was found. If the list is missing, the message
      // names recyclerView even when the title is absent too; otherwise a missing title is
      // reported as titleView.
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast again for rootLayout. A non-LinearLayout root would already have thrown
      // at the earlier cast.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new DetailsComponentConstructionBinding((LinearLayout) rootView, listView,
          sectionLayout, titleView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
