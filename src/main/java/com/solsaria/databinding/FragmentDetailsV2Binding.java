/*
 * Binds the views of the fragment_details_v2 layout to typed final fields, so callers can reach
 * each view without looking it up again. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind finds each child by resource id, casts it to the field's declared type, wraps each
 * included layout in its own binding class, and hands everything to the private constructor in one
 * call. A required view that cannot be found stops binding with a NullPointerException naming its
 * id. The six @Nullable fields are stored as found, so they may be null.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;
import com.valsarex.system.ui.CustomSwipeToRefresh;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so that generic code can reach the top view through getRoot. Every public
 * field is final and is set exactly once, in the private constructor, so a binding cannot be
 * repointed at other views after bind returns.
 */
public final class FragmentDetailsV2Binding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind passes the same object here and as
   * coordinatorLayout, so both fields refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The first view bind checks. If it is absent, binding fails before any other lookup is made.
   */
  @NonNull
  public final FrameLayout appBarContainer;

  /**
   * Optional. bind stores whatever its lookup returns without a null check, so this field is null
   * when the inflated layout has no view with that id, and callers must test it before use.
   */
  @Nullable
  public final ConstraintLayout appBarContent;

  /**
   * Optional under the same rule as appBarContent: null when the layout lacks the view.
   */
  @Nullable
  public final ConstraintLayout appBarHeader;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout backgroundContainer;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

  @NonNull
  public final MaterialButton closeButton;

  @Nullable
  public final Barrier badgeBarrier;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final FrameLayout contentDetails;

  /**
   * Optional and unchecked, like badgeBarrier. It is null when the view is absent.
   */
  @Nullable
  public final Barrier contentBarrier;

  @NonNull
  public final FrameLayout detailsContainer;

  /**
   * Not found by lookup. bind casts the root view itself into this field, so it is the same object
   * as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView appbarImage;

  /**
   * Optional, like guidelineEnd, whereas middleGuideline and topGuideline are required. Null when
   * the layout has no such view.
   */
  @Nullable
  public final Guideline guidelineStart;

  @Nullable
  public final Guideline guidelineEnd;

  @NonNull
  public final FrameLayout diffbgContent;

  @NonNull
  public final FrameLayout errorView;

  /**
   * Declared as a plain View, so bind stores it without a cast, and a view of any class under this
   * id is accepted.
   */
  @NonNull
  public final View diffbg;

  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final MaterialButton syncButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * Holds a binding for an included layout rather than a view. It is built by
   * DetailsDebugButtonsBinding.bind on the include's root view, and the views inside the include
   * are reached through it.
   */
  @NonNull
  public final DetailsDebugButtonsBinding includeDebugButtons;

  /**
   * One of two ProgressItemV2Binding fields. This one is bound from a different include view than
   * frameProgress.
   */
  @NonNull
  public final ProgressItemV2Binding includeProgress;

  /**
   * One of two LayoutZeroBinding fields. This one is bound from a different include view than
   * includeZeroLayout, so the two are independent instances.
   */
  @NonNull
  public final LayoutZeroBinding includeZero;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final FrameLayout rvContent;

  @NonNull
  public final FrameLayout rvDetailContent;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout cardview;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final CustomSwipeToRefresh swipeRefresh;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout bottomCtaContainer;

  @NonNull
  public final MaterialButton buttonOriginalLink;

  @NonNull
  public final MaterialButton buttonRequestInfo;

  @NonNull
  public final MaterialButton buttonRequestInfoPrimary;

  @NonNull
  public final MaterialButton buttonRequestTour;

  @NonNull
  public final ConstraintLayout constraintDetails;

  @NonNull
  public final CoordinatorLayout coordinatorOuter;

  @NonNull
  public final FrameLayout frameContent;

  /**
   * Second LayoutZeroBinding. It wraps the include_zero_layout view, not the view behind
   * includeZero.
   */
  @NonNull
  public final LayoutZeroBinding includeZeroLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final ConstraintLayout constraintFooter;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ctaAgencyLogoImage;

  @NonNull
  public final FrameLayout energyDiagnosisContainer;

  @NonNull
  public final MaterialButton favButton;

  /**
   * Second ProgressItemV2Binding. It wraps the frame_progress view, not the view behind
   * includeProgress.
   */
  @NonNull
  public final ProgressItemV2Binding frameProgress;

  @NonNull
  public final ImageView globalAgentBadge;

  @NonNull
  public final FrameLayout inspectionContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private FragmentDetailsV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout appBarContainer, @Nullable ConstraintLayout appBarContent,
      @Nullable ConstraintLayout appBarHeader, @NonNull FrameLayout avatarFrame,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout backgroundContainer,
      @NonNull CircleImageView avatarImage, @NonNull MaterialButton backButton,
      @NonNull ConstraintLayout bottomContainer, @NonNull MaterialButton ctaButton,
      @NonNull MaterialButton secondaryButton, @NonNull MaterialButton tertiaryButton,
      @NonNull MaterialButton closeButton, @Nullable Barrier badgeBarrier,
      @NonNull ConstraintLayout contentContainer, @NonNull FrameLayout contentDetails,
      @Nullable Barrier contentBarrier, @NonNull FrameLayout detailsContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView appbarImage,
      @Nullable Guideline guidelineStart, @Nullable Guideline guidelineEnd,
      @NonNull FrameLayout diffbgContent, @NonNull FrameLayout errorView,
      @NonNull View diffbg, @NonNull FrameLayout fragContainer,
      @NonNull MaterialButton syncButton, @NonNull ImageView headerImage,
      @NonNull FrameLayout loadingView, @NonNull DetailsDebugButtonsBinding includeDebugButtons,
      @NonNull ProgressItemV2Binding includeProgress, @NonNull LayoutZeroBinding includeZero,
      @NonNull FrameLayout mediaContainer, @NonNull Guideline middleGuideline,
      @NonNull FrameLayout rvContent, @NonNull FrameLayout rvDetailContent,
      @NonNull FrameLayout bottomSheet, @NonNull TextView messageText,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout cardview,
      @NonNull Guideline topGuideline, @NonNull MaterialButton retryButton,
      @NonNull FrameLayout topContainer, @NonNull CustomSwipeToRefresh swipeRefresh,
      @NonNull Barrier titleBarrier, @NonNull MaterialTextView title,
      @NonNull Toolbar toolbar, @NonNull FrameLayout toolbarContainer,
      @NonNull FrameLayout footerContainer, @NonNull ImageView avatar, @NonNull ConstraintLayout bottomCtaContainer, @NonNull MaterialButton buttonOriginalLink, @NonNull MaterialButton buttonRequestInfo, @NonNull MaterialButton buttonRequestInfoPrimary, @NonNull MaterialButton buttonRequestTour, @NonNull ConstraintLayout constraintDetails, @NonNull CoordinatorLayout coordinatorOuter, @NonNull FrameLayout frameContent, @NonNull LayoutZeroBinding includeZeroLayout, @NonNull TextView subtitleText, @NonNull MaterialButton buttonAction, @NonNull MaterialButton buttonPrimary, @NonNull ConstraintLayout constraintContent, @NonNull ConstraintLayout constraintFooter, @NonNull ConstraintLayout contentLayout, @NonNull ImageView ctaAgencyLogoImage, @NonNull FrameLayout energyDiagnosisContainer, @NonNull MaterialButton favButton, @NonNull ProgressItemV2Binding frameProgress, @NonNull ImageView globalAgentBadge, @NonNull FrameLayout inspectionContainer, @NonNull TextView name, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.appBarContent = appBarContent;
    this.appBarHeader = appBarHeader;
    this.avatarFrame = avatarFrame;
    this.appBarLayout = appBarLayout;
    this.backgroundContainer = backgroundContainer;
    this.avatarImage = avatarImage;
    this.backButton = backButton;
    this.bottomContainer = bottomContainer;
    this.ctaButton = ctaButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.closeButton = closeButton;
    this.badgeBarrier = badgeBarrier;
    this.contentContainer = contentContainer;
    this.contentDetails = contentDetails;
    this.contentBarrier = contentBarrier;
    this.detailsContainer = detailsContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.appbarImage = appbarImage;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.diffbgContent = diffbgContent;
    this.errorView = errorView;
    this.diffbg = diffbg;
    this.fragContainer = fragContainer;
    this.syncButton = syncButton;
    this.headerImage = headerImage;
    this.loadingView = loadingView;
    this.includeDebugButtons = includeDebugButtons;
    this.includeProgress = includeProgress;
    this.includeZero = includeZero;
    this.mediaContainer = mediaContainer;
    this.middleGuideline = middleGuideline;
    this.rvContent = rvContent;
    this.rvDetailContent = rvDetailContent;
    this.bottomSheet = bottomSheet;
    this.messageText = messageText;
    this.scrollView = scrollView;
    this.cardview = cardview;
    this.topGuideline = topGuideline;
    this.retryButton = retryButton;
    this.topContainer = topContainer;
    this.swipeRefresh = swipeRefresh;
    this.titleBarrier = titleBarrier;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.footerContainer = footerContainer;
    this.avatar = avatar;
    this.bottomCtaContainer = bottomCtaContainer;
    this.buttonOriginalLink = buttonOriginalLink;
    this.buttonRequestInfo = buttonRequestInfo;
    this.buttonRequestInfoPrimary = buttonRequestInfoPrimary;
    this.buttonRequestTour = buttonRequestTour;
    this.constraintDetails = constraintDetails;
    this.coordinatorOuter = coordinatorOuter;
    this.frameContent = frameContent;
    this.includeZeroLayout = includeZeroLayout;
    this.subtitleText = subtitleText;
    this.buttonAction = buttonAction;
    this.buttonPrimary = buttonPrimary;
    this.constraintContent = constraintContent;
    this.constraintFooter = constraintFooter;
    this.contentLayout = contentLayout;
    this.ctaAgencyLogoImage = ctaAgencyLogoImage;
    this.energyDiagnosisContainer = energyDiagnosisContainer;
    this.favButton = favButton;
    this.frameProgress = frameProgress;
    this.globalAgentBadge = globalAgentBadge;
    this.inspectionContainer = inspectionContainer;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
  }

  /**
   * Returns the view bind received, that is, the top of the bound tree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build the root's
   * layout parameters, and the root is not attached anywhere.
   */
  @NonNull
  public static FragmentDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is required whenever attachToParent is true, because parent.addView is called on it
   * directly. Passing null together with true throws NullPointerException after inflation.
   */
  @NonNull
  public static FragmentDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater create layout params for the root. The
    // inflater is told not to attach, and attachment is done by hand below, so the root is added
    // at most once.
    View root = inflater.inflate(R.layout.fragment_details_v2, parent, false);
    if (attachToParent) {
      // The root joins the parent before bind runs, so the returned binding covers a tree that is
      // already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every field from rootView in a fixed order and builds the binding in one constructor
   * call. Lookups from appBarContainer to footerContainer record their numeric id in id and break
   * out of the labeled block on a miss. The later lookups by R.id constant throw on their own. In
   * both cases the first missing required view ends binding, and nothing after it is examined.
   * rootView must be a CoordinatorLayout, or the cast partway through fails with
   * ClassCastException once the earlier lookups have succeeded.
   */
  @NonNull
  public static FragmentDetailsV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being checked. The compiler accepts the shared throw
    // after the block because every break is preceded by an assignment here.
    int id;
    // Labeled block. Falling off its end cannot happen because it ends in a return, so the code
    // after it runs only when a break signals a missing view.
    missingId: {
      // Set before each lookup so that id always matches the view being fetched. If the assignment
      // were skipped, a miss would report the previously checked view's name instead.
      id = 2131361891;
      FrameLayout appBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      // No null check here, because appBarContent is optional: a miss stores null and binding
      // continues. The id is passed inline and never written to id, since it can never be
      // reported.
      ConstraintLayout appBarContent =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361902);

      // Optional like appBarContent: looked up inline and kept even when null.
      ConstraintLayout appBarHeader =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361903);

      id = 2131361916;
      FrameLayout avatarFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = 2131361930;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131361944;
      FrameLayout backgroundContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = 2131361954;
      CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131361956;
      MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131361994;
      ConstraintLayout bottomContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = 2131362145;
      MaterialButton ctaButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = 2131362147;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362148;
      MaterialButton tertiaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = 2131362140;
      MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Optional, so the lookup result is taken as is and no break follows.
      Barrier badgeBarrier = (Barrier) ViewBindings.findChildViewById(rootView, 2131362261);

      id = 2131362268;
      ConstraintLayout contentContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = 2131362269;
      FrameLayout contentDetails = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentDetails == null) {
        break missingId;
      }

      // Optional for the same reason as badgeBarrier.
      Barrier contentBarrier = (Barrier) ViewBindings.findChildViewById(rootView, 2131362274);

      id = 2131362283;
      FrameLayout detailsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      // The root is cast, not searched for. findChildViewById looks only below the view it is
      // given, so the root's own id could not be found that way. A root of another class throws
      // ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = 2131362300;
      ImageView appbarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appbarImage == null) {
        break missingId;
      }

      // guidelineStart and guidelineEnd are optional and may be null. Contrast middleGuideline and
      // topGuideline, which break on a miss.
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, 2131362302);

      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, 2131362303);

      id = 2131362381;
      FrameLayout diffbgContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (diffbgContent == null) {
        break missingId;
      }

      id = 2131362416;
      FrameLayout errorView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = 2131362478;
      // Kept as a plain View, so no cast is needed. The null check still makes it required.
      View diffbg = ViewBindings.findChildViewById(rootView, id);
      if (diffbg == null) {
        break missingId;
      }

      id = 2131362488;
      FrameLayout fragContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      id = 2131362554;
      MaterialButton syncButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }

      id = 2131362632;
      ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = 2131362684;
      FrameLayout loadingView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = 2131362703;
      // For each include, the include's root view is fetched and null-checked first, so a missing
      // include is reported under its own id before any nested binding runs.
      View includeDebugButtons = ViewBindings.findChildViewById(rootView, id);
      if (includeDebugButtons == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, which resolves the views inside the include.
      // It is called only after the null check, so it never receives null.
      DetailsDebugButtonsBinding binding_includeDebugButtons = DetailsDebugButtonsBinding.bind(includeDebugButtons);

      id = 2131362707;
      View includeProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeProgress == null) {
        break missingId;
      }
      // Same include pattern: check the view, then wrap it in ProgressItemV2Binding.
      ProgressItemV2Binding binding_includeProgress = ProgressItemV2Binding.bind(includeProgress);

      id = 2131362708;
      View includeZero = ViewBindings.findChildViewById(rootView, id);
      if (includeZero == null) {
        break missingId;
      }
      // Wrapped in LayoutZeroBinding, a separate instance from the one built later for
      // include_zero_layout.
      LayoutZeroBinding binding_includeZero = LayoutZeroBinding.bind(includeZero);

      id = 2131362724;
      FrameLayout mediaContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = 2131362754;
      // Unlike guidelineStart and guidelineEnd, this guideline is required and breaks to the
      // shared error when missing.
      Guideline middleGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = 2131362793;
      FrameLayout rvContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = 2131362862;
      FrameLayout rvDetailContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvDetailContent == null) {
        break missingId;
      }

      id = 2131362885;
      FrameLayout bottomSheet = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = 2131362927;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131362966;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363079;
      FrameLayout cardview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = 2131363179;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = 2131363296;
      MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = 2131363303;
      FrameLayout topContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = 2131363427;
      CustomSwipeToRefresh swipeRefresh =
          (CustomSwipeToRefresh) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = 2131363463;
      // A required barrier, unlike badgeBarrier and contentBarrier: a miss breaks to the shared
      // error.
      Barrier titleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = 2131363512;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363540;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363643;
      FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = 2131363717;
      // The last lookup that reports a miss through the shared error after the block. Every lookup
      // after it throws in place.
      FrameLayout footerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      // From here on, each miss builds its own NullPointerException with the same message text,
      // naming the id through getResourceName. Callers therefore see one failure style whichever
      // path fails. findChildViewById returns the target type directly here, so no explicit cast
      // is written.
      ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.avatar)));
      }
      ConstraintLayout bottomCtaContainer = ViewBindings.findChildViewById(rootView, R.id.bottom_cta_container);
      if (bottomCtaContainer == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bottom_cta_container)));
      }
      MaterialButton buttonOriginalLink = ViewBindings.findChildViewById(rootView, R.id.button_original_link);
      if (buttonOriginalLink == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button_original_link)));
      }
      MaterialButton buttonRequestInfo = ViewBindings.findChildViewById(rootView, R.id.button_request_info);
      if (buttonRequestInfo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button_request_info)));
      }
      MaterialButton buttonRequestInfoPrimary = ViewBindings.findChildViewById(rootView, R.id.button_request_info_primary);
      if (buttonRequestInfoPrimary == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button_request_info_primary)));
      }
      MaterialButton buttonRequestTour = ViewBindings.findChildViewById(rootView, R.id.button_request_tour);
      if (buttonRequestTour == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button_request_tour)));
      }
      ConstraintLayout constraintDetails = ViewBindings.findChildViewById(rootView, R.id.constraint_details);
      if (constraintDetails == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.constraint_details)));
      }
      CoordinatorLayout coordinatorOuter = ViewBindings.findChildViewById(rootView, R.id.coordinator_outer);
      if (coordinatorOuter == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.coordinator_outer)));
      }
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, R.id.frame_content);
      if (frameContent == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame_content)));
      }
      // Fetched as a plain View and checked before it is wrapped, so a missing include fails with
      // its own id rather than inside LayoutZeroBinding.bind.
      View includeZeroLayoutView = ViewBindings.findChildViewById(rootView, R.id.include_zero_layout);
      if (includeZeroLayoutView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.include_zero_layout)));
      }
      // Builds a second LayoutZeroBinding, independent of binding_includeZero, over the
      // include_zero_layout view.
      LayoutZeroBinding binding_includeZeroLayout = LayoutZeroBinding.bind(includeZeroLayoutView);
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
      if (subtitleText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitle_text)));
      }
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, R.id.button_action);
      if (buttonAction == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button_action)));
      }
      MaterialButton buttonPrimary = ViewBindings.findChildViewById(rootView, R.id.button_primary);
      if (buttonPrimary == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button_primary)));
      }
      ConstraintLayout constraintContent = ViewBindings.findChildViewById(rootView, R.id.constraint_content);
      if (constraintContent == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.constraint_content)));
      }
      ConstraintLayout constraintFooter = ViewBindings.findChildViewById(rootView, R.id.constraint_footer);
      if (constraintFooter == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.constraint_footer)));
      }
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
      if (contentLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content_layout)));
      }
      ImageView ctaAgencyLogoImage = ViewBindings.findChildViewById(rootView, R.id.cta_agency_logo_image);
      if (ctaAgencyLogoImage == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cta_agency_logo_image)));
      }
      FrameLayout energyDiagnosisContainer = ViewBindings.findChildViewById(rootView, R.id.energy_diagnosis_container);
      if (energyDiagnosisContainer == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_diagnosis_container)));
      }
      MaterialButton favButton = ViewBindings.findChildViewById(rootView, R.id.fav_button);
      if (favButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fav_button)));
      }
      // Include view for frame_progress. It is checked first and then wrapped in a
      // ProgressItemV2Binding separate from binding_includeProgress.
      View frameProgressView = ViewBindings.findChildViewById(rootView, R.id.frame_progress);
      if (frameProgressView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame_progress)));
      }
      // Wraps the checked frame_progress view. The result is stored in frameProgress, not
      // includeProgress.
      ProgressItemV2Binding binding_frameProgress = ProgressItemV2Binding.bind(frameProgressView);
      ImageView globalAgentBadge = ViewBindings.findChildViewById(rootView, R.id.global_agent_badge);
      if (globalAgentBadge == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.global_agent_badge)));
      }
      FrameLayout inspectionContainer = ViewBindings.findChildViewById(rootView, R.id.inspection_container);
      if (inspectionContainer == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inspection_container)));
      }
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name)));
      }
      // The final lookup. Only if it succeeds has every required view been found.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nested_scroll_view);
      if (nestedScrollView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.nested_scroll_view)));
      }
      // coordinatorLayout fills both the rootView and coordinatorLayout parameters. The arguments
      // must follow the constructor's parameter order exactly: many neighbours share a type such
      // as FrameLayout or MaterialButton, so a swapped pair would still compile but bind the wrong
      // views.
      return new FragmentDetailsV2Binding(coordinatorLayout, appBarContainer, appBarContent,
          appBarHeader, avatarFrame, appBarLayout, backgroundContainer, avatarImage, backButton,
          bottomContainer, ctaButton, secondaryButton, tertiaryButton, closeButton, badgeBarrier,
          contentContainer, contentDetails, contentBarrier, detailsContainer, coordinatorLayout,
          appbarImage, guidelineStart, guidelineEnd, diffbgContent, errorView, diffbg,
          fragContainer, syncButton, headerImage, loadingView, binding_includeDebugButtons,
          binding_includeProgress, binding_includeZero, mediaContainer, middleGuideline,
          rvContent, rvDetailContent, bottomSheet, messageText, scrollView, cardview,
          topGuideline, retryButton, topContainer, swipeRefresh, titleBarrier, title, toolbar,
          toolbarContainer, footerContainer, avatar, bottomCtaContainer, buttonOriginalLink, buttonRequestInfo, buttonRequestInfoPrimary, buttonRequestTour, constraintDetails, coordinatorOuter, frameContent, binding_includeZeroLayout, subtitleText, buttonAction, buttonPrimary, constraintContent, constraintFooter, contentLayout, ctaAgencyLogoImage, energyDiagnosisContainer, favButton, binding_frameProgress, globalAgentBadge, inspectionContainer, name, nestedScrollView);
    }
    // Reached only through a break, with id still holding the value set just before the failed
    // lookup. getResourceName turns that numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view at bind time, before any caller touches a field. This is the same
    // message format the inline throws use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
