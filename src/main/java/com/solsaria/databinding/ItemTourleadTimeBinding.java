/*
 * Binds a time item whose root is a MaterialCardView holding a single MaterialTextView. inflate
 * builds the card from its resource and delegates to bind. bind casts the root and looks up the
 * one text view, throwing a NullPointerException with its resource name if it is absent.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemTourleadTimeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same card instance as rootView, held as a public field.
   */
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final MaterialTextView timeTextView;

  /**
   * Called only from bind once the time text view has been found.
   */
  private ItemTourleadTimeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView rootCard, @NonNull MaterialTextView timeTextView) {
    this.rootView = rootView;
    this.rootCard = rootCard;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourleadTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourleadTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching returns the card root itself while still applying the
    // parent's layout params.
    View root = inflater.inflate(2131558690, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the root is not a MaterialCardView, the cast throws ClassCastException before any lookup
   * runs.
   */
  @NonNull
  public static ItemTourleadTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // This cast comes before the labelled lookups, so a wrong root type fails with a
      // ClassCastException rather than a missing-view message.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      // The only lookup in this method. If it fails, the break carries this id to the handler
      // below.
      id = 2131363499;
      MaterialTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new ItemTourleadTimeBinding((MaterialCardView) rootView, rootCard, timeTextView);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
