/*
 * Binds the map_debug_buttons layout, whose root must be a FrameLayout that also serves as
 * container. inflate passes the root to bind, which fails in two ways. Ten views are checked
 * through the labelled block and share one throw at the end. mapDataDebug and mapViewStateDebug
 * are looked up afterwards and throw directly. Either way the result is a NullPointerException
 * naming the absent id. Construction happens only when all thirteen children are found.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class MapDebugButtonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final View mapDataDebug;

  @NonNull
  public final View mapViewStateDebug;

  /**
   * Arguments are positional, with four MaterialButton and four TextView parameters in a row. A
   * swap in bind would compile and bind buttons or texts to the wrong fields, so the call must
   * match this order.
   */
  private MapDebugButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull LinearLayout buttonBar, @NonNull FrameLayout container,
      @NonNull HorizontalScrollView scrollView, @NonNull View mapDataDebug, @NonNull View mapViewStateDebug) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.buttonBar = buttonBar;
    this.container = container;
    this.scrollView = scrollView;
    this.mapDataDebug = mapDataDebug;
    this.mapViewStateDebug = mapViewStateDebug;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDebugButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapDebugButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; otherwise it only supplies layout params.
    View root = inflater.inflate(R.layout.map_debug_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDebugButtonsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Break-checked order is first_button, second_button, debug_shared_button, fourth_button,
    // first_text to fourth_text, button_bar, then scroll_view. The earliest absent one is
    // reported; for example, if both second_text and button_bar are missing, the message names
    // second_text.
    missingId: {
      id = R.id.first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The thirdButton field is bound to the id debug_shared_button.
      id = R.id.debug_shared_button;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.fourth_button;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      // The root cast comes after button_bar is found, so a root that is not a FrameLayout throws
      // ClassCastException before scroll_view is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // These two lookups throw at once instead of breaking, and they are typed only as View, so
      // any view class with these ids is accepted.
      View mapDataDebug = ViewBindings.findChildViewById(rootView, R.id.map_data_debug);
      if (mapDataDebug == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.map_data_debug)));
      }
      View mapViewStateDebug = ViewBindings.findChildViewById(rootView, R.id.map_view_state_debug);
      if (mapViewStateDebug == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.map_view_state_debug)));
      }
      return new MapDebugButtonsBinding((FrameLayout) rootView, firstButton, secondButton,
          thirdButton, fourthButton, firstText, secondText, thirdText, fourthText, buttonBar,
          container, scrollView, mapDataDebug, mapViewStateDebug);
    }
    // Reached only by a break, so the id named here is one of the ten checked inside the block,
    // never map_data_debug or map_view_state_debug.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
