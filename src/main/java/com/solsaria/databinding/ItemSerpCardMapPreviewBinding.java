/*
 * Binds the item_serp_card_map_preview layout, whose root must be a MaterialCardView, to thirteen
 * typed fields. inflate builds the tree and hands its root to bind. bind checks nine children by
 * numeric id literal, takes card from the root itself, then checks three children by R.id
 * constant. Any absent child stops bind with a NullPointerException naming it, so a returned
 * binding always has every field set, and card is the same instance as getRoot.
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
import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class ItemSerpCardMapPreviewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final ImageView icon;

  /**
   * A MaterialCardView found beneath the root, so it is a different object from both rootView and
   * card.
   */
  @NonNull
  public final MaterialCardView iconContainer;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * A ConstraintLayout Barrier is a helper view, but it is still required here; bind fails if it
   * is absent.
   */
  @NonNull
  public final Barrier childBarrier;

  @NonNull
  public final TextView topText;

  /**
   * Holds the root card itself; getRoot and this field return the same object.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView newDevTitleText;

  @NonNull
  public final TextView shortInfo;

  private ItemSerpCardMapPreviewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView addressText, @NonNull ImageView mapImage, @NonNull ImageView icon,
      @NonNull MaterialCardView iconContainer, @NonNull MaterialTextView titleText,
      @NonNull Barrier childBarrier, @NonNull TextView topText, @NonNull MaterialCardView card,
      @NonNull TextView priceText, @NonNull TextView distanceText, @NonNull ImageView logo, @NonNull TextView newDevTitleText, @NonNull TextView shortInfo) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.mapImage = mapImage;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.titleText = titleText;
    this.childBarrier = childBarrier;
    this.topText = topText;
    this.card = card;
    this.priceText = priceText;
    this.distanceText = distanceText;
    this.logo = logo;
    this.newDevTitleText = newDevTitleText;
    this.shortInfo = shortInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerpCardMapPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerpCardMapPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here. Attaching happens afterwards so the
    // returned view stays the card root.
    View root = inflater.inflate(R.layout.item_serp_card_map_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerpCardMapPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first view that is missing.
    missingId: {
      id = 2131361878;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = 2131362554;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = 2131362807;
      // Same id literal as image in the steps and top-info bindings, bound here as icon.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362809;
      MaterialCardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = 2131362972;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363032;
      // Same id literal as startGuideline in the info2 binding, but looked up here as a Barrier.
      // The view carrying it in this layout must be a Barrier or the assignment throws
      // ClassCastException.
      Barrier childBarrier = ViewBindings.findChildViewById(rootView, id);
      if (childBarrier == null) {
        break missingId;
      }

      id = 2131363076;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, so a wrong root type
      // is reported before the priceText and distanceText lookups run.
      MaterialCardView card = (MaterialCardView) rootView;

      id = 2131363300;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363609;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      // The remaining three lookups throw directly with their R.id names instead of breaking out.
      ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.logo)));
      }
      TextView newDevTitleText = ViewBindings.findChildViewById(rootView, R.id.new_dev_title_text);
      if (newDevTitleText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.new_dev_title_text)));
      }
      TextView shortInfo = ViewBindings.findChildViewById(rootView, R.id.short_info);
      if (shortInfo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.short_info)));
      }
      return new ItemSerpCardMapPreviewBinding((MaterialCardView) rootView, addressText, mapImage,
          icon, iconContainer, titleText, childBarrier, topText, card, priceText, distanceText, logo, newDevTitleText, shortInfo);
    }
    // id here is one of the nine literals: the one whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
