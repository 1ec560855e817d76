/*
 * Binds the views of the item_card_premium_sm layout to typed final fields. It covers the same ids
 * as the medium card binding, plus a barrier and a further group of views whose ids use
 * underscores. inflate builds the tree and passes its root to bind, which can also wrap an
 * existing tree. bind checks children in two phases. The first phase sends failures through one
 * labeled block that reports the last attempted id. The second throws at once with each view's own
 * resource name. Only when every lookup succeeds does the private constructor store the
 * references, and after that the binding never changes.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.solsaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. The class is final and
 * its constructor private, so instances come only from inflate or bind.
 */
public final class ItemCardPremiumSmBinding implements ViewBinding {
  /**
   * This is the same object as actionCard. getRoot() returns it as the root of the binding.
   */
  @NonNull
  private final MaterialCardView rootCard;

  /**
   * Every public field is final and non-null by construction, because bind builds an instance only
   * after each of its lookups has returned a view.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final CardView innerCard;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView pagesRecycler;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView distanceText;

  /**
   * Guidelines draw nothing; they position other children of a ConstraintLayout. bind still
   * requires both, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  /**
   * Filled in bind by casting rootView rather than by an id lookup, so no missing-view error can
   * name it. A root of another type fails with ClassCastException instead.
   */
  @NonNull
  public final MaterialCardView actionCard;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  /**
   * A Barrier places constrained siblings at the edge of a set of referenced views and draws
   * nothing itself. bind looks it up between statusText and footerDivider and treats it as
   * required.
   */
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerLabel;

  /**
   * This field and every one after it are filled in bind's second phase. Their layout ids use
   * underscores, such as agency_bottom_space, while the field names are camel case.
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

  /**
   * Typed as MaterialButton, so the view under contact_button must be that class or a subclass for
   * the assignment in bind to succeed.
   */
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
   * Looked up by the id title, which differs from titleText's id, so the two fields reference
   * separate views.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIsNew;

  @NonNull
  public final TextView tvTimeAgo;

