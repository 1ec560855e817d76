/*
 * Holds typed references to the views of a layout rooted at a ConstraintLayout that shows a price,
 * an old price, a price change line, extra charges and two icons. inflate creates the tree and
 * passes it to bind. bind casts the root, then looks up five children by numeric id and five by
 * R.id constant, in that order. The first missing child ends bind with a NullPointerException
 * carrying its resource name, so a returned binding has every field non-null. Callers read the
 * public fields directly, and the class keeps no other state.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsComponentPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, cast rather than searched for.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView price;

  /**
   * Found by R.id.price_origin; an ImageView, like icon.
   */
  @NonNull
  public final ImageView priceOrigin;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView priceChangeText;

  @NonNull
  public final TextView priceExtraCharges;

  /**
   * Parameter order differs from the field order, and bind passes arguments in this constructor's
   * order, so a change here must be matched there; several parameters are TextViews, so a swap
   * would still compile.
   */
  private DetailsComponentPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull ImageView icon, @NonNull TextView price, @NonNull ImageView priceOrigin, @NonNull TextView oldPrice, @NonNull TextView priceChangeText, @NonNull TextView priceExtraCharges) {
    this.rootView = rootView;
    this.container = container;
    this.firstText = firstText;
    this.icon = icon;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.price = price;
    this.priceOrigin = priceOrigin;
    this.oldPrice = oldPrice;
    this.priceChangeText = priceChangeText;
    this.priceExtraCharges = priceExtraCharges;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsComponentPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsComponentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for its layout parameters and not attached yet; attaching
    // happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(2131558493, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsComponentPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A rootView that is not a ConstraintLayout fails here with a ClassCastException before any
      // child is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Every numeric lookup sets id first, so a break leaves the id of the missing view for the
      // message after the block.
      id = 2131362999;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131363076;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131363078;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131363083;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131363091;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // From here on, a missing view throws at once with its own R.id name instead of breaking
      // out.
      TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price)));
      }
      ImageView priceOrigin = ViewBindings.findChildViewById(rootView, R.id.price_origin);
      if (priceOrigin == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price_origin)));
      }
      TextView oldPrice = ViewBindings.findChildViewById(rootView, R.id.old_price);
      if (oldPrice == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.old_price)));
      }
      TextView priceChangeText = ViewBindings.findChildViewById(rootView, R.id.price_change_text);
      if (priceChangeText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price_change_text)));
      }
      TextView priceExtraCharges = ViewBindings.findChildViewById(rootView, R.id.price_extra_charges);
      if (priceExtraCharges == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price_extra_charges)));
      }
      return new DetailsComponentPriceBinding((ConstraintLayout) rootView, container, firstText,
          secondText, thirdText, fourthText, icon, price, priceOrigin, oldPrice, priceChangeText, priceExtraCharges);
    }
    // Runs only after a break; the message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
