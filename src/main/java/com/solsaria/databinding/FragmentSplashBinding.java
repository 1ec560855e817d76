/*
 * Binds the children of the fragment_splash layout to typed final fields, so callers reach those
 * views without doing their own ID lookups. An instance comes from inflate, which builds the
 * layout and delegates to bind, or straight from bind on a view inflated elsewhere. bind resolves
 * each child by resource ID in a fixed order and throws a NullPointerException naming the first ID
 * it cannot find. When every lookup succeeds, it hands all the views to the private constructor,
 * and getRoot returns the root ConstraintLayout.
 */
package com.solsaria.databinding;

import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.solsaria.R;

/**
 * Holds the root plus twelve child views, all final and set once, so an instance reflects the
 * views found when bind ran and does not follow later changes to the hierarchy.
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier firstBarrier;

  @NonNull
  public final Barrier secondBarrier;

  /**
   * Bound from R.id.splashFirstButton, not from an ID matching the field name. secondButton,
   * firstGuideline, secondGuideline and secondTextView likewise come from splash-prefixed IDs, so
   * search the layout by those IDs rather than by field names.
   */
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final TextView secondTextView;

  /**
   * btnCancel, btnNext and progressBar come from the snake_case IDs btn_cancel, btn_next and
   * progress_bar, which bind checks only after all the splash-prefixed and camelCase IDs have
   * resolved.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier firstBarrier,
      @NonNull Barrier secondBarrier, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull TextView firstTextView,
      @NonNull Guideline firstGuideline, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull Guideline secondGuideline, @NonNull TextView secondTextView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnNext, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.firstBarrier = firstBarrier;
    this.secondBarrier = secondBarrier;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstTextView = firstTextView;
    this.firstGuideline = firstGuideline;
    this.progressIndicator = progressIndicator;
    this.secondGuideline = secondGuideline;
    this.secondTextView = secondTextView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params for the root
    // from parent without attaching it. Attaching happens separately below, so the root is added
    // at most once.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On a failed lookup, the break jumps past the constructor with id still holding the ID just
    // tried. For example, if firstBarrier resolves but secondBarrier does not, id equals
    // R.id.secondBarrier at the break, and the throw after the block names that ID.
    missingId: {
      id = R.id.firstBarrier;
      Barrier firstBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = R.id.secondBarrier;
      Barrier secondBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = R.id.splashFirstButton;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.splashSecondButton;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.splashFirstGuideline;
      Guideline firstGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.splashSecondGuideline;
      Guideline secondGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.splashSecondTextView;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // These three lookups throw at once with the same message format instead of breaking out.
      // The generic return type of findChildViewById supplies the target type, so no cast is
      // written.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_cancel)));
      }
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, R.id.btn_next);
      if (btnNext == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_next)));
      }
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_bar)));
      }
      // The cast requires the layout root to be a ConstraintLayout; any other root type ends in a
      // ClassCastException.
      return new FragmentSplashBinding((ConstraintLayout) rootView, firstBarrier, secondBarrier,
          firstButton, secondButton, firstTextView, firstGuideline, progressIndicator,
          secondGuideline, secondTextView, btnCancel, btnNext, progressBar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so the message names a readable view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
