/*
 * Binds the item_details_company layout, whose root is a ConstraintLayout. inflate builds the
 * tree, and bind finds each child by id, casts it and passes the set, with the root, to the
 * private constructor. The root is exposed twice, through getRoot and through the container field.
 * Two fields, iconImage and logo, come from the same id, R.id.logo. Any missing child makes bind
 * throw a NullPointerException naming its id.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solsaria.R;

public final class ItemDetailsCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Not a child: bind sets it to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Bound from R.id.info_layout and cast to TextView, so the layout must have a TextView at that
   * id.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Looked up with R.id.logo, the same id as the logo field; both lookups search the same tree, so
   * both fields refer to the same view.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * Bound from R.id.description_text, a different id from the description field's
   * R.id.description.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView website;

  private ItemDetailsCompanyBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout container, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull TextView footnoteText, @NonNull TextView description, @NonNull ImageView logo, @NonNull TextView name, @NonNull TextView type, @NonNull TextView website) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.footnoteText = footnoteText;
    this.description = description;
    this.logo = logo;
    this.name = name;
    this.type = type;
    this.website = website;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDetailsCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_details_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root. The cast on the first line of the block runs before any lookup,
   * so a root of another class fails with ClassCastException before any child is checked.
   */
  @NonNull
  public static ItemDetailsCompanyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // The block ends in a return, so leaving it means a break, with id still set to the id that
    // was not found. For example, if info_layout is found but logo is not, id is R.id.logo.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.info_layout;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.footnote_text;
      TextView footnoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // From here, a missing view throws on the spot; id is no longer updated, and the message has
      // the same text as the one after the block.
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description)));
      }
      ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.logo)));
      }
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name)));
      }
      TextView type = ViewBindings.findChildViewById(rootView, R.id.type);
      if (type == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.type)));
      }
      TextView website = ViewBindings.findChildViewById(rootView, R.id.website);
      if (website == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.website)));
      }
      // rootView fills both rootLayout and container, so those two fields are one object.
      return new ItemDetailsCompanyBinding((ConstraintLayout) rootView, container, titleText,
          iconImage, subtitleText, valueText, footnoteText, description, logo, name, type, website);
    }
    // Reached only through a break; getResourceName turns the failing id into its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
