/*
 * Binds the item_serp_card_info2 layout, whose root must be a FrameLayout, to eighteen typed
 * fields: two guidelines, the root itself under a second name, and fifteen children (ten text
 * views, four Material buttons and one plain view). inflate builds the tree and passes the root to
 * bind, which resolves the fields in a fixed order. Ten go through numeric id literals that report
 * a miss through the labelled break, and seven through R.id constants that throw directly. A
 * binding is only constructed when every lookup succeeds, so callers can use each field without
 * null checks.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class ItemSerpCardInfo2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Guideline children are required just like the visible views; bind fails if either is absent.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Same object as getRoot's return value. bind assigns it from the root cast rather than from a
   * lookup.
   */
  @NonNull
  public final FrameLayout listingDetails;

  @NonNull
  public final TextView chip1Text;

  @NonNull
  public final TextView chip2Text;

  @NonNull
  public final MaterialButton details;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Required like every other field: bind throws when this view is absent from the layout.
   */
  @NonNull
  public final TextView tvDebugSearchId;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View updatesDelimiter;

  private ItemSerpCardInfo2Binding(@NonNull FrameLayout rootView,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull FrameLayout listingDetails, @NonNull TextView chip1Text,
      @NonNull TextView chip2Text, @NonNull MaterialButton details,
      @NonNull MaterialButton actionButton, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView type, @NonNull TextView date, @NonNull TextView labelThree, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton, @NonNull TextView tvDebugSearchId, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull View updatesDelimiter) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.listingDetails = listingDetails;
    this.chip1Text = chip1Text;
    this.chip2Text = chip2Text;
    this.details = details;
    this.actionButton = actionButton;
    this.subtitle = subtitle;
    this.title = title;
    this.type = type;
    this.date = date;
    this.labelThree = labelThree;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tvDebugSearchId = tvDebugSearchId;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.updatesDelimiter = updatesDelimiter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerpCardInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerpCardInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent. It still returns the FrameLayout, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_serp_card_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerpCardInfo2Binding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first view that is missing.
    missingId: {
      id = 2131363031;
      // The helper's generic return is cast to Guideline on assignment. A child of another class
      // with this id therefore throws ClassCastException rather than counting as missing.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131363032;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a FrameLayout throws ClassCastException
      // after both guidelines are found but before any later child is checked, while a missing
      // guideline is still reported first.
      FrameLayout listingDetails = (FrameLayout) rootView;

      id = 2131363604;
      TextView chip1Text = ViewBindings.findChildViewById(rootView, id);
      if (chip1Text == null) {
        break missingId;
      }

      id = 2131363614;
      TextView chip2Text = ViewBindings.findChildViewById(rootView, id);
      if (chip2Text == null) {
        break missingId;
      }

      id = 2131363615;
      // details and actionButton must be MaterialButton instances; a plain Button with the same id
      // fails the assignment cast.
      MaterialButton details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = 2131363617;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363619;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363622;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363623;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = 2131363652;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // From labelThree on, each miss throws at once with the resource name of its R.id constant
      // instead of breaking to the shared throw below.
      TextView labelThree = ViewBindings.findChildViewById(rootView, R.id.label_three);
      if (labelThree == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.label_three)));
      }
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
      if (primaryButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.primary_button)));
      }
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondary_button);
      if (secondaryButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.secondary_button)));
      }
      TextView tvDebugSearchId = ViewBindings.findChildViewById(rootView, R.id.tv_debug_search_id);
      if (tvDebugSearchId == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_debug_search_id)));
      }
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
      if (tvSubtitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_subtitle)));
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_title)));
      }
      View updatesDelimiter = ViewBindings.findChildViewById(rootView, R.id.updates_delimiter);
      if (updatesDelimiter == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.updates_delimiter)));
      }
      // The root argument and listingDetails are the same FrameLayout instance.
      return new ItemSerpCardInfo2Binding((FrameLayout) rootView, endGuideline, startGuideline,
          listingDetails, chip1Text, chip2Text, details, actionButton, subtitle, title, type, date, labelThree, primaryButton, secondaryButton, tvDebugSearchId, tvSubtitle, tvTitle, updatesDelimiter);
    }
    // Reached only through a break, so id holds the first of the ten literal ids whose view was
    // absent. For example, a layout lacking only the date view reports the id assigned just before
    // the date lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
