/*
 * Binds fragment_valuation_continue, which holds a continue button, title and value texts, a
 * header view, a divider and four guidelines, two of them optional. bind walks the ids in order
 * and throws a NullPointerException for the first required one that is missing. The two optional
 * guideline lookups simply yield null. The root is exposed through getRoot and also as
 * contentLayout, and both are the same ConstraintLayout instance.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class FragmentValuationContinueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.header_view and typed as a plain View, so no widget class is assumed for it.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * The same object as rootView, set by casting the root instead of by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Null when the layout has no R.id.guideline_begin_secondary. bottomGuideline is likewise null
   * without R.id.guideline_end_secondary.
   */
  @Nullable
  public final Guideline endGuideline;

  @NonNull
  public final View dividerView;

  /**
   * Filled from R.id.guideline_end, while startGuideline comes from R.id.guideline_begin.
   */
  @NonNull
  public final Guideline topGuideline;

  @Nullable
  public final Guideline bottomGuideline;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Filled from R.id.caption_text.
   */
  @NonNull
  public final MaterialTextView valueText;

  private FragmentValuationContinueBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separatorView, @NonNull MaterialButton continueButton,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline startGuideline,
      @Nullable Guideline endGuideline, @NonNull View dividerView, @NonNull Guideline topGuideline,
      @Nullable Guideline bottomGuideline, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.separatorView = separatorView;
    this.continueButton = continueButton;
    this.contentLayout = contentLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.dividerView = dividerView;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValuationContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValuationContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. Attaching afterwards with addView lets
    // bind see that root, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_valuation_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValuationContinueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.header_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast runs after header_view and continue_button are found. A root of another type
      // throws ClassCastException at this point, before any guideline is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.guideline_begin;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // Optional: may be absent in some layout variants.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView,
          R.id.guideline_begin_secondary);
      // id still holds R.id.guideline_begin after the optional lookup and is replaced here before
      // any break, so the optional guidelines are never named in the error.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Optional: may be absent in some layout variants.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView,
          R.id.guideline_end_secondary);
      id = R.id.valuation_title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // This cast returns the same object as contentLayout, so rootView and contentLayout are
      // equal references.
      return new FragmentValuationContinueBinding((ConstraintLayout) rootView, separatorView,
          continueButton, contentLayout, startGuideline, endGuideline, dividerView, topGuideline,
          bottomGuideline, titleText, valueText);
    }
    // Example: if every id is present except caption_text, id stays at R.id.caption_text, and the
    // message names caption_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
