/*
 * Gives typed, non-null references to every view in the fragment_estimate_name layout, whose root
 * is a ConstraintLayout, so screen code reads fields instead of calling findViewById. Both inflate
 * overloads build the view tree and hand its root to bind. bind resolves each child ID and throws
 * NullPointerException naming the first one it cannot find; otherwise it passes all views to the
 * private constructor. The finished object only holds those references and never looks anything up
 * again, so a replaced view tree needs a new binding built from the new root.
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

public final class FragmentEstimateNameBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which returns it as ConstraintLayout; bind's cast is
   * what makes that narrower type hold.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * nameInput and nameEditText share a type but come from different IDs, name_input and
   * name_edit_text, so they are two distinct views and bind fails if either is absent.
   */
  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Parameters are matched by position and several share a type: two TextInputEditText, three
   * MaterialTextView, two Guideline and two MaterialButton. A reordered argument in bind therefore
   * still compiles but wires a field to the wrong view.
   */
  private FragmentEstimateNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TextInputEditText nameInput,
      @NonNull MaterialTextView nameTextView, @NonNull TextInputLayout nameLayout,
      @NonNull MaterialButton nextButton, @NonNull Guideline topGuideline,
      @NonNull MaterialTextView footerText, @NonNull MaterialTextView titleText, @NonNull TextInputEditText nameEditText, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.nameInput = nameInput;
    this.nameTextView = nameTextView;
    this.nameLayout = nameLayout;
    this.nextButton = nextButton;
    this.topGuideline = topGuideline;
    this.footerText = footerText;
    this.titleText = titleText;
    this.nameEditText = nameEditText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstimateNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller must place
    // getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstimateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's LayoutParams from it.
    // Attachment is kept false so the returned View is always the layout root, never the parent.
    View root = inflater.inflate(R.layout.fragment_estimate_name, parent, false);
    // Attaching by hand needs a non-null parent; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstimateNameBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each step assigns id before its lookup and breaks on null, so when control leaves the block
    // early id holds exactly the ID that failed. Assigning id after the lookup would report the
    // previous view instead.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_textView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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

      // name_edit_text and save_button are checked after the block's last break. Each throws
      // directly with the same message text, so a missing one is reported the same way without
      // going through id.
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, R.id.name_edit_text);
      if (nameEditText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name_edit_text)));
      }
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, R.id.save_button);
      if (saveButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.save_button)));
      }
      // The cast throws ClassCastException when rootView is not a ConstraintLayout, for example a
      // root from another layout whose children happen to carry the same IDs.
      return new FragmentEstimateNameBinding((ConstraintLayout) rootView, bottomGuideline,
          nameInput, nameTextView, nameLayout, nextButton, topGuideline, footerText, titleText, nameEditText, saveButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing name_input yields a message ending in id/name_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
