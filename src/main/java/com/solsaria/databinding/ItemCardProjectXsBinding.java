/*
 * Binds the item_card_project_xs layout the same way: inflate builds the tree and passes its root
 * to bind, which looks up each child by id, casts it and gives the set to the private constructor,
 * and getRoot returns the root card. The fields largely match ItemCardProjectSmBinding. Here
 * R.id.icon is read as an ImageView named thirdImage, the subtitle_text view is named secondText,
 * there is no action button, and missing_features_line is a TextView. A missing child makes bind
 * throw a NullPointerException naming the id, so no instance has a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemCardProjectXsBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to MaterialCardView; cardView refers to the same object.
   */
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final TextView firstText;

  /**
   * Held as plain View, so the layout may use any view class at R.id.first_divider.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final View secondDivider;

  /**
   * Bound from R.id.icon and cast to ImageView, so the layout must put an ImageView or a subclass
   * at that id.
   */
  @NonNull
  public final ImageView thirdImage;

  /**
   * Bound from R.id.subtitle_text; ItemCardProjectSmBinding names the view at that id
   * subtitleText.
   */
  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from R.id.pager_list; itemList is a second, separate RecyclerView from R.id.item_list.
   */
  @NonNull
  public final RecyclerView pagerList;

  /**
   * Read from R.id.page_indicator as the ScrollingPagerIndicator library view; the layout must
   * declare that class or a subclass there.
   */
  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialTextView headerText;

  /**
   * Guideline views have ids like any child and are looked up the same way, so removing either
   * guideline from the layout makes bind fail.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * This is the root view itself, the same instance that getRoot() returns.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Bound from R.id.more_btn; together with contactButton it is one of two MaterialButton fields
   * in this binding.
   */
  @NonNull
  public final MaterialButton moreButton;

  /**
   * The fields from here on are filled by the part of bind that throws directly when a view is
   * absent.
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
  public final MaterialButton contactButton;

  /**
   * Required like every other field; a layout without R.id.frame_debug_listing_id cannot be bound.
   */
  @NonNull
  public final FrameLayout frameDebugListingId;

  /**
   * A TextView here, while ItemCardProjectSmBinding reads the same id as a FrameLayout.
   */
  @NonNull
  public final TextView missingFeaturesLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIsNew;

  @NonNull
  public final TextView tvTimeAgo;

  /**
   * Private; only bind calls it, after every lookup has succeeded, and it stores each reference
   * without copying or checking it.
   */
  private ItemCardProjectXsBinding(@NonNull MaterialCardView rootCard, @NonNull TextView firstText,
      @NonNull View firstDivider, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull View secondDivider, @NonNull ImageView thirdImage, @NonNull TextView secondText,
      @NonNull LinearLayout infoLayout, @NonNull ImageView badgeImage,
      @NonNull FrameLayout badgeFrame, @NonNull CardView cardContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView pagerList,
      @NonNull ScrollingPagerIndicator pageIndicator, @NonNull TextView bodyText,
      @NonNull MaterialTextView headerText, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull MaterialCardView cardView,
      @NonNull TextView captionText, @NonNull View footerDivider, @NonNull TextView priceText,
      @NonNull TextView detailText, @NonNull RecyclerView itemList,
      @NonNull MaterialButton moreButton, @NonNull FrameLayout agencyBottomSpace, @NonNull ImageView agencyLogo, @NonNull ImageView agentAvatar, @NonNull FrameLayout agentBlock, @NonNull MaterialButton contactButton, @NonNull FrameLayout frameDebugListingId, @NonNull TextView missingFeaturesLine, @NonNull TextView title, @NonNull TextView tvIsNew, @NonNull TextView tvTimeAgo) {
    this.rootCard = rootCard;
    this.firstText = firstText;
    this.firstDivider = firstDivider;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.secondDivider = secondDivider;
    this.thirdImage = thirdImage;
    this.secondText = secondText;
    this.infoLayout = infoLayout;
    this.badgeImage = badgeImage;
    this.badgeFrame = badgeFrame;
    this.cardContainer = cardContainer;
    this.contentLayout = contentLayout;
    this.pagerList = pagerList;
    this.pageIndicator = pageIndicator;
    this.bodyText = bodyText;
    this.headerText = headerText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.cardView = cardView;
    this.captionText = captionText;
    this.footerDivider = footerDivider;
    this.priceText = priceText;
    this.detailText = detailText;
    this.itemList = itemList;
    this.moreButton = moreButton;
    this.agencyBottomSpace = agencyBottomSpace;
    this.agencyLogo = agencyLogo;
    this.agentAvatar = agentAvatar;
    this.agentBlock = agentBlock;
    this.contactButton = contactButton;
    this.frameDebugListingId = frameDebugListingId;
    this.missingFeaturesLine = missingFeaturesLine;
    this.title = title;
    this.tvIsNew = tvIsNew;
    this.tvTimeAgo = tvTimeAgo;
  }

  /**
   * Returns the same MaterialCardView object that bind received.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the view is built without a parent, so it is not
   * attached and its root layout attributes are not resolved against one.
   */
  @NonNull
  public static ItemCardProjectXsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardProjectXsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. With attachToRoot false, the inflater
    // returns the layout's own root, which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.item_card_project_xs, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing child throws while the root is already in
    // parent.
    return bind(root);
  }

  /**
   * Works on an existing tree and builds no views; the root must be a MaterialCardView and contain
   * every required id.
   */
  @NonNull
  public static ItemCardProjectXsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Because the block finishes with a return, falling out of it means a lookup failed, and id is
    // the last id assigned. If everything up to second_divider is found but R.id.icon is not, the
    // block exits with id set to R.id.icon.
    missingId: {
      id = R.id.first_text;
      // A null result means no view below rootView has this id; a view of another class makes the
      // cast throw ClassCastException.
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.first_img;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_img;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.icon;
      // The same id is a FrameLayout in ItemCardProjectSmBinding; here the cast requires an
      // ImageView.
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.badge_img;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.badge_frame;
      FrameLayout badgeFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame == null) {
        break missingId;
      }

      id = R.id.card_container;
      CardView cardContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.pager_list;
      RecyclerView pagerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pagerList == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      ScrollingPagerIndicator pageIndicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.header_text;
      MaterialTextView headerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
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

      // Not a lookup: the root is cast directly, so a root of another class fails here with
      // ClassCastException once the eighteen lookups above have succeeded.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.caption_text;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // Last lookup in the break-based group; the lookups after it throw directly.
      id = R.id.more_btn;
      MaterialButton moreButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // From this lookup on, the generic return type replaces the cast and a null result throws at
      // once, leaving id unused; the message text is the same as the block's.
      FrameLayout agencyBottomSpace = ViewBindings.findChildViewById(rootView, R.id.agency_bottom_space);
      if (agencyBottomSpace == null) {
        // The message carries the full resource name from getResourceName, in package:type/entry
        // form.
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
      MaterialButton contactButton = ViewBindings.findChildViewById(rootView, R.id.contact_button);
      if (contactButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.contact_button)));
      }
      FrameLayout frameDebugListingId = ViewBindings.findChildViewById(rootView, R.id.frame_debug_listing_id);
      if (frameDebugListingId == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame_debug_listing_id)));
      }
      TextView missingFeaturesLine = ViewBindings.findChildViewById(rootView, R.id.missing_features_line);
      if (missingFeaturesLine == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.missing_features_line)));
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
      // rootView fills both the rootCard and the cardView parameters, so getRoot() and cardView
      // are one object.
      return new ItemCardProjectXsBinding((MaterialCardView) rootView, firstText, firstDivider,
          firstImage, secondImage, secondDivider, thirdImage, secondText, infoLayout, badgeImage,
          badgeFrame, cardContainer, contentLayout, pagerList, pageIndicator, bodyText, headerText,
          startGuideline, endGuideline, cardView, captionText, footerDivider, priceText, detailText,
          itemList, moreButton, agencyBottomSpace, agencyLogo, agentAvatar, agentBlock, contactButton, frameDebugListingId, missingFeaturesLine, title, tvIsNew, tvTimeAgo);
    }
    // Only a break gets here. getResourceName converts the failing id to its name, and itself
    // throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
