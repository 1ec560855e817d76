/*
 * Holds typed references to the views of the fragment_valuation_start layout, whose root must be a
 * MotionLayoutExt. inflate inflates the layout, optionally adds it to a parent and passes the root
 * to bind. bind looks up each required view by id in a fixed order, wraps two included layouts in
 * their own bindings, and throws a NullPointerException naming the first id it cannot find. Only
 * after every lookup succeeds does it call the private constructor, so a returned instance has no
 * null view references.
 */
package com.solsaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;
import com.solsaria.utilities.ui.motion.MotionLayoutExt;

/** View binding for the valuation start screen. */
public final class FragmentValuationStartBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to MotionLayoutExt; rootMotion holds the same object.
   */
  @NonNull private final MotionLayoutExt rootView;

  @NonNull public final AppCompatImageView backImage;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final Guideline guideline;

  @NonNull public final ImageView headerImage;

  /**
   * Nested binding for the wrong-address include: bind finds the include's root by id and wraps
   * it, so its inner views are reached through this object.
   */
  @NonNull public final LayoutEstimateWrongaddressBinding includeWrongAddress;

  @NonNull public final ProgressItemV2Binding includedProgressItem;

  @NonNull public final MaterialButton nextButton;

  /**
   * Not looked up by id but cast from the root, so it is identical to getRoot().
   */
  @NonNull public final MotionLayoutExt rootMotion;

  @NonNull public final MaterialCardView summaryCard;

  @NonNull public final Guideline topGuideline;

  @NonNull public final MaterialTextView txtTitle;

  @NonNull public final RecyclerView valuationRecycler;

  @NonNull public final MaterialTextView warnLabel;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * A separate lookup by the motion_layout id, not the root cast, so it is a different field from
   * rootMotion and must be present for bind to succeed.
   */
  @NonNull
  public final MotionLayoutExt motionLayout;

  @NonNull
  public final RecyclerView resultsRecycler;

  /**
   * Private and called only from bind once every required view is found; it stores references
   * without checks, and the two MaterialButton, two Guideline and two RecyclerView parameters must
   * keep their positions or fields would be silently swapped.
   */
  private FragmentValuationStartBinding(@NonNull MotionLayoutExt rootView,
      @NonNull AppCompatImageView backImage, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline guideline, @NonNull ImageView headerImage,
      @NonNull LayoutEstimateWrongaddressBinding includeWrongAddress,
      @NonNull ProgressItemV2Binding includedProgressItem, @NonNull MaterialButton nextButton,
      @NonNull MotionLayoutExt rootMotion, @NonNull MaterialCardView summaryCard,
      @NonNull Guideline topGuideline, @NonNull MaterialTextView txtTitle,
      @NonNull RecyclerView valuationRecycler, @NonNull MaterialTextView warnLabel, @NonNull MaterialButton actionButton, @NonNull MaterialButton closeButton, @NonNull MotionLayoutExt motionLayout, @NonNull RecyclerView resultsRecycler) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.headerImage = headerImage;
    this.includeWrongAddress = includeWrongAddress;
    this.includedProgressItem = includedProgressItem;
    this.nextButton = nextButton;
    this.rootMotion = rootMotion;
    this.summaryCard = summaryCard;
    this.topGuideline = topGuideline;
    this.txtTitle = txtTitle;
    this.valuationRecycler = valuationRecycler;
    this.warnLabel = warnLabel;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.motionLayout = motionLayout;
    this.resultsRecycler = resultsRecycler;
  }

  @Override
  @NonNull
  public MotionLayoutExt getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValuationStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValuationStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout root is returned; when attachToParent is
    // true the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_valuation_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view under rootView; a missing required id throws NullPointerException with its
   * resource name, and a wrong type throws ClassCastException.
   */
  @NonNull
  public static FragmentValuationStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_image;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // The field named contentLayout is filled from the constraint_layout id, so renaming that id
      // in the layout breaks this lookup.
      id = R.id.constraint_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.include_wrong_address;
      View includeWrongAddress = ViewBindings.findChildViewById(rootView, id);
      if (includeWrongAddress == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind always receives the include's root
      // view.
      LayoutEstimateWrongaddressBinding includeWrongAddressBinding = LayoutEstimateWrongaddressBinding.bind(includeWrongAddress);

      id = R.id.included_progress_item;
      View includedProgressItem = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressItem == null) {
        break missingId;
      }
      ProgressItemV2Binding includedProgressItemBinding = ProgressItemV2Binding.bind(includedProgressItem);

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Casting the root rather than searching means a root of any other type throws
      // ClassCastException here, after the earlier lookups.
      MotionLayoutExt rootMotion = (MotionLayoutExt) rootView;

      id = R.id.summaryCard;
      MaterialCardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.valuationRecycler;
      RecyclerView valuationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (valuationRecycler == null) {
        break missingId;
      }

      id = R.id.warn_label;
      MaterialTextView warnLabel = ViewBindings.findChildViewById(rootView, id);
      if (warnLabel == null) {
        break missingId;
      }

      // From here each miss throws directly with its own id, so the id variable and the labelled
      // block are no longer used.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
      if (actionButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.action_button)));
      }
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
      if (closeButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close_button)));
      }
      MotionLayoutExt motionLayout = ViewBindings.findChildViewById(rootView, R.id.motion_layout);
      if (motionLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.motion_layout)));
      }
      RecyclerView resultsRecycler = ViewBindings.findChildViewById(rootView, R.id.results_recycler);
      if (resultsRecycler == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.results_recycler)));
      }
      // The root is cast again for the first constructor argument, so rootView and rootMotion end
      // up as the same object.
      return new FragmentValuationStartBinding((MotionLayoutExt) rootView, backImage, contentLayout,
          guideline, headerImage, includeWrongAddressBinding, includedProgressItemBinding,
          nextButton, rootMotion, summaryCard, topGuideline, txtTitle, valuationRecycler,
          warnLabel, actionButton, closeButton, motionLayout, resultsRecycler);
    }
    // Reached only by a break, so id is the id of the first view in the first group that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
