/*
 * Holds typed references to the views of a layout rooted at a ConstraintLayout. The layout has an
 * address line, a request-address button, a short info text, four more TextViews and an icon.
 * inflate creates the tree and passes it to bind, which searches for each child and stops at the
 * first missing one with a NullPointerException naming its resource. The constructor takes its
 * arguments in bind's lookup order, not the field order.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import com.google.android.material.button.MaterialButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsComponentShortinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  /**
   * The root view itself, obtained by casting rather than searching.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView address;

  @NonNull
  public final MaterialButton btnRequestAddress;

  @NonNull
  public final TextView shortinfo;

  /**
   * Arguments follow bind's lookup order. TextView parameters sit side by side, so a swap in
   * either place would compile and bind the wrong views.
   */
  private DetailsComponentShortinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull ImageView icon, @NonNull ConstraintLayout container,
      @NonNull TextView fourthText, @NonNull TextView address, @NonNull MaterialButton btnRequestAddress, @NonNull TextView shortinfo) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.container = container;
    this.icon = icon;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.address = address;
    this.btnRequestAddress = btnRequestAddress;
    this.shortinfo = shortinfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsComponentShortinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsComponentShortinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout parameters; attaching is a separate step below.
    View root = inflater.inflate(2131558495, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsComponentShortinfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each numeric lookup, so a break leaves it for the exception
      // message after the block.
      id = 2131361878;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131361883;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362072;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131362667;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, after the
      // first four lookups succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131363302;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Views with R.id constants throw straight away with their own name rather than breaking
      // out.
      TextView address = ViewBindings.findChildViewById(rootView, R.id.address);
      if (address == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.address)));
      }
      MaterialButton btnRequestAddress = ViewBindings.findChildViewById(rootView, R.id.btn_request_address);
      if (btnRequestAddress == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_request_address)));
      }
      TextView shortinfo = ViewBindings.findChildViewById(rootView, R.id.shortinfo);
      if (shortinfo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.shortinfo)));
      }
      return new DetailsComponentShortinfoBinding((ConstraintLayout) rootView, firstText,
          secondText, thirdText, icon, container, fourthText, address, btnRequestAddress, shortinfo);
    }
    // Only a break gets here; the message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
