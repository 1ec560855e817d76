/*
 * Binds the views of the details_component_developer layout: either inflate method builds the tree
 * and hands its root to bind, which finds each required child by ID and passes them, with the
 * root, to the private constructor. The root must be a ConstraintLayout because bind casts it and
 * keeps it twice, as rootView and as contentLayout. Lookups stop at the first missing view with a
 * NullPointerException naming its ID, so a returned binding has no null fields. getRoot gives back
 * the root for the caller to place on screen.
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

public final class DetailsComponentDeveloperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Separate from the address field below: this one is found by the address_view ID, that one by
   * the address ID.
   */
  @NonNull
  public final TextView addressView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Same object as rootView, filled by casting the root in bind rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Found by name_view; the name field is a different lookup by the name ID, and phoneView and
   * phone follow the same split.
   */
  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView roleView;

  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton butAllListings;

  /**
   * Looked up by the constraint_layout ID, unlike contentLayout, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView reference;

  @NonNull
  public final TextView website;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * A second ProgressBar, found by progress_holder1 and separate from progressBar.
   */
  @NonNull
  public final ProgressBar progressHolder1;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Reachable only through bind, which supplies a found view for each parameter; the constructor
   * only stores them.
   */
  private DetailsComponentDeveloperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressView, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView avatarImage,
      @NonNull TextView nameView, @NonNull TextView emailView,
      @NonNull FrameLayout logoContainer, @NonNull TextView phoneView,
      @NonNull TextView statusView, @NonNull TextView roleView, @NonNull MaterialButton btnCall, @NonNull MaterialButton butAllListings, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView logo, @NonNull TextView reference, @NonNull TextView website, @NonNull TextView address, @NonNull TextView name, @NonNull TextView phone, @NonNull ProgressBar progressHolder1, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.avatarImage = avatarImage;
    this.nameView = nameView;
    this.emailView = emailView;
    this.logoContainer = logoContainer;
    this.phoneView = phoneView;
    this.statusView = statusView;
    this.roleView = roleView;
    this.btnCall = btnCall;
    this.butAllListings = butAllListings;
    this.constraintLayout = constraintLayout;
    this.logo = logo;
    this.reference = reference;
    this.website = website;
    this.address = address;
    this.name = name;
    this.phone = phone;
    this.progressHolder1 = progressHolder1;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsComponentDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so layout_ attributes on the layout's root give no
    // layout params until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsComponentDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching, so inflate returns the inflated root
    // and not parent; parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.details_component_developer, parent, false);
    // A null parent with attachToParent true throws at parent.addView, so that combination needs a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains the IDs below. The order of lookups is fixed and decides
   * which ID is reported when several are absent: with both email_view and phone_view missing, the
   * break happens at email_view and only that name appears.
   */
  @NonNull
  public static DetailsComponentDeveloperBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current early lookup so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.address_view;
      // Returns null when no view in the tree has this ID; the result is cast to the variable's
      // type, so a view of another class under the ID raises ClassCastException.
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Cast after three lookups have passed; a root that is not a ConstraintLayout fails here
      // with ClassCastException instead of the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.email_view;
      TextView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.logo_container;
      FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.phone_view;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.role_view;
      TextView roleView = ViewBindings.findChildViewById(rootView, id);
      if (roleView == null) {
        break missingId;
      }

      // The remaining lookups throw directly with their own ID rather than setting id and
      // breaking, so id keeps R.id.role_view past this point.
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, R.id.btn_call);
      if (btnCall == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_call)));
      }
      MaterialButton butAllListings = ViewBindings.findChildViewById(rootView, R.id.but_all_listings);
      if (butAllListings == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.but_all_listings)));
      }
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraint_layout);
      if (constraintLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.constraint_layout)));
      }
      ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.logo)));
      }
      TextView reference = ViewBindings.findChildViewById(rootView, R.id.reference);
      if (reference == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.reference)));
      }
      TextView website = ViewBindings.findChildViewById(rootView, R.id.website);
      if (website == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.website)));
      }
      TextView address = ViewBindings.findChildViewById(rootView, R.id.address);
      if (address == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.address)));
      }
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name)));
      }
      TextView phone = ViewBindings.findChildViewById(rootView, R.id.phone);
      if (phone == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.phone)));
      }
      ProgressBar progressHolder1 = ViewBindings.findChildViewById(rootView, R.id.progress_holder1);
      if (progressHolder1 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_holder1)));
      }
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, R.id.section_title);
      if (sectionTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.section_title)));
      }
      // contentLayout fills both the rootView and contentLayout parameters. Order must track the
      // constructor exactly, since several neighbours share TextView or MaterialButton types and a
      // swap would still compile.
      return new DetailsComponentDeveloperBinding(contentLayout, addressView, primaryButton,
          secondaryButton, contentLayout, progressBar, avatarImage, nameView, emailView,
          logoContainer, phoneView, statusView, roleView, btnCall, butAllListings, constraintLayout, logo, reference, website, address, name, phone, progressHolder1, sectionTitle);
    }
    // Builds the message from the resource name of the ID that failed, for example
    // "com.solsaria:id/role_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
