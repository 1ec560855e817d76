/*
 * Gives typed access to the item_inspection layout's image, two cards and two text views, with the
 * root layout also exposed as container. inflate builds the tree and hands it to bind. bind
 * resolves image, card, statusCard, titleText and descriptionText by ID in that order. It throws a
 * NullPointerException naming the first missing one, so a returned binding has every field set.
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

import com.google.android.material.card.MaterialCardView;
import com.solsaria.R;

public final class ItemInspectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView card;

  /**
   * Filled from the item_card ID, while card comes from the card ID. The two fields point to
   * different views.
   */
  @NonNull
  public final MaterialCardView statusCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descriptionText;

  private ItemInspectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull MaterialCardView card, @NonNull MaterialCardView statusCard,
      @NonNull TextView titleText, @NonNull ConstraintLayout container,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.image = image;
    this.card = card;
    this.statusCard = statusCard;
    this.titleText = titleText;
    this.container = container;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. Attaching is done explicitly below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inspection_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.item_card;
      MaterialCardView statusCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      // The inspection_ prefix keeps this title distinct from other layouts' title IDs. The lookup
      // searches only beneath rootView either way.
      id = R.id.inspection_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so this step cannot fail and leaves id
      // untouched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description_text;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Argument order must match the constructor. card and statusCard share a type, so swapping
      // them would compile but wire the wrong views.
      return new ItemInspectionBinding((ConstraintLayout) rootView, image, card, statusCard,
          titleText, container, descriptionText);
    }
    // id holds whichever ID was assigned last before the break, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
