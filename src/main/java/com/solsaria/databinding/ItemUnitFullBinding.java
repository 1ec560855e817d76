/*
 * Binds a full unit item with a ConstraintLayout root. The root holds two buttons, a card, a
 * RecyclerView, several images and text views, and two guidelines. inflate builds the view from
 * its resource and hands it to bind. bind first resolves ten children by numeric id inside a
 * labelled block, then four more by R.id with direct throws. It builds the binding only when all
 * fourteen children are present, and otherwise throws a NullPointerException naming the first one
 * missing.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds only references. Filling the text, images and list contents is left to callers.
 */
public final class ItemUnitFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final ImageView firstImageView;

  /**
   * The list's adapter and layout manager are not set here, so callers must configure it before it
   * shows anything.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialButton buttonRequestInfo;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final ImageView priceOrigin;

  @NonNull
  public final TextView title;

  /**
   * The constructor's parameter order follows bind's lookup order, not the field declaration
   * order, so any change must keep the call in bind aligned with it.
   */
  private ItemUnitFullBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull TextView textView, @NonNull Guideline firstGuideline, @NonNull CardView cardView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView firstImageView,
      @NonNull TextView secondTextView, @NonNull ImageView secondImageView,
      @NonNull Guideline secondGuideline, @NonNull MaterialTextView titleText, @NonNull MaterialButton buttonRequestInfo, @NonNull ImageView locationImage, @NonNull ImageView priceOrigin, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
    this.firstGuideline = firstGuideline;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.firstImageView = firstImageView;
    this.secondTextView = secondTextView;
    this.secondImageView = secondImageView;
    this.secondGuideline = secondGuideline;
    this.titleText = titleText;
    this.buttonRequestInfo = buttonRequestInfo;
    this.locationImage = locationImage;
    this.priceOrigin = priceOrigin;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only, and the ConstraintLayout root is the view returned.
    View root = inflater.inflate(2131558691, parent, false);
    // Callers passing true must supply a non-null parent, since addView is invoked on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is not cast until the constructor call, so a non-ConstraintLayout root fails there
   * with ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ItemUnitFullBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each of the ten numeric-id lookups stores id first, so the handler reports the first
      // failure in this order.
      id = 2131362139;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362397;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362482;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      // If the card and the list are both missing, only the card's id reaches the message, because
      // the checks stop at the first break.
      id = 2131362617;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362716;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362794;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131363076;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131363091;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131363353;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = 2131363502;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The R.id lookups start here. Each throws directly with the same message text, bypassing
      // the labelled exit and leaving id unchanged.
      MaterialButton buttonRequestInfo = ViewBindings.findChildViewById(rootView, R.id.button_request_info);
      if (buttonRequestInfo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button_request_info)));
      }
      ImageView locationImage = ViewBindings.findChildViewById(rootView, R.id.location_image);
      if (locationImage == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.location_image)));
      }
      ImageView priceOrigin = ViewBindings.findChildViewById(rootView, R.id.price_origin);
      if (priceOrigin == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price_origin)));
      }
      // The last required child. If it is absent, the exception names its resource, even when
      // every other child was found.
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
      }
      // All fourteen children are non-null here, matching the @NonNull fields.
      return new ItemUnitFullBinding((ConstraintLayout) rootView, button, textView, firstGuideline,
          cardView, recyclerView, firstImageView, secondTextView, secondImageView, secondGuideline,
          titleText, buttonRequestInfo, locationImage, priceOrigin, title);
    }
    // Runs only after a break from one of the first ten lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
