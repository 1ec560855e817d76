/*
 * Binds a toggle bottom-sheet layout made of a button, two images, three text views and two linear
 * layouts. Both inflate overloads load the layout and route the root through bind. bind runs eight
 * lookups in a fixed nesting, and only when all eight succeed does it call the private
 * constructor, which just stores the references. A null lookup falls out of the nesting to a
 * single NullPointerException carrying that id's resource name.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class FragmentMhaveFilterToggleBsheetBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final MaterialButton button;

   @NonNull
   public final ImageView firstImageView;

   @NonNull
   public final TextView firstTextView;

   @NonNull
   public final LinearLayout firstLinearLayout;

   @NonNull
   public final TextView secondTextView;

   @NonNull
   public final LinearLayout secondLinearLayout;

   @NonNull
   public final TextView thirdTextView;

   @NonNull
   public final ImageView secondImageView;

   /**
    * Every argument reaches the constructor already checked as non-null by bind, the only place in
    * this class that calls it.
    */
   private FragmentMhaveFilterToggleBsheetBinding(@NonNull ConstraintLayout rootView,
         @NonNull MaterialButton button, @NonNull ImageView firstImageView,
         @NonNull TextView firstTextView, @NonNull LinearLayout firstLinearLayout,
         @NonNull TextView secondTextView, @NonNull LinearLayout secondLinearLayout,
         @NonNull TextView thirdTextView, @NonNull ImageView secondImageView) {
      this.rootView = rootView;
      this.button = button;
      this.firstImageView = firstImageView;
      this.firstTextView = firstTextView;
      this.firstLinearLayout = firstLinearLayout;
      this.secondTextView = secondTextView;
      this.secondLinearLayout = secondLinearLayout;
      this.thirdTextView = thirdTextView;
      this.secondImageView = secondImageView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentMhaveFilterToggleBsheetBinding inflate(@NonNull final LayoutInflater inflater) {
      return FragmentMhaveFilterToggleBsheetBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentMhaveFilterToggleBsheetBinding inflate(@NonNull final LayoutInflater inflater,
         @Nullable final ViewGroup parent, final boolean attachToParent) {
      // The root is inflated against parent without attaching, so parent can supply its layout
      // params; a true attachToParent with a null parent fails at addView.
      final View root = inflater.inflate(R.layout.fragment_mhave_filter_toggle_bsheet, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return FragmentMhaveFilterToggleBsheetBinding.bind(root);
   }

   @NonNull
   public static FragmentMhaveFilterToggleBsheetBinding bind(@NonNull final View rootView) {
      // id tracks the lookup in progress, so the single throw at the end can name whichever view
      // was missing.
      int id;
      id = R.id.button;
      final MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button != null) {
         id = R.id.first_image_view;
         final ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (firstImageView != null) {
            // Field names and ids differ here: firstTextView comes from second_text_view and,
            // below, secondTextView from toggle_text_view, so a change to the layout ids must
            // follow the ids rather than the field names.
            id = R.id.second_text_view;
            final TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstTextView != null) {
               id = R.id.first_linear_layout;
               final LinearLayout firstLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
               if (firstLinearLayout != null) {
                  id = R.id.toggle_text_view;
                  final TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (secondTextView != null) {
                     id = R.id.second_linear_layout;
                     final LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                     if (secondLinearLayout != null) {
                        // thirdTextView and secondImageView are the last two lookups; a failure at
                        // second_image_view means all seven earlier lookups succeeded.
                        id = R.id.third_text_view;
                        final TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (thirdTextView != null) {
                           id = R.id.second_image_view;
                           final ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                           if (secondImageView != null) {
                              // The cast requires a ConstraintLayout root and throws
                              // ClassCastException for any other type.
                              return new FragmentMhaveFilterToggleBsheetBinding((ConstraintLayout) rootView, button,
                                    firstImageView, firstTextView, firstLinearLayout, secondTextView,
                                    secondLinearLayout, thirdTextView, secondImageView);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null; getResourceName turns the int id into its full
      // resource name for the message.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
