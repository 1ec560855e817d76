/*
 * Binds the item_serp_end_of_unread_listings layout, whose root must be a ConstraintLayout, to the
 * root (under the name listingComplete) plus an image and three text views. inflate creates the
 * tree and calls bind. bind looks the four children up by numeric id literal in order and throws
 * NullPointerException naming the first one missing.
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

import com.solsaria.R;

public final class ItemSerpEndOfUnreadListingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as getRoot's return value.
   */
  @NonNull
  public final ConstraintLayout listingComplete;

  @NonNull
  public final ImageView gmail;

  @NonNull
  public final TextView slots;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemSerpEndOfUnreadListingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listingComplete, @NonNull ImageView gmail, @NonNull TextView slots,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.listingComplete = listingComplete;
    this.gmail = gmail;
    this.slots = slots;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerpEndOfUnreadListingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerpEndOfUnreadListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below so the returned view is this layout's root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_serp_end_of_unread_listings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerpEndOfUnreadListingsBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first view that is missing.
    missingId: {
      // The root cast comes first, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is looked up.
      ConstraintLayout listingComplete = (ConstraintLayout) rootView;

      // The first three literals recur in the footer binding and the last two in the info2
      // binding. Each binding resolves them only beneath its own root.
      id = 2131363608;
      ImageView gmail = ViewBindings.findChildViewById(rootView, id);
      if (gmail == null) {
        break missingId;
      }

      id = 2131363611;
      TextView slots = ViewBindings.findChildViewById(rootView, id);
      if (slots == null) {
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

      return new ItemSerpEndOfUnreadListingsBinding((ConstraintLayout) rootView, listingComplete,
          gmail, slots, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
