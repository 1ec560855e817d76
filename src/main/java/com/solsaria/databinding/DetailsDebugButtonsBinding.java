/*
 * Holds typed references to a horizontally scrolling row of MaterialButtons and an inner
 * LinearLayout, with a HorizontalScrollView as the root. inflate builds the view tree and passes
 * it to bind. bind finds eight buttons by numeric id, then the LinearLayout and seven more buttons
 * by R.id constant. Any missing child ends bind with a NullPointerException carrying its resource
 * name, so a returned binding has every field non-null. The fields button1 to button8 and
 * secondButton to eighthButton are filled from separate ids in separate lookups.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import android.widget.LinearLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class DetailsDebugButtonsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * button1 to button8 are filled in lookup order from eight numeric ids. The ids are not
   * consecutive, so the number in each field name follows its position, not the id value.
   */
  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final MaterialButton button4;

  @NonNull
  public final MaterialButton button5;

  @NonNull
  public final MaterialButton button6;

  @NonNull
  public final MaterialButton button7;

  @NonNull
  public final MaterialButton button8;

  /**
   * Same object as the root; bind casts rootView instead of searching for it.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * Found under the root by R.id.view_state_debug_layout, so it is a descendant of the root.
   */
  @NonNull
  public final LinearLayout viewStateDebugLayout;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final MaterialButton fifthButton;

  @NonNull
  public final MaterialButton sixthButton;

  @NonNull
  public final MaterialButton seventhButton;

  @NonNull
  public final MaterialButton eighthButton;

  /**
   * Takes eighteen parameters, most of them MaterialButton. bind must pass them in this exact
   * order, since a swap still compiles but binds the wrong button to a field.
   */
  private DetailsDebugButtonsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull MaterialButton button3, @NonNull MaterialButton button4,
      @NonNull MaterialButton button5, @NonNull MaterialButton button6,
      @NonNull MaterialButton button7, @NonNull MaterialButton button8,
      @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout viewStateDebugLayout, @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton, @NonNull MaterialButton fifthButton, @NonNull MaterialButton sixthButton, @NonNull MaterialButton seventhButton, @NonNull MaterialButton eighthButton) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.scrollView = scrollView;
    this.viewStateDebugLayout = viewStateDebugLayout;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
    this.eighthButton = eighthButton;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsDebugButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsDebugButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters; the root is attached only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(2131558497, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsDebugButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the id of the missing button for the
      // message after the block. Example: if button1 to button4 are found but the fifth lookup
      // returns null, id holds that fifth value and the exception names its resource.
      id = 2131362117;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = 2131362118;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = 2131362119;
      MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = 2131362120;
      MaterialButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = 2131362122;
      MaterialButton button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = 2131362124;
      MaterialButton button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = 2131362125;
      MaterialButton button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = 2131362127;
      MaterialButton button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      // The cast comes after all eight numeric lookups, so a root of another type fails with a
      // ClassCastException only when those buttons exist.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      // From this point a missing view throws at once with its R.id name instead of breaking out.
      LinearLayout viewStateDebugLayout = ViewBindings.findChildViewById(rootView, R.id.view_state_debug_layout);
      if (viewStateDebugLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_state_debug_layout)));
      }
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, R.id.second_button);
      if (secondButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_button)));
      }
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, R.id.third_button);
      if (thirdButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.third_button)));
      }
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, R.id.fourth_button);
      if (fourthButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fourth_button)));
      }
      MaterialButton fifthButton = ViewBindings.findChildViewById(rootView, R.id.fifth_button);
      if (fifthButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fifth_button)));
      }
      MaterialButton sixthButton = ViewBindings.findChildViewById(rootView, R.id.sixth_button);
      if (sixthButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sixth_button)));
      }
      MaterialButton seventhButton = ViewBindings.findChildViewById(rootView, R.id.seventh_button);
      if (seventhButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seventh_button)));
      }
      MaterialButton eighthButton = ViewBindings.findChildViewById(rootView, R.id.eighth_button);
      if (eighthButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.eighth_button)));
      }
      return new DetailsDebugButtonsBinding((HorizontalScrollView) rootView, button1, button2,
          button3, button4, button5, button6, button7, button8, scrollView, viewStateDebugLayout, secondButton, thirdButton, fourthButton, fifthButton, sixthButton, seventhButton, eighthButton);
    }
    // Reached only by a break from one of the eight numeric lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
