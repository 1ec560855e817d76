/*
 * Holds typed references to the views of the item_sell_landing_contact layout, whose root must be
 * a MaterialCardView. Callers either inflate the layout through one of the inflate overloads,
 * which then call bind, or pass an already inflated root straight to bind. bind looks up the
 * button and both text views beneath the root. It throws NullPointerException naming the first one
 * it cannot find, and otherwise returns a binding whose final fields never change afterwards.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solsaria.R;

public final class ItemSellLandingContactBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  private ItemSellLandingContactBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton button, @NonNull MaterialCardView card, @NonNull TextView textOne,
      @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.button = button;
    this.card = card;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellLandingContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that parent only supplies layout parameters, then adds the
   * view itself when asked. If attachToParent is true and parent is null, addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemSellLandingContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sell_landing_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellLandingContactBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first view that is missing.
    missingId: {
      id = 2131362157;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362165;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362166;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // card is the root card itself. It needs no lookup and can never be the reported missing
      // view. A root that is not a MaterialCardView fails this cast with ClassCastException.
      MaterialCardView card = (MaterialCardView) rootView;

      return new ItemSellLandingContactBinding((MaterialCardView) rootView, button, card, textOne,
          textTwo);
    }
    // Turns the numeric id left by the break into its resource name for the message. If the
    // resources do not know the id, getResourceName throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
