/*
 * Holds typed references to the views of a layout rooted at a LinearLayout with a RecyclerView and
 * two TextViews. inflate creates the tree and hands it to bind, which looks up each child. If a
 * child is missing, bind throws a NullPointerException naming it; otherwise it builds the binding
 * with every field set.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsComponentUnitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, cast from rootView instead of searched for.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView unitsList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView title;

  private DetailsComponentUnitsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView unitsList, @NonNull LinearLayout container,
      @NonNull TextView titleText, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.unitsList = unitsList;
    this.titleText = titleText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsComponentUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller attaches getRoot() to its hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsComponentUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558496, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsComponentUnitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break carries the missing view's id to the
      // message after the block.
      id = 2131363148;
      RecyclerView unitsList = ViewBindings.findChildViewById(rootView, id);
      if (unitsList == null) {
        break missingId;
      }

      // A rootView of another type fails here with a ClassCastException rather than the
      // missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = 2131363502;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This lookup uses a named R.id constant and throws at once if the view is absent.
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
      }
      return new DetailsComponentUnitsBinding((LinearLayout) rootView, unitsList, container,
          titleText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
