/*
 * Holds typed references to the views of the fragment_profile_security layout, built through
 * inflate or bind. inflate inflates the layout and passes its root to bind. bind looks up each id
 * under that root and throws a NullPointerException naming the first one it cannot find. The root
 * must be a LinearLayout; getRoot returns it, and it is also stored as contentLayout.
 */
package com.solsaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class FragmentProfileSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The same object as the root, taken by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final KonfettiView confettiView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and positional. Several parameters share a type (two Guidelines, three
   * MaterialTextViews), so the argument order in bind must follow this list exactly.
   */
  private FragmentProfileSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout contentLayout, @NonNull KonfettiView confettiView,
      @NonNull Guideline endGuideline, @NonNull MaterialTextView footerText,
      @NonNull ImageView iconImage, @NonNull Guideline startGuideline,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.confettiView = confettiView;
    this.endGuideline = endGuideline;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.startGuideline = startGuideline;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only supplies layout parameters to the inflater. Attaching is done by addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentProfileSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id in lookup order and reports only that one. For example, with
   * both footerText and toolbar missing, only footerText is named.
   */
  @NonNull
  public static FragmentProfileSecurityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps to the shared throw below, which uses the id recorded just before the failed
    // lookup.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById never matches the root itself. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.footerText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.confettiView;
      KonfettiView confettiView = ViewBindings.findChildViewById(rootView, id);
      if (confettiView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and contentLayout end up as
      // the same object.
      return new FragmentProfileSecurityBinding((LinearLayout) rootView, actionButton, appBarLayout,
          contentLayout, confettiView, endGuideline, footerText, iconImage, startGuideline,
          subtitleText, titleText, toolbar);
    }
    // Reached only by a break, with id holding the first missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
