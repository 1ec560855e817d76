/*
 * Wraps the inflated map list preview layout and exposes its views as typed final fields, so
 * callers avoid repeated id lookups. Either inflate overload loads the layout and passes its root
 * to bind. bind looks up each required child by id and builds the holder only when every lookup
 * succeeds; a missing child ends in a NullPointerException naming that id. The root FrameLayout is
 * exposed three times: through getRoot, frameLayout and rootLayout.
 */
package com.solsaria.databinding;

import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solsaria.R;

public final class FragmentMapListPreviewBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final FrameLayout frameLayout;

   @NonNull
   public final RelativeLayout relativeLayout;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final ProgressBar layoutProgress;

   @NonNull
   public final FrameLayout rootLayout;

   private FragmentMapListPreviewBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView,
         @NonNull FrameLayout frameLayout, @NonNull ProgressBar layoutProgress, @NonNull FrameLayout rootLayout) {
      this.rootView = rootView;
      this.relativeLayout = relativeLayout;
      this.recyclerView = recyclerView;
      this.frameLayout = frameLayout;
      this.layoutProgress = layoutProgress;
      this.rootLayout = rootLayout;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentMapListPreviewBinding inflate(@NonNull final LayoutInflater inflater) {
      return FragmentMapListPreviewBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentMapListPreviewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
         final boolean attachToParent) {
      // The layout is inflated against parent without attaching, so the inflater can build layout
      // params for the root from parent; attaching, if asked, happens in the next step. A true
      // attachToParent needs a non-null parent.
      final View root = inflater.inflate(R.layout.fragment_map_list_preview, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return FragmentMapListPreviewBinding.bind(root);
   }

   @NonNull
   public static FragmentMapListPreviewBinding bind(@NonNull final View rootView) {
      // id always holds the last id looked up, so the shared throw at the end reports the first
      // child that came back null.
      int id;
      id = R.id.relative_layout;
      final RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout != null) {
         id = R.id.recycler_view;
         final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (recyclerView != null) {
            // The root doubles as frameLayout; the cast throws ClassCastException if the layout
            // root is not a FrameLayout.
            final FrameLayout frameLayout = (FrameLayout) rootView;
            ProgressBar layoutProgress = ViewBindings.findChildViewById(rootView, R.id.layout_progress);
            // layoutProgress is checked on its own, so its absence throws here with the same
            // message format rather than through the shared path below.
            if (layoutProgress == null) {
               throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_progress)));
            }
            FrameLayout rootLayout = (FrameLayout) rootView;
            return new FragmentMapListPreviewBinding((FrameLayout) rootView, relativeLayout, recyclerView,
                  frameLayout, layoutProgress, rootLayout);
         }
      }
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
