/*
 * Holds typed references to the views of the item_card_luxury_xs layout, rooted at a
 * MaterialCardView. Either inflate method ends in bind, bind looks up each required child, and
 * only a complete set reaches the private constructor. The lookup runs in two stages. The first
 * stage records the current id and breaks to a shared throw; the second, starting at
 * agency_bottom_space, throws at each failed check with that view's own resource name. In both
 * stages the first absent view ends bind, so a finished binding has no null field.
 */
package com.solsaria.databinding;

import com.google.android.material.button.MaterialButton;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.solsaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Final with a private constructor, so bind, directly or through inflate, is the only way to build
 * one. getRoot satisfies the ViewBinding contract for code that only needs the root.
 */
public final class ItemCardLuxuryXsBinding implements ViewBinding {
  /**
   * The card root, returned by getRoot. It is the same object as cardView, since bind passes the
   * cast root for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Filled by casting the root rather than by a child lookup, so it always equals getRoot().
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
  public final ImageView thumbImage;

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
   * The fields from here down are filled in bind's second lookup stage, where a missing view
   * throws at its own check rather than through the shared throw.
   */
  @NonNull
  public final FrameLayout agencyBottomSpace;

  @NonNull
  public final ImageView agencyLogo;

  @NonNull
  public final ImageView agentAvatar;

  @NonNull
  public final FrameLayout agentBlock;

  @NonNull
  public final TextView agentName;

  @NonNull
  public final MaterialButton contactButton;

  @NonNull
  public final FrameLayout frameDebugListingId;

  @NonNull
  public final ImageView globalAgentLogo;

  @NonNull
  public final TextView missingFeaturesLine;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView priceChangeText;

