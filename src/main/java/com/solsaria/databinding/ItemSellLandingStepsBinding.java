/*
 * Binds the item_sell_landing_steps layout, whose root must be a ConstraintLayout, to seven typed
 * child view fields. The inflate overloads build the view tree and pass its root to bind. bind
 * finds each child beneath the root in a fixed order and returns a binding only when all seven
 * exist. Four lookups use numeric id literals and share a single throw after the labelled block.
 * The final three use R.id constants and throw at once, each with a message naming the missing id.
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

import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class ItemSellLandingStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView image;

  /**
   * Typed as the Material text view class, so a plain TextView carrying the same id fails with
   * ClassCastException in bind rather than being reported missing.
   */
  @NonNull
  public final MaterialTextView imageTitle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ItemSellLandingStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull ImageView image,
      @NonNull MaterialTextView imageTitle, @NonNull ImageView logo, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
    this.image = image;
    this.imageTitle = imageTitle;
    this.logo = logo;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellLandingStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellLandingStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when
    // parent is given. The parent then only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.item_sell_landing_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellLandingStepsBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first view that is missing.
    missingId: {
      id = 2131362165;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362166;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362807;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363502;
      // Same id literal as textTwo in the FAQ binding and textOne in the top-info binding. Each
      // binding resolves it only beneath its own root.
      MaterialTextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      // A miss here or in the next two lookups throws immediately, so the id in the error comes
      // from the R.id constant rather than the shared id variable.
      ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.logo)));
      }
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
      if (subtitleText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitle_text)));
      }
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_text)));
      }
      return new ItemSellLandingStepsBinding((ConstraintLayout) rootView, subtitle, title, image,
          imageTitle, logo, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
