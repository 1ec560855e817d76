/*
 * Binds the fragment_map layout, whose root is a FrameLayout, to its required views. Two of those
 * views are wrapped in nested MapDebugButtonsBinding objects. inflate inflates the layout
 * detached, optionally adds it to a parent, and calls bind. bind looks up each required view,
 * builds the nested bindings from the views it finds, and throws a NullPointerException naming the
 * first absent ID. The root is stored both as the private root and as mapFrame.
 */
package com.solsaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solsaria.R;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Holds the same object as the private root, because bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout mapFrame;

  @NonNull
  public final FrameLayout overlayBottom;

  @NonNull
  public final FrameLayout overlayMiddle;

  @NonNull
  public final FrameLayout overlayTop;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding rather than a view. bind passes the view found under its ID to
   * MapDebugButtonsBinding.bind and stores only the result here; the found view itself gets no
   * field.
   */
  @NonNull
  public final MapDebugButtonsBinding debugButtons;

  @NonNull
  public final MaterialCardView cancelDrawModeCard;

  @NonNull
  public final MaterialButton drawButton;

  /**
   * A second nested binding of the same class, built from R.id.include_map_debug_buttons. Both
   * nested bindings are required and are kept as separate objects.
   */
  @NonNull
  public final MapDebugButtonsBinding includeMapDebugButtons;

  @NonNull
  public final View mapOverview;

  private FragmentMapBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mapContainer,
      @NonNull FrameLayout mapFrame, @NonNull FrameLayout overlayBottom,
      @NonNull FrameLayout overlayMiddle, @NonNull FrameLayout overlayTop,
      @NonNull MaterialButton actionButton, @NonNull MaterialCardView cardView,
      @NonNull TextView titleText, @NonNull ProgressBar progressBar,
      @NonNull MapDebugButtonsBinding debugButtons, @NonNull MaterialCardView cancelDrawModeCard, @NonNull MaterialButton drawButton, @NonNull MapDebugButtonsBinding includeMapDebugButtons, @NonNull View mapOverview) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.mapFrame = mapFrame;
    this.overlayBottom = overlayBottom;
    this.overlayMiddle = overlayMiddle;
    this.overlayTop = overlayTop;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.debugButtons = debugButtons;
    this.cancelDrawModeCard = cancelDrawModeCard;
    this.drawButton = drawButton;
    this.includeMapDebugButtons = includeMapDebugButtons;
    this.mapOverview = mapOverview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order below, so the reported ID is that of the first view missing in this
    // order. For instance, with both overlayMiddle and overlayTop absent, the message names
    // overlayMiddle's 2131362832, even though overlayTop's literal is lower.
    missingId: {
      id = 2131362159;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362160;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362283;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = 2131362427;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362706;
      // Typed as plain View, because it is only handed to MapDebugButtonsBinding.bind.
      View debugButtons = ViewBindings.findChildViewById(rootView, id);
      if (debugButtons == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // later missing views are checked.
      MapDebugButtonsBinding binding_debugButtons = MapDebugButtonsBinding.bind(debugButtons);

      id = 2131362780;
      FrameLayout overlayBottom = ViewBindings.findChildViewById(rootView, id);
      if (overlayBottom == null) {
        break missingId;
      }

      id = 2131362832;
      FrameLayout overlayMiddle = ViewBindings.findChildViewById(rootView, id);
      if (overlayMiddle == null) {
        break missingId;
      }

      id = 2131362829;
      FrameLayout overlayTop = ViewBindings.findChildViewById(rootView, id);
      if (overlayTop == null) {
        break missingId;
      }

      id = 2131363116;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is taken directly, not searched for, and cast to FrameLayout. A root of another
      // ViewGroup class throws ClassCastException here, only after the lookups above have passed.
      FrameLayout mapFrame = (FrameLayout) rootView;

      // From here on, each view is named by an R.id constant, and a missing one throws at once
      // instead of breaking to the label.
      MaterialCardView cancelDrawModeCard = ViewBindings.findChildViewById(rootView, R.id.cancel_draw_mode_card);
      if (cancelDrawModeCard == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cancel_draw_mode_card)));
      }
      MaterialButton drawButton = ViewBindings.findChildViewById(rootView, R.id.draw_button);
      if (drawButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.draw_button)));
      }
      View includeMapDebugButtonsView = ViewBindings.findChildViewById(rootView, R.id.include_map_debug_buttons);
      if (includeMapDebugButtonsView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.include_map_debug_buttons)));
      }
      // Built as soon as its view is found, before mapOverview is checked.
      MapDebugButtonsBinding binding_includeMapDebugButtons = MapDebugButtonsBinding.bind(includeMapDebugButtonsView);
      View mapOverview = ViewBindings.findChildViewById(rootView, R.id.map_overview);
      if (mapOverview == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.map_overview)));
      }
      // mapFrame fills both the root argument and the mapFrame argument, so getRoot() and the
      // mapFrame field return the same object.
      return new FragmentMapBinding(mapFrame, mapContainer, mapFrame, overlayBottom,
          overlayMiddle, overlayTop, actionButton, cardView, titleText, progressBar,
          binding_debugButtons, cancelDrawModeCard, drawButton, binding_includeMapDebugButtons, mapOverview);
    }
    // Reached only by a break. getResourceName turns the literal left in id into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
