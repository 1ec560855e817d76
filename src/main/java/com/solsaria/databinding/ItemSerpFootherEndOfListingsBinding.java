/*
 * Binds the item_serp_foother_end_of_listings layout, whose root must be a LinearLayoutCompat, to
 * the root (under the name listingComplete) plus an image and two text views. inflate builds the
 * tree and hands its root to bind. bind casts the root first, then resolves the three children in
 * order, throwing NullPointerException with the resource name of the first one absent.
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
import androidx.appcompat.widget.LinearLayoutCompat;

import com.solsaria.R;

public final class ItemSerpFootherEndOfListingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as the root that getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat listingComplete;

  @NonNull
  public final ImageView gmail;

  @NonNull
  public final TextView slots;

  @NonNull
  public final TextView subtitle;

  private ItemSerpFootherEndOfListingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat listingComplete, @NonNull ImageView gmail,
      @NonNull TextView slots, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.listingComplete = listingComplete;
    this.gmail = gmail;
    this.slots = slots;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerpFootherEndOfListingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerpFootherEndOfListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The explicit addView below runs only when
    // attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_serp_foother_end_of_listings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerpFootherEndOfListingsBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first view that is missing.
    missingId: {
      // Cast before any lookup, so a root of another class throws ClassCastException even if all
      // three children exist.
      LinearLayoutCompat listingComplete = (LinearLayoutCompat) rootView;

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

      return new ItemSerpFootherEndOfListingsBinding((LinearLayoutCompat) rootView, listingComplete,
          gmail, slots, subtitle);
    }
    // id names the child whose lookup failed. getResourceName throws its own exception if the id
    // is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
