/*
 * Exposes the views of the fragment_estimate_priceguess layout, whose root is a ConstraintLayout,
 * as typed fields for its labels, text inputs, guidelines and button. Either inflate overload
 * creates the tree and calls bind. bind finds each child by ID and throws NullPointerException
 * naming the first one missing; otherwise it builds the binding through the private constructor.
 * The fields are fixed at construction and nothing is looked up afterwards, so a new view tree
 * needs a new binding.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class FragmentEstimatePriceguessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * priceInput and priceEditText are both TextInputEditText but come from price_input and
   * price_edit_text, so bind expects two distinct edit fields in the layout.
   */
  @NonNull
  public final TextInputEditText priceInput;

  @NonNull
  public final MaterialTextView priceLabel;

  /**
   * priceLayout is the TextInputLayout under price_layout; bind does not check whether either edit
   * field sits inside it.
   */
  @NonNull
  public final TextInputLayout priceLayout;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final TextInputEditText priceEditText;

  /**
   * Same-typed parameters (two TextInputEditText, three MaterialTextView and two Guideline) are
   * matched by position only. Keep the call in bind in the same order when adding or removing a
   * view.
   */
  private FragmentEstimatePriceguessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull MaterialButton nextButton,
      @NonNull TextInputEditText priceInput, @NonNull MaterialTextView priceLabel,
      @NonNull TextInputLayout priceLayout, @NonNull Guideline topGuideline,
      @NonNull MaterialTextView footerText, @NonNull MaterialTextView titleText, @NonNull TextInputEditText priceEditText) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.nextButton = nextButton;
    this.priceInput = priceInput;
    this.priceLabel = priceLabel;
    this.priceLayout = priceLayout;
    this.topGuideline = topGuideline;
    this.footerText = footerText;
    this.titleText = titleText;
    this.priceEditText = priceEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstimatePriceguessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container LayoutParams and stays unattached; the caller
    // adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstimatePriceguessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root. The optional
    // attachment is done below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_estimate_priceguess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstimatePriceguessBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before every lookup, so a null result breaks out with id naming the view
    // that failed. For example, a missing price_label leaves id equal to R.id.price_label, and the
    // message ends in id/price_label.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.price_input;
      TextInputEditText priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.price_label;
      MaterialTextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price_layout;
      TextInputLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.footer_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // price_edit_text is checked after the last break and throws on its own with the same
      // message text instead of going through id.
      TextInputEditText priceEditText = ViewBindings.findChildViewById(rootView, R.id.price_edit_text);
      if (priceEditText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price_edit_text)));
      }
      // ClassCastException here means the root is not a ConstraintLayout even though all child IDs
      // were found.
      return new FragmentEstimatePriceguessBinding((ConstraintLayout) rootView, bottomGuideline,
          nextButton, priceInput, priceLabel, priceLayout, topGuideline, footerText, titleText, priceEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
