/*
 * Binds the item_sell_landing_card layout, a ConstraintLayout with two MaterialCardViews, two
 * images and four text views, to final fields. inflate builds the tree and calls bind. bind finds
 * five children through the labeled block and three through direct checks, in a fixed order. The
 * first missing view ends binding with a NullPointerException that carries its resource name.
 * Otherwise an immutable binding holding all eight views is returned.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class ItemSellLandingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  /**
   * card and infoCard are both MaterialCardView but come from different lookups, so they are
   * separate views.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView image;

  /**
   * Typed as MaterialTextView. bind's cast fails with ClassCastException if the view under this id
   * is only a plain TextView.
   */
  @NonNull
  public final MaterialTextView badgeText;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  private ItemSellLandingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull MaterialCardView card,
      @NonNull ImageView image, @NonNull MaterialTextView badgeText, @NonNull MaterialCardView infoCard, @NonNull ImageView logo, @NonNull TextView title) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.card = card;
    this.image = image;
    this.badgeText = badgeText;
    this.infoCard = infoCard;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellLandingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellLandingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent while parent still supplies layout
    // parameters. Attaching happens afterwards only when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_sell_landing_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellLandingCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as textFirst, textSecond, card, image, badgeText, and each sets id before
    // searching. So a break reports the failing view: for example, a missing card leaves id at
    // 2131362713.
    missingId: {
      id = 2131362165;
      TextView textFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131362166;
      TextView textSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131362713;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362807;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363502;
      MaterialTextView badgeText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // info_card, logo and title are checked in that order, each throwing with its own R constant
      // instead of breaking. If several are missing, only the first of them is named.
      MaterialCardView infoCard = ViewBindings.findChildViewById(rootView, R.id.info_card);
      if (infoCard == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.info_card)));
      }
      ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.logo)));
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
      }
      // All eight children have been found by this point. The cast of the root is the last
      // operation that can still throw.
      return new ItemSellLandingCardBinding((ConstraintLayout) rootView, textFirst, textSecond,
          card, image, badgeText, infoCard, logo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
