/*
 * Binds the fragment_fullscreen_gallery layout, rooted in a FrameLayout, to a toolbar, a
 * HackyViewPager and two text views. inflate hands the inflated root to bind. bind finds each
 * child by id, throws a NullPointerException naming the first one missing, and otherwise casts the
 * root and builds the binding.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.solsaria.R;
import com.solsaria.utilities.bugfix.HackyViewPager;

public final class FragmentFullscreenGalleryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the root view after the lookups succeed, so a
   * root of another class throws ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar galleryToolbar;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView counterText;

  private FragmentFullscreenGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull Toolbar galleryToolbar, @NonNull HackyViewPager pager, @NonNull TextView title, @NonNull TextView counterText) {
    this.rootView = rootView;
    this.galleryToolbar = galleryToolbar;
    this.pager = pager;
    this.title = title;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since addView is called on it after
   * inflating with attachToRoot false.
   */
  @NonNull
  public static FragmentFullscreenGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fullscreen_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenGalleryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run title, pager, toolbar, which differs from the constructor's order, so when
    // several views are missing the message names title first.
    missingId: {
      id = 2131362691;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362687;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131363540;
      Toolbar galleryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (galleryToolbar == null) {
        break missingId;
      }

      // counterText throws directly using its R.id constant, leaving id at the toolbar's value;
      // the message is built the same way as the one at the end of the method.
      TextView counterText = ViewBindings.findChildViewById(rootView, R.id.counter_text);
      if (counterText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.counter_text)));
      }
      return new FragmentFullscreenGalleryBinding((FrameLayout) rootView, galleryToolbar, pager,
          title, counterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