  /**
   * Looked up by R.id.title, a different id from the one used for titleText, so the two fields are
   * bound separately.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIsNew;

  @NonNull
  public final TextView tvTimeAgo;

  /**
   * Many parameters share a type, most of them TextView, and bind passes its arguments by
   * position. The call in bind must match this order exactly, because a swapped pair of TextViews
   * would compile and bind the wrong views to fields.
   */
  private ItemCardLuxuryXsBinding(@NonNull MaterialCardView rootView, @NonNull TextView titleText,
      @NonNull View overlayView, @NonNull ImageView iconImage,
      @NonNull CircleImageView avatarImage, @NonNull View dividerView,
      @NonNull TextView subtitleText, @NonNull ImageView badgeImage, @NonNull TextView priceText,
      @NonNull LinearLayout infoLayout, @NonNull ImageView thumbImage,
      @NonNull FrameLayout imageContainer, @NonNull CardView photoCard,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView itemList,
      @NonNull ImageView arrowImage, @NonNull ScrollingPagerIndicator pageIndicator,
      @NonNull TextView nameText, @NonNull TextView descriptionText,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull TextView ratingText, @NonNull TextView statusText, @NonNull MaterialCardView cardView,
      @NonNull TextView footerText, @NonNull TextView timeText, @NonNull View spacerView,
      @NonNull TextView countText, @NonNull TextView labelText, @NonNull FrameLayout agencyBottomSpace, @NonNull ImageView agencyLogo, @NonNull ImageView agentAvatar, @NonNull FrameLayout agentBlock, @NonNull TextView agentName, @NonNull MaterialButton contactButton, @NonNull FrameLayout frameDebugListingId, @NonNull ImageView globalAgentLogo, @NonNull TextView missingFeaturesLine, @NonNull TextView oldPrice, @NonNull TextView priceChangeText, @NonNull TextView title, @NonNull TextView tvIsNew, @NonNull TextView tvTimeAgo) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.badgeImage = badgeImage;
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
    this.thumbImage = thumbImage;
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
    this.agencyBottomSpace = agencyBottomSpace;
    this.agencyLogo = agencyLogo;
    this.agentAvatar = agentAvatar;
    this.agentBlock = agentBlock;
    this.agentName = agentName;
    this.contactButton = contactButton;
    this.frameDebugListingId = frameDebugListingId;
    this.globalAgentLogo = globalAgentLogo;
    this.missingFeaturesLine = missingFeaturesLine;
    this.oldPrice = oldPrice;
    this.priceChangeText = priceChangeText;
    this.title = title;
    this.tvIsNew = tvIsNew;
    this.tvTimeAgo = tvTimeAgo;
  }

  /**
   * Returns the card given to the constructor. It is detached when the binding came from
   * inflate(inflater) or from inflate with attachToParent false.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root tag are not applied against any
   * container. The caller must add getRoot() to a view group.
   */
  @NonNull
  public static ItemCardLuxuryXsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params to the inflater; adding to it is done here by hand, so
   * bind always sees the card itself. attachToParent true with a null parent makes parent.addView
   * throw NullPointerException.
   */
  @NonNull
  public static ItemCardLuxuryXsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot must stay false. With true, inflate returns the parent, and the cast to
    // MaterialCardView in bind would be applied to the wrong view.
    View root = inflater.inflate(R.layout.item_card_luxury_xs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardLuxuryXsBinding bind(@NonNull View rootView) {
    // Tracks the id of the current first-stage lookup, so after a break it names the missing view.
    // The second stage does not update it.
    int id;
    // First-stage lookups break here on failure. Example: if every view through count_text is
    // present but label_text is not, id is left at R.id.label_text, and the shared throw names
    // that id.
    missingId: {
      id = R.id.title_text;
      // Each cast assumes the view with this id has the declared class; any other class raises
      // ClassCastException instead of the missing-view error.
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
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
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
      ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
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

      // No lookup and no break: the root is cast. A root of another type fails here with
      // ClassCastException, but only if every lookup above has succeeded.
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

      // From here on, the generic findChildViewById infers the target type from the variable, so
      // no explicit cast is written. A type mismatch still surfaces as a ClassCastException at the
      // assignment.
      FrameLayout agencyBottomSpace = ViewBindings.findChildViewById(rootView, R.id.agency_bottom_space);
      if (agencyBottomSpace == null) {
        // Throws in place rather than breaking, and id still holds R.id.label_text at this point.
        // That is why this stage builds its message from the looked-up id directly instead of
        // using the shared throw.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.agency_bottom_space)));
      }
      ImageView agencyLogo = ViewBindings.findChildViewById(rootView, R.id.agency_logo);
      if (agencyLogo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.agency_logo)));
      }
      ImageView agentAvatar = ViewBindings.findChildViewById(rootView, R.id.agent_avatar);
      if (agentAvatar == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.agent_avatar)));
      }
      FrameLayout agentBlock = ViewBindings.findChildViewById(rootView, R.id.agent_block);
      if (agentBlock == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.agent_block)));
      }
      TextView agentName = ViewBindings.findChildViewById(rootView, R.id.agent_name);
      if (agentName == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.agent_name)));
      }
      MaterialButton contactButton = ViewBindings.findChildViewById(rootView, R.id.contact_button);
      if (contactButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.contact_button)));
      }
      FrameLayout frameDebugListingId = ViewBindings.findChildViewById(rootView, R.id.frame_debug_listing_id);
      if (frameDebugListingId == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame_debug_listing_id)));
      }
      ImageView globalAgentLogo = ViewBindings.findChildViewById(rootView, R.id.global_agent_logo);
      if (globalAgentLogo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.global_agent_logo)));
      }
      TextView missingFeaturesLine = ViewBindings.findChildViewById(rootView, R.id.missing_features_line);
      if (missingFeaturesLine == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.missing_features_line)));
      }
      TextView oldPrice = ViewBindings.findChildViewById(rootView, R.id.old_price);
      if (oldPrice == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.old_price)));
      }
      TextView priceChangeText = ViewBindings.findChildViewById(rootView, R.id.price_change_text);
      if (priceChangeText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price_change_text)));
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
      }
      TextView tvIsNew = ViewBindings.findChildViewById(rootView, R.id.tv_is_new);
      if (tvIsNew == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_is_new)));
      }
      TextView tvTimeAgo = ViewBindings.findChildViewById(rootView, R.id.tv_time_ago);
      if (tvTimeAgo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_time_ago)));
      }
      // Reached only when both stages found every view. The arguments follow the constructor's
      // parameter order, not the lookup order.
      return new ItemCardLuxuryXsBinding((MaterialCardView) rootView, titleText, overlayView,
          iconImage, avatarImage, dividerView, subtitleText, badgeImage, priceText, infoLayout,
          thumbImage, imageContainer, photoCard, contentLayout, itemList, arrowImage, pageIndicator,
          nameText, descriptionText, startGuideline, endGuideline, ratingText, statusText, cardView,
          footerText, timeText, spacerView, countText, labelText, agencyBottomSpace, agencyLogo, agentAvatar, agentBlock, agentName, contactButton, frameDebugListingId, globalAgentLogo, missingFeaturesLine, oldPrice, priceChangeText, title, tvIsNew, tvTimeAgo);
    }
    // Reached only from a first-stage break. For example, a missing spacer_view is reported here,
    // while a missing agent_name is reported at its own check above.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. A layout missing any required id fails
    // at bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
