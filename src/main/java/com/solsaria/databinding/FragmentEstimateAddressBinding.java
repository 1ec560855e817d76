/*
 * Holds typed references to the views of the fragment_estimate_address layout, so callers reach
 * them without their own id lookups. A caller can use either inflate overload, both of which end
 * in bind, or can pass an already inflated root straight to bind. bind looks up all twenty-nine
 * child views under the root in a fixed order. The first one not found stops it with a
 * NullPointerException naming that id's resource. Only when every lookup succeeds does bind call
 * the private constructor, so each public field of a built instance refers to a found view.
 */
package com.solsaria.databinding;

import android.widget.ImageView;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Every field is final and set once by the private constructor, and only bind calls that
 * constructor, so instances come only from bind or the inflate overloads.
 */
public final class FragmentEstimateAddressBinding implements ViewBinding {
  /**
   * The root given to bind, kept private and returned by getRoot; it is typed NestedScrollView
   * because bind casts the root to that type before construction.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The fields from here through unitInputLayout are filled from lookups inside the labelled block
   * of bind, which share one error path after the block.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextInputEditText streetInput;

  @NonNull
  public final MaterialTextView streetLabel;

  @NonNull
  public final TextInputLayout streetInputLayout;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final MaterialTextView cityLabel;

  @NonNull
  public final TextInputLayout cityInputLayout;

  @NonNull
  public final MaterialTextView stateLabel;

  /**
   * A PowerSpinnerView from the skydoves powerspinner library rather than a platform widget, so
   * its API comes from that library.
   */
  @NonNull
  public final PowerSpinnerView stateSpinner;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextInputEditText zipInput;

  @NonNull
  public final MaterialTextView zipLabel;

  @NonNull
  public final TextInputLayout zipInputLayout;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final MaterialTextView titleLabel;

  @NonNull
  public final MaterialTextView noteLabel;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputEditText unitInput;

  @NonNull
  public final MaterialTextView unitLabel;

  @NonNull
  public final TextInputLayout unitInputLayout;

  /**
   * The fields from here to the end are filled from lookups that each throw on their own at the
   * point of failure instead of leaving the labelled block.
   */
  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final TextInputEditText addressEditText;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextInputEditText numberEditText;

  @NonNull
  public final TextInputEditText zipEditText;

