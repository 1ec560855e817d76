/*
 * Binds the details_component_contact layout, a ConstraintLayout root with many text views and
 * buttons, a circular photo view and an avatar image. bind works in two stages. First, thirteen
 * lookups inside the labelled block break out on a miss, so that the final exception names the id
 * held in id. Then thirteen more each throw at once with their own resource name. cardLayout is
 * the root itself, and the binding is built only after every lookup succeeds, so no field holds
 * null.
 */
package com.solsaria.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import com.solsaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DetailsComponentContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addressView is found under contactAddressView. callButton, emailButton and phoneView likewise
   * read contact-prefixed ids rather than ids matching their field names.
   */
  @NonNull
  public final TextView addressView;

  @NonNull
  public final MaterialButton callButton;

  /**
   * cardLayout is the same object as rootView; bind fills it by a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final MaterialButton emailButton;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final MaterialButton messageButton;

  @NonNull
  public final TextView nameView;

  /**
   * photoView is a CircleImageView from the de.hdodenhof library. It is the first lookup, so a
   * layout without it fails before any other child is checked.
   */
  @NonNull
  public final CircleImageView photoView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView roleView;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView websiteView;

  /**
   * avatar is a separate ImageView under the avatar id, distinct from photoView.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MaterialButton btnKnownMore;

  @NonNull
  public final MaterialButton btnPhone;

  @NonNull
  public final MaterialButton btnPhoneMobile;

  @NonNull
  public final MaterialButton btnShowMobPhone;

  @NonNull
  public final MaterialButton btnShowPhone;

  @NonNull
  public final MaterialButton btnShowWeChat;

  @NonNull
  public final MaterialButton btnWeChat;

  @NonNull
  public final TextView comment;

  /**
   * constraintLayout is a nested layout found by id. Unlike cardLayout, it is not the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * name comes from the name id and nameView from the nameView id, so they are two different
   * views.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView weChatTitle;

  /**
   * bind must follow this argument order, not the field order. Twelve TextViews and eleven
   * MaterialButtons are among the parameters, so a swap between same-typed arguments compiles but
   * binds views to the wrong fields.
   */
  private DetailsComponentContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressView, @NonNull MaterialButton callButton,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView descriptionView,
      @NonNull MaterialButton emailButton, @NonNull TextView emailView,
      @NonNull MaterialButton messageButton, @NonNull TextView nameView,
      @NonNull CircleImageView photoView, @NonNull TextView phoneView, @NonNull TextView roleView,
      @NonNull MaterialButton shareButton, @NonNull TextView tagView,
      @NonNull TextView websiteView, @NonNull ImageView avatar, @NonNull MaterialButton btnKnownMore, @NonNull MaterialButton btnPhone, @NonNull MaterialButton btnPhoneMobile, @NonNull MaterialButton btnShowMobPhone, @NonNull MaterialButton btnShowPhone, @NonNull MaterialButton btnShowWeChat, @NonNull MaterialButton btnWeChat, @NonNull TextView comment, @NonNull ConstraintLayout constraintLayout, @NonNull TextView name, @NonNull TextView phoneTitle, @NonNull TextView weChatTitle) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.callButton = callButton;
    this.cardLayout = cardLayout;
    this.descriptionView = descriptionView;
    this.emailButton = emailButton;
    this.emailView = emailView;
    this.messageButton = messageButton;
    this.nameView = nameView;
    this.photoView = photoView;
    this.phoneView = phoneView;
    this.roleView = roleView;
    this.shareButton = shareButton;
    this.tagView = tagView;
    this.websiteView = websiteView;
    this.avatar = avatar;
    this.btnKnownMore = btnKnownMore;
    this.btnPhone = btnPhone;
    this.btnPhoneMobile = btnPhoneMobile;
    this.btnShowMobPhone = btnShowMobPhone;
    this.btnShowPhone = btnShowPhone;
    this.btnShowWeChat = btnShowWeChat;
    this.btnWeChat = btnWeChat;
    this.comment = comment;
    this.constraintLayout = constraintLayout;
    this.name = name;
    this.phoneTitle = phoneTitle;
    this.weChatTitle = weChatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsComponentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsComponentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards only when attachToParent is true, in
    // which case parent must be non-null.
    View root = inflater.inflate(R.layout.details_component_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsComponentContactBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.photoView;
      CircleImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.messageButton;
      MaterialButton messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      // If this view is absent, the message names contactAddressView, not addressView.
      id = R.id.contactAddressView;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.emailView;
      TextView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.contactCallButton;
      MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.contactEmailButton;
      MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after nine children
      // have already been found.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.contactPhoneView;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.roleView;
      TextView roleView = ViewBindings.findChildViewById(rootView, id);
      if (roleView == null) {
        break missingId;
      }

      id = R.id.websiteView;
      TextView websiteView = ViewBindings.findChildViewById(rootView, id);
      if (websiteView == null) {
        break missingId;
      }

      // From here on, each miss throws directly with its literal id while id stays at websiteView.
      // The exception after the block serves only the breaks above.
      ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.avatar)));
      }
      MaterialButton btnKnownMore = ViewBindings.findChildViewById(rootView, R.id.btn_known_more);
      if (btnKnownMore == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_known_more)));
      }
      MaterialButton btnPhone = ViewBindings.findChildViewById(rootView, R.id.btn_phone);
      if (btnPhone == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_phone)));
      }
      MaterialButton btnPhoneMobile = ViewBindings.findChildViewById(rootView, R.id.btn_phone_mobile);
      if (btnPhoneMobile == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_phone_mobile)));
      }
      MaterialButton btnShowMobPhone = ViewBindings.findChildViewById(rootView, R.id.btn_show_mob_phone);
      if (btnShowMobPhone == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_show_mob_phone)));
      }
      MaterialButton btnShowPhone = ViewBindings.findChildViewById(rootView, R.id.btn_show_phone);
      if (btnShowPhone == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_show_phone)));
      }
      MaterialButton btnShowWeChat = ViewBindings.findChildViewById(rootView, R.id.btn_show_we_chat);
      if (btnShowWeChat == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_show_we_chat)));
      }
      MaterialButton btnWeChat = ViewBindings.findChildViewById(rootView, R.id.btn_we_chat);
      if (btnWeChat == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_we_chat)));
      }
      TextView comment = ViewBindings.findChildViewById(rootView, R.id.comment);
      if (comment == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.comment)));
      }
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraint_layout);
      if (constraintLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.constraint_layout)));
      }
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name)));
      }
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, R.id.phone_title);
      if (phoneTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.phone_title)));
      }
      TextView weChatTitle = ViewBindings.findChildViewById(rootView, R.id.we_chat_title);
      if (weChatTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.we_chat_title)));
      }
      // The arguments follow the constructor's parameter list. cardLayout goes third even though
      // it was obtained in the middle of the lookups.
      return new DetailsComponentContactBinding((ConstraintLayout) rootView, addressView, callButton,
          cardLayout, descriptionView, emailButton, emailView, messageButton, nameView, photoView,
          phoneView, roleView, shareButton, tagView, websiteView, avatar, btnKnownMore, btnPhone, btnPhoneMobile, btnShowMobPhone, btnShowPhone, btnShowWeChat, btnWeChat, comment, constraintLayout, name, phoneTitle, weChatTitle);
    }
    // Reached only by break, with id set to the failed lookup, e.g.
    // "com.solsaria:id/websiteView" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
