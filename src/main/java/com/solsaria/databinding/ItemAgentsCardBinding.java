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
 * Binding for item_agents_card. Every field except endGuideline is required.
 */
public final class ItemAgentsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final Guideline startGuideline;

  /**
   * This is the only nullable field here; callers must check it before use.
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

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  private ItemAgentsCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressText,
      @NonNull View divider, @NonNull ConstraintLayout contentContainer,
      @NonNull MaterialCardView card, @NonNull TextView dateText,
      @NonNull ImageView avatarImage, @NonNull Guideline startGuideline,
      @Nullable Guideline endGuideline, @NonNull TextView emailText,
      @NonNull TextView nameText, @NonNull TextView phoneText, @NonNull TextView priceText,
      @NonNull TextView ratingText, @NonNull TextView titleText, @NonNull TextView statusText) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ItemAgentsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_agents_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required views are checked in field order, and the first missing one is named in the thrown
   * message. The root must be a ConstraintLayout.
   */
  @NonNull
  public static ItemAgentsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addressText;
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

      // card is found under the id agentCard, not card.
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

      // The optional lookup just above does not set id or break, so a missing guideline_19 never
      // produces an error.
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

      // titleText is found under cardTitleText.
      id = R.id.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // statusText is found under labelText.
      id = R.id.labelText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast happens only after all required lookups succeed.
      return new ItemAgentsCardBinding((ConstraintLayout) rootView, addressText, divider,
          contentContainer, card, dateText, avatarImage, startGuideline, endGuideline, emailText,
          nameText, phoneText, priceText, ratingText, titleText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
