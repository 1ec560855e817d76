/*
 * Holds typed references to the views of the item_card_luxury_sm layout, whose root is a
 * MaterialCardView. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or they pass an already inflated root straight to bind. bind looks up
 * each required child by id in a fixed order and stops at the first one it does not find, throwing
 * with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor, so every public field of a built binding is non-null. All fields are final and set
 * once, so a binding keeps pointing at the view tree it was built from.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solsaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * layout. The class is final and its constructor is private, so the static methods below are the
 * only way to get an instance.
 */
public final class ItemCardLuxurySmBinding implements ViewBinding {
  /**
   * The inflated card itself, as returned by getRoot. It is the same object as the public cardView
   * field, because bind passes the cast root for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Not found by a child lookup: bind fills it by casting the root, so it can never be missing and
   * always equals getRoot().
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final CardView photoCard;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final View spacerView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order, and bind passes its arguments by position.
   * Many parameters share the type TextView, so swapping two of them would still compile and would
   * put views into the wrong fields.
   */
  private ItemCardLuxurySmBinding(@NonNull MaterialCardView rootView, @NonNull TextView titleText,
      @NonNull View overlayView, @NonNull ImageView iconImage,
      @NonNull CircleImageView avatarImage, @NonNull View dividerView,
      @NonNull TextView subtitleText, @NonNull FrameLayout bannerContainer,
      @NonNull MaterialButton actionButton, @NonNull TextView priceText,
      @NonNull LinearLayout infoLayout, @NonNull ImageView badgeImage,
      @NonNull FrameLayout imageContainer, @NonNull CardView photoCard,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView itemList,
      @NonNull ImageView arrowImage, @NonNull ScrollingPagerIndicator pageIndicator,
      @NonNull TextView nameText, @NonNull TextView descriptionText,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull TextView ratingText, @NonNull TextView statusText, @NonNull MaterialCardView cardView,
      @NonNull TextView footerText, @NonNull TextView timeText, @NonNull Barrier contentBarrier,
      @NonNull View spacerView, @NonNull TextView countText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.bannerContainer = bannerContainer;
    this.badgeImage = badgeImage;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.infoLayout = infoLayout;
    this.avatarImage = avatarImage;
    this.pageIndicator = pageIndicator;
    this.imageContainer = imageContainer;
    this.photoCard = photoCard;
    this.endGuideline = endGuideline;
    this.contentLayout = contentLayout;
    this.startGuideline = startGuideline;
    this.dividerView = dividerView;
    this.contentBarrier = contentBarrier;
    this.spacerView = spacerView;
    this.itemList = itemList;
    this.footerText = footerText;
    this.labelText = labelText;
    this.overlayView = overlayView;
    this.descriptionText = descriptionText;
    this.countText = countText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * Returns the card given to the constructor. After inflate(inflater) the card has no parent
   * until the caller adds it to one.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the card's root tag are not resolved
   * against any container. The returned card is detached, and the caller must add getRoot() to a
   * view group.
   */
  @NonNull
  public static ItemCardLuxurySmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params; the root is added by hand when attachToParent
   * is true, so bind always receives the card itself. With attachToParent true, parent must be
   * non-null, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static ItemCardLuxurySmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the card root. With true, inflate would return the
    // parent instead, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.item_card_luxury_sm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardLuxurySmBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block instead of throwing in place, so one
    // throw below serves every check. Example: if title_text is found but overlay_view is not, id
    // is left at R.id.overlay_view, and the message ends with that id's full resource name.
    // Lookups run in the order written, so only the first absent view is reported, even when
    // several are missing.
    missingId: {
      id = R.id.title_text;
      // The cast assumes the layout's type for this id; if the view with this id has another
      // class, a ClassCastException is thrown instead of the missing-view error.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.photo_card;
      CardView photoCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (photoCard == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      ScrollingPagerIndicator pageIndicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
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

      id = R.id.rating_text;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Taken from the root rather than looked up. A root that is not a MaterialCardView fails
      // here with ClassCastException, but only after every lookup above has succeeded.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.content_barrier;
      Barrier contentBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.spacer_view;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The arguments follow the constructor's
      // parameter order, not the order of the lookups above.
      return new ItemCardLuxurySmBinding((MaterialCardView) rootView, titleText, overlayView,
          iconImage, avatarImage, dividerView, subtitleText, bannerContainer, actionButton,
          priceText, infoLayout, badgeImage, imageContainer, photoCard, contentLayout, itemList,
          arrowImage, pageIndicator, nameText, descriptionText, startGuideline, endGuideline,
          ratingText, statusText, cardView, footerText, timeText, contentBarrier, spacerView,
          countText, labelText);
    }
    // Reached only through a break. It turns the numeric id into its package:type/name form so the
    // message names the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. A layout missing any of these ids
    // fails here at bind time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
