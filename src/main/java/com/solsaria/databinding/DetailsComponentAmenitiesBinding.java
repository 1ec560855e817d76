/*
 * Binds the details_component_amenities layout, whose ConstraintLayout root holds a LinearLayout,
 * three RecyclerViews, four text views, a FrameLayout header and a nested ConstraintLayout. bind
 * looks up six children inside the labelled block, where a miss breaks out and the final exception
 * names id. It then looks up four more, each of which throws immediately with its own id.
 * contentLayout is not looked up at all but taken as the root. Only when all ten lookups succeed
 * is the binding created.
 */
package com.solsaria.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solsaria.R;

public final class DetailsComponentAmenitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout amenitiesLayout;

  @NonNull
  public final TextView countView;

  /**
   * contentLayout is the same object as rootView, filled by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * listView is bound from the recyclerView id, not from an id named listView.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView footerView;

  /**
   * headerView is bound from the titleView id, while the separate title field comes from the title
   * id. Because the ids differ, these are two different views.
   */
  @NonNull
  public final TextView headerView;

  @NonNull
  public final RecyclerView secondListView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerViewAidata;

  @NonNull
  public final FrameLayout aiDataHeader;

  @NonNull
  public final TextView title;

  /**
   * Three ConstraintLayouts, three RecyclerViews and four TextViews appear among these parameters.
   * The call in bind must keep this exact order, since same-typed arguments can be swapped without
   * a compile error.
   */
  private DetailsComponentAmenitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout amenitiesLayout, @NonNull TextView countView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView listView,
      @NonNull TextView footerView, @NonNull TextView headerView,
      @NonNull RecyclerView secondListView, @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerViewAidata, @NonNull FrameLayout aiDataHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.amenitiesLayout = amenitiesLayout;
    this.countView = countView;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.secondListView = secondListView;
    this.constraintLayout = constraintLayout;
    this.recyclerViewAidata = recyclerViewAidata;
    this.aiDataHeader = aiDataHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsComponentAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsComponentAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added only if attachToParent is true, in which case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.details_component_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsComponentAmenitiesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.amenitiesLayout;
      LinearLayout amenitiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (amenitiesLayout == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.footerView;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Casting the root here means a root of the wrong type throws ClassCastException after the
      // first three children were already found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // A layout missing this id is reported as recyclerView, the id name, not as listView.
      id = R.id.recyclerView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.secondListView;
      RecyclerView secondListView = ViewBindings.findChildViewById(rootView, id);
      if (secondListView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The lookups from here on throw directly instead of breaking. id still holds titleView and
      // is not used for their messages.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraint_layout);
      if (constraintLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.constraint_layout)));
      }
      RecyclerView recyclerViewAidata = ViewBindings.findChildViewById(rootView, R.id.recycler_view_aidata);
      if (recyclerViewAidata == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view_aidata)));
      }
      FrameLayout aiDataHeader = ViewBindings.findChildViewById(rootView, R.id.ai_data_header);
      if (aiDataHeader == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ai_data_header)));
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
      }
      // The argument order matches the constructor's parameter list. The last four arguments come
      // from the direct-throw lookups.
      return new DetailsComponentAmenitiesBinding((ConstraintLayout) rootView, amenitiesLayout,
          countView, contentLayout, listView, footerView, headerView, secondListView, constraintLayout, recyclerViewAidata, aiDataHeader, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
