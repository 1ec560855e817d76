/*
 * Wraps the chart_marker_view layout, whose root is a MaterialCardView, and exposes that card
 * together with a label view and a value view as final fields. Both inflate overloads end in bind,
 * and bind can also be handed a tree that was inflated elsewhere. bind looks the two text views up
 * by id, label first, and throws a NullPointerException naming the first id it cannot find. A
 * binding is therefore only ever built with all three fields set.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import com.solsaria.R;

public final class ChartMarkerViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * cardView is the same object as rootView, because bind fills it by casting the root rather than
   * by looking up an id.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView labelView;

  @NonNull
  public final MaterialTextView valueView;

  private ChartMarkerViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialTextView labelView,
      @NonNull MaterialTextView valueView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the inflater can build layout params for the root, but
    // attaching is left false and done below by addView. When attachToParent is true, parent must
    // therefore be non-null.
    View root = inflater.inflate(R.layout.chart_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartMarkerViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // This cast throws ClassCastException if the supplied root is not a MaterialCardView, before
      // either child is looked up.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.labelView;
      MaterialTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The field is valueView but the id is markerValueView. A layout without that id is reported
      // in the exception under markerValueView.
      id = R.id.markerValueView;
      MaterialTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new ChartMarkerViewBinding((MaterialCardView) rootView, cardView, labelView,
          valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
