/*
 * Holds typed references to the views of the item_agents_card layout, found once by bind so
 * callers fill the card without repeated lookups. Both inflate overloads end in bind, which walks
 * a fixed list of ids and throws a NullPointerException naming the first required one it cannot
 * find. endGuideline is the only view allowed to be absent, so it is the only nullable field.
 * Several fields are named differently from the ids they are found under, so a field name alone
 * does not give the id to look for in the layout.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.solsaria.R;

/**
 * Every field is final and set once by the private constructor, so an instance always refers to
 * one view tree.
 */
public final class ItemAgentsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  /**
   * Held as a plain View, so code needing a specific type must cast it.
   */
  @NonNull
  public final View divider;

  /**
   * A child found under the contentContainer id, unlike the container fields of some other
   * bindings here, which are the root itself.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Found under the agentCard id.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final Guideline startGuideline;

  /**
   * May be null when the layout has no guideline_19 view; callers must check before use.
   */
  @Nullable
  public final Guideline endGuideline;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  /**
   * Found under the cardTitleText id.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Found under the labelText id.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView agencyText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView globalAgentBadge;

  @NonNull
  public final TextView languagesText;

  @NonNull
  public final TextView languagesTitle;

  @NonNull
  public final TextView listingCountText;

  @NonNull
  public final TextView listingCountTitle;

  @NonNull
  public final TextView medianPriceText;

  @NonNull
  public final TextView medianPriceTitle;

  /**
   * A separate view from nameText: name comes from the name id and nameText from the nameText id,
   * and both must exist.
   */
  @NonNull
  public final TextView name;

  /**
   * Stores each argument unchanged; many parameters are TextViews, so two swapped arguments in
   * bind's call still compile but wire the wrong views to fields.
   */
  private ItemAgentsCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressText,
      @NonNull View divider, @NonNull ConstraintLayout contentContainer,
      @NonNull MaterialCardView card, @NonNull TextView dateText,
      @NonNull ImageView avatarImage, @NonNull Guideline startGuideline,
      @Nullable Guideline endGuideline, @NonNull TextView emailText,
      @NonNull TextView nameText, @NonNull TextView phoneText, @NonNull TextView priceText,
      @NonNull TextView ratingText, @NonNull TextView titleText, @NonNull TextView statusText, @NonNull TextView agencyText, @NonNull TextView descriptionText, @NonNull TextView globalAgentBadge, @NonNull TextView languagesText, @NonNull TextView languagesTitle, @NonNull TextView listingCountText, @NonNull TextView listingCountTitle, @NonNull TextView medianPriceText, @NonNull TextView medianPriceTitle, @NonNull TextView name) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.divider = divider;
    this.contentContainer = contentContainer;
    this.card = card;
    this.dateText = dateText;
    this.avatarImage = avatarImage;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.emailText = emailText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.titleText = titleText;
    this.statusText = statusText;
    this.agencyText = agencyText;
    this.descriptionText = descriptionText;
    this.globalAgentBadge = globalAgentBadge;
    this.languagesText = languagesText;
    this.languagesTitle = languagesTitle;
    this.listingCountText = listingCountText;
    this.listingCountTitle = listingCountTitle;
    this.medianPriceText = medianPriceText;
    this.medianPriceTitle = medianPriceTitle;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; a given parent still
    // supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_agents_card, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentsCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the shared throw after the block can name it.
    int id;
    // A failed lookup breaks to the shared throw; only a full pass reaches the return at the end
    // of the block.
    missingId: {
      id = R.id.addressText;
      // Order decides which id is reported, e.g. with both addressText and phoneText absent the
      // message names addressText.
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.agentCard;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant, so it may be null.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, R.id.guideline_19);

      // id is not set to guideline_19 above and that lookup never breaks, so the optional
      // guideline cannot cause the shared throw; id moves on to emailText here.
      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // titleText and statusText are found under cardTitleText and labelText, which is what a
      // failure message will name.
      id = R.id.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // From here each lookup throws directly with its own id instead of breaking out, so id stays
      // at R.id.labelText; the message form matches the shared throw.
      TextView agencyText = ViewBindings.findChildViewById(rootView, R.id.agency_text);
      if (agencyText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.agency_text)));
      }
      TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.description_text);
      if (descriptionText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description_text)));
      }
      TextView globalAgentBadge = ViewBindings.findChildViewById(rootView, R.id.global_agent_badge);
      if (globalAgentBadge == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.global_agent_badge)));
      }
      TextView languagesText = ViewBindings.findChildViewById(rootView, R.id.languages_text);
      if (languagesText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.languages_text)));
      }
      TextView languagesTitle = ViewBindings.findChildViewById(rootView, R.id.languages_title);
      if (languagesTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.languages_title)));
      }
      TextView listingCountText = ViewBindings.findChildViewById(rootView, R.id.listing_count_text);
      if (listingCountText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.listing_count_text)));
      }
      TextView listingCountTitle = ViewBindings.findChildViewById(rootView, R.id.listing_count_title);
      if (listingCountTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.listing_count_title)));
      }
      TextView medianPriceText = ViewBindings.findChildViewById(rootView, R.id.median_price_text);
      if (medianPriceText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.median_price_text)));
      }
      TextView medianPriceTitle = ViewBindings.findChildViewById(rootView, R.id.median_price_title);
      if (medianPriceTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.median_price_title)));
      }
      // Looked up under the name id; a layout that has nameText but no name view still fails here.
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name)));
      }
      // Casting to ConstraintLayout throws ClassCastException for a root of another type, even
      // after every child was found; endGuideline may be passed as null.
      return new ItemAgentsCardBinding((ConstraintLayout) rootView, addressText, divider,
          contentContainer, card, dateText, avatarImage, startGuideline, endGuideline, emailText,
          nameText, phoneText, priceText, ratingText, titleText, statusText, agencyText, descriptionText, globalAgentBadge, languagesText, languagesTitle, listingCountText, listingCountTitle, medianPriceText, medianPriceTitle, name);
    }
    // Reached only through a break, with id holding the first missing id among the lookups that
    // assign it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
