/*
 * Binds the item_serp_card_unit layout, whose root must be a MaterialCardView, to twelve typed
 * fields. inflate builds the tree and calls bind. bind checks seven children by numeric id
 * literal, takes adjustShapeContainer from the root itself, then checks four children by R.id
 * constant. Any absent child ends bind with a NullPointerException naming its resource, and the
 * root cast can throw ClassCastException, so a returned binding has every field set.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.solsaria.R;

public final class ItemSerpCardUnitBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as the androidx CardView, so a view with this id must be a CardView or a subclass such
   * as MaterialCardView.
   */
  @NonNull
  public final CardView unitType;

  @NonNull
  public final ImageView carouselImageView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView topText;

  /**
   * Same object as the root that getRoot returns.
   */
  @NonNull
  public final MaterialCardView adjustShapeContainer;

  @NonNull
  public final TextView title;

  /**
   * Unlike adjustShapeContainer, this card is a child found beneath the root by R.id.card, so it
   * is a different MaterialCardView from the root.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView shortInfo;

  @NonNull
  public final TextView titleText;

  private ItemSerpCardUnitBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout container, @NonNull CardView unitType,
      @NonNull ImageView carouselImageView, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull TextView topText,
      @NonNull MaterialCardView adjustShapeContainer, @NonNull TextView title, @NonNull MaterialCardView card, @NonNull ImageView locationImage, @NonNull TextView shortInfo, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.unitType = unitType;
    this.carouselImageView = carouselImageView;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topText = topText;
    this.adjustShapeContainer = adjustShapeContainer;
    this.title = title;
    this.card = card;
    this.locationImage = locationImage;
    this.shortInfo = shortInfo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerpCardUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerpCardUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated card as the returned root so the cast in bind can
    // succeed. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_serp_card_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerpCardUnitBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first view that is missing.
    missingId: {
      id = 2131362387;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362617;
      CardView unitType = ViewBindings.findChildViewById(rootView, id);
      if (unitType == null) {
        break missingId;
      }

      id = 2131362794;
      ImageView carouselImageView = ViewBindings.findChildViewById(rootView, id);
      if (carouselImageView == null) {
        break missingId;
      }

      // Same pair of guideline id literals as in the info2 binding, and both are required here
      // too.
      id = 2131363031;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131363032;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131363076;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The cast comes after topText's lookup. A root of another class throws ClassCastException
      // once the first six children are found, before title and the R.id children are checked.
      MaterialCardView adjustShapeContainer = (MaterialCardView) rootView;

      id = 2131363299;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // From card on, each miss throws at once with the resource name of its R.id constant rather
      // than going through the shared throw after the block.
      MaterialCardView card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.card)));
      }
      ImageView locationImage = ViewBindings.findChildViewById(rootView, R.id.location_image);
      if (locationImage == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.location_image)));
      }
      TextView shortInfo = ViewBindings.findChildViewById(rootView, R.id.short_info);
      if (shortInfo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.short_info)));
      }
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_text)));
      }
      return new ItemSerpCardUnitBinding((MaterialCardView) rootView, container, unitType,
          carouselImageView, endGuideline, startGuideline, topText, adjustShapeContainer, title, card, locationImage, shortInfo, titleText);
    }
    // id holds the literal of the failed lookup among the first seven. For example, a missing
    // unitType view leaves the second literal in the block, the one assigned just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
