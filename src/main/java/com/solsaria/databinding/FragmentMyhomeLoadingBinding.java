/*
 * Binds the loading screen layout: four guidelines, two LayoutZeroBinding sections, two progress
 * bars, two text views and a HeroBackgroundView, all under a ConstraintLayout root. inflate loads
 * the layout and passes its root to bind. bind resolves the first nine children through a nested
 * chain that reports failures through one shared id and message. It then checks
 * include_zero_layout and progress_view with their own immediate throws, and builds the holder
 * only after every lookup succeeds.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.solsaria.R;
import com.solsaria.views.HeroBackgroundView;

public final class FragmentMyhomeLoadingBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final Guideline firstGuideline;

   @NonNull
   public final Guideline secondGuideline;

   @NonNull
   public final Guideline thirdGuideline;

   @NonNull
   public final Guideline fourthGuideline;

   /**
    * Built by LayoutZeroBinding.bind from the layout_zero view; separate from includeZeroLayout,
    * which wraps include_zero_layout.
    */
   @NonNull
   public final LayoutZeroBinding layoutZero;

   /**
    * Bound from loading_progress_bar, while progressView comes from progress_view; both are
    * required.
    */
   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final TextView firstTextView;

   @NonNull
   public final TextView secondTextView;

   @NonNull
   public final HeroBackgroundView heroBackgroundView;

   @NonNull
   public final LayoutZeroBinding includeZeroLayout;

   @NonNull
   public final ProgressBar progressView;

   /**
    * Receives only views that bind has already checked for null.
    */
   private FragmentMyhomeLoadingBinding(@NonNull ConstraintLayout rootView,
         @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
         @NonNull Guideline thirdGuideline, @NonNull Guideline fourthGuideline,
         @NonNull LayoutZeroBinding layoutZero, @NonNull ProgressBar progressBar,
         @NonNull TextView firstTextView, @NonNull TextView secondTextView,
         @NonNull HeroBackgroundView heroBackgroundView, @NonNull LayoutZeroBinding includeZeroLayout, @NonNull ProgressBar progressView) {
      this.rootView = rootView;
      this.firstGuideline = firstGuideline;
      this.secondGuideline = secondGuideline;
      this.thirdGuideline = thirdGuideline;
      this.fourthGuideline = fourthGuideline;
      this.layoutZero = layoutZero;
      this.progressBar = progressBar;
      this.firstTextView = firstTextView;
      this.secondTextView = secondTextView;
      this.heroBackgroundView = heroBackgroundView;
      this.includeZeroLayout = includeZeroLayout;
      this.progressView = progressView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentMyhomeLoadingBinding inflate(@NonNull final LayoutInflater inflater) {
      return FragmentMyhomeLoadingBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentMyhomeLoadingBinding inflate(@NonNull final LayoutInflater inflater,
         @Nullable final ViewGroup parent, final boolean attachToParent) {
      // Inflating against parent without attaching lets parent supply the root's layout params; a
      // true attachToParent needs a non-null parent for the addView below.
      final View root = inflater.inflate(R.layout.fragment_myhome_loading, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return FragmentMyhomeLoadingBinding.bind(root);
   }

   @NonNull
   public static FragmentMyhomeLoadingBinding bind(@NonNull final View rootView) {
      // id is set before each nested lookup. If the four guidelines resolve but layout_zero does
      // not, the nested ifs all fall through and the throw at the end names layout_zero.
      int id;
      id = R.id.first_guideline;
      final Guideline firstGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline != null) {
         id = R.id.second_guideline;
         final Guideline secondGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
         if (secondGuideline != null) {
            id = R.id.third_guideline;
            final Guideline thirdGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (thirdGuideline != null) {
               id = R.id.fourth_guideline;
               final Guideline fourthGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
               if (fourthGuideline != null) {
                  id = R.id.layout_zero;
                  // Fetched as a plain View and wrapped in its own binding right after the null
                  // check, so that binding is built before the remaining lookups run.
                  final View layoutZero_ = ViewBindings.findChildViewById(rootView, id);
                  if (layoutZero_ != null) {
                     final LayoutZeroBinding layoutZero = LayoutZeroBinding.bind(layoutZero_);
                     // The progress bar and the two text views use loading_-prefixed ids that
                     // differ from their field names.
                     id = R.id.loading_progress_bar;
                     final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                     if (progressBar != null) {
                        id = R.id.loading_first_text_view;
                        final TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (firstTextView != null) {
                           id = R.id.loading_second_text_view;
                           final TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                           if (secondTextView != null) {
                              id = R.id.hero_background_view;
                              final HeroBackgroundView heroBackgroundView = (HeroBackgroundView) ViewBindings.findChildViewById(rootView, id);
                              if (heroBackgroundView != null) {
                                 // From here the lookups throw at once with the same message
                                 // format instead of going through the shared id variable.
                                 View includeZeroLayoutView = ViewBindings.findChildViewById(rootView, R.id.include_zero_layout);
                                 if (includeZeroLayoutView == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.include_zero_layout)));
                                 }
                                 // The null check above ensures LayoutZeroBinding.bind is never
                                 // handed a null view.
                                 LayoutZeroBinding binding_includeZeroLayout = LayoutZeroBinding.bind(includeZeroLayoutView);
                                 ProgressBar progressView = ViewBindings.findChildViewById(rootView, R.id.progress_view);
                                 if (progressView == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_view)));
                                 }
                                 // The cast throws ClassCastException for any root that is not a
                                 // ConstraintLayout; the two LayoutZeroBinding arguments fill the
                                 // layoutZero and includeZeroLayout slots in that order.
                                 return new FragmentMyhomeLoadingBinding((ConstraintLayout) rootView, firstGuideline,
                                       secondGuideline, thirdGuideline, fourthGuideline, layoutZero, progressBar,
                                       firstTextView, secondTextView, heroBackgroundView, binding_includeZeroLayout, progressView);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only from the nested chain; the later lookups throw before they could get here.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
