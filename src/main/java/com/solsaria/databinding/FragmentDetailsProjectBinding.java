/*
 * Holds typed references to the views of the fragment_details_project layout so callers can use
 * them as fields instead of looking each one up. An instance comes either from inflate, which
 * builds the view tree from R.layout.fragment_details_project and passes its root to bind, or from
 * calling bind on a tree that is already inflated. bind resolves the ids in a fixed order, casts
 * each result to the field's type, wraps included layouts in their own binding objects, and throws
 * NullPointerException naming the first id it cannot find. All fields are final and set once in
 * the private constructor, so a binding never changes after bind returns it.
 */
package com.solsaria.databinding;

import android.widget.ProgressBar;

import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;
import com.valsarex.system.ui.CustomSwipeToRefresh;

/**
 * Ligação gerada ao layout fragment_details_project.xml.
 */
public final class FragmentDetailsProjectBinding implements ViewBinding {

  /**
   * Root of the bound tree and the value getRoot returns. It is the same object as mainLayout,
   * because bind casts rootView to CoordinatorLayout and passes that for both.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * Resolved from R.id.titleText. It is the first lookup in bind, so if several views are absent
   * this is the one reported when it is among them.
   */
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final FrameLayout mediaContainer;

  /**
   * Not looked up by id: bind casts rootView itself. This field therefore always refers to the
   * same view as getRoot(), not to a child with its own id.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  /**
   * The four Guideline fields are resolved by id like any other child. They are held only as typed
   * references; nothing in this class reads their positions.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout tagRow;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Typed as plain View, so any widget class under R.id.dividerView is accepted without a cast
   * failure.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout statsRow;

  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final FrameLayout emptyStateContainer;

  @NonNull
  public final FrameLayout errorContainer;

  /**
   * Child binding for the include with id debugButtons. It and includeDebugButtons are two
   * separate DetailsDebugButtonsBinding instances, each built by DetailsDebugButtonsBinding.bind
   * over a different included view.
   */
  @NonNull
  public final DetailsDebugButtonsBinding debugButtons;

  /**
   * Binding of the include with id progressItem, using ProgressItemV2Binding. It is a different
   * binding class from includeProgressLayout, which uses LayoutProgressBinding.
   */
  @NonNull
  public final ProgressItemV2Binding progressItem;

  /**
   * Binding of the include with id zeroLayout. includeZeroLayout is a second, independent
   * LayoutZeroBinding over the view with id include_zero_layout.
   */
  @NonNull
  public final LayoutZeroBinding zeroLayout;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final FrameLayout chipContainer;

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final FrameLayout innerContainer;

  /**
   * One of two NestedScrollView references: this one comes from R.id.bodyScrollView, the other,
   * nestedScrollView, from R.id.nested_scroll_view.
   */
  @NonNull
  public final NestedScrollView bodyScrollView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final FrameLayout tagsContainer;

  /**
   * FlexboxLayout comes from the com.google.android.flexbox library. A view of another class under
   * R.id.flexTags makes bind fail with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final FlexboxLayout flexTags;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final FrameLayout footerBanner;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout notesRow;

  @NonNull
  public final MaterialTextView authorText;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final FrameLayout menuContainer;

  /**
   * Uses the project widget CustomSwipeToRefresh, so the layout must declare that exact class (or
   * a subclass) under R.id.swipeRefresh for the cast in bind to succeed.
   */
  @NonNull
  public final CustomSwipeToRefresh swipeRefresh;

  @NonNull
  public final MaterialTextView emptyText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout sheetContainer;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final MaterialTextView timestampText;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * From here to the last field the references use snake_case ids such as R.id.area_layout. In
   * bind they are checked after every camelCase id, and each one throws its own exception rather
   * than breaking out of the labeled block.
   */
  @NonNull
  public final ConstraintLayout areaLayout;

  @NonNull
  public final ConstraintLayout bottomCtaContainer;

  @NonNull
  public final MaterialButton buttonRequestInfo;

  @NonNull
  public final ConstraintLayout constructionLayout;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final MaterialButton favButton;

  @NonNull
  public final ConstraintLayout floorsLayout;

  /**
   * Second DetailsDebugButtonsBinding, built from the view with id include_debug_buttons. It is
   * independent of debugButtons, and changes made through one do not touch the views of the other.
   */
  @NonNull
  public final DetailsDebugButtonsBinding includeDebugButtons;

