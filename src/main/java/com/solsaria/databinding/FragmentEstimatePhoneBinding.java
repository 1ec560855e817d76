/*
 * Maps the fragment_estimate_phone layout, whose root is a ConstraintLayout, onto typed fields so
 * callers reach its labels, phone entry, guidelines, texts and next button directly. inflate
 * builds the view tree and always defers to bind. bind resolves each child ID in a fixed order and
 * either constructs the binding or throws NullPointerException naming the first absent view. The
 * phone entry is a PhoneInputLayout from an imported library; this class only stores the reference
 * and configures nothing on it.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lamudi.phonefield.PhoneInputLayout;
import com.solsaria.R;

public final class FragmentEstimatePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * labelText is a plain TextView while phoneLabel is a MaterialTextView. Each field type has to
   * match the view declared under its ID, otherwise the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView labelText;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialTextView phoneLabel;

  /**
   * bind requires a PhoneInputLayout under R.id.phoneInput, a camel-case ID unlike the snake-case
   * IDs of most other children here.
   */
  @NonNull
  public final PhoneInputLayout phoneInput;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Arguments are matched by position. With three MaterialTextView and two Guideline parameters, a
   * swap between same-typed arguments compiles but binds the wrong view.
   */
  private FragmentEstimatePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelText, @NonNull Guideline bottomGuideline,
      @NonNull MaterialButton nextButton, @NonNull MaterialTextView phoneLabel,
      @NonNull PhoneInputLayout phoneInput, @NonNull Guideline topGuideline,
      @NonNull MaterialTextView footerText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.bottomGuideline = bottomGuideline;
    this.nextButton = nextButton;
    this.phoneLabel = phoneLabel;
    this.phoneInput = phoneInput;
    this.topGuideline = topGuideline;
    this.footerText = footerText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstimatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstimatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment false lets the inflater size the root from the container's
    // LayoutParams. The explicit addView below then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_estimate_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstimatePhoneBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A lookup that returns null breaks out with id still set to the ID just tried. When every
    // view is found, the return inside the block is taken and the throw below is never reached.
    missingId: {
      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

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

      id = R.id.phone_label;
      MaterialTextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      PhoneInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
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

      return new FragmentEstimatePhoneBinding((ConstraintLayout) rootView, labelText,
          bottomGuideline, nextButton, phoneLabel, phoneInput, topGuideline, footerText,
          titleText);
    }
    // The message names the resource entry instead of the raw integer, so it can be matched
    // against the layout XML directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
