/*
 * Binds the details_component_agency layout, a ConstraintLayout root exposing twenty-two views
 * besides the root. bind resolves children by id in a fixed order and builds the binding only once
 * every lookup has succeeded. The first eleven lookups sit in the labelled block: a miss breaks
 * out, and the exception after the block names it through id. The later ten each throw on the spot
 * with their own resource name. contentLayout is the root itself, taken by a cast.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import com.solsaria.R;

public final class DetailsComponentAgencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final MaterialButton callButton;

  /**
   * contentLayout is the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton emailButton;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * This field and the nine after it are found by snake_case ids such as btn_call and
   * progress_holder1. bind checks them only after all the camelCase ones have been found.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton butAllListings;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView reference;

  @NonNull
  public final TextView website;

  @NonNull
  public final ProgressBar progressHolder1;

  /**
   * The parameters come in a different order from the field declarations, and eleven of them are
   * TextViews. The call in bind must follow this list exactly, because a swap between same-typed
   * arguments still compiles but puts views into the wrong fields.
   */
  private DetailsComponentAgencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressView, @NonNull MaterialButton callButton,
      @NonNull MaterialButton emailButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView logoView, @NonNull TextView nameView,
      @NonNull TextView phoneView, @NonNull TextView subtitleView, @NonNull TextView titleView,
      @NonNull FrameLayout imageFrame, @NonNull TextView infoView, @NonNull TextView address, @NonNull MaterialButton btnCall, @NonNull MaterialButton butAllListings, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView logo, @NonNull TextView name, @NonNull TextView phone, @NonNull TextView reference, @NonNull TextView website, @NonNull ProgressBar progressHolder1) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.callButton = callButton;
    this.emailButton = emailButton;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.logoView = logoView;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.imageFrame = imageFrame;
    this.infoView = infoView;
    this.address = address;
    this.btnCall = btnCall;
    this.butAllListings = butAllListings;
    this.constraintLayout = constraintLayout;
    this.logo = logo;
    this.name = name;
    this.phone = phone;
    this.reference = reference;
    this.website = website;
    this.progressHolder1 = progressHolder1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsComponentAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsComponentAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params and attached only afterwards.
    // bind therefore sees the finished tree either way, and parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.details_component_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsComponentAgencyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.addressView;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.callButton;
      MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.emailButton;
      MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      // This cast cannot fail on a missing id, only with ClassCastException when the root is not a
      // ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.phoneView;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.imageFrame;
      FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The lookup for titleView uses the roleView id, so the field and the id it is read from
      // have different names.
      id = R.id.roleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      // From here on, each missing view throws at once with the resource name of its own literal
      // id, while id stays at infoView. The shared exception after the block is reached only by
      // the earlier breaks.
      TextView address = ViewBindings.findChildViewById(rootView, R.id.address);
      if (address == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.address)));
      }
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, R.id.btn_call);
      if (btnCall == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_call)));
      }
      MaterialButton butAllListings = ViewBindings.findChildViewById(rootView, R.id.but_all_listings);
      if (butAllListings == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.but_all_listings)));
      }
      // constraintLayout is a child found by id, unlike contentLayout, which is the root. The two
      // are separate objects.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraint_layout);
      if (constraintLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.constraint_layout)));
      }
      ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.logo)));
      }
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name)));
      }
      TextView phone = ViewBindings.findChildViewById(rootView, R.id.phone);
      if (phone == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.phone)));
      }
      TextView reference = ViewBindings.findChildViewById(rootView, R.id.reference);
      if (reference == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.reference)));
      }
      TextView website = ViewBindings.findChildViewById(rootView, R.id.website);
      if (website == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.website)));
      }
      // This is the last required lookup. If it passes, every view the constructor needs has been
      // found.
      ProgressBar progressHolder1 = ViewBindings.findChildViewById(rootView, R.id.progress_holder1);
      if (progressHolder1 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_holder1)));
      }
      // The argument order mirrors the constructor's parameter list, not the order of the field
      // declarations.
      return new DetailsComponentAgencyBinding((ConstraintLayout) rootView, addressView, callButton,
          emailButton, contentLayout, progressBar, logoView, nameView, phoneView, subtitleView,
          titleView, imageFrame, infoView, address, btnCall, butAllListings, constraintLayout, logo, name, phone, reference, website, progressHolder1);
    }
    // getResourceName gives the full name, e.g. "com.solsaria:id/roleView" when titleView is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
