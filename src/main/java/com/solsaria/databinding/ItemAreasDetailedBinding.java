/*
 * Binds the item_areas_detailed layout to typed view references. inflate builds the view tree from
 * the layout resource and passes its root to bind, which looks up each required child by ID and
 * hands them all to the private constructor. The root must be a MaterialCardView, and it is
 * exposed both by getRoot and as cardView. If any required child is absent, bind throws a
 * NullPointerException naming the first missing ID, so a returned binding never holds a null view.
 */
package com.solsaria.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.solsaria.R;

public final class ItemAreasDetailedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Filled from R.id.startGuideline, and secondGuideline comes from R.id.endGuideline, so these
   * field names do not match the layout IDs.
   */
  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView lastText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private ItemAreasDetailedBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline, @NonNull TextView firstText,
      @NonNull TextView fourthText, @NonNull TextView lastText, @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.lastText = lastText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreasDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreasDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching happens below,
    // and only when asked, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_areas_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreasDetailedBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out with its ID.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id on the missing view.
    // When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      // No ID lookup happens here because cardView is the root itself. If the root is another
      // type, this cast throws ClassCastException rather than the missing-view error.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.lastText;
      TextView lastText = ViewBindings.findChildViewById(rootView, id);
      if (lastText == null) {
        break missingId;
      }

      return new ItemAreasDetailedBinding((MaterialCardView) rootView, cardView, firstGuideline,
          secondGuideline, firstText, fourthText, lastText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
