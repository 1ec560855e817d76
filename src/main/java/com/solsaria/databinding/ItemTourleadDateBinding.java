/*
 * Binds a date item laid out as a MaterialCardView. The card holds four MaterialTextViews and four
 * more TextViews named for day, date, month and an any-day label. inflate creates the card from
 * its resource and passes it to bind. bind checks the first four text views by numeric id inside a
 * labelled block and the remaining four by R.id with direct throws. Every path that finds a child
 * missing ends in a NullPointerException naming that child's resource.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Callers populate the text fields. This class only locates them and holds the references.
 */
public final class ItemTourleadDateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView firstTextView;

  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final MaterialTextView secondTextView;

  @NonNull
  public final MaterialTextView thirdTextView;

  @NonNull
  public final MaterialTextView fourthTextView;

  /**
   * These four views are looked up through R.id after the numeric-id lookups, and each throws on
   * its own if absent.
   */
  @NonNull
  public final TextView anyDayText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView monthText;

  /**
   * Arguments arrive in the same order in which bind found them, so each can be matched to its
   * field by position.
   */
  private ItemTourleadDateBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView firstTextView, @NonNull MaterialCardView rootCard,
      @NonNull MaterialTextView secondTextView, @NonNull MaterialTextView thirdTextView,
      @NonNull MaterialTextView fourthTextView, @NonNull TextView anyDayText, @NonNull TextView dateText, @NonNull TextView dayText, @NonNull TextView monthText) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.rootCard = rootCard;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.anyDayText = anyDayText;
    this.dateText = dateText;
    this.dayText = dayText;
    this.monthText = monthText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourleadDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourleadDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params, and the card root is returned unattached.
    View root = inflater.inflate(2131558689, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the root is not a MaterialCardView, the cast in the block throws ClassCastException once
   * the first lookup has succeeded.
   */
  @NonNull
  public static ItemTourleadDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The id is stored first, so a failed lookup leaves it set for the error message.
      id = 2131361929;
      MaterialTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // Same object as rootView. No search is needed because the card is the root itself.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      // Lookups run in order, and only the first absent child among the numeric ids is reported.
      // For example, with the second and fourth both missing, the message names only the second.
      id = 2131362320;
      MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131362322;
      MaterialTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131362889;
      MaterialTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // Uses R.id and throws immediately with its own resource name. The label-based exit is not
      // used here, so id is not changed.
      TextView anyDayText = ViewBindings.findChildViewById(rootView, R.id.any_day_text);
      if (anyDayText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.any_day_text)));
      }
      TextView dateText = ViewBindings.findChildViewById(rootView, R.id.date_text);
      if (dateText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.date_text)));
      }
      TextView dayText = ViewBindings.findChildViewById(rootView, R.id.day_text);
      if (dayText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.day_text)));
      }
      TextView monthText = ViewBindings.findChildViewById(rootView, R.id.month_text);
      if (monthText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.month_text)));
      }
      // Every one of the eight children has been found non-null by this point.
      return new ItemTourleadDateBinding((MaterialCardView) rootView, firstTextView, rootCard,
          secondTextView, thirdTextView, fourthTextView, anyDayText, dateText, dayText, monthText);
    }
    // Reached only by a break from one of the first four lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
