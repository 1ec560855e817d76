/*
 * Gives typed access to the views of the fragment_estimate_areas layout: a ConstraintLayout root
 * holding text inputs with their labels and unit labels, input layouts, two plain TextViews, a
 * next button and guidelines. Either inflate overload inflates the layout and then calls bind, and
 * bind can also wrap a root inflated elsewhere. bind looks up all nineteen child views in a fixed
 * order and throws a NullPointerException naming the first one missing. Because of this, an
 * instance built through bind holds no null field.
 */
package com.solsaria.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class FragmentEstimateAreasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextInputEditText areaInput;

  @NonNull
  public final MaterialTextView areaLabel;

  @NonNull
  public final MaterialTextView areaUnitLabel;

  @NonNull
  public final TextInputLayout areaInputLayout;

  @NonNull
  public final MaterialTextView minLabel;

  @NonNull
  public final TextInputEditText minInput;

  @NonNull
  public final MaterialTextView minUnitLabel;

  @NonNull
  public final MaterialTextView maxLabel;

  @NonNull
  public final TextInputLayout maxInputLayout;

  @NonNull
  public final MaterialTextView maxUnitLabel;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final MaterialTextView titleLabel;

  @NonNull
  public final MaterialTextView noteLabel;

  /**
   * landAreaEditText and the three fields after it come from lookups that throw directly instead
   * of breaking out of the labelled block.
   */
  @NonNull
  public final TextInputEditText landAreaEditText;

  /**
   * Typed as a plain TextView, not MaterialTextView, so only TextView members are reachable
   * through this field without a cast.
   */
  @NonNull
  public final TextView landAreaError;

  @NonNull
  public final TextInputEditText livingAreaEditText;

  @NonNull
  public final TextView livingAreaError;

  /**
   * Only stores references. Among its parameters are eight MaterialTextView labels and four
   * TextInputEditText inputs, so argument order in bind is the only thing matching each field to
   * its view.
   */
  private FragmentEstimateAreasBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTop, @NonNull TextInputEditText areaInput,
      @NonNull MaterialTextView areaLabel, @NonNull MaterialTextView areaUnitLabel,
      @NonNull TextInputLayout areaInputLayout, @NonNull MaterialTextView minLabel,
      @NonNull TextInputEditText minInput, @NonNull MaterialTextView minUnitLabel,
      @NonNull MaterialTextView maxLabel, @NonNull TextInputLayout maxInputLayout,
      @NonNull MaterialTextView maxUnitLabel, @NonNull MaterialButton nextButton,
      @NonNull Guideline guidelineBottom, @NonNull MaterialTextView titleLabel,
      @NonNull MaterialTextView noteLabel, @NonNull TextInputEditText landAreaEditText, @NonNull TextView landAreaError, @NonNull TextInputEditText livingAreaEditText, @NonNull TextView livingAreaError) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.areaInput = areaInput;
    this.areaLabel = areaLabel;
    this.areaUnitLabel = areaUnitLabel;
    this.areaInputLayout = areaInputLayout;
    this.minLabel = minLabel;
    this.minInput = minInput;
    this.minUnitLabel = minUnitLabel;
    this.maxLabel = maxLabel;
    this.maxInputLayout = maxInputLayout;
    this.maxUnitLabel = maxUnitLabel;
    this.nextButton = nextButton;
    this.guidelineBottom = guidelineBottom;
    this.titleLabel = titleLabel;
    this.noteLabel = noteLabel;
    this.landAreaEditText = landAreaEditText;
    this.landAreaError = landAreaError;
    this.livingAreaEditText = livingAreaEditText;
    this.livingAreaError = livingAreaError;
  }

  /**
   * Returns the root given to bind, already cast to ConstraintLayout there, so callers get the
   * narrower type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout parameters on the layout's root are not applied by the inflater,
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentEstimateAreasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so the inflater can build the root's layout parameters. Attaching
   * happens afterwards through addView, which needs a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static FragmentEstimateAreasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_estimate_areas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first miss. If both minInput and landAreaEditText were missing, minInput
   * fails first inside the block and the message names it, and landAreaEditText is never looked
   * up.
   */
  @NonNull
  public static FragmentEstimateAreasBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Each id is assigned before its lookup so that a break carries the failing id to the shared
    // throw after the block.
    missingId: {
      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.areaInput;
      TextInputEditText areaInput = ViewBindings.findChildViewById(rootView, id);
      if (areaInput == null) {
        break missingId;
      }

      id = R.id.areaLabel;
      MaterialTextView areaLabel = ViewBindings.findChildViewById(rootView, id);
      if (areaLabel == null) {
        break missingId;
      }

      id = R.id.areaUnitLabel;
      MaterialTextView areaUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (areaUnitLabel == null) {
        break missingId;
      }

      id = R.id.areaInputLayout;
      TextInputLayout areaInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaInputLayout == null) {
        break missingId;
      }

      id = R.id.minLabel;
      MaterialTextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = R.id.minInput;
      TextInputEditText minInput = ViewBindings.findChildViewById(rootView, id);
      if (minInput == null) {
        break missingId;
      }

      id = R.id.minUnitLabel;
      MaterialTextView minUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (minUnitLabel == null) {
        break missingId;
      }

      id = R.id.maxLabel;
      MaterialTextView maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = R.id.maxInputLayout;
      TextInputLayout maxInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxInputLayout == null) {
        break missingId;
      }

      id = R.id.maxUnitLabel;
      MaterialTextView maxUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxUnitLabel == null) {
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

      // These lookups throw at once with the name of their own id instead of setting id and
      // breaking, so they bypass the shared throw below.
      TextInputEditText landAreaEditText = ViewBindings.findChildViewById(rootView, R.id.land_area_edit_text);
      if (landAreaEditText == null) {
        // getResourceName gives the id's package:type/entry name for the message, and it throws
        // Resources.NotFoundException if these resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.land_area_edit_text)));
      }
      TextView landAreaError = ViewBindings.findChildViewById(rootView, R.id.land_area_error);
      if (landAreaError == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.land_area_error)));
      }
      TextInputEditText livingAreaEditText = ViewBindings.findChildViewById(rootView, R.id.living_area_edit_text);
      if (livingAreaEditText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.living_area_edit_text)));
      }
      TextView livingAreaError = ViewBindings.findChildViewById(rootView, R.id.living_area_error);
      if (livingAreaError == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.living_area_error)));
      }
      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentEstimateAreasBinding((ConstraintLayout) rootView, guidelineTop, areaInput,
          areaLabel, areaUnitLabel, areaInputLayout, minLabel, minInput, minUnitLabel, maxLabel,
          maxInputLayout, maxUnitLabel, nextButton, guidelineBottom, titleLabel, noteLabel, landAreaEditText, landAreaError, livingAreaEditText, livingAreaError);
    }
    // Only a break reaches this line, so id is the first id in lookup order whose view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
