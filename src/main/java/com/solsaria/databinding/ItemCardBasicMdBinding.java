/*
 * Binds the item_card_basic_md layout into one object holding 32 view references plus its
 * MaterialCardView root. inflate turns the layout resource into a view tree and hands the root to
 * bind. bind looks up every required child by ID in a fixed order and passes the results, in
 * constructor order, to the private constructor. Twenty-two lookups share one failure path that
 * reports the last ID tried, eight later ones throw on their own, and two fields are just the root
 * cast again. A returned binding therefore holds no null views, and any missing child ends in a
 * NullPointerException naming its resource.
 */
package com.solsaria.databinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.solsaria.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemCardBasicMdBinding implements ViewBinding {
  /**
   * Root of the inflated card, returned by getRoot. itemCard and rootCardAlias refer to this same
   * object.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it is the same view getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView itemCard;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final View divider;

  /**
   * Bound from R.id.endGuideline, while startGuideline comes from R.id.startGuideline. Both are
   * checked inside the labeled block.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconImage;

  /**
   * bind only finds this view; it attaches no adapter or layout manager, so callers must set those
   * themselves.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * If the layout declares a different view class under R.id.pagerIndicator, the assignment in
   * bind throws ClassCastException rather than the missing-view error. The same holds for every
   * looked-up field.
   */
  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView timeText;

  /**
   * Fields from here down are bound after the labeled lookups and use snake_case IDs such as
   * R.id.contact_button. Each of them throws its own exception when absent.
   */
  @NonNull
  public final MaterialButton contactButton;

  @NonNull
  public final FrameLayout frameDebugListingId;

  @NonNull
  public final TextView missingFeaturesLine;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView priceChangeText;

  /**
   * Filled by casting the root a second time, not by an ID lookup.
   */
  @NonNull
  public final MaterialCardView rootCardAlias;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIsNew;

  @NonNull
  public final TextView tvTimeAgo;

  /**
   * The constructor only stores references. Many parameters share the TextView type, so the
   * argument order in bind must match this list exactly, or views land in the wrong fields with no
   * compile error.
   */
  private ItemCardBasicMdBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView itemCard, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintContent, @NonNull View divider,
      @NonNull Guideline endGuideline, @NonNull FrameLayout frameContainer,
      @NonNull ImageView iconImage, @NonNull RecyclerView recyclerView,
      @NonNull ScrollingPagerIndicator pagerIndicator, @NonNull TextView titleText,
      @NonNull TextView badgeText, @NonNull TextView captionText, @NonNull TextView description,
      @NonNull TextView footerText, @NonNull TextView label, @NonNull TextView priceText,
      @NonNull LinearLayout contentLayout, @NonNull TextView ratingText,
      @NonNull View separatorView, @NonNull Guideline startGuideline,
      @NonNull TextView subtitleText, @NonNull ImageView thumbnailImage,
      @NonNull TextView timeText, @NonNull MaterialButton contactButton, @NonNull FrameLayout frameDebugListingId, @NonNull TextView missingFeaturesLine, @NonNull TextView oldPrice, @NonNull TextView priceChangeText, @NonNull MaterialCardView rootCardAlias, @NonNull TextView title, @NonNull TextView tvIsNew, @NonNull TextView tvTimeAgo) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.cardView = cardView;
    this.constraintContent = constraintContent;
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.frameContainer = frameContainer;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.pagerIndicator = pagerIndicator;
    this.titleText = titleText;
    this.badgeText = badgeText;
    this.captionText = captionText;
    this.description = description;
    this.footerText = footerText;
    this.label = label;
    this.priceText = priceText;
    this.contentLayout = contentLayout;
    this.ratingText = ratingText;
    this.separatorView = separatorView;
    this.startGuideline = startGuideline;
    this.subtitleText = subtitleText;
    this.thumbnailImage = thumbnailImage;
    this.timeText = timeText;
    this.contactButton = contactButton;
    this.frameDebugListingId = frameDebugListingId;
    this.missingFeaturesLine = missingFeaturesLine;
    this.oldPrice = oldPrice;
    this.priceChangeText = priceChangeText;
    this.rootCardAlias = rootCardAlias;
    this.title = title;
    this.tvIsNew = tvIsNew;
    this.tvTimeAgo = tvTimeAgo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBasicMdBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBasicMdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_card_basic_md, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: suppose every view exists except R.id.label. The checks pass through endGuideline, id
   * is set to R.id.label, the lookup returns null, control breaks out, and the final throw reports
   * the label resource name.
   */
  @NonNull
  public static ItemCardBasicMdBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out with its ID.
    int id;
    // Every lookup in this block first stores its ID in id, so after a break id still names the
    // view that failed. The lookup order decides which of several missing views is reported.
    missingId: {
      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintContent;
      ConstraintLayout constraintContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // This cast sits between the priceText and ratingText checks. A root that is not a
      // MaterialCardView therefore raises ClassCastException only after the first seventeen
      // lookups succeed.
      MaterialCardView itemCard = (MaterialCardView) rootView;

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This is the last check that uses the shared break path; after it, id stays at
      // R.id.timeText.
      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // These lookups pass the ID directly and never update id, so they cannot use the break path.
      // Each one builds the same message format itself and throws at once.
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
      // Example: with all earlier views present and old_price absent, the throw here reports
      // R.id.old_price's resource name, and the later lookups never run.
      TextView oldPrice = ViewBindings.findChildViewById(rootView, R.id.old_price);
      if (oldPrice == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.old_price)));
      }
      TextView priceChangeText = ViewBindings.findChildViewById(rootView, R.id.price_change_text);
      if (priceChangeText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price_change_text)));
      }
      // Same cast as itemCard. The root has already passed that cast by this point, so it cannot
      // fail here.
      MaterialCardView rootCardAlias = (MaterialCardView) rootView;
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
      // Reached only when all thirty ID lookups found a view.
      return new ItemCardBasicMdBinding((MaterialCardView) rootView, itemCard, cardView,
          constraintContent, divider, endGuideline, frameContainer, iconImage, recyclerView,
          pagerIndicator, titleText, badgeText, captionText, description, footerText, label,
          priceText, contentLayout, ratingText, separatorView, startGuideline, subtitleText,
          thumbnailImage, timeText, contactButton, frameDebugListingId, missingFeaturesLine, oldPrice, priceChangeText, rootCardAlias, title, tvIsNew, tvTimeAgo);
    }
    // Only a break from the block above reaches here, and id then holds one of the first
    // twenty-two IDs. getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
