/*
 * Binds a layout made of two fragment containers and gives callers typed access to both, plus the
 * root view. inflate loads the layout and hands the root to bind. bind requires both containers to
 * be present and otherwise throws a NullPointerException naming the missing id.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.solsaria.R;

public final class FragmentMyhomeBaseBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   @NonNull
   public final FragmentContainerView firstFragmentContainer;

   @NonNull
   public final FragmentContainerView secondFragmentContainer;

   private FragmentMyhomeBaseBinding(@NonNull View rootView,
         @NonNull FragmentContainerView firstFragmentContainer,
         @NonNull FragmentContainerView secondFragmentContainer) {
      this.rootView = rootView;
      this.firstFragmentContainer = firstFragmentContainer;
      this.secondFragmentContainer = secondFragmentContainer;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentMyhomeBaseBinding inflate(@NonNull final LayoutInflater inflater) {
      return FragmentMyhomeBaseBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentMyhomeBaseBinding inflate(@NonNull final LayoutInflater inflater,
         @Nullable final ViewGroup parent, final boolean attachToParent) {
      // Inflating against parent without attaching lets parent supply the root's layout params; a
      // true attachToParent needs a non-null parent.
      final View root = inflater.inflate(R.layout.fragment_myhome_base, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return FragmentMyhomeBaseBinding.bind(root);
   }

   @NonNull
   public static FragmentMyhomeBaseBinding bind(@NonNull final View rootView) {
      // id is set before each lookup, so the shared throw names whichever container was not found;
      // first_fragment_container is checked first.
      int id;
      id = R.id.first_fragment_container;
      final FragmentContainerView firstFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (firstFragmentContainer != null) {
         id = R.id.second_fragment_container;
         final FragmentContainerView secondFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
         if (secondFragmentContainer != null) {
            // The root is kept as a plain View, so no cast is applied and any root type is
            // accepted.
            return new FragmentMyhomeBaseBinding(rootView, firstFragmentContainer, secondFragmentContainer);
         }
      }
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
