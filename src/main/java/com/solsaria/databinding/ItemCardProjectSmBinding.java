/*
 * Wraps the views of the item_card_project_sm layout in final, typed fields, so callers reach each
 * child without doing their own lookups. inflate builds the tree from that layout and passes its
 * root to bind. bind finds each child by id, casts it to its field's type and hands them all to
 * the private constructor; getRoot then returns the root card. Every child is required: the first
 * missing one stops bind with a NullPointerException naming its resource id, so a binding never
 * holds a null field. Apart from these view references the object keeps no state.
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

public final class ItemCardProjectSmBinding implements ViewBinding {
  /**
   * Root of the bound tree and the same object as the public cardView field. bind gets it by
   * casting the view it was given, so a root of any other class ends in ClassCastException rather
   * than a binding.
   */
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final View secondDivider;

  /**
   * Bound from R.id.icon, not from an id that matches its name, and cast to FrameLayout, so the
   * layout must use a FrameLayout or a subclass at that id.
   */
  @NonNull
  public final FrameLayout firstFrame;

  /**
   * Bound from R.id.action_button; this binding has three MaterialButton fields, the others being
   * moreButton and contactButton.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView subtitleText;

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
   * Bound from R.id.pager_list; it is a separate RecyclerView from itemList, which comes from
   * R.id.item_list.
   */
  @NonNull
  public final RecyclerView pagerList;

  /**
   * Taken from R.id.page_indicator as the library's ScrollingPagerIndicator, so the layout must
   * declare that class or a subclass at that id.
   */
  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialTextView headerText;

  /**
   * Guidelines are found like any other child, so the layout must carry both the start_guideline
   * and end_guideline ids or bind fails.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * This is the root view itself, the same instance that getRoot() returns. It is not a separate child.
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

  @NonNull
  public final MaterialButton moreButton;

  /**
   * This field and the ones after it come from the second half of bind, where a missing view
   * throws at once instead of breaking out of the labeled block.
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

  @NonNull
  public final FrameLayout frameDebugListingId;

  /**
   * A FrameLayout in this binding; ItemCardProjectXsBinding reads the same id as a TextView, so
   * each layout must declare its own class there.
   */
  @NonNull
  public final FrameLayout missingFeaturesLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIsNew;

  @NonNull
  public final TextView tvTimeAgo;

  /**
   * Private, so instances come only from bind, whose checks mean no argument is null; the
   * constructor stores each reference as given and checks nothing itself.
   */
  private ItemCardProjectSmBinding(@NonNull MaterialCardView rootCard, @NonNull TextView firstText,
      @NonNull View firstDivider, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull View secondDivider, @NonNull FrameLayout firstFrame,
      @NonNull MaterialButton actionButton, @NonNull TextView subtitleText,
      @NonNull LinearLayout infoLayout, @NonNull ImageView badgeImage,
      @NonNull FrameLayout badgeFrame, @NonNull CardView cardContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView pagerList,
      @NonNull ScrollingPagerIndicator pageIndicator, @NonNull TextView bodyText,
      @NonNull MaterialTextView headerText, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull MaterialCardView cardView,
      @NonNull TextView captionText, @NonNull View footerDivider, @NonNull TextView priceText,
      @NonNull TextView detailText, @NonNull RecyclerView itemList,
      @NonNull MaterialButton moreButton, @NonNull FrameLayout agencyBottomSpace, @NonNull ImageView agencyLogo, @NonNull ImageView agentAvatar, @NonNull FrameLayout agentBlock, @NonNull MaterialButton contactButton, @NonNull FrameLayout frameDebugListingId, @NonNull FrameLayout missingFeaturesLine, @NonNull TextView title, @NonNull TextView tvIsNew, @NonNull TextView tvTimeAgo) {
    this.rootCard = rootCard;
    this.firstText = firstText;
    this.firstDivider = firstDivider;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.secondDivider = secondDivider;
    this.firstFrame = firstFrame;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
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
   * Returns the view that was passed to bind, cast to MaterialCardView.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes have no
   * container to resolve against, and the new view stays detached.
   */
  @NonNull
  public static ItemCardProjectSmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardProjectSmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent, when given, only supplies layout parameters;
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_card_project_sm, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a child is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Reads an already inflated tree and creates no views, so it can be called on any root built
   * from this layout.
   */
  @NonNull
  public static ItemCardProjectSmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // The block ends with a return, so execution gets past it only through a break, and id then
    // holds the id whose lookup failed. For example, if first_text and first_divider are found but
    // first_img is not, the block is left with id equal to R.id.first_img and the message names
    // that id.
    missingId: {
      id = R.id.first_text;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the id. If the view it finds is of another class, the cast throws
      // ClassCastException instead.
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.first_divider;
      // Dividers are kept as plain View, so any view class is accepted at this id.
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
      FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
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

      // No lookup here: cardView is the root itself. This cast is where a root that is not a
      // MaterialCardView fails, once the nineteen lookups above have all succeeded.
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

      // Last lookup that breaks out of the block; from here on, a missing view throws directly.
      id = R.id.more_btn;
      MaterialButton moreButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // From here, each lookup uses the generic return type instead of a cast and throws on null
      // without touching id; the message has the same text as the one after the block.
      FrameLayout agencyBottomSpace = ViewBindings.findChildViewById(rootView, R.id.agency_bottom_space);
      if (agencyBottomSpace == null) {
        // getResourceName gives the full name in package:type/entry form, so the message names the
        // id as it appears in the resources rather than as a number.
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
      FrameLayout missingFeaturesLine = ViewBindings.findChildViewById(rootView, R.id.missing_features_line);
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
      // rootView goes in twice, as rootCard and as cardView, so getRoot() and the cardView field
      // return one instance.
      return new ItemCardProjectSmBinding((MaterialCardView) rootView, firstText, firstDivider,
          firstImage, secondImage, secondDivider, firstFrame, actionButton, subtitleText,
          infoLayout, badgeImage, badgeFrame, cardContainer, contentLayout, pagerList, pageIndicator,
          bodyText, headerText, startGuideline, endGuideline, cardView, captionText, footerDivider,
          priceText, detailText, itemList, moreButton, agencyBottomSpace, agencyLogo, agentAvatar, agentBlock, contactButton, frameDebugListingId, missingFeaturesLine, title, tvIsNew, tvTimeAgo);
    }
    // Reached only by a break. The numeric id is turned into its resource name for the message,
    // and getResourceName itself throws Resources.NotFoundException if the resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
