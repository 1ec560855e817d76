/*
 * Holds typed references to a bottom-sheet layout made of a button, two text views and a list.
 * inflate loads the layout and delegates to bind, which resolves the four children in a fixed
 * order. bind builds the holder only if every child is found; otherwise it throws a
 * NullPointerException naming the first absent id. getRoot returns the ConstraintLayout root for
 * the caller to attach or show.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class FragmentMhaveFilterSerpToggleBsheetBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final MaterialButton button;

   @NonNull
   public final TextView firstTextView;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TextView secondTextView;

   private FragmentMhaveFilterSerpToggleBsheetBinding(@NonNull ConstraintLayout rootView,
         @NonNull MaterialButton button, @NonNull TextView firstTextView, @NonNull RecyclerView recyclerView,
         @NonNull TextView secondTextView) {
      this.rootView = rootView;
      this.button = button;
      this.firstTextView = firstTextView;
      this.recyclerView = recyclerView;
      this.secondTextView = secondTextView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentMhaveFilterSerpToggleBsheetBinding inflate(@NonNull final LayoutInflater inflater) {
      return FragmentMhaveFilterSerpToggleBsheetBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentMhaveFilterSerpToggleBsheetBinding inflate(@NonNull final LayoutInflater inflater,
         @Nullable final ViewGroup parent, final boolean attachToParent) {
      // Inflating with parent but without attaching lets parent supply the root's layout params;
      // attachToParent set to true needs a non-null parent for the addView call.
      final View root = inflater.inflate(R.layout.fragment_mhave_filter_serp_toggle_bsheet, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return FragmentMhaveFilterSerpToggleBsheetBinding.bind(root);
   }

   @NonNull
   public static FragmentMhaveFilterSerpToggleBsheetBinding bind(@NonNull final View rootView) {
      // id is reassigned before every lookup. If, say, the button and first text view are found
      // but filter_recycler_view is not, control falls out of the nested ifs and the throw names
      // filter_recycler_view.
      int id;
      id = R.id.button;
      final MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button != null) {
         id = R.id.first_text_view;
         final TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (firstTextView != null) {
            // The recyclerView field is filled from the filter_recycler_view id, not from
            // recycler_view.
            id = R.id.filter_recycler_view;
            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
               id = R.id.second_text_view;
               final TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
               if (secondTextView != null) {
                  // The root is cast to ConstraintLayout here, so binding a view of another type
                  // throws ClassCastException.
                  return new FragmentMhaveFilterSerpToggleBsheetBinding((ConstraintLayout) rootView, button,
                        firstTextView, recyclerView, secondTextView);
               }
            }
         }
      }
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
