/*
 * Binds the details_component_imageslider layout, where some views are optional: bind looks up the
 * two guidelines, the main, first and second cards and the two images without checking the
 * results, and fails only when a required view is absent. inflate builds the tree and passes its
 * root to bind; the root must be a ConstraintLayout, though the cast happens only when the binding
 * is constructed. Callers need to null-check the @Nullable fields before use, while the @NonNull
 * ones are always set.
 */
package com.solsaria.databinding;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.solsaria.R;
import com.solsaria.utilities.bugfix.HackyViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class DetailsComponentImagesliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no start_guideline; bind stores whatever the lookup returns.
   */
  @Nullable
  public final Guideline startGuideline;

  @Nullable
  public final Guideline endGuideline;

  @NonNull
  public final TextView counterText;

  /**
   * imagePager and imageSlider are both HackyViewPager but come from different IDs, image_pager
   * and image_slider, so they are separate views.
   */
  @NonNull
  public final HackyViewPager imagePager;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  /**
   * This field and the four after it may hold null, since bind does not check their lookups.
   */
  @Nullable
  public final MaterialCardView mainCard;

  @Nullable
  public final AppCompatImageView firstImage;

  @Nullable
  public final MaterialCardView firstCard;

  @Nullable
  public final AppCompatImageView secondImage;

  @Nullable
  public final MaterialCardView secondCard;

  @NonNull
  public final FrameLayout sliderContainer;

  @NonNull
  public final HackyViewPager imageSlider;

  /**
   * Required, unlike mainCard, firstCard and secondCard.
   */
  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final ImageView zeroPlaceholder;

  private DetailsComponentImagesliderBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline startGuideline, @Nullable Guideline endGuideline,
      @NonNull TextView counterText, @NonNull HackyViewPager imagePager,
      @NonNull ScrollingPagerIndicator pagerIndicator, @Nullable MaterialCardView mainCard,
      @Nullable AppCompatImageView firstImage, @Nullable MaterialCardView firstCard,
      @Nullable AppCompatImageView secondImage, @Nullable MaterialCardView secondCard,
      @NonNull FrameLayout sliderContainer, @NonNull HackyViewPager imageSlider, @NonNull MaterialCardView thirdCard, @NonNull ImageView zeroPlaceholder) {
    this.rootView = rootView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.counterText = counterText;
    this.imagePager = imagePager;
    this.pagerIndicator = pagerIndicator;
    this.mainCard = mainCard;
    this.firstImage = firstImage;
    this.firstCard = firstCard;
    this.secondImage = secondImage;
    this.secondCard = secondCard;
    this.sliderContainer = sliderContainer;
    this.imageSlider = imageSlider;
    this.thirdCard = thirdCard;
    this.zeroPlaceholder = zeroPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsComponentImagesliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsComponentImagesliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, comes back for bind, while parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.details_component_imageslider, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsComponentImagesliderBinding bind(@NonNull View rootView) {
    // Holds the ID of the last checked lookup so the throw after the block names the one that
    // failed.
    int id;
    missingId: {
      // Optional views: present only in some layout variants
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, R.id.start_guideline);
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, R.id.end_guideline);

      // The guidelines above never break the block, so a layout without them still reaches this
      // check.
      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.image_pager;
      HackyViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // Unchecked like the guidelines; a layout lacking these cards and images still binds,
      // leaving the matching fields null.
      MaterialCardView mainCard = ViewBindings.findChildViewById(rootView, R.id.main_card);
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.first_image);
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, R.id.first_card);
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.second_image);
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, R.id.second_card);

      id = R.id.slider_container;
      FrameLayout sliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (sliderContainer == null) {
        break missingId;
      }

      // From here a missing view throws directly, so id is left at R.id.slider_container.
      HackyViewPager imageSlider = ViewBindings.findChildViewById(rootView, R.id.image_slider);
      if (imageSlider == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_slider)));
      }
      MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, R.id.third_card);
      if (thirdCard == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.third_card)));
      }
      ImageView zeroPlaceholder = ViewBindings.findChildViewById(rootView, R.id.zero_placeholder);
      if (zeroPlaceholder == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.zero_placeholder)));
      }
      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // passes every check and then throws ClassCastException.
      return new DetailsComponentImagesliderBinding((ConstraintLayout) rootView, startGuideline,
          endGuideline, counterText, imagePager, pagerIndicator, mainCard, firstImage, firstCard,
          secondImage, secondCard, sliderContainer, imageSlider, thirdCard, zeroPlaceholder);
    }
    // Reached only through a break; with pager_indicator absent the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
