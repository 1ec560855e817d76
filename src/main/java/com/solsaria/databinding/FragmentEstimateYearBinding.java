/*
 * Gives typed access to the views of the fragment_estimate_year layout. inflate builds the tree
 * and then calls bind, while bind alone can wrap a tree that already exists. bind looks up nine
 * children by id, one after another, and the first one missing ends the call with a
 * NullPointerException naming its resource. On success the private constructor stores the views in
 * final fields, and getRoot exposes the top ConstraintLayout.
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

public final class FragmentEstimateYearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final MaterialTextView textView1;

  @NonNull
  public final MaterialTextView textView2;

  /**
   * A second TextInputEditText, separate from yearEditText, because each is looked up under its
   * own id.
   */
  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final MaterialTextView textView3;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputEditText yearEditText;

  private FragmentEstimateYearBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull MaterialButton button,
      @NonNull Guideline secondGuideline, @NonNull MaterialTextView textView1,
      @NonNull MaterialTextView textView2, @NonNull TextInputEditText textInput,
      @NonNull MaterialTextView textView3, @NonNull TextInputLayout textInputLayout, @NonNull TextInputEditText yearEditText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.button = button;
    this.secondGuideline = secondGuideline;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textInput = textInput;
    this.textView3 = textView3;
    this.textInputLayout = textInputLayout;
    this.yearEditText = yearEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstimateYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstimateYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build the right layout params, and attachToRoot
    // stays false so the returned view is the layout's root.
    View root = inflater.inflate(R.layout.fragment_estimate_year, parent, false);
    // addView runs on parent without a null check, so a null parent with attachToParent set fails
    // here before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstimateYearBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The button field comes from the year_button id.
      id = R.id.year_button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.second_guideline;
      Guideline secondGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.textView1;
      MaterialTextView textView1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      MaterialTextView textView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // textInput and yearEditText are two distinct views, so callers must pick the field that
      // matches the id they mean.
      id = R.id.textInput;
      TextInputEditText textInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.textView3;
      MaterialTextView textView3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // This lookup sits outside the shared exit path and throws directly. Its message still has
      // the same form as the one built after the block.
      TextInputEditText yearEditText = ViewBindings.findChildViewById(rootView, R.id.year_edit_text);
      if (yearEditText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.year_edit_text)));
      }
      // Reached only when all nine lookups succeeded. The root cast then requires a
      // ConstraintLayout at the top of the layout.
      return new FragmentEstimateYearBinding((ConstraintLayout) rootView, guideline, button,
          secondGuideline, textView1, textView2, textInput, textView3, textInputLayout, yearEditText);
    }
    // A missing text input would read "Missing required view with ID:
    // com.solsaria:id/textInput".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