  /**
   * Only bind calls this, once all lookups have succeeded. The argument order in bind's call must
   * match this list exactly, because the many adjacent TextView and ImageView parameters would be
   * swapped without any compile error.
   */
  private ItemCardPremiumSmBinding(@NonNull MaterialCardView rootCard, @NonNull TextView titleText,
      @NonNull View divider, @NonNull ImageView coverImage, @NonNull CircleImageView avatarImage,
      @NonNull View overlay, @NonNull TextView subtitleText, @NonNull View separator,
      @NonNull ImageView iconImage, @NonNull TextView priceText, @NonNull LinearLayout infoLayout,
      @NonNull ImageView arrowImage, @NonNull FrameLayout imageContainer,
      @NonNull CardView innerCard, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView pagesRecycler, @NonNull ImageView badgeImage,
      @NonNull ScrollingPagerIndicator pagerIndicator, @NonNull TextView ratingText,
      @NonNull TextView distanceText, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull TextView nameText, @NonNull TextView addressText,
      @NonNull MaterialCardView actionCard, @NonNull TextView timeText,
      @NonNull TextView statusText, @NonNull Barrier contentBarrier, @NonNull View footerDivider,
      @NonNull TextView footerText, @NonNull TextView footerLabel, @NonNull FrameLayout agencyBottomSpace, @NonNull ImageView agencyLogo, @NonNull ImageView agentAvatar, @NonNull FrameLayout agentBlock, @NonNull TextView agentName, @NonNull MaterialButton contactButton, @NonNull FrameLayout frameDebugListingId, @NonNull ImageView globalAgentLogo, @NonNull TextView missingFeaturesLine, @NonNull TextView oldPrice, @NonNull TextView priceChangeText, @NonNull TextView title, @NonNull TextView tvIsNew, @NonNull TextView tvTimeAgo) {
    this.rootCard = rootCard;
    this.titleText = titleText;
    this.divider = divider;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.overlay = overlay;
    this.subtitleText = subtitleText;
    this.separator = separator;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.infoLayout = infoLayout;
    this.arrowImage = arrowImage;
    this.imageContainer = imageContainer;
    this.innerCard = innerCard;
    this.contentLayout = contentLayout;
    this.pagesRecycler = pagesRecycler;
    this.badgeImage = badgeImage;
    this.pagerIndicator = pagerIndicator;
    this.ratingText = ratingText;
    this.distanceText = distanceText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.nameText = nameText;
    this.addressText = addressText;
    this.actionCard = actionCard;
    this.timeText = timeText;
    this.statusText = statusText;
    this.contentBarrier = contentBarrier;
    this.footerDivider = footerDivider;
    this.footerText = footerText;
    this.footerLabel = footerLabel;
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
   * Returns the top of the inflated tree, which callers attach or pass on.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemCardPremiumSmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardPremiumSmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params of the parent's
    // type from the root's layout attributes. The attach itself waits for the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_card_premium_sm, parent, false);
    // parent is dereferenced only here, so it may be null when attachToParent is false but must be
    // supplied when it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding is the same whether or not the card was
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout. rootView itself must be a MaterialCardView, because
   * it is cast for both rootCard and actionCard.
   */
  @NonNull
  public static ItemCardPremiumSmBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // First phase: each lookup stores its id in id before searching, and a null result breaks out
    // with id still naming the missing view. Example: if titleText is found but divider is not, id
    // holds R.id.divider when control reaches the message at the end.
    missingId: {
      id = R.id.titleText;
      // findChildViewById searches the children of rootView, not rootView itself. Because of the
      // cast, a view with the right id but another type fails with ClassCastException rather than
      // the missing-view error.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.innerCard;
      CardView innerCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (innerCard == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.pagesRecycler;
      RecyclerView pagesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pagesRecycler == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      ScrollingPagerIndicator pagerIndicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // No id is assigned here, so id still holds R.id.addressText. That is harmless, because this
      // step cannot break out of the block.
      MaterialCardView actionCard = (MaterialCardView) rootView;

      id = R.id.timeText;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The barrier belongs to the first phase, so a missing barrier is reported through the
      // shared exit with id set to R.id.contentBarrier.
      id = R.id.contentBarrier;
      Barrier contentBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footerLabel;
      TextView footerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      // Second phase starts here. These lookups neither update id nor break, so a failure throws
      // on the spot and never reaches the shared exit. The generic findChildViewById takes its
      // target type from the variable, so the cast is implicit, and a view of the wrong type still
      // fails with ClassCastException.
      FrameLayout agencyBottomSpace = ViewBindings.findChildViewById(rootView, R.id.agency_bottom_space);
      if (agencyBottomSpace == null) {
        // The name is resolved inline from this view's own id, because id still holds
        // R.id.footerLabel at this point and would name the wrong view.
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
      // The second phase stops at its first throw. Example: if both old_price and tv_time_ago are
      // missing, the exception names only old_price, because its check comes first.
      TextView tvTimeAgo = ViewBindings.findChildViewById(rootView, R.id.tv_time_ago);
      if (tvTimeAgo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_time_ago)));
      }
      // Reached only when both phases found every view. rootView is cast again for rootCard, so
      // rootCard and actionCard are the same reference.
      return new ItemCardPremiumSmBinding((MaterialCardView) rootView, titleText, divider,
          coverImage, avatarImage, overlay, subtitleText, separator, iconImage, priceText,
          infoLayout, arrowImage, imageContainer, innerCard, contentLayout, pagesRecycler,
          badgeImage, pagerIndicator, ratingText, distanceText, startGuideline, endGuideline,
          nameText, addressText, actionCard, timeText, statusText, contentBarrier, footerDivider,
          footerText, footerLabel, agencyBottomSpace, agencyLogo, agentAvatar, agentBlock, agentName, contactButton, frameDebugListingId, globalAgentLogo, missingFeaturesLine, oldPrice, priceChangeText, title, tvIsNew, tvTimeAgo);
    }
    // Reached only through a break from the first phase. getResourceName turns the numeric id into
    // its package:type/entry form, and throws Resources.NotFoundException for an id the resources
    // do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