  /**
   * Only stores references and checks nothing, so the non-null promise of each field rests on bind
   * having tested every view first. Argument order in bind is the only thing tying a field to its
   * view: many parameters share a type, such as the ten TextInputEditText inputs, so a swapped
   * pair would compile and wire the wrong view.
   */
  private FragmentEstimateAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextInputEditText streetInput,
      @NonNull MaterialTextView streetLabel, @NonNull TextInputLayout streetInputLayout,
      @NonNull TextInputEditText cityInput, @NonNull MaterialTextView cityLabel,
      @NonNull TextInputLayout cityInputLayout, @NonNull MaterialTextView stateLabel,
      @NonNull PowerSpinnerView stateSpinner, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageView iconImage, @NonNull TextInputEditText zipInput,
      @NonNull MaterialTextView zipLabel, @NonNull TextInputLayout zipInputLayout,
      @NonNull Guideline guidelineBottom, @NonNull MaterialTextView titleLabel,
      @NonNull MaterialTextView noteLabel, @NonNull MaterialButton saveButton,
      @NonNull TextInputEditText unitInput, @NonNull MaterialTextView unitLabel,
      @NonNull TextInputLayout unitInputLayout, @NonNull ConstraintLayout addressContainer, @NonNull TextInputEditText addressEditText, @NonNull TextInputEditText cityEditText, @NonNull ImageView image, @NonNull TextInputEditText numberEditText, @NonNull TextInputEditText zipEditText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.streetInput = streetInput;
    this.streetLabel = streetLabel;
    this.streetInputLayout = streetInputLayout;
    this.cityInput = cityInput;
    this.cityLabel = cityLabel;
    this.cityInputLayout = cityInputLayout;
    this.stateLabel = stateLabel;
    this.stateSpinner = stateSpinner;
    this.guidelineStart = guidelineStart;
    this.guidelineCenter = guidelineCenter;
    this.guidelineTop = guidelineTop;
    this.iconImage = iconImage;
    this.zipInput = zipInput;
    this.zipLabel = zipLabel;
    this.zipInputLayout = zipInputLayout;
    this.guidelineBottom = guidelineBottom;
    this.titleLabel = titleLabel;
    this.noteLabel = noteLabel;
    this.saveButton = saveButton;
    this.unitInput = unitInput;
    this.unitLabel = unitLabel;
    this.unitInputLayout = unitInputLayout;
    this.addressContainer = addressContainer;
    this.addressEditText = addressEditText;
    this.cityEditText = cityEditText;
    this.image = image;
    this.numberEditText = numberEditText;
    this.zipEditText = zipEditText;
  }

  /**
   * Returns the same root that bind received, typed as NestedScrollView, which narrows the View
   * return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no ViewGroup to build layout parameters for the root, so the
   * root's own layout parameters from the layout file are not applied and the caller must attach
   * the returned view itself.
   */
  @NonNull
  public static FragmentEstimateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters;
   * attaching, when asked, happens afterwards through addView. attachToParent true needs a
   * non-null parent because addView is called on it. The root is added before bind runs, so if
   * bind throws, the root stays in the parent.
   */
  @NonNull
  public static FragmentEstimateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_estimate_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose layout holds these ids, not only one made by inflate. Lookups run in a
   * fixed order: if streetLabel and cityInput were both absent, id would hold R.id.streetLabel
   * when the block exits, and only that name appears in the message.
   */
  @NonNull
  public static FragmentEstimateAddressBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // A labelled block is used because each lookup stores into its own typed local; a break skips
    // every later lookup and goes straight to the shared throw after the block.
    missingId: {
      id = R.id.contentLayout;
      // findChildViewById returns null instead of throwing when no view under the root has the id,
      // which is why each result is tested right after its lookup.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.streetInput;
      TextInputEditText streetInput = ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      id = R.id.streetLabel;
      MaterialTextView streetLabel = ViewBindings.findChildViewById(rootView, id);
      if (streetLabel == null) {
        break missingId;
      }

      id = R.id.streetInputLayout;
      TextInputLayout streetInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetInputLayout == null) {
        break missingId;
      }

      id = R.id.cityInput;
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.cityLabel;
      MaterialTextView cityLabel = ViewBindings.findChildViewById(rootView, id);
      if (cityLabel == null) {
        break missingId;
      }

      id = R.id.cityInputLayout;
      TextInputLayout cityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInputLayout == null) {
        break missingId;
      }

      id = R.id.stateLabel;
      MaterialTextView stateLabel = ViewBindings.findChildViewById(rootView, id);
      if (stateLabel == null) {
        break missingId;
      }

      id = R.id.stateSpinner;
      PowerSpinnerView stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.zipInput;
      TextInputEditText zipInput = ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      id = R.id.zipLabel;
      MaterialTextView zipLabel = ViewBindings.findChildViewById(rootView, id);
      if (zipLabel == null) {
        break missingId;
      }

      id = R.id.zipInputLayout;
      TextInputLayout zipInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipInputLayout == null) {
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

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.unitInput;
      TextInputEditText unitInput = ViewBindings.findChildViewById(rootView, id);
      if (unitInput == null) {
        break missingId;
      }

      id = R.id.unitLabel;
      MaterialTextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      id = R.id.unitInputLayout;
      TextInputLayout unitInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitInputLayout == null) {
        break missingId;
      }

      // From here on the lookups do not set id. Each throws its own NullPointerException with the
      // same message form, so a miss here never reaches the shared throw below the block.
      ConstraintLayout addressContainer = ViewBindings.findChildViewById(rootView, R.id.address_container);
      if (addressContainer == null) {
        // getResourceName turns the int id into its package:type/entry form for the message, and
        // it throws Resources.NotFoundException if the id is unknown to these resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.address_container)));
      }
      TextInputEditText addressEditText = ViewBindings.findChildViewById(rootView, R.id.address_edit_text);
      if (addressEditText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.address_edit_text)));
      }
      TextInputEditText cityEditText = ViewBindings.findChildViewById(rootView, R.id.city_edit_text);
      if (cityEditText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.city_edit_text)));
      }
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image)));
      }
      TextInputEditText numberEditText = ViewBindings.findChildViewById(rootView, R.id.number_edit_text);
      if (numberEditText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.number_edit_text)));
      }
      TextInputEditText zipEditText = ViewBindings.findChildViewById(rootView, R.id.zip_edit_text);
      if (zipEditText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.zip_edit_text)));
      }
      // Reached only after all lookups succeed. The cast still throws ClassCastException if
      // rootView is not a NestedScrollView, even when every child view was found.
      return new FragmentEstimateAddressBinding((NestedScrollView) rootView, contentLayout,
          streetInput, streetLabel, streetInputLayout, cityInput, cityLabel, cityInputLayout,
          stateLabel, stateSpinner, guidelineStart, guidelineCenter, guidelineTop, iconImage,
          zipInput, zipLabel, zipInputLayout, guidelineBottom, titleLabel, noteLabel, saveButton,
          unitInput, unitLabel, unitInputLayout, addressContainer, addressEditText, cityEditText, image, numberEditText, zipEditText);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
