/*
 * Binds the fragment_estimate_mail layout, a ConstraintLayout root with two text inputs, three
 * labels, an input layout, two buttons and two guidelines. Both inflate overloads inflate the
 * layout and hand the root to bind, which looks up the ten child views in order. bind throws a
 * NullPointerException naming the first id it cannot find. The private constructor runs only after
 * every lookup succeeds, so no field of a built instance is null.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class FragmentEstimateMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final MaterialTextView emailLabel;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final MaterialTextView titleLabel;

  @NonNull
  public final MaterialTextView noteLabel;

  /**
   * mailEditText and sendButton come from lookups that throw at once instead of breaking out of
   * the labelled block.
   */
  @NonNull
  public final TextInputEditText mailEditText;

  @NonNull
  public final MaterialButton sendButton;

  /**
   * Only stores references. emailInput and mailEditText are both TextInputEditText, and nextButton
   * and sendButton are both MaterialButton, so argument order in bind alone decides which view
   * each field gets.
   */
  private FragmentEstimateMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTop, @NonNull TextInputEditText emailInput,
      @NonNull MaterialTextView emailLabel, @NonNull TextInputLayout emailInputLayout,
      @NonNull MaterialButton nextButton, @NonNull Guideline guidelineBottom,
      @NonNull MaterialTextView titleLabel, @NonNull MaterialTextView noteLabel, @NonNull TextInputEditText mailEditText, @NonNull MaterialButton sendButton) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.emailInputLayout = emailInputLayout;
    this.nextButton = nextButton;
    this.guidelineBottom = guidelineBottom;
    this.titleLabel = titleLabel;
    this.noteLabel = noteLabel;
    this.mailEditText = mailEditText;
    this.sendButton = sendButton;
  }

  /**
   * Returns the root given to bind, already cast there to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater applies no layout parameters to the root, and the caller must
   * attach the returned view itself.
   */
  @NonNull
  public static FragmentEstimateMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only provides layout parameters.
   * attachToParent true needs a non-null parent, since addView is called on it, and the root is
   * added before bind runs.
   */
  @NonNull
  public static FragmentEstimateMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_estimate_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstimateMailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Each id is assigned before its lookup so a break leaves the failing id for the shared throw
    // after the block.
    missingId: {
      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      MaterialTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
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

      // These two lookups throw directly with the name of their own id and never set id, so their
      // misses skip the shared throw below.
      TextInputEditText mailEditText = ViewBindings.findChildViewById(rootView, R.id.mail_edit_text);
      if (mailEditText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mail_edit_text)));
      }
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, R.id.send_button);
      if (sendButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.send_button)));
      }
      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentEstimateMailBinding((ConstraintLayout) rootView, guidelineTop, emailInput,
          emailLabel, emailInputLayout, nextButton, guidelineBottom, titleLabel, noteLabel, mailEditText, sendButton);
    }
    // Only a break reaches here. For example, a root missing emailLabel leaves id as
    // R.id.emailLabel, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
