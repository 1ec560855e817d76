/*
 * Binds fragment_unit_display, whose layout pairs a ViewPager2 with previous and next buttons, an
 * image, a caption text and two guidelines, and includes a progress sub-layout. bind resolves the
 * children in order. For the included layout, it finds the container view, passes it to
 * LayoutProgressBinding.bind, and stores that nested binding instead of the raw view. A missing id
 * checked here ends binding with a NullPointerException naming it. Anything the nested bind throws
 * propagates out of this method the same way.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class FragmentUnitDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView unitImage;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Filled from R.id.primary_button, while nextButton comes from R.id.secondary_button.
   */
  @NonNull
  public final MaterialButton previousButton;

  @NonNull
  public final ViewPager2 unitPager;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Holds a nested binding for the included progress layout rather than a View, so that layout's
   * children are reached through this field's own members.
   */
  @NonNull
  public final LayoutProgressBinding progressLayout;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Filled from R.id.caption_text.
   */
  @NonNull
  public final MaterialTextView counterText;

  private FragmentUnitDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView unitImage, @NonNull Guideline topGuideline,
      @NonNull MaterialButton previousButton, @NonNull ViewPager2 unitPager,
      @NonNull MaterialButton nextButton, @NonNull LayoutProgressBinding progressLayout,
      @NonNull Guideline bottomGuideline, @NonNull MaterialTextView counterText) {
    this.rootView = rootView;
    this.unitImage = unitImage;
    this.topGuideline = topGuideline;
    this.previousButton = previousButton;
    this.unitPager = unitPager;
    this.nextButton = nextButton;
    this.progressLayout = progressLayout;
    this.bottomGuideline = bottomGuideline;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, because inflating with attach set returns
    // parent. The manual addView then attaches the root, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_unit_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitDisplayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.header_view;
      ImageView unitImage = ViewBindings.findChildViewById(rootView, id);
      if (unitImage == null) {
        break missingId;
      }

      id = R.id.guideline_begin;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 unitPager = ViewBindings.findChildViewById(rootView, id);
      if (unitPager == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      // Looked up as a plain View because only its presence is checked here. Its contents are
      // bound by LayoutProgressBinding.bind below.
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // Runs before guideline_end and caption_text are checked, so a failure inside the nested
      // bind surfaces ahead of any missing id later in this sequence.
      LayoutProgressBinding binding_progressLayout = LayoutProgressBinding.bind(progressLayout);

      id = R.id.guideline_end;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.caption_text;
      MaterialTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root, or ClassCastException is thrown after every lookup has
      // succeeded.
      return new FragmentUnitDisplayBinding((ConstraintLayout) rootView, unitImage, topGuideline,
          previousButton, unitPager, nextButton, binding_progressLayout, bottomGuideline,
          counterText);
    }
    // Example: if every id through guideline_end is found but caption_text is not, id holds
    // R.id.caption_text and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
