/*
 * Gives typed access to the fragment_switch_mode_guide layout: two guidelines, a next button, a
 * ViewPager2 and a ScrollingPagerIndicator. Inflation always runs through inflate and then bind.
 * bind checks all five children before the private constructor runs, so no field of a built
 * instance is null. Nothing here connects the pager to the indicator; the binding only hands both
 * out.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentSwitchModeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline startGuideline;

  /**
   * nextButton is found under R.id.primary_button, so the field name and the id name differ.
   */
  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ViewPager2 guidePager;

  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  @NonNull
  public final Guideline bottomGuideline;

  private FragmentSwitchModeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline startGuideline, @NonNull MaterialButton nextButton,
      @NonNull ViewPager2 guidePager, @NonNull ScrollingPagerIndicator pageIndicator,
      @NonNull Guideline bottomGuideline) {
    this.rootView = rootView;
    this.startGuideline = startGuideline;
    this.nextButton = nextButton;
    this.guidePager = guidePager;
    this.pageIndicator = pageIndicator;
    this.bottomGuideline = bottomGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchModeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchModeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params. Attaching is done by
    // addView, and with attachToParent true a null parent makes that call throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_switch_mode_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchModeGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The lookups run in this order, and the first one to return null ends the block and decides
      // which id the error reports. For example, a layout missing both view_pager and
      // guideline_end reports view_pager.
      id = R.id.guideline_begin;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 guidePager = ViewBindings.findChildViewById(rootView, id);
      if (guidePager == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      ScrollingPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentSwitchModeGuideBinding((ConstraintLayout) rootView, startGuideline,
          nextButton, guidePager, pageIndicator, bottomGuideline);
    }
    // getResourceName turns the failing integer id into its package:type/entry name, so the
    // message names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
