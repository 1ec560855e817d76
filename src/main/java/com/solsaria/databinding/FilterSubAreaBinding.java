/*
 * Turns an inflated filter panel layout into one object that holds typed references to its text
 * fields, labels, buttons, guidelines, overlay and progress indicator. Both inflate overloads
 * create the view tree and pass it to bind. bind looks up every child by resource ID and throws a
 * NullPointerException naming the first child it cannot find. Callers then read the public final
 * fields directly and use getRoot to place the panel; the binding never looks anything up again,
 * so the references stay fixed for its lifetime.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import com.google.android.material.textfield.TextInputEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.solsaria.ui.search.filter.FilterEditText;

/**
 * Holds 18 public view references plus the private root. All of them are non-null once an instance
 * exists, because bind refuses to construct one if any lookup fails.
 */
public final class FilterSubAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterEditText firstField;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final FilterEditText secondEditText;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton negativeButton;

  /**
   * Same object as the private root: bind casts the root once and passes that value into both
   * constructor slots, so this field and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View overlay;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final Guideline secondaryGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FilterEditText firstEditText;

  @NonNull
  public final MaterialButton primaryButton;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null; the constructor stores the values without checking them again.
   */
  private FilterSubAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterEditText firstField, @NonNull TextView firstLabel,
      @NonNull TextInputLayout firstLayout, @NonNull FilterEditText secondEditText,
      @NonNull TextView secondLabel, @NonNull TextInputLayout secondLayout,
      @NonNull MaterialButton actionButton, @NonNull MaterialButton negativeButton,
      @NonNull ConstraintLayout parentConstraintLayout, @NonNull Guideline guideline,
      @NonNull View overlay, @NonNull CircularProgressIndicator progressBar,
      @NonNull MaterialButton secondaryButton, @NonNull Guideline secondaryGuideline,
      @NonNull TextView title, @NonNull ConstraintLayout contentLayout, @NonNull FilterEditText firstEditText, @NonNull MaterialButton primaryButton) {
    this.rootView = rootView;
    this.firstField = firstField;
    this.firstLabel = firstLabel;
    this.firstLayout = firstLayout;
    this.secondEditText = secondEditText;
    this.secondLabel = secondLabel;
    this.secondLayout = secondLayout;
    this.actionButton = actionButton;
    this.negativeButton = negativeButton;
    this.parentConstraintLayout = parentConstraintLayout;
    this.guideline = guideline;
    this.overlay = overlay;
    this.progressBar = progressBar;
    this.secondaryButton = secondaryButton;
    this.secondaryGuideline = secondaryGuideline;
    this.title = title;
    this.contentLayout = contentLayout;
    this.firstEditText = firstEditText;
    this.primaryButton = primaryButton;
  }

  /**
   * Returns the ConstraintLayout that bind cast from the view it was given; this is the view a
   * caller adds to a window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching. LayoutInflater then does not apply the layout
   * root's own layout parameters, so the caller must supply them when it adds the view.
   */
  @NonNull
  public static FilterSubAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSubAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. When attaching,
    // LayoutInflater returns the parent rather than the new view, and bind needs the inflated root
    // itself. The parent is still passed so the root gets layout parameters that suit it.
    View root = inflater.inflate(2131558501, parent, false);
    // Attaching by hand here means the view added to the parent is the same root the returned
    // binding holds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first absent one. For example, if the
   * overlay is missing, the eight earlier lookups and the cast succeed, id still holds the
   * overlay's ID at the break, and the exception names that resource.
   */
  @NonNull
  public static FilterSubAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup that can break must assign id first; a new lookup added without its own
      // assignment would report the previous view's name when it fails.
      id = 2131361935;
      FilterEditText firstField = ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = 2131361936;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131361937;
      TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131361938;
      FilterEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = 2131361939;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131361940;
      TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131362010;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362198;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // The cast comes after the first eight lookups. A missing earlier child is therefore
      // reported before a root of the wrong type, which fails here with ClassCastException.
      ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

      id = 2131362754;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131363081;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = 2131363106;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363171;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363179;
      Guideline secondaryGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGuideline == null) {
        break missingId;
      }

      id = 2131363512;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The last three lookups use named R.id constants and throw directly instead of breaking, so
      // they do not depend on id; their message format matches the shared failure path below.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
      if (contentLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content_layout)));
      }
      FilterEditText firstEditText = ViewBindings.findChildViewById(rootView, R.id.first_edit_text);
      if (firstEditText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.first_edit_text)));
      }
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
      if (primaryButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.primary_button)));
      }
      // Reached only when all 17 child lookups and the root cast have succeeded.
      return new FilterSubAreaBinding(parentConstraintLayout, firstField, firstLabel, firstLayout,
          secondEditText, secondLabel, secondLayout, actionButton, negativeButton,
          parentConstraintLayout, guideline, overlay, progressBar, secondaryButton,
          secondaryGuideline, title, contentLayout, firstEditText, primaryButton);
    }
    // Reached only through a break; getResourceName turns the stored ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
