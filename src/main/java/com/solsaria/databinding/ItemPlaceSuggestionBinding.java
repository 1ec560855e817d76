/*
 * Binds the views of the item_place_suggestion layout, a ConstraintLayout holding an image and
 * three text views, to final fields. inflate creates the tree and delegates to bind. bind looks up
 * the children one at a time and stops at the first missing one, throwing a NullPointerException
 * with that view's resource name. Otherwise it returns a new immutable binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solsaria.R;

public final class ItemPlaceSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView secondText;

  private ItemPlaceSuggestionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value while parent still shapes its
    // layout parameters; addView then attaches it only on request. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_place_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order image, titleText, subtitleText. A failure breaks out with id
    // set to the view just searched, so only the first missing view is reported even if several
    // are absent.
    missingId: {
      id = 2131362675;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362826;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363243;
      AppCompatTextView subtitleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Here the generic return type is inferred from the declared variable, with no explicit
      // cast. A missing view throws right here using R.id.second_text instead of breaking with id.
      TextView secondText = ViewBindings.findChildViewById(rootView, R.id.second_text);
      if (secondText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_text)));
      }
      // The root is cast only after every child is found, so a missing child is reported before
      // any mismatch in the root's type would surface as a ClassCastException.
      return new ItemPlaceSuggestionBinding((ConstraintLayout) rootView, image, titleText,
          subtitleText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
