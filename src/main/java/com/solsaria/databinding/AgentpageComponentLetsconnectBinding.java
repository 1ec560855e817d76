/*
 * Gives typed, non-null references to the views of the agentpage_component_letsconnect layout:
 * message button and texts, rows of social icons with their containers, website texts and two
 * buttons. inflate creates the tree and passes its root to bind. bind checks every child by id in
 * a fixed order and throws a NullPointerException naming the first missing one, or builds the
 * binding through the private constructor. The root ConstraintLayout is held both as the private
 * root and as agentPageSocialLayout.
 */
package com.solsaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class AgentpageComponentLetsconnectBinding implements ViewBinding {
  /**
   * The view that bind received. agentPageSocialLayout is the same object, so getRoot and that
   * field are interchangeable.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton agentPageMessageBt;

  @NonNull
  public final TextView agentPageMessageTv;

  /**
   * Filled by casting the root, not by a lookup, so it always equals getRoot.
   */
  @NonNull
  public final ConstraintLayout agentPageSocialLayout;

  @NonNull
  public final TextView agentPageSocialLayoutMessageTv;

  @NonNull
  public final ImageView agentpageSocialIcon1;

  @NonNull
  public final LinearLayout agentpageSocialIconWrapper;

  @NonNull
  public final ImageView socialIcon2;

  @NonNull
  public final ImageView socialIcon3;

  @NonNull
  public final ImageView socialIcon4;

  @NonNull
  public final ImageView socialIcon5;

  @NonNull
  public final ImageView socialIcon6;

  @NonNull
  public final ImageView socialIcon7;

  /**
   * Typed as a TextView, unlike the ImageView icons around it, so code using it gets TextView
   * methods such as setText rather than ImageView ones.
   */
  @NonNull
  public final TextView socialIcon8;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final MaterialButton btnShowWeChat;

  @NonNull
  public final MaterialButton btnWeChat;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView socialFacebook;

  /**
   * A LinearLayout container, distinct from the ImageView fields next to it; hiding or showing it
   * affects whatever children the layout places inside it.
   */
  @NonNull
  public final LinearLayout socialIcons;

  @NonNull
  public final ImageView socialInstagram;

  @NonNull
  public final ImageView socialLinkedin;

  @NonNull
  public final ImageView socialSkype;

  @NonNull
  public final ImageView socialSnapchat;

  @NonNull
  public final ImageView socialTelegram;

  @NonNull
  public final ImageView socialTwitter;

  @NonNull
  public final TextView titleSocialnetworks;

  @NonNull
  public final TextView titleWebsite;

  @NonNull
  public final TextView tvWebsiteLink;

  @NonNull
  public final TextView weChatTitle;

  /**
   * Private, so bind is the only way to get an instance. Arguments are positional and many share a
   * type, so their order must match the call at the end of bind exactly.
   */
  private AgentpageComponentLetsconnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton agentPageMessageBt, @NonNull TextView agentPageMessageTv,
      @NonNull ConstraintLayout agentPageSocialLayout,
      @NonNull TextView agentPageSocialLayoutMessageTv, @NonNull ImageView agentpageSocialIcon1,
      @NonNull LinearLayout agentpageSocialIconWrapper, @NonNull ImageView socialIcon2,
      @NonNull ImageView socialIcon3, @NonNull ImageView socialIcon4,
      @NonNull ImageView socialIcon5, @NonNull ImageView socialIcon6,
      @NonNull ImageView socialIcon7, @NonNull TextView socialIcon8, @NonNull TextView textView19,
      @NonNull TextView textView20, @NonNull TextView textView21, @NonNull MaterialButton btnShowWeChat, @NonNull MaterialButton btnWeChat, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView socialFacebook, @NonNull LinearLayout socialIcons, @NonNull ImageView socialInstagram, @NonNull ImageView socialLinkedin, @NonNull ImageView socialSkype, @NonNull ImageView socialSnapchat, @NonNull ImageView socialTelegram, @NonNull ImageView socialTwitter, @NonNull TextView titleSocialnetworks, @NonNull TextView titleWebsite, @NonNull TextView tvWebsiteLink, @NonNull TextView weChatTitle) {
    this.rootView = rootView;
    this.agentPageMessageBt = agentPageMessageBt;
    this.agentPageMessageTv = agentPageMessageTv;
    this.agentPageSocialLayout = agentPageSocialLayout;
    this.agentPageSocialLayoutMessageTv = agentPageSocialLayoutMessageTv;
    this.agentpageSocialIcon1 = agentpageSocialIcon1;
    this.agentpageSocialIconWrapper = agentpageSocialIconWrapper;
    this.socialIcon2 = socialIcon2;
    this.socialIcon3 = socialIcon3;
    this.socialIcon4 = socialIcon4;
    this.socialIcon5 = socialIcon5;
    this.socialIcon6 = socialIcon6;
    this.socialIcon7 = socialIcon7;
    this.socialIcon8 = socialIcon8;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.btnShowWeChat = btnShowWeChat;
    this.btnWeChat = btnWeChat;
    this.constraintLayout = constraintLayout;
    this.socialFacebook = socialFacebook;
    this.socialIcons = socialIcons;
    this.socialInstagram = socialInstagram;
    this.socialLinkedin = socialLinkedin;
    this.socialSkype = socialSkype;
    this.socialSnapchat = socialSnapchat;
    this.socialTelegram = socialTelegram;
    this.socialTwitter = socialTwitter;
    this.titleSocialnetworks = titleSocialnetworks;
    this.titleWebsite = titleWebsite;
    this.tvWebsiteLink = tvWebsiteLink;
    this.weChatTitle = weChatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentpageComponentLetsconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentpageComponentLetsconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, with attachToRoot false, only provides layout params. The root is added
    // afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.agentpage_component_letsconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentpageComponentLetsconnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup in this labelled block records its id in id and breaks out on null, so the code
    // after the block names exactly that view. Checks stop at the first failure in source order.
    missingId: {
      id = R.id.agentPageMessageBt;
      MaterialButton agentPageMessageBt = ViewBindings.findChildViewById(rootView, id);
      if (agentPageMessageBt == null) {
        break missingId;
      }

      id = R.id.agentPageMessageTv;
      TextView agentPageMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (agentPageMessageTv == null) {
        break missingId;
      }

      // The root is cast instead of searched for. Once the two lookups above succeed, a root that
      // is not a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout agentPageSocialLayout = (ConstraintLayout) rootView;

      id = R.id.agentPagePtrNum;
      TextView agentPageSocialLayoutMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (agentPageSocialLayoutMessageTv == null) {
        break missingId;
      }

      id = R.id.agentpage_social_icon_1;
      ImageView agentpageSocialIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (agentpageSocialIcon1 == null) {
        break missingId;
      }

      id = R.id.agentpage_social_icon_wrapper;
      LinearLayout agentpageSocialIconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (agentpageSocialIconWrapper == null) {
        break missingId;
      }

      id = R.id.socialIcon2;
      ImageView socialIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (socialIcon2 == null) {
        break missingId;
      }

      id = R.id.socialIcon3;
      ImageView socialIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (socialIcon3 == null) {
        break missingId;
      }

      id = R.id.socialIcon4;
      ImageView socialIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (socialIcon4 == null) {
        break missingId;
      }

      id = R.id.socialIcon5;
      ImageView socialIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (socialIcon5 == null) {
        break missingId;
      }

      id = R.id.socialIcon6;
      ImageView socialIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (socialIcon6 == null) {
        break missingId;
      }

      id = R.id.socialIcon7;
      ImageView socialIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (socialIcon7 == null) {
        break missingId;
      }

      id = R.id.socialIcon8;
      // The generic result is cast to TextView on assignment, so an ImageView under this id would
      // throw a ClassCastException before the null check.
      TextView socialIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (socialIcon8 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // From here on, a missing view throws at once with its own resource name instead of breaking
      // out through id. The message text is the same as on the labelled path.
      MaterialButton btnShowWeChat = ViewBindings.findChildViewById(rootView, R.id.btn_show_we_chat);
      if (btnShowWeChat == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_show_we_chat)));
      }
      MaterialButton btnWeChat = ViewBindings.findChildViewById(rootView, R.id.btn_we_chat);
      if (btnWeChat == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_we_chat)));
      }
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraint_layout);
      if (constraintLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.constraint_layout)));
      }
      ImageView socialFacebook = ViewBindings.findChildViewById(rootView, R.id.social_facebook);
      if (socialFacebook == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.social_facebook)));
      }
      LinearLayout socialIcons = ViewBindings.findChildViewById(rootView, R.id.social_icons);
      if (socialIcons == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.social_icons)));
      }
      ImageView socialInstagram = ViewBindings.findChildViewById(rootView, R.id.social_instagram);
      if (socialInstagram == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.social_instagram)));
      }
      ImageView socialLinkedin = ViewBindings.findChildViewById(rootView, R.id.social_linkedin);
      if (socialLinkedin == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.social_linkedin)));
      }
      ImageView socialSkype = ViewBindings.findChildViewById(rootView, R.id.social_skype);
      if (socialSkype == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.social_skype)));
      }
      ImageView socialSnapchat = ViewBindings.findChildViewById(rootView, R.id.social_snapchat);
      if (socialSnapchat == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.social_snapchat)));
      }
      ImageView socialTelegram = ViewBindings.findChildViewById(rootView, R.id.social_telegram);
      if (socialTelegram == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.social_telegram)));
      }
      ImageView socialTwitter = ViewBindings.findChildViewById(rootView, R.id.social_twitter);
      if (socialTwitter == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.social_twitter)));
      }
      TextView titleSocialnetworks = ViewBindings.findChildViewById(rootView, R.id.title_socialnetworks);
      if (titleSocialnetworks == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_socialnetworks)));
      }
      TextView titleWebsite = ViewBindings.findChildViewById(rootView, R.id.title_website);
      if (titleWebsite == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_website)));
      }
      TextView tvWebsiteLink = ViewBindings.findChildViewById(rootView, R.id.tv_website_link);
      if (tvWebsiteLink == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_website_link)));
      }
      TextView weChatTitle = ViewBindings.findChildViewById(rootView, R.id.we_chat_title);
      if (weChatTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.we_chat_title)));
      }
      // All lookups succeeded by this point. The root is cast again for the private field, so
      // rootView and agentPageSocialLayout are one object.
      return new AgentpageComponentLetsconnectBinding((ConstraintLayout) rootView,
          agentPageMessageBt, agentPageMessageTv, agentPageSocialLayout,
          agentPageSocialLayoutMessageTv, agentpageSocialIcon1, agentpageSocialIconWrapper,
          socialIcon2, socialIcon3, socialIcon4, socialIcon5, socialIcon6, socialIcon7, socialIcon8,
          textView19, textView20, textView21, btnShowWeChat, btnWeChat, constraintLayout, socialFacebook, socialIcons, socialInstagram, socialLinkedin, socialSkype, socialSnapchat, socialTelegram, socialTwitter, titleSocialnetworks, titleWebsite, tvWebsiteLink, weChatTitle);
    }
    // Reached only through a break. For example, if socialIcon5 is absent, id holds
    // R.id.socialIcon5, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
