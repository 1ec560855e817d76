/*
 * Gives typed access to the item_filter_amenities layout's two icons, label and checkbox, with the
 * root layout also exposed as container. inflate builds the tree and hands it to bind. bind
 * resolves icon, checkIcon and label through the labelled-block pattern. The checkbox is then
 * checked inline with its own exception. Either way, a missing child produces a
 * NullPointerException naming its resource ID.
 */
package com.solsaria.databinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solsaria.R;

public final class ItemFilterAmenitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialCheckBox checkbox;

  private ItemFilterAmenitiesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView checkIcon, @NonNull ConstraintLayout container,
      @NonNull TextView label, @NonNull MaterialCheckBox checkbox) {
    this.rootView = rootView;
    this.icon = icon;
    this.checkIcon = checkIcon;
    this.container = container;
    this.label = label;
    this.checkbox = checkbox;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only provides layout parameters. When attachToParent is true
    // the root is added explicitly, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_filter_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterAmenitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // checkIcon is found under amenity_icon, the ID the estimate amenities binding uses for its
      // main icon. Here icon comes from the icon ID instead.
      id = R.id.amenity_icon;
      ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // The root is cast to the container instead of being looked up, so container and getRoot are
      // the same view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The lookup's return type is inferred from the variable, so no cast is needed. This check
      // throws directly and leaves id unchanged, so the shared message below never names the
      // checkbox.
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
      if (checkbox == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.checkbox)));
      }
      return new ItemFilterAmenitiesBinding((ConstraintLayout) rootView, icon, checkIcon, container,
          label, checkbox);
    }
    // id names the first failed lookup among icon, amenity_icon and label, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
