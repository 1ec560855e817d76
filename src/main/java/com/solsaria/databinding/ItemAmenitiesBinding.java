/*
 * Holds typed references to the views of the item_amenities layout, found once by bind. The root
 * ConstraintLayout also serves as the container field, so getRoot and container return the same
 * object. Both inflate overloads end in bind, which throws a NullPointerException naming the first
 * required id it cannot find.
 */
package com.solsaria.databinding;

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

public final class ItemAmenitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Same object as the root, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView icon;

  private ItemAmenitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ImageView badgeImage,
      @NonNull ConstraintLayout container, @NonNull TextView labelText, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.container = container;
    this.labelText = labelText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmenitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The root layout doubles as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The root was cast to ConstraintLayout just above, so a root of another type fails with
      // ClassCastException before labelText is searched.
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Throws directly with its own id instead of breaking out, so id still holds R.id.labelText;
      // the message form is the same.
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.icon)));
      }
      // container is passed twice, as the root and as the container field.
      return new ItemAmenitiesBinding(container, iconImage, badgeImage, container, labelText, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
