/*
 * Holds typed references to the views of the item_card_premium_xs layout so callers can reach each
 * one without repeated lookups. The inflate overloads turn the layout resource into a view tree
 * and pass its root to bind. bind looks up every required child by ID, casts the root to a
 * MaterialCardView, and hands all results to the private constructor. Because bind is the only
 * path that builds an instance, every public field is non-null once a binding exists; if any
 * required view is absent, bind throws a NullPointerException naming that view's resource and
 * returns nothing.
 */
package com.solsaria.databinding;

import com.google.android.material.button.MaterialButton;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solsaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Final and without setters, so a binding stays tied to the one view tree it was built from;
 * getRoot satisfies the ViewBinding contract by returning the card root.
 */
public final class ItemCardPremiumXsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes the same cast view for this and
   * for cardRoot, so the two fields always hold one object.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView authorName;

  /**
   * Typed as plain View, so bind accepts any view class that carries this ID.
   */
  @NonNull
  public final View avatarBackground;

  @NonNull
  public final ImageView avatarBadge;

  /**
   * Typed as CircleImageView from the circleimageview library; a plain ImageView with the same ID
   * would fail the cast in bind.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final View avatarOverlay;

  @NonNull
  public final TextView avatarText;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final FrameLayout mediaFrame;

  @NonNull
  public final CardView photoCard;

  @NonNull
  public final ConstraintLayout photoContainer;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  /**
   * Guideline and Barrier fields are layout helpers, yet bind requires them as strictly as the
   * visible views, and a layout without them cannot be bound.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView summaryText;

  /**
   * Public alias of the root card; unlike the other fields it comes from a cast of the view given
   * to bind, not from an ID lookup.
   */
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView updatedText;

  /**
   * This field and those after it are found in bind through named R.id constants, and a missing
   * one throws on the spot instead of leaving the labeled block.
   */
  @NonNull
  public final MaterialCardView actionCard;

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
  public final ImageView badgeImage;

  @NonNull
  public final MaterialButton contactButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final FrameLayout frameDebugListingId;

  @NonNull
  public final ImageView globalAgentLogo;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView missingFeaturesLine;

  @NonNull
  public final TextView oldPrice;

  /**
   * A separate field from photoList, read through a different ID in bind, so the layout must
   * contain both lists.
   */
  @NonNull
  public final RecyclerView photosList;

  @NonNull
  public final TextView priceChangeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIsNew;

  @NonNull
  public final TextView tvTimeAgo;

  /**
   * Only stores its arguments; all checking happens in bind, its only caller, which supplies the
   * root card both as rootView and as cardRoot.
   */
  private ItemCardPremiumXsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView authorName, @NonNull View avatarBackground,
      @NonNull ImageView avatarBadge, @NonNull CircleImageView avatarImage,
      @NonNull View avatarOverlay, @NonNull TextView avatarText,
      @NonNull ImageView favoriteImage, @NonNull TextView hintText,
      @NonNull LinearLayout infoContainer, @NonNull ImageView mapImage,
      @NonNull FrameLayout mediaFrame, @NonNull CardView photoCard,
      @NonNull ConstraintLayout photoContainer, @NonNull RecyclerView photoList,
      @NonNull ImageView placeholderImage, @NonNull ScrollingPagerIndicator pagerIndicator,
      @NonNull TextView priceText, @NonNull TextView ratingText,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull TextView subtitleText, @NonNull TextView summaryText,
      @NonNull MaterialCardView cardRoot, @NonNull TextView tagText, @NonNull TextView titleText,
      @NonNull Barrier topBarrier, @NonNull View topDivider, @NonNull TextView typeText,
      @NonNull TextView updatedText, @NonNull MaterialCardView actionCard, @NonNull FrameLayout agencyBottomSpace, @NonNull ImageView agencyLogo, @NonNull ImageView agentAvatar, @NonNull FrameLayout agentBlock, @NonNull TextView agentName, @NonNull ImageView badgeImage, @NonNull MaterialButton contactButton, @NonNull TextView dateText, @NonNull FrameLayout frameDebugListingId, @NonNull ImageView globalAgentLogo, @NonNull TextView locationText, @NonNull TextView missingFeaturesLine, @NonNull TextView oldPrice, @NonNull RecyclerView photosList, @NonNull TextView priceChangeText, @NonNull TextView title, @NonNull TextView tvIsNew, @NonNull TextView tvTimeAgo) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.avatarBackground = avatarBackground;
    this.avatarBadge = avatarBadge;
    this.avatarImage = avatarImage;
    this.avatarOverlay = avatarOverlay;
    this.avatarText = avatarText;
    this.favoriteImage = favoriteImage;
    this.hintText = hintText;
    this.infoContainer = infoContainer;
    this.mapImage = mapImage;
    this.mediaFrame = mediaFrame;
    this.photoCard = photoCard;
    this.photoContainer = photoContainer;
    this.photoList = photoList;
    this.placeholderImage = placeholderImage;
    this.pagerIndicator = pagerIndicator;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.cardRoot = cardRoot;
    this.tagText = tagText;
    this.titleText = titleText;
    this.topBarrier = topBarrier;
    this.topDivider = topDivider;
    this.typeText = typeText;
    this.updatedText = updatedText;
    this.actionCard = actionCard;
    this.agencyBottomSpace = agencyBottomSpace;
    this.agencyLogo = agencyLogo;
    this.agentAvatar = agentAvatar;
    this.agentBlock = agentBlock;
    this.agentName = agentName;
    this.badgeImage = badgeImage;
    this.contactButton = contactButton;
    this.dateText = dateText;
    this.frameDebugListingId = frameDebugListingId;
    this.globalAgentLogo = globalAgentLogo;
    this.locationText = locationText;
    this.missingFeaturesLine = missingFeaturesLine;
    this.oldPrice = oldPrice;
    this.photosList = photosList;
    this.priceChangeText = priceChangeText;
    this.title = title;
    this.tvIsNew = tvIsNew;
    this.tvTimeAgo = tvTimeAgo;
  }

  /**
   * Returns the card that bind received, narrowed to MaterialCardView so callers need no cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout attributes get no container to be resolved
   * against and the returned root is unattached; the caller must add it somewhere.
   */
  @NonNull
  public static ItemCardPremiumXsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; a null
   * parent then fails with a NullPointerException before bind runs.
   */
  @NonNull
  public static ItemCardPremiumXsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root's layout attributes become LayoutParams of
    // the parent's type; attachToRoot stays false so that the addView below is the single place
    // where attachment happens.
    View root = inflater.inflate(R.layout.item_card_premium_xs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from this layout, such as one recycled from a list holder;
   * the view must itself be a MaterialCardView or the cast further down throws a
   * ClassCastException.
   */
  @NonNull
  public static ItemCardPremiumXsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a lookup returns null and control breaks out
    // of the labeled block, the code after it can name exactly the view that was missing.
    int id;
    // Each lookup in this block either succeeds or breaks out, so only the first missing view is
    // reported: if both authorName and hintText were absent, the message would name authorName's
    // resource because its check comes first.
    missingId: {
      id = 2131361878;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the ID; its generic result is cast to the declared type on assignment, so a
      // view of the wrong class fails with ClassCastException rather than yielding null.
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = 2131361890;
      View avatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (avatarBackground == null) {
        break missingId;
      }

      id = 2131361892;
      ImageView avatarBadge = ViewBindings.findChildViewById(rootView, id);
      if (avatarBadge == null) {
        break missingId;
      }

      id = 2131361897;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131361898;
      View avatarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (avatarOverlay == null) {
        break missingId;
      }

      id = 2131361900;
      TextView avatarText = ViewBindings.findChildViewById(rootView, id);
      if (avatarText == null) {
        break missingId;
      }

      id = 2131362275;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = 2131362348;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131362387;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = 2131362554;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = 2131362606;
      FrameLayout mediaFrame = ViewBindings.findChildViewById(rootView, id);
      if (mediaFrame == null) {
        break missingId;
      }

      id = 2131362617;
      CardView photoCard = ViewBindings.findChildViewById(rootView, id);
      if (photoCard == null) {
        break missingId;
      }

      id = 2131362619;
      ConstraintLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = 2131362620;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = 2131362633;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = 2131362711;
      ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = 2131362884;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362999;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = 2131363031;
      // Both guidelines are required; losing either one stops binding at this point even though
      // neither draws anything.
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131363032;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131363076;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363078;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The root is reached by a cast rather than a lookup because the child search never returns
      // rootView itself; this step cannot fail with null, only with ClassCastException.
      MaterialCardView cardRoot = (MaterialCardView) rootView;

      id = 2131363300;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131363502;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363547;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = 2131363556;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131363609;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = 2131363621;
      TextView updatedText = ViewBindings.findChildViewById(rootView, id);
      if (updatedText == null) {
        break missingId;
      }

      // From here on, each check builds the same message text that the code after the block would
      // build, so both styles give callers one exception type and one message format.
      MaterialCardView actionCard = ViewBindings.findChildViewById(rootView, R.id.action_card);
      if (actionCard == null) {
        // getResourceName turns the ID into its package:type/entry form for the message and is
        // evaluated only when the view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.action_card)));
      }
      FrameLayout agencyBottomSpace = ViewBindings.findChildViewById(rootView, R.id.agency_bottom_space);
      if (agencyBottomSpace == null) {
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
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, R.id.badge_image);
      if (badgeImage == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.badge_image)));
      }
      MaterialButton contactButton = ViewBindings.findChildViewById(rootView, R.id.contact_button);
      if (contactButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.contact_button)));
      }
      TextView dateText = ViewBindings.findChildViewById(rootView, R.id.date_text);
      if (dateText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.date_text)));
      }
      FrameLayout frameDebugListingId = ViewBindings.findChildViewById(rootView, R.id.frame_debug_listing_id);
      if (frameDebugListingId == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame_debug_listing_id)));
      }
      ImageView globalAgentLogo = ViewBindings.findChildViewById(rootView, R.id.global_agent_logo);
      if (globalAgentLogo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.global_agent_logo)));
      }
      TextView locationText = ViewBindings.findChildViewById(rootView, R.id.location_text);
      if (locationText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.location_text)));
      }
      TextView missingFeaturesLine = ViewBindings.findChildViewById(rootView, R.id.missing_features_line);
      if (missingFeaturesLine == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.missing_features_line)));
      }
      TextView oldPrice = ViewBindings.findChildViewById(rootView, R.id.old_price);
      if (oldPrice == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.old_price)));
      }
      // Looked up independently of photoList, which was found earlier under its own ID.
      RecyclerView photosList = ViewBindings.findChildViewById(rootView, R.id.photos_list);
      if (photosList == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.photos_list)));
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
      // cardRoot goes in twice, once as the private root and once as the public alias. Argument
      // order must match the constructor's parameter list exactly, since many neighbours share a
      // type and a swap would still compile.
      return new ItemCardPremiumXsBinding(cardRoot, authorName, avatarBackground, avatarBadge,
          avatarImage, avatarOverlay, avatarText, favoriteImage, hintText, infoContainer,
          mapImage, mediaFrame, photoCard, photoContainer, photoList, placeholderImage,
          pagerIndicator, priceText, ratingText, startGuideline, endGuideline, subtitleText,
          summaryText, cardRoot, tagText, titleText, topBarrier, topDivider, typeText,
          updatedText, actionCard, agencyBottomSpace, agencyLogo, agentAvatar, agentBlock, agentName, badgeImage, contactButton, dateText, frameDebugListingId, globalAgentLogo, locationText, missingFeaturesLine, oldPrice, photosList, priceChangeText, title, tvIsNew, tvTimeAgo);
    }
    // Reached only through a break, when id holds the failed lookup's ID; getResourceName itself
    // throws Resources.NotFoundException if the resources do not know that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces as an exception from bind or inflate rather than as a null
    // field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