  /**
   * Binding of the include with id include_progress_layout, built by LayoutProgressBinding.bind
   * after the included view has been found.
   */
  @NonNull
  public final LayoutProgressBinding includeProgressLayout;

  @NonNull
  public final LayoutZeroBinding includeZeroLayout;

  @NonNull
  public final ConstraintLayout locationContainer;

  /**
   * Resolved from R.id.nested_scroll_view, a different id from bodyScrollView's, so the two fields
   * refer to different scroll views.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView projectLogo;

  @NonNull
  public final ConstraintLayout roomsLayout;

  @NonNull
  public final ConstraintLayout unitsLayout;

  /**
   * Only bind calls this private constructor. Its parameters are positional and many share a type,
   * for example the long runs of FrameLayout and MaterialButton. Swapping two neighbours of the
   * same type in bind's call would still compile but would wire each field to the wrong view, so
   * the argument order there must follow this parameter list exactly.
   */
  private FragmentDetailsProjectBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull MaterialTextView titleText, @NonNull FrameLayout leftContainer,
      @NonNull FrameLayout rightContainer, @NonNull AppBarLayout appBar,
      @NonNull ImageView avatarImage, @NonNull LinearLayout actionRow,
      @NonNull MaterialTextView subtitleText, @NonNull FrameLayout badgeContainer,
      @NonNull MaterialTextView statusText, @NonNull MaterialButton primaryButton,
      @NonNull FrameLayout footerContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialButton secondaryButton, @NonNull MaterialButton tertiaryButton,
      @NonNull MaterialButton cancelButton, @NonNull ConstraintLayout detailsLayout,
      @NonNull ImageView thumbnailImage, @NonNull LinearLayout infoRow,
      @NonNull MaterialTextView dateText, @NonNull FrameLayout mediaContainer,
      @NonNull CoordinatorLayout mainLayout, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView iconImage, @NonNull LinearLayout tagRow,
      @NonNull MaterialTextView priceText, @NonNull FrameLayout overlayContainer,
      @NonNull FrameLayout bannerContainer, @NonNull View dividerView,
      @NonNull MaterialButton saveButton, @NonNull FrameLayout progressContainer,
      @NonNull ImageView logoImage, @NonNull LinearLayout statsRow,
      @NonNull MaterialTextView countText, @NonNull FrameLayout emptyStateContainer,
      @NonNull FrameLayout errorContainer, @NonNull DetailsDebugButtonsBinding debugButtons,
      @NonNull ProgressItemV2Binding progressItem, @NonNull LayoutZeroBinding zeroLayout,
      @NonNull Guideline centerGuideline, @NonNull FrameLayout chipContainer,
      @NonNull FrameLayout actionContainer, @NonNull FrameLayout innerContainer,
      @NonNull NestedScrollView bodyScrollView, @NonNull MaterialTextView descriptionText,
      @NonNull FrameLayout tagsContainer, @NonNull FlexboxLayout flexTags,
      @NonNull ImageView arrowImage, @NonNull FrameLayout footerBanner,
      @NonNull Guideline topGuideline, @NonNull ImageView checkImage,
      @NonNull LinearLayout notesRow, @NonNull MaterialTextView authorText,
      @NonNull MaterialButton shareButton, @NonNull FrameLayout menuContainer,
      @NonNull CustomSwipeToRefresh swipeRefresh, @NonNull MaterialTextView emptyText,
      @NonNull Toolbar toolbar, @NonNull FrameLayout sheetContainer, @NonNull ImageView closeImage,
      @NonNull LinearLayout buttonRow, @NonNull MaterialTextView timestampText,
      @NonNull FrameLayout bottomContainer, @NonNull ConstraintLayout areaLayout, @NonNull ConstraintLayout bottomCtaContainer, @NonNull MaterialButton buttonRequestInfo, @NonNull ConstraintLayout constructionLayout, @NonNull ConstraintLayout dateLayout, @NonNull MaterialButton favButton, @NonNull ConstraintLayout floorsLayout, @NonNull DetailsDebugButtonsBinding includeDebugButtons, @NonNull LayoutProgressBinding includeProgressLayout, @NonNull LayoutZeroBinding includeZeroLayout, @NonNull ConstraintLayout locationContainer, @NonNull NestedScrollView nestedScrollView, @NonNull ImageView projectLogo, @NonNull ConstraintLayout roomsLayout, @NonNull ConstraintLayout unitsLayout) {
    // The assignments perform no null checks. The @NonNull guarantee comes entirely from bind,
    // which refuses to reach this constructor while any lookup has returned null.
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.appBar = appBar;
    this.avatarImage = avatarImage;
    this.actionRow = actionRow;
    this.subtitleText = subtitleText;
    this.badgeContainer = badgeContainer;
    this.statusText = statusText;
    this.primaryButton = primaryButton;
    this.footerContainer = footerContainer;
    this.contentLayout = contentLayout;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.cancelButton = cancelButton;
    this.detailsLayout = detailsLayout;
    this.thumbnailImage = thumbnailImage;
    this.infoRow = infoRow;
    this.dateText = dateText;
    this.mediaContainer = mediaContainer;
    this.mainLayout = mainLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;
    this.tagRow = tagRow;
    this.priceText = priceText;
    this.overlayContainer = overlayContainer;
    this.bannerContainer = bannerContainer;
    this.dividerView = dividerView;
    this.saveButton = saveButton;
    this.progressContainer = progressContainer;
    this.logoImage = logoImage;
    this.statsRow = statsRow;
    this.countText = countText;
    this.emptyStateContainer = emptyStateContainer;
    this.errorContainer = errorContainer;
    this.debugButtons = debugButtons;
    this.progressItem = progressItem;
    this.zeroLayout = zeroLayout;
    this.centerGuideline = centerGuideline;
    this.chipContainer = chipContainer;
    this.actionContainer = actionContainer;
    this.innerContainer = innerContainer;
    this.bodyScrollView = bodyScrollView;
    this.descriptionText = descriptionText;
    this.tagsContainer = tagsContainer;
    this.flexTags = flexTags;
    this.arrowImage = arrowImage;
    this.footerBanner = footerBanner;
    this.topGuideline = topGuideline;
    this.checkImage = checkImage;
    this.notesRow = notesRow;
    this.authorText = authorText;
    this.shareButton = shareButton;
    this.menuContainer = menuContainer;
    this.swipeRefresh = swipeRefresh;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
    this.sheetContainer = sheetContainer;
    this.closeImage = closeImage;
    this.buttonRow = buttonRow;
    this.timestampText = timestampText;
    this.bottomContainer = bottomContainer;
    this.areaLayout = areaLayout;
    this.bottomCtaContainer = bottomCtaContainer;
    this.buttonRequestInfo = buttonRequestInfo;
    this.constructionLayout = constructionLayout;
    this.dateLayout = dateLayout;
    this.favButton = favButton;
    this.floorsLayout = floorsLayout;
    this.includeDebugButtons = includeDebugButtons;
    this.includeProgressLayout = includeProgressLayout;
    this.includeZeroLayout = includeZeroLayout;
    this.locationContainer = locationContainer;
    this.nestedScrollView = nestedScrollView;
    this.projectLogo = projectLogo;
    this.roomsLayout = roomsLayout;
    this.unitsLayout = unitsLayout;
  }

  /**
   * Implements ViewBinding.getRoot. It returns the view that was passed to bind, so after
   * inflate(inflater) the tree has no parent and the caller must attach it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns rootLayout rather than mainLayout; both hold the same CoordinatorLayout, so either
    // would give the same object.
    return rootLayout;
  }

  /**
   * Convenience form for callers with no parent. The layout is inflated without a parent, so the
   * root gets no layout params generated from a parent ViewGroup.
   */
  @NonNull
  public static FragmentDetailsProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. That combination never reaches
    // parent.addView, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is then dereferenced to add the
   * root. When parent is non-null it also supplies layout params for the root during inflation.
   */
  @NonNull
  public static FragmentDetailsProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true it would return parent instead of the
    // layout root, and bind would then receive the wrong view. Attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.fragment_details_project, parent, false);
    // Attaching after inflation adds the root as the last child of parent, the same result the
    // inflater would give, while keeping the layout root in the local variable.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a required id is missing the exception is
    // thrown with the root already inside parent.
    return bind(root);
  }

  /**
   * Builds a binding from a tree that is already inflated. rootView must be a CoordinatorLayout,
   * and each required id must exist below it with a compatible class. Otherwise this throws
   * ClassCastException or NullPointerException and returns nothing.
   */
  @NonNull
  public static FragmentDetailsProjectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported after the block.
    int id;
    // A successful pass returns from inside this labeled block. The code after the block therefore
    // runs only when a break has left id holding the id that failed.
    missingId: {
      // Each id is stored before its lookup so that a break here leaves id pointing at this view.
      // Without the assignment, the message would name the previously checked view.
      id = R.id.titleText;
      // findChildViewById searches the descendants of rootView, not rootView itself. The generic
      // result is cast to the variable's type, so a view of another class under this id causes a
      // ClassCastException instead of a null.
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.actionRow;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.badgeContainer;
      FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.statusText;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.infoRow;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = R.id.dateText;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById does not match rootView
      // itself. If rootView is not a CoordinatorLayout, this cast fails, but only after the twenty
      // lookups before it pass. A missing titleText is therefore reported before a wrong root
      // class.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tagRow;
      LinearLayout tagRow = ViewBindings.findChildViewById(rootView, id);
      if (tagRow == null) {
        break missingId;
      }

      id = R.id.priceText;
      MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // A plain View variable means no type check beyond being a View, so this lookup can fail
      // only by returning null.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.statsRow;
      LinearLayout statsRow = ViewBindings.findChildViewById(rootView, id);
      if (statsRow == null) {
        break missingId;
      }

      id = R.id.countText;
      MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.emptyStateContainer;
      FrameLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.debugButtons;
      // Include roots are first fetched as untyped View, because their class comes from the
      // included layout's root. They are then handed to that layout's binding class.
      View debugButtons = ViewBindings.findChildViewById(rootView, id);
      if (debugButtons == null) {
        break missingId;
      }
      // The child binding is created only after its include is known to exist. Any exception
      // thrown by DetailsDebugButtonsBinding.bind passes out of this method unchanged.
      DetailsDebugButtonsBinding binding_debugButtons = DetailsDebugButtonsBinding.bind(debugButtons);

      id = R.id.progressItem;
      View progressItem = ViewBindings.findChildViewById(rootView, id);
      if (progressItem == null) {
        break missingId;
      }
      // ProgressItemV2Binding.bind runs before the remaining lookups. A failure inside it stops
      // bind before later ids such as centerGuideline are checked.
      ProgressItemV2Binding binding_progressItem = ProgressItemV2Binding.bind(progressItem);

      id = R.id.zeroLayout;
      View zeroLayout = ViewBindings.findChildViewById(rootView, id);
      if (zeroLayout == null) {
        break missingId;
      }
      // zeroLayout is bound here, and include_zero_layout is bound again later by a separate
      // LayoutZeroBinding.bind call, giving two independent objects.
      LayoutZeroBinding binding_zeroLayout = LayoutZeroBinding.bind(zeroLayout);

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.chipContainer;
      FrameLayout chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.actionContainer;
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.innerContainer;
      FrameLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.bodyScrollView;
      NestedScrollView bodyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bodyScrollView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      FrameLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.flexTags;
      FlexboxLayout flexTags = ViewBindings.findChildViewById(rootView, id);
      if (flexTags == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.footerBanner;
      FrameLayout footerBanner = ViewBindings.findChildViewById(rootView, id);
      if (footerBanner == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.checkImage;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.notesRow;
      LinearLayout notesRow = ViewBindings.findChildViewById(rootView, id);
      if (notesRow == null) {
        break missingId;
      }

      id = R.id.authorText;
      MaterialTextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // The assignment casts to CustomSwipeToRefresh, so a layout that puts a different widget
      // under R.id.swipeRefresh fails here with ClassCastException.
      CustomSwipeToRefresh swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.emptyText;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.sheetContainer;
      FrameLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.timestampText;
      MaterialTextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // From this lookup on, failures throw directly and do not update id, which still holds
      // R.id.bottomContainer. The message is built the same way as the break path, so callers see
      // one message form either way.
      ConstraintLayout areaLayout = ViewBindings.findChildViewById(rootView, R.id.area_layout);
      if (areaLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.area_layout)));
      }
      // Same direct-throw pattern. If both area_layout and bottom_cta_container are absent, only
      // area_layout is reported, because the first throw ends the method.
      ConstraintLayout bottomCtaContainer = ViewBindings.findChildViewById(rootView, R.id.bottom_cta_container);
      if (bottomCtaContainer == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bottom_cta_container)));
      }
      MaterialButton buttonRequestInfo = ViewBindings.findChildViewById(rootView, R.id.button_request_info);
      if (buttonRequestInfo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button_request_info)));
      }
      ConstraintLayout constructionLayout = ViewBindings.findChildViewById(rootView, R.id.construction_layout);
      if (constructionLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.construction_layout)));
      }
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, R.id.date_layout);
      if (dateLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.date_layout)));
      }
      MaterialButton favButton = ViewBindings.findChildViewById(rootView, R.id.fav_button);
      if (favButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fav_button)));
      }
      ConstraintLayout floorsLayout = ViewBindings.findChildViewById(rootView, R.id.floors_layout);
      if (floorsLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.floors_layout)));
      }
      // Second lookup for a DetailsDebugButtonsBinding include, this time under
      // include_debug_buttons. It is checked independently of debugButtons above.
      View includeDebugButtonsView = ViewBindings.findChildViewById(rootView, R.id.include_debug_buttons);
      if (includeDebugButtonsView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.include_debug_buttons)));
      }
      // Bound only after the null check above. DetailsDebugButtonsBinding.bind therefore always
      // receives a non-null view here.
      DetailsDebugButtonsBinding binding_includeDebugButtons = DetailsDebugButtonsBinding.bind(includeDebugButtonsView);
      View includeProgressLayoutView = ViewBindings.findChildViewById(rootView, R.id.include_progress_layout);
      if (includeProgressLayoutView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.include_progress_layout)));
      }
      // The progress include under include_progress_layout uses LayoutProgressBinding, unlike
      // progressItem's ProgressItemV2Binding.
      LayoutProgressBinding binding_includeProgressLayout = LayoutProgressBinding.bind(includeProgressLayoutView);
      View includeZeroLayoutView = ViewBindings.findChildViewById(rootView, R.id.include_zero_layout);
      if (includeZeroLayoutView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.include_zero_layout)));
      }
      LayoutZeroBinding binding_includeZeroLayout = LayoutZeroBinding.bind(includeZeroLayoutView);
      ConstraintLayout locationContainer = ViewBindings.findChildViewById(rootView, R.id.location_container);
      if (locationContainer == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.location_container)));
      }
      // Separate scroll view from bodyScrollView, looked up by the snake_case id
      // nested_scroll_view.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nested_scroll_view);
      if (nestedScrollView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.nested_scroll_view)));
      }
      ImageView projectLogo = ViewBindings.findChildViewById(rootView, R.id.project_logo);
      if (projectLogo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.project_logo)));
      }
      ConstraintLayout roomsLayout = ViewBindings.findChildViewById(rootView, R.id.rooms_layout);
      if (roomsLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rooms_layout)));
      }
      // Last required lookup. Only if it succeeds does control reach the constructor call and
      // leave the labeled block by returning.
      ConstraintLayout unitsLayout = ViewBindings.findChildViewById(rootView, R.id.units_layout);
      if (unitsLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.units_layout)));
      }
      // rootView is cast a second time for the root argument. The first argument and mainLayout
      // therefore carry the same object. The argument order must match the constructor's parameter
      // list one for one.
      return new FragmentDetailsProjectBinding((CoordinatorLayout) rootView, titleText,
          leftContainer, rightContainer, appBar, avatarImage, actionRow, subtitleText,
          badgeContainer, statusText, primaryButton, footerContainer, contentLayout,
          secondaryButton, tertiaryButton, cancelButton, detailsLayout, thumbnailImage, infoRow,
          dateText, mediaContainer, mainLayout, startGuideline, endGuideline, iconImage, tagRow,
          priceText, overlayContainer, bannerContainer, dividerView, saveButton, progressContainer,
          logoImage, statsRow, countText, emptyStateContainer, errorContainer, binding_debugButtons,
          binding_progressItem, binding_zeroLayout, centerGuideline, chipContainer,
          actionContainer, innerContainer, bodyScrollView, descriptionText, tagsContainer,
          flexTags, arrowImage, footerBanner, topGuideline, checkImage, notesRow, authorText,
          shareButton, menuContainer, swipeRefresh, emptyText, toolbar, sheetContainer, closeImage,
          buttonRow, timestampText, bottomContainer, areaLayout, bottomCtaContainer, buttonRequestInfo, constructionLayout, dateLayout, favButton, floorsLayout, binding_includeDebugButtons, binding_includeProgressLayout, binding_includeZeroLayout, locationContainer, nestedScrollView, projectLogo, roomsLayout, unitsLayout);
    }
    // getResourceName returns the full "package:type/entry" form, e.g.
    // "com.solsaria:id/titleText" when titleText is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, and it reports just the first missing view in lookup order.
    // For example, if leftContainer and statusText are both absent, the message names
    // leftContainer, because lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
