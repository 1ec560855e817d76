/*
 * Gives typed access to every part of the item_estimate_property card: photo, text fields,
 * guidelines, location image, origin badge and time-ago text. inflate builds the tree under a
 * MaterialCardView root and passes it to bind. bind resolves fifteen children through the
 * labelled-block pattern, where each step records its ID and breaks out when the view is absent.
 * The last three children are checked inline instead, and each throws its own exception. Both
 * paths report a missing view as a NullPointerException with the resource name, so a returned
 * binding has all nineteen child fields non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.solsaria.R;

public final class ItemEstimatePropertyBinding implements ViewBinding {
  /**
   * The root is a MaterialCardView, so getRoot returns that type and callers can use card styling
   * on it without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Held as a plain View, so bind stores the lookup result without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final CardView photoCard;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * These guidelines are required here, unlike the optional ones in the sell banner binding. A
   * layout without them fails bind.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView addressText;

  /**
   * Same object as rootView, taken from a cast of the root rather than a lookup.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView bedroomsText;

  @NonNull
  public final TextView bathroomsText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView originBadge;

  @NonNull
  public final TextView timeAgoText;

  private ItemEstimatePropertyBinding(@NonNull MaterialCardView rootView, @NonNull View divider,
      @NonNull LinearLayout details, @NonNull CardView photoCard,
      @NonNull ConstraintLayout content, @NonNull ImageView image, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull TextView priceText, @NonNull TextView addressText,
      @NonNull MaterialCardView card, @NonNull TextView bedroomsText, @NonNull TextView bathroomsText,
      @NonNull TextView areaText, @NonNull TextView dateText, @NonNull ImageView locationImage, @NonNull TextView originBadge, @NonNull TextView timeAgoText) {
    this.rootView = rootView;
    this.divider = divider;
    this.details = details;
    this.photoCard = photoCard;
    this.content = content;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.priceText = priceText;
    this.addressText = addressText;
    this.card = card;
    this.bedroomsText = bedroomsText;
    this.bathroomsText = bathroomsText;
    this.areaText = areaText;
    this.dateText = dateText;
    this.locationImage = locationImage;
    this.originBadge = originBadge;
    this.timeAgoText = timeAgoText;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstimatePropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEstimatePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent only supplies layout parameters, then added
    // explicitly below to avoid adding it twice.
    View root = inflater.inflate(R.layout.item_estimate_property, parent, false);
    // With attachToParent true, a null parent fails on addView, so callers that attach must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstimatePropertyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first null breaks out with id naming that view. If
    // several views are missing, only the earliest in this sequence is reported.
    missingId: {
      id = R.id.divider;
      // No cast is written here because the field type is View, the type the lookup returns.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.photo_card;
      CardView photoCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (photoCard == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The property_ prefixed IDs keep these title views distinct from other layouts' title_text
      // IDs. Only IDs under this root are searched.
      id = R.id.property_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.property_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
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

      id = R.id.price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // The root doubles as the card field, so this step cannot fail and it does not touch id.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.bedrooms_text;
      TextView bedroomsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bedroomsText == null) {
        break missingId;
      }

      id = R.id.bathrooms_text;
      TextView bathroomsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bathroomsText == null) {
        break missingId;
      }

      id = R.id.area_text;
      TextView areaText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // These lookups infer the target type from the variable, so no cast is written. Each builds
      // the same message as the shared path below but throws right away instead of setting id and
      // breaking.
      ImageView locationImage = ViewBindings.findChildViewById(rootView, R.id.location_image);
      if (locationImage == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.location_image)));
      }
      TextView originBadge = ViewBindings.findChildViewById(rootView, R.id.origin_badge);
      if (originBadge == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.origin_badge)));
      }
      TextView timeAgoText = ViewBindings.findChildViewById(rootView, R.id.time_ago_text);
      if (timeAgoText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.time_ago_text)));
      }
      // Arguments must follow the constructor's parameter order exactly. rootView is passed both
      // as the root and, through card, as the card field.
      return new ItemEstimatePropertyBinding((MaterialCardView) rootView, divider, details,
          photoCard, content, image, titleText, subtitleText, startGuideline, endGuideline,
          priceText, addressText, card, bedroomsText, bathroomsText, areaText, dateText, locationImage, originBadge, timeAgoText);
    }
    // Reached only through a break. By then id holds the most recently assigned ID, which is the
    // one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
