/*
 * Gives typed access to the item_estimate_sell_banner layout's image, sell button and two text
 * views, plus three views that may be absent. inflate builds the tree and passes it to bind. bind
 * requires the image, button, title and date text, and breaks to the shared exception path when
 * one is missing. It stores the two guidelines and the card as found, even when the lookup returns
 * null. The root is kept as a plain View because no cast to a specific layout type is made.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class ItemEstimateSellBannerBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot returns View and bind passes rootView through uncast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  /**
   * Nullable, like card and bottomGuideline below. Callers must null-check these three before use,
   * because bind stores the lookup result whether or not the view exists.
   */
  @Nullable
  public final Guideline topGuideline;

  @Nullable
  public final MaterialCardView card;

  @NonNull
  public final MaterialButton sellButton;

  @Nullable
  public final Guideline bottomGuideline;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  private ItemEstimateSellBannerBinding(@NonNull View rootView, @NonNull ImageView image,
      @Nullable Guideline topGuideline, @Nullable MaterialCardView card,
      @NonNull MaterialButton sellButton, @Nullable Guideline bottomGuideline,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.image = image;
    this.topGuideline = topGuideline;
    this.card = card;
    this.sellButton = sellButton;
    this.bottomGuideline = bottomGuideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstimateSellBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEstimateSellBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The explicit addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_estimate_sell_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstimateSellBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Optional view, may be null
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.top_guideline);

      // Optional view, may be null
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.banner_card);

      // The optional lookups above do not assign id, so at this point id still holds banner_image
      // until it is overwritten here.
      id = R.id.sell_button;
      MaterialButton sellButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (sellButton == null) {
        break missingId;
      }

      // Optional view, may be null
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.bottom_guideline);

      id = R.id.banner_title_text;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The subtitleText field is filled from the date_text ID, so the view with that ID in this
      // layout is what callers set as the subtitle.
      id = R.id.date_text;
      MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // rootView goes in without a cast because the root field is a plain View.
      return new ItemEstimateSellBannerBinding(rootView, image, topGuideline, card, sellButton,
          bottomGuideline, titleText, subtitleText);
    }
    // Only the required lookups can reach this path. A missing optional view never produces this
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
