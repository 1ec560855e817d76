/*
 * Binds the item_sell_landing_top_info layout, whose root must be a ConstraintLayout, to an image,
 * a Material text view, a logo and a title. inflate creates the tree and calls bind. bind checks
 * the two numeric-id children first and the two R.id children after, throwing NullPointerException
 * that names the first absent view.
 */
package com.solsaria.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class ItemSellLandingTopInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  private ItemSellLandingTopInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull MaterialTextView textOne, @NonNull ImageView logo, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.textOne = textOne;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellLandingTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, or addView throws
   * NullPointerException. With a null parent the inflater has no container to build the root's
   * layout parameters from.
   */
  @NonNull
  public static ItemSellLandingTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sell_landing_top_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellLandingTopInfoBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first view that is missing.
    missingId: {
      id = 2131362807;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Same id literal as imageTitle in the steps binding, bound here under the name textOne. The
      // cast to MaterialTextView throws ClassCastException if that view is of another class.
      id = 2131363502;
      MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.logo)));
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
      }
      // Reached only once all four views are found. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemSellLandingTopInfoBinding((ConstraintLayout) rootView, image, textOne, logo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
