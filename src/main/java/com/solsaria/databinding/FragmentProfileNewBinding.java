/*
 * Holds typed references to the views of the fragment_profile_new layout, so callers reach them
 * without repeated lookups. An instance comes only from inflate, which inflates the layout and
 * hands its root to bind, or from bind called directly on a tree that is already inflated. bind
 * resolves each id under that root, wraps the two included layouts in their own binding classes
 * and passes everything to the private constructor. A missing view stops construction with a
 * NullPointerException that names its id, so a built instance has every field set. The root must
 * be a NestedScrollView, which getRoot returns.
 */
package com.solsaria.databinding;

import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set only by the private constructor, so the references cannot be
 * replaced after bind returns, although the views they point to stay mutable.
 */
public final class FragmentProfileNewBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot; bind also passes this same object
   * as scrollView, so the two fields refer to one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound to R.id.action_button_1. The ten action buttons are declared in the lexical order of
   * their names, so actionButton10 sits between 1 and 2, and the constructor parameters follow the
   * same order.
   */
  @NonNull
  public final MaterialButton actionButton1;

  @NonNull
  public final MaterialButton actionButton10;

  @NonNull
  public final MaterialButton actionButton2;

  @NonNull
  public final MaterialButton actionButton3;

  @NonNull
  public final MaterialButton actionButton4;

  @NonNull
  public final MaterialButton actionButton5;

  @NonNull
  public final MaterialButton actionButton6;

  @NonNull
  public final MaterialButton actionButton7;

  @NonNull
  public final MaterialButton actionButton8;

  @NonNull
  public final MaterialButton actionButton9;

  /**
   * A CircleImageView found under R.id.avatarImage; it is a separate view from the plain ImageView
   * field avatar, which is bound to R.id.avatar.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaterialTextView captionText;

  /**
   * A ConstraintLayout Guideline draws nothing, but bind still requires it, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline contentGuideline;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final MaterialButton footerButton;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final MaterialCardView profileCard;

  /**
   * Nested binding for the included progress layout. Its own views are resolved by
   * FragmentProgressBinding.bind during this class's bind, so they exist whenever this instance
   * does.
   */
  @NonNull
  public final FragmentProgressBinding progressBinding;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final MaterialTextView nameText;

  /**
   * The same object as the root, obtained in bind by a cast rather than by an id lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView summaryText;

  /**
   * Binding over the view found under R.id.zeroBinding. includeZeroLayout is a second, independent
   * LayoutZeroBinding built from the view under R.id.include_zero_layout.
   */
  @NonNull
  public final LayoutZeroBinding zeroBinding;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final LayoutZeroBinding includeZeroLayout;

  @NonNull
  public final TextView userMail;

  @NonNull
  public final MaterialButton btnDashboardSwitch;

  @NonNull
  public final MaterialButton btnLogoutProfile;

  @NonNull
  public final MaterialButton btnProfile;

  @NonNull
  public final MaterialButton btnSecurity;

  @NonNull
  public final LinearLayout valuationContainer;

  @NonNull
  public final FrameLayout dashboardContainer;

  @NonNull
  public final MaterialCardView loginRegisterCTACard;

  @NonNull
  public final LinearLayout profileContainer;

  @NonNull
  public final FrameLayout zeroOverlay;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments are positional, so a new view has to be added here, as a field, and at the matching
   * position of the call at the end of bind.
   */
  private FragmentProfileNewBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton actionButton1, @NonNull MaterialButton actionButton10,
      @NonNull MaterialButton actionButton2, @NonNull MaterialButton actionButton3,
      @NonNull MaterialButton actionButton4, @NonNull MaterialButton actionButton5,
      @NonNull MaterialButton actionButton6, @NonNull MaterialButton actionButton7,
      @NonNull MaterialButton actionButton8, @NonNull MaterialButton actionButton9,
      @NonNull CircleImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull FrameLayout bottomContainer, @NonNull LinearLayout bottomLayout,
      @NonNull MaterialTextView captionText, @NonNull Guideline contentGuideline,
      @NonNull LinearLayout detailsLayout, @NonNull MaterialButton footerButton,
      @NonNull MaterialTextView footerText, @NonNull ConstraintLayout headerContainer,
      @NonNull MaterialTextView hintText, @NonNull LinearLayout infoLayout,
      @NonNull ImageView coverImage, @NonNull MaterialCardView profileCard,
      @NonNull FragmentProgressBinding progressBinding, @NonNull FrameLayout progressOverlay,
      @NonNull MaterialTextView nameText, @NonNull NestedScrollView scrollView,
      @NonNull MaterialTextView statusText, @NonNull MaterialTextView summaryText,
      @NonNull LayoutZeroBinding zeroBinding, @NonNull ImageView avatar, @NonNull TextView fullName, @NonNull LayoutZeroBinding includeZeroLayout, @NonNull TextView userMail, @NonNull MaterialButton btnDashboardSwitch, @NonNull MaterialButton btnLogoutProfile, @NonNull MaterialButton btnProfile, @NonNull MaterialButton btnSecurity, @NonNull LinearLayout valuationContainer, @NonNull FrameLayout dashboardContainer, @NonNull MaterialCardView loginRegisterCTACard, @NonNull LinearLayout profileContainer, @NonNull FrameLayout zeroOverlay) {
    this.rootView = rootView;
    this.actionButton1 = actionButton1;
    this.actionButton10 = actionButton10;
    this.actionButton2 = actionButton2;
    this.actionButton3 = actionButton3;
    this.actionButton4 = actionButton4;
    this.actionButton5 = actionButton5;
    this.actionButton6 = actionButton6;
    this.actionButton7 = actionButton7;
    this.actionButton8 = actionButton8;
    this.actionButton9 = actionButton9;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.bottomContainer = bottomContainer;
    this.bottomLayout = bottomLayout;
    this.captionText = captionText;
    this.contentGuideline = contentGuideline;
    this.detailsLayout = detailsLayout;
    this.footerButton = footerButton;
    this.footerText = footerText;
    this.headerContainer = headerContainer;
    this.hintText = hintText;
    this.infoLayout = infoLayout;
    this.coverImage = coverImage;
    this.profileCard = profileCard;
    this.progressBinding = progressBinding;
    this.progressOverlay = progressOverlay;
    this.nameText = nameText;
    this.scrollView = scrollView;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.zeroBinding = zeroBinding;
    this.avatar = avatar;
    this.fullName = fullName;
    this.includeZeroLayout = includeZeroLayout;
    this.userMail = userMail;
    this.btnDashboardSwitch = btnDashboardSwitch;
    this.btnLogoutProfile = btnLogoutProfile;
    this.btnProfile = btnProfile;
    this.btnSecurity = btnSecurity;
    this.valuationContainer = valuationContainer;
    this.dashboardContainer = dashboardContainer;
    this.loginRegisterCTACard = loginRegisterCTACard;
    this.profileContainer = profileContainer;
    this.zeroOverlay = zeroOverlay;
  }

  /**
   * Satisfies ViewBinding by returning the root passed to bind, the same object held in
   * scrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the three-argument form accepts a null parent
    // only when attachToParent is false.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attach set to false lets it build layout parameters suited
   * to that parent, while the actual attaching is left to the explicit addView below.
   */
  @NonNull
  public static FragmentProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_new, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if an id is missing the exception is thrown while the root
    // may already be a child of parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a NestedScrollView containing all the listed ids.
   * Lookups stop at the first missing view, so only that one is reported even when several are
   * absent.
   */
  @NonNull
  public static FragmentProfileNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break jumps past this block to the shared throw, which reports whichever id was
    // assigned last. A pass that succeeds returns from inside the block and never reaches that
    // throw.
    missingId: {
      // Lookups run in this fixed order. For example, if both badgeImage and captionText are
      // missing, the exception names only badgeImage, because its check comes first.
      id = R.id.badgeImage;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so the root's own id is never matched by these lookups.
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.captionText;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.action_button_1;
      MaterialButton actionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton1 == null) {
        break missingId;
      }

      id = R.id.action_button_10;
      MaterialButton actionButton10 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton10 == null) {
        break missingId;
      }

      id = R.id.action_button_2;
      MaterialButton actionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      id = R.id.action_button_3;
      MaterialButton actionButton3 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton3 == null) {
        break missingId;
      }

      id = R.id.action_button_4;
      MaterialButton actionButton4 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton4 == null) {
        break missingId;
      }

      id = R.id.action_button_5;
      MaterialButton actionButton5 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton5 == null) {
        break missingId;
      }

      id = R.id.action_button_6;
      MaterialButton actionButton6 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton6 == null) {
        break missingId;
      }

      id = R.id.action_button_7;
      MaterialButton actionButton7 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton7 == null) {
        break missingId;
      }

      id = R.id.action_button_8;
      MaterialButton actionButton8 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton8 == null) {
        break missingId;
      }

      id = R.id.action_button_9;
      MaterialButton actionButton9 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton9 == null) {
        break missingId;
      }

      id = R.id.footerText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.hintText;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.contentGuideline;
      Guideline contentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentGuideline == null) {
        break missingId;
      }

      // The include is found as a plain View and then handed to FragmentProgressBinding.bind,
      // which does its own lookups.
      id = R.id.progressBinding;
      View progressBinding = ViewBindings.findChildViewById(rootView, id);
      if (progressBinding == null) {
        break missingId;
      }
      // If a view inside the include is missing, this nested bind throws with that inner id's name
      // instead of breaking out of this block.
      FragmentProgressBinding binding_progressBinding = FragmentProgressBinding.bind(progressBinding);

      // Same two-step pattern as the progress include. The LayoutZeroBinding built here is
      // independent of the one built later from include_zero_layout.
      id = R.id.zeroBinding;
      View zeroBinding = ViewBindings.findChildViewById(rootView, id);
      if (zeroBinding == null) {
        break missingId;
      }
      LayoutZeroBinding binding_zeroBinding = LayoutZeroBinding.bind(zeroBinding);

      id = R.id.profileCard;
      MaterialCardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      // The root itself is used as scrollView. The cast throws ClassCastException for a root of
      // any other type, even after every earlier lookup has succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.statusText;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.footerButton;
      MaterialButton footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = R.id.summaryText;
      MaterialTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // From here on, lookups leave id unchanged and throw directly. They must not break out of
      // the block, because the shared throw would then name R.id.bottomContainer, the last id
      // recorded.
      ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.avatar)));
      }
      TextView fullName = ViewBindings.findChildViewById(rootView, R.id.full_name);
      if (fullName == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.full_name)));
      }
      // The second zero include is found as a plain View and wrapped by its own bind, which throws
      // for any id missing inside it.
      View includeZeroLayoutView = ViewBindings.findChildViewById(rootView, R.id.include_zero_layout);
      if (includeZeroLayoutView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.include_zero_layout)));
      }
      LayoutZeroBinding binding_includeZeroLayout = LayoutZeroBinding.bind(includeZeroLayoutView);
      TextView userMail = ViewBindings.findChildViewById(rootView, R.id.user_mail);
      if (userMail == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.user_mail)));
      }
      MaterialButton btnDashboardSwitch = ViewBindings.findChildViewById(rootView, R.id.btn_dashboard_switch);
      if (btnDashboardSwitch == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_dashboard_switch)));
      }
      MaterialButton btnLogoutProfile = ViewBindings.findChildViewById(rootView, R.id.btn_logout_profile);
      if (btnLogoutProfile == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_logout_profile)));
      }
      MaterialButton btnProfile = ViewBindings.findChildViewById(rootView, R.id.btn_profile);
      if (btnProfile == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_profile)));
      }
      MaterialButton btnSecurity = ViewBindings.findChildViewById(rootView, R.id.btn_security);
      if (btnSecurity == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_security)));
      }
      LinearLayout valuationContainer = ViewBindings.findChildViewById(rootView, R.id.valuation_container);
      if (valuationContainer == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.valuation_container)));
      }
      FrameLayout dashboardContainer = ViewBindings.findChildViewById(rootView, R.id.dashboard_container);
      if (dashboardContainer == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dashboard_container)));
      }
      MaterialCardView loginRegisterCTACard = ViewBindings.findChildViewById(rootView, R.id.login_register_cta_card);
      if (loginRegisterCTACard == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_register_cta_card)));
      }
      LinearLayout profileContainer = ViewBindings.findChildViewById(rootView, R.id.profile_container);
      if (profileContainer == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.profile_container)));
      }
      FrameLayout zeroOverlay = ViewBindings.findChildViewById(rootView, R.id.zero_overlay);
      if (zeroOverlay == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.zero_overlay)));
      }
      // Argument order must match the constructor's parameter list exactly. Many neighbours share
      // a type, such as the MaterialButtons or the two LayoutZeroBinding values, so a swap would
      // still compile but bind the wrong views.
      return new FragmentProfileNewBinding((NestedScrollView) rootView, actionButton1,
          actionButton10, actionButton2, actionButton3, actionButton4, actionButton5, actionButton6,
          actionButton7, actionButton8, actionButton9, avatarImage, badgeImage, bottomContainer,
          bottomLayout, captionText, contentGuideline, detailsLayout, footerButton, footerText,
          headerContainer, hintText, infoLayout, coverImage, profileCard, binding_progressBinding,
          progressOverlay, nameText, scrollView, statusText, summaryText, binding_zeroBinding, avatar, fullName, binding_includeZeroLayout, userMail, btnDashboardSwitch, btnLogoutProfile, btnProfile, btnSecurity, valuationContainer, dashboardContainer, loginRegisterCTACard, profileContainer, zeroOverlay);
    }
    // Reached only through a break. At that point id holds the resource id of the first missing
    // view, and getResourceName turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
