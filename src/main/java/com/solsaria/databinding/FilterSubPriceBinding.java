/*
 * Binds a price filter panel: it wraps the inflated layout in one object with typed references to
 * its edit fields, text input layouts, two RangeSliders, labels, buttons, guidelines, overlay and
 * progress indicator. inflate builds the view tree and delegates to bind. bind resolves 23
 * children by ID plus the root itself and throws a NullPointerException naming the first child it
 * cannot find. After construction every reference is final and non-null, and callers use the
 * fields and getRoot directly.
 */
package com.solsaria.databinding;

import com.solsaria.R;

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
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputLayout;
import com.solsaria.ui.search.filter.FilterEditText;

/**
 * Exposes 24 public non-null view fields. One of them, parentConstraintLayout, is the root again;
 * the other 23 are children found by bind.
 */
public final class FilterSubPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView maxPriceLabel;

  @NonNull
  public final View overlay;

  @NonNull
  public final FilterEditText minPriceField;

  @NonNull
  public final TextInputLayout minPriceLayout;

  @NonNull
  public final FilterEditText secondaryField;

  @NonNull
  public final TextInputLayout secondaryLayout;

  /**
   * One of two RangeSlider fields; the other is priceSlider, which bind resolves through a named
   * R.id constant rather than through the id variable.
   */
  @NonNull
  public final RangeSlider secondSlider;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final Guideline secondaryGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FilterEditText maxPriceEdit;

  @NonNull
  public final FilterEditText minPriceEdit;

  @NonNull
  public final TextView minPriceLabel;

  @NonNull
  public final RangeSlider priceSlider;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional and many share a type: six TextViews, four FilterEditTexts, four
   * MaterialButtons and two RangeSliders. A swap among same-typed arguments at the call in bind
   * still compiles but binds the wrong views, so the call must keep this order.
   */
  private FilterSubPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialButton negativeButton,
      @NonNull ConstraintLayout parentConstraintLayout, @NonNull Guideline guideline,
      @NonNull TextView maxPriceLabel, @NonNull View overlay,
      @NonNull FilterEditText minPriceField, @NonNull TextInputLayout minPriceLayout,
      @NonNull FilterEditText secondaryField, @NonNull TextInputLayout secondaryLayout,
      @NonNull RangeSlider secondSlider, @NonNull TextView secondLabel,
      @NonNull TextView messageText, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull MaterialButton secondaryButton, @NonNull Guideline secondaryGuideline,
      @NonNull TextView title, @NonNull ConstraintLayout contentLayout, @NonNull FilterEditText maxPriceEdit, @NonNull FilterEditText minPriceEdit, @NonNull TextView minPriceLabel, @NonNull RangeSlider priceSlider, @NonNull MaterialButton primaryButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.negativeButton = negativeButton;
    this.parentConstraintLayout = parentConstraintLayout;
    this.guideline = guideline;
    this.maxPriceLabel = maxPriceLabel;
    this.overlay = overlay;
    this.minPriceField = minPriceField;
    this.minPriceLayout = minPriceLayout;
    this.secondaryField = secondaryField;
    this.secondaryLayout = secondaryLayout;
    this.secondSlider = secondSlider;
    this.secondLabel = secondLabel;
    this.messageText = messageText;
    this.progressIndicator = progressIndicator;
    this.secondaryButton = secondaryButton;
    this.secondaryGuideline = secondaryGuideline;
    this.title = title;
    this.contentLayout = contentLayout;
    this.maxPriceEdit = maxPriceEdit;
    this.minPriceEdit = minPriceEdit;
    this.minPriceLabel = minPriceLabel;
    this.priceSlider = priceSlider;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout; it is the same object as
    // parentConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FilterSubPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the caller then adds the root and
    // supplies its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSubPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new layout's root and not the
    // parent, which is the view bind expects.
    View root = inflater.inflate(2131558502, parent, false);
    // Attaching is done here, after inflation, so the returned binding and the parent share the
    // same root view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children one by one. The first failed lookup inside the labeled block breaks out
   * with id still holding that child's ID, and the code after the block reports it. Success
   * depends on every listed child being present in the view tree under rootView.
   */
  @NonNull
  public static FilterSubPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id must be set before each lookup that can break; otherwise the failure message names
      // whichever view was looked up before it.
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

      // Cast after the two button lookups; a root that is not a ConstraintLayout fails here with
      // ClassCastException, after those two children have been found.
      ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

      id = 2131362754;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Example: if only this label is missing, actionButton, negativeButton, the cast and
      // guideline all succeed, and the break leaves this label's ID in id for the message.
      id = 2131363080;
      TextView maxPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceLabel == null) {
        break missingId;
      }

      id = 2131363081;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = 2131363087;
      FilterEditText minPriceField = ViewBindings.findChildViewById(rootView, id);
      if (minPriceField == null) {
        break missingId;
      }

      id = 2131363088;
      TextInputLayout minPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (minPriceLayout == null) {
        break missingId;
      }

      id = 2131363089;
      FilterEditText secondaryField = ViewBindings.findChildViewById(rootView, id);
      if (secondaryField == null) {
        break missingId;
      }

      id = 2131363090;
      TextInputLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = 2131363096;
      RangeSlider secondSlider = ViewBindings.findChildViewById(rootView, id);
      if (secondSlider == null) {
        break missingId;
      }

      id = 2131363097;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131363098;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131363106;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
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

      // From here on, the seven lookups use named R.id constants and each builds and throws its
      // own NullPointerException with the same message prefix, without touching id.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
      if (contentLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content_layout)));
      }
      FilterEditText maxPriceEdit = ViewBindings.findChildViewById(rootView, R.id.max_price_edit);
      if (maxPriceEdit == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.max_price_edit)));
      }
      FilterEditText minPriceEdit = ViewBindings.findChildViewById(rootView, R.id.min_price_edit);
      if (minPriceEdit == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.min_price_edit)));
      }
      TextView minPriceLabel = ViewBindings.findChildViewById(rootView, R.id.min_price_label);
      if (minPriceLabel == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.min_price_label)));
      }
      RangeSlider priceSlider = ViewBindings.findChildViewById(rootView, R.id.price_slider);
      if (priceSlider == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price_slider)));
      }
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
      if (primaryButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.primary_button)));
      }
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_text)));
      }
      // Reached only when all 23 lookups and the cast have succeeded; parentConstraintLayout fills
      // both the root argument and the field argument.
      return new FilterSubPriceBinding(parentConstraintLayout, actionButton, negativeButton,
          parentConstraintLayout, guideline, maxPriceLabel, overlay, minPriceField, minPriceLayout,
          secondaryField, secondaryLayout, secondSlider, secondLabel, messageText,
          progressIndicator, secondaryButton, secondaryGuideline, title, contentLayout, maxPriceEdit, minPriceEdit, minPriceLabel, priceSlider, primaryButton, titleText);
    }
    // Only a break reaches this point; getResourceName expands the last stored ID into its full
    // resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
