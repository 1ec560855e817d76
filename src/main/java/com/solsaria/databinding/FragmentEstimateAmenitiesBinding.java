/*
 * Binds the fragment_estimate_amenities layout, whose root is a ConstraintLayout, to typed fields
 * for a list, two buttons, two labels and two guidelines. The inflate overloads inflate the layout
 * and pass the root to bind, which looks up the seven child views in order. bind throws a
 * NullPointerException naming the first missing id, and it calls the private constructor only
 * after all of them are found.
 */
package com.solsaria.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class FragmentEstimateAmenitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView amenitiesList;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final MaterialTextView titleLabel;

  @NonNull
  public final MaterialTextView noteLabel;

  @NonNull
  public final MaterialButton applyButton;

  /**
   * Argument order in bind must match this list. nextButton and applyButton are both
   * MaterialButton, and titleLabel and noteLabel are both MaterialTextView, so a swap would
   * compile but bind the wrong view.
   */
  private FragmentEstimateAmenitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView amenitiesList, @NonNull Guideline guidelineTop,
      @NonNull MaterialButton nextButton, @NonNull Guideline guidelineBottom,
      @NonNull MaterialTextView titleLabel, @NonNull MaterialTextView noteLabel, @NonNull MaterialButton applyButton) {
    this.rootView = rootView;
    this.amenitiesList = amenitiesList;
    this.guidelineTop = guidelineTop;
    this.nextButton = nextButton;
    this.guidelineBottom = guidelineBottom;
    this.titleLabel = titleLabel;
    this.noteLabel = noteLabel;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstimateAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only lends layout parameters.
   * attachToParent true needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static FragmentEstimateAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_estimate_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstimateAmenitiesBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Each id is stored before its lookup, so that a break leaves the failing id in place for the
    // throw after the block.
    missingId: {
      id = R.id.amenitiesList;
      RecyclerView amenitiesList = ViewBindings.findChildViewById(rootView, id);
      if (amenitiesList == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.noteLabel;
      MaterialTextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      // applyButton sits outside the id-tracking scheme and throws at once with its own message,
      // so a miss here never reaches the shared throw.
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, R.id.apply_button);
      if (applyButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.apply_button)));
      }
      // The cast requires the given root to be a ConstraintLayout, and otherwise throws
      // ClassCastException after all lookups have passed.
      return new FragmentEstimateAmenitiesBinding((ConstraintLayout) rootView, amenitiesList,
          guidelineTop, nextButton, guidelineBottom, titleLabel, noteLabel, applyButton);
    }
    // Only a break reaches here. For instance, a root lacking nextButton leaves id as
    // R.id.nextButton, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
