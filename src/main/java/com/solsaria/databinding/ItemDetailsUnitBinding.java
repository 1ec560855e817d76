/*
 * Binds the item_details_unit layout, whose root is a MaterialCardView. inflate builds the tree
 * and hands its root to bind, which looks up each child by id, casts it and passes the set to the
 * private constructor; getRoot returns the root card, which the cardView field also holds. Several
 * fields take ids that differ from their names, and titleText and title come from two separate
 * ids. Any missing child makes bind throw a NullPointerException with the id's resource name.
 */
package com.solsaria.databinding;

import com.google.android.material.button.MaterialButton;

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

public final class ItemDetailsUnitBinding implements ViewBinding {
  /**
   * The view given to bind, cast to MaterialCardView; the same object as cardView.
   */
  @NonNull
  private final MaterialCardView rootCard;

  /**
   * Kept as plain View, so any view class is accepted at R.id.divider.
   */
  @NonNull
  public final View divider;

  /**
   * Bound from R.id.icon and cast to ImageView.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final CardView cardContainer;

  /**
   * Bound from R.id.status_img, not from an id named after badges.
   */
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Bound from R.id.title_text; the separate title field comes from R.id.title, so the layout
   * needs both.
   */
  @NonNull
  public final TextView titleText;

  /**
   * This is the root view itself, the same instance that getRoot() returns.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * Bound from R.id.secondary_text; valueText below comes from R.id.caption_text.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final MaterialButton contactButton;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView shortInfo;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes only non-null views, which are stored as given.
   */
  private ItemDetailsUnitBinding(@NonNull MaterialCardView rootCard, @NonNull View divider,
      @NonNull ImageView iconImage, @NonNull LinearLayout infoLayout,
      @NonNull CardView cardContainer, @NonNull ImageView badgeImage,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull TextView titleText, @NonNull MaterialCardView cardView,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull MaterialButton contactButton, @NonNull ImageView locationImage, @NonNull TextView shortInfo, @NonNull TextView title) {
    this.rootCard = rootCard;
    this.divider = divider;
    this.iconImage = iconImage;
    this.infoLayout = infoLayout;
    this.cardContainer = cardContainer;
    this.badgeImage = badgeImage;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.titleText = titleText;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.contactButton = contactButton;
    this.locationImage = locationImage;
    this.shortInfo = shortInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ItemDetailsUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters, because attachToRoot is false. Attaching, when
   * requested, is done by addView, which throws NullPointerException when parent is null.
   */
  @NonNull
  public static ItemDetailsUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_details_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reads the existing tree without creating views; the root must be a MaterialCardView and hold
   * every required id.
   */
  @NonNull
  public static ItemDetailsUnitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Control leaves the block only through a break, since it ends in a return, so id is then the
    // id just looked up. If divider and icon are found but info_layout is not, the message names
    // R.id.info_layout.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.card_container;
      CardView cardContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up; a root of another class fails here with
      // ClassCastException after the eight lookups above succeed.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.secondary_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // From here, lookups throw at once when a view is absent instead of breaking, and use the
      // generic return type rather than a cast; the message text is the same.
      MaterialButton contactButton = ViewBindings.findChildViewById(rootView, R.id.contact_button);
      if (contactButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.contact_button)));
      }
      ImageView locationImage = ViewBindings.findChildViewById(rootView, R.id.location_image);
      if (locationImage == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.location_image)));
      }
      TextView shortInfo = ViewBindings.findChildViewById(rootView, R.id.short_info);
      if (shortInfo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.short_info)));
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
      }
      // rootView is passed as both rootCard and cardView.
      return new ItemDetailsUnitBinding((MaterialCardView) rootView, divider, iconImage, infoLayout,
          cardContainer, badgeImage, startGuideline, endGuideline, titleText, cardView, subtitleText,
          valueText, contactButton, locationImage, shortInfo, title);
    }
    // Only a break leads here; the failing id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
