/*
 * Binds the fragment_estimate_condition layout to typed fields: a list, two labels, two guidelines
 * and a nested binding for an included progress view. bind is reached directly or through either
 * inflate overload. Under a ConstraintLayout root it looks up the six child views in order, stops
 * with a NullPointerException naming the first missing id, and otherwise builds the instance.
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

import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class FragmentEstimateConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Unlike the other fields, this holds a binding object rather than a view, and the included
   * layout's own views are reached through it.
   */
  @NonNull
  public final ProgressItemV2Binding progressItem;

  @NonNull
  public final RecyclerView conditionList;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final MaterialTextView titleLabel;

  @NonNull
  public final MaterialTextView noteLabel;

  private FragmentEstimateConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTop, @NonNull ProgressItemV2Binding progressItem,
      @NonNull RecyclerView conditionList, @NonNull Guideline guidelineBottom,
      @NonNull MaterialTextView titleLabel, @NonNull MaterialTextView noteLabel) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.progressItem = progressItem;
    this.conditionList = conditionList;
    this.guidelineBottom = guidelineBottom;
    this.titleLabel = titleLabel;
    this.noteLabel = noteLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstimateConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstimateConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout parameters. attachToParent
    // true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_estimate_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstimateConditionBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Each id is set before its lookup, so a break hands the failing id to the throw after the
    // block.
    missingId: {
      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.progressItem;
      // Looked up as a plain View because the field keeps the result of ProgressItemV2Binding.bind
      // on it, not the view itself.
      View progressItem = ViewBindings.findChildViewById(rootView, id);
      if (progressItem == null) {
        break missingId;
      }
      // Runs only once the view is known to be non-null. Any exception thrown by
      // ProgressItemV2Binding.bind passes straight out of this method rather than through the
      // shared throw.
      ProgressItemV2Binding binding_progressItem = ProgressItemV2Binding.bind(progressItem);

      id = R.id.conditionList;
      RecyclerView conditionList = ViewBindings.findChildViewById(rootView, id);
      if (conditionList == null) {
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

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentEstimateConditionBinding((ConstraintLayout) rootView, guidelineTop,
          binding_progressItem, conditionList, guidelineBottom, titleLabel, noteLabel);
    }
    // Only a break leads here. For example, if conditionList is absent, id is R.id.conditionList
    // and the message names that entry, even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
