/*
 * Holds typed references to the views of a layout rooted at a ConstraintLayout. The layout has
 * call and message buttons, two phone buttons, a name, a section title, a comment and a nested
 * ConstraintLayout. inflate builds the view tree and passes it to bind, which looks up every
 * required child and hands them to the private constructor. Children found by numeric id share one
 * failure path after the labeled block, while children found by R.id constant throw on the spot.
 * Either way the error is a NullPointerException with the resource name, so a returned binding has
 * every field set.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class DetailsComponentProjectagentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the root view, not a child; bind gets it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final MaterialButton callButton;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final MaterialButton sendMessageButton;

  @NonNull
  public final TextView thirdText;

  /**
   * A separate ConstraintLayout found under the root by R.id.constraint_layout, distinct from
   * container.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final MaterialButton btnPhone;

  @NonNull
  public final MaterialButton btnPhoneMobile;

  @NonNull
  public final TextView comment;

  /**
   * Buttons come first in this parameter list, unlike the field order. bind must pass arguments in
   * exactly this order, because several parameters share a type and a swap would still compile.
   */
  private DetailsComponentProjectagentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton callButton, @NonNull MaterialButton sendMessageButton,
      @NonNull TextView firstText, @NonNull ConstraintLayout container,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull ConstraintLayout constraintLayout, @NonNull TextView name, @NonNull TextView sectionTitle, @NonNull MaterialButton btnPhone, @NonNull MaterialButton btnPhoneMobile, @NonNull TextView comment) {
    this.rootView = rootView;
    this.container = container;
    this.firstText = firstText;
    this.callButton = callButton;
    this.secondText = secondText;
    this.sendMessageButton = sendMessageButton;
    this.thirdText = thirdText;
    this.constraintLayout = constraintLayout;
    this.name = name;
    this.sectionTitle = sectionTitle;
    this.btnPhone = btnPhone;
    this.btnPhoneMobile = btnPhoneMobile;
    this.comment = comment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsComponentProjectagentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsComponentProjectagentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the root is attached afterwards if requested, and
    // parent must then be non-null.
    View root = inflater.inflate(2131558494, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsComponentProjectagentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each numeric lookup stores its id before searching, so a break carries the missing view's
      // id to the message below the block. Example: if both buttons exist but the first TextView
      // does not, id holds that TextView's value when the break occurs.
      id = 2131362112;
      MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = 2131362113;
      MaterialButton sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = 2131362255;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type fails with a ClassCastException
      // only after the first three children were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362927;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131363244;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // From here each missing view throws immediately with its own resource name.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraint_layout);
      if (constraintLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.constraint_layout)));
      }
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name)));
      }
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, R.id.section_title);
      if (sectionTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.section_title)));
      }
      MaterialButton btnPhone = ViewBindings.findChildViewById(rootView, R.id.btn_phone);
      if (btnPhone == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_phone)));
      }
      MaterialButton btnPhoneMobile = ViewBindings.findChildViewById(rootView, R.id.btn_phone_mobile);
      if (btnPhoneMobile == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_phone_mobile)));
      }
      TextView comment = ViewBindings.findChildViewById(rootView, R.id.comment);
      if (comment == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.comment)));
      }
      return new DetailsComponentProjectagentBinding((ConstraintLayout) rootView, callButton,
          sendMessageButton, firstText, container, secondText, thirdText, constraintLayout, name, sectionTitle, btnPhone, btnPhoneMobile, comment);
    }
    // Reached only by a break from one of the five numeric lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
