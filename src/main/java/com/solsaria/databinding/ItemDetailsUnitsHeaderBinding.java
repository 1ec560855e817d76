/*
 * Binds the item_details_units_header layout, whose ConstraintLayout root holds the five text
 * views this binding exposes. inflate builds the tree, bind looks up each child by id and casts
 * it, and the private constructor stores the results; getRoot returns the root. A missing child
 * makes bind throw a NullPointerException naming the id, so no field is ever null.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class ItemDetailsUnitsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bound from R.id.section_title and cast to MaterialTextView.
   */
  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final TextView leftText;

  /**
   * Bound from R.id.caption_text, not from an id named after its position.
   */
  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView ownershipText;

  @NonNull
  public final TextView statusText;

  private ItemDetailsUnitsHeaderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView headerText, @NonNull TextView leftText,
      @NonNull TextView rightText, @NonNull TextView ownershipText, @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.ownershipText = ownershipText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDetailsUnitsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsUnitsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root for bind; attaching
    // to parent is done separately below.
    View root = inflater.inflate(R.layout.item_details_units_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; that cast happens only when the binding is built, after
   * all five lookups.
   */
  @NonNull
  public static ItemDetailsUnitsHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Because the block's last statement returns, leaving it means a break with id naming the view
    // not found. For example, a missing R.id.left_text leaves id set to that id.
    missingId: {
      id = R.id.section_title;
      MaterialTextView headerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView rightText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // These two lookups throw directly on null and leave id unchanged; the message text matches
      // the one after the block.
      TextView ownershipText = ViewBindings.findChildViewById(rootView, R.id.ownership_text);
      if (ownershipText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ownership_text)));
      }
      TextView statusText = ViewBindings.findChildViewById(rootView, R.id.status_text);
      if (statusText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.status_text)));
      }
      return new ItemDetailsUnitsHeaderBinding((ConstraintLayout) rootView, headerText, leftText,
          rightText, ownershipText, statusText);
    }
    // Reached only by a break; the failing id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
