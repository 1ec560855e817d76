/*
 * Binds the menu layout, exposing a fragment container, a circular progress indicator, a progress
 * bar, a list and two text views under a ConstraintLayout root. inflate loads the layout and
 * passes its root to bind. bind builds the holder only after all six child lookups succeed and
 * otherwise throws a NullPointerException naming the missing id. The root itself fills both
 * rootView and contentLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.solsaria.R;

public final class FragmentMyhomeMenuBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Holds the root view itself, not a child; bind assigns it from the cast root.
    */
   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final FragmentContainerView fragmentContainer;

   /**
    * A CircularProgressIndicator bound from progress_indicator, separate from progressBar, which
    * is bound from progress_bar.
    */
   @NonNull
   public final CircularProgressIndicator progressIndicator;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TextView firstTextView;

   @NonNull
   public final TextView secondTextView;

   @NonNull
   public final ProgressBar progressBar;

   private FragmentMyhomeMenuBinding(@NonNull ConstraintLayout rootView,
         @NonNull ConstraintLayout contentLayout, @NonNull FragmentContainerView fragmentContainer,
         @NonNull CircularProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView,
         @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull ProgressBar progressBar) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.fragmentContainer = fragmentContainer;
      this.progressIndicator = progressIndicator;
      this.recyclerView = recyclerView;
      this.firstTextView = firstTextView;
      this.secondTextView = secondTextView;
      this.progressBar = progressBar;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentMyhomeMenuBinding inflate(@NonNull final LayoutInflater inflater) {
      return FragmentMyhomeMenuBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentMyhomeMenuBinding inflate(@NonNull final LayoutInflater inflater,
         @Nullable final ViewGroup parent, final boolean attachToParent) {
      // The root is inflated against parent without attaching, so parent can supply its layout
      // params; a true attachToParent with a null parent fails at addView.
      final View root = inflater.inflate(R.layout.fragment_myhome_menu, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return FragmentMyhomeMenuBinding.bind(root);
   }

   @NonNull
   public static FragmentMyhomeMenuBinding bind(@NonNull final View rootView) {
      // id is first set at fragment_container, and the root cast needs no id, so every path to the
      // shared throw has an id to report.
      int id;
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R.id.fragment_container;
      final FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer != null) {
         id = R.id.progress_indicator;
         final CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
         if (progressIndicator != null) {
            id = R.id.recycler_view;
            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
               // The text views use menu_-prefixed ids.
               id = R.id.menu_first_text_view;
               final TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
               if (firstTextView != null) {
                  id = R.id.menu_second_text_view;
                  final TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (secondTextView != null) {
                     // progress_bar is checked with its own throw instead of the shared path at
                     // the end.
                     ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                     if (progressBar == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_bar)));
                     }
                     // contentLayout is passed twice, filling both rootView and contentLayout.
                     return new FragmentMyhomeMenuBinding(contentLayout, contentLayout, fragmentContainer,
                           progressIndicator, recyclerView, firstTextView, secondTextView, progressBar);
                  }
               }
            }
         }
      }
      // Reached only when one of the five nested lookups returned null.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
