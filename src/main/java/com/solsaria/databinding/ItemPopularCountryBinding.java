/*
 * Binds the item_popular_country layout, whose root is a CardView, to typed fields for two text
 * views and two images. inflate builds the tree and calls bind. bind casts the root, then resolves
 * the children in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. The container field and the root are the same view.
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
import androidx.cardview.widget.CardView;

import com.solsaria.R;

public final class ItemPopularCountryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView as rootView. bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBg;

  private ItemPopularCountryBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView image, @NonNull ImageView imageBg) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.image = image;
    this.imageBg = imageBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root is returned while parent still determines its
    // layout parameters. Attaching is done afterwards only when requested, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_popular_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing-view check runs.
      CardView container = (CardView) rootView;

      // Each lookup sets id first, so a break leaves id naming the view that failed. A missing
      // subtitleText, for example, reports 2131362298.
      id = 2131362297;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362298;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362690;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // image_bg is the last required view and throws inside the block with its own R constant, so
      // id is not involved in its message.
      ImageView imageBg = ViewBindings.findChildViewById(rootView, R.id.image_bg);
      if (imageBg == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_bg)));
      }
      return new ItemPopularCountryBinding((CardView) rootView, container, titleText, subtitleText,
          image, imageBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
