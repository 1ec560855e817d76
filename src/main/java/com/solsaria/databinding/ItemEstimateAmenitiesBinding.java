/*
 * Gives typed access to the item_estimate_amenities layout's card, icon and label, with the root
 * layout also exposed as container. inflate builds the tree and hands it to bind. bind resolves
 * the card, then the icon, then the label by ID, and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class ItemEstimateAmenitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView label;

  private ItemEstimateAmenitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull ImageView icon,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.container = container;
    this.label = label;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstimateAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEstimateAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes the layout parameters, then adds the root
    // itself when attachToParent is true. parent must then be non-null.
    View root = inflater.inflate(R.layout.item_estimate_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstimateAmenitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The child lookup searches only beneath rootView, so this item_card ID does not clash with
      // the same ID in other layouts.
      id = R.id.item_card;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.amenity_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Obtained by casting the root rather than by lookup, so container and getRoot return the
      // same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.label;
      MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemEstimateAmenitiesBinding((ConstraintLayout) rootView, card, icon, container,
          label);
    }
    // id still holds the ID of the lookup that returned null, because each step assigns it just
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
