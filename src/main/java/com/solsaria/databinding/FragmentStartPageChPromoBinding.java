/*
 * Binds the children of the fragment_start_page_ch_promo layout, rooted in a MotionLayoutExt, to
 * typed final fields. inflate builds the layout and delegates to bind, which can also wrap a view
 * inflated elsewhere. bind resolves each child by resource ID and throws a NullPointerException
 * naming the first required ID it cannot find; promoGuideline alone is optional and may end up
 * null. When every required lookup succeeds, the private constructor stores all the views, with
 * layoutMotion being the root itself, and getRoot returns that root.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.solsaria.R;
import com.solsaria.utilities.ui.motion.MotionLayoutExt;

/**
 * Holds the root and thirty-six view fields, all final and set once, so an instance does not
 * follow later changes to the hierarchy.
 */
public final class FragmentStartPageChPromoBinding implements ViewBinding {
  /**
   * Typed as MotionLayoutExt, so getRoot returns the motion layout without a cast on the caller's
   * side.
   */
  @NonNull
  private final MotionLayoutExt rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * refreshLayout and swipeRefreshLayout come from different IDs (refreshLayout and
   * swipe_refresh_layout), so each holds whichever view carries its own ID.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Guideline firstGuideline;

  /**
   * The one field that may be null: bind stores whatever the promoGuideline lookup returns without
   * checking it, so callers must null-check this field before use.
   */
  @Nullable
  public final Guideline promoGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final Guideline thirdGuideline;

  @NonNull
  public final LinearLayout firstLinearLayout;

  /**
   * secondImageView and secondTextView are required here and are bound from IDs matching their
   * names.
   */
  @NonNull
  public final ImageView secondImageView;

  /**
   * Same object as rootView; bind assigns the root directly rather than looking it up.
   */
  @NonNull
  public final MotionLayoutExt layoutMotion;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialCardView searchCardView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Plain View type, so no cast is applied to the separator.
   */
  @NonNull
  public final View tabLayoutSeparator;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final ImageView toolbarImageView;

  @NonNull
  public final MaterialCardView toolbarCardView;

  @NonNull
  public final TextView toolbarSubtitleTextView;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final MaterialButton userProfileButton;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * fifthTextView through thirdButton come from snake_case IDs such as fifth_text_view and
   * third_button, checked only after every camelCase ID has resolved.
   */
  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Looked up by R.id.motion_layout under the root, separately from layoutMotion, which is the
   * root itself.
   */
  @NonNull
  public final MotionLayoutExt motionLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView zeroDescription;

  @NonNull
  public final FrameLayout zeroLayout;

  @NonNull
  public final MaterialCardView firstCardView;

  @NonNull
  public final MaterialButton thirdButton;

  /**
   * Only bind calls this. promoGuideline is the sole argument allowed to be null; every other
   * argument has passed a null check.
   */
  private FragmentStartPageChPromoBinding(@NonNull MotionLayoutExt rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatButton firstButton,
      @NonNull AppCompatButton secondButton, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout layout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Guideline firstGuideline, @Nullable Guideline promoGuideline,
      @NonNull Guideline secondGuideline, @NonNull Guideline thirdGuideline,
      @NonNull LinearLayout firstLinearLayout, @NonNull ImageView secondImageView,
      @NonNull MotionLayoutExt layoutMotion, @NonNull NestedScrollView scrollView,
      @NonNull MaterialCardView searchCardView, @NonNull TextView secondTextView,
      @NonNull FrameLayout searchContainer, @NonNull TabLayout tabLayout,
      @NonNull View tabLayoutSeparator, @NonNull TextView textView,
      @NonNull TextView thirdTextView, @NonNull ImageView toolbarImageView,
      @NonNull MaterialCardView toolbarCardView, @NonNull TextView toolbarSubtitleTextView,
      @NonNull LinearLayout userLayout, @NonNull MaterialButton userProfileButton,
      @NonNull TextView toolbarTitleTextView, @NonNull TextView fifthTextView, @NonNull TextView firstTextView, @NonNull ImageView iconImageView, @NonNull MotionLayoutExt motionLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView zeroDescription, @NonNull FrameLayout zeroLayout, @NonNull MaterialCardView firstCardView, @NonNull MaterialButton thirdButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.layout = layout;
    this.refreshLayout = refreshLayout;
    this.firstGuideline = firstGuideline;
    this.promoGuideline = promoGuideline;
    this.secondGuideline = secondGuideline;
    this.thirdGuideline = thirdGuideline;
    this.firstLinearLayout = firstLinearLayout;
    this.secondImageView = secondImageView;
    this.layoutMotion = layoutMotion;
    this.scrollView = scrollView;
    this.searchCardView = searchCardView;
    this.secondTextView = secondTextView;
    this.searchContainer = searchContainer;
    this.tabLayout = tabLayout;
    this.tabLayoutSeparator = tabLayoutSeparator;
    this.textView = textView;
    this.thirdTextView = thirdTextView;
    this.toolbarImageView = toolbarImageView;
    this.toolbarCardView = toolbarCardView;
    this.toolbarSubtitleTextView = toolbarSubtitleTextView;
    this.userLayout = userLayout;
    this.userProfileButton = userProfileButton;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.fifthTextView = fifthTextView;
    this.firstTextView = firstTextView;
    this.iconImageView = iconImageView;
    this.motionLayout = motionLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.zeroDescription = zeroDescription;
    this.zeroLayout = zeroLayout;
    this.firstCardView = firstCardView;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public MotionLayoutExt getRoot() {
    // Returns the stored root, the same object layoutMotion holds.
    return rootView;
  }

  @NonNull
  public static FragmentStartPageChPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartPageChPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the root's layout params can come from parent, while
    // attaching stays with the code below, which adds the root at most once.
    View root = inflater.inflate(R.layout.fragment_start_page_ch_promo, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartPageChPromoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id at the ID just tried, so the throw below names it. For example, with
    // firstGuideline found and secondGuideline absent, id becomes R.id.secondGuideline just before
    // the break, and the message names that ID rather than promoGuideline.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.firstButton;
      AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.firstGuideline;
      Guideline firstGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      // Not required: stays null when the layout lacks it.
      Guideline promoGuideline =
          (Guideline) ViewBindings.findChildViewById(rootView, R.id.promoGuideline);

      // The optional lookup above neither sets id nor breaks, so a missing promoGuideline can
      // never be the ID reported.
      id = R.id.secondGuideline;
      Guideline secondGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.thirdGuideline;
      Guideline thirdGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideline == null) {
        break missingId;
      }

      id = R.id.firstLinearLayout;
      LinearLayout firstLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      // No lookup or change to id here. The cast needs the root to be a MotionLayoutExt, otherwise
      // a ClassCastException ends bind at this point.
      MotionLayoutExt layoutMotion = (MotionLayoutExt) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchCardView;
      MaterialCardView searchCardView =
          (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      FrameLayout searchContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutSeparator;
      // No cast, because the field is a plain View.
      View tabLayoutSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSeparator == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.toolbarImageView;
      ImageView toolbarImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarImageView == null) {
        break missingId;
      }

      id = R.id.toolbarCardView;
      MaterialCardView toolbarCardView =
          (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarCardView == null) {
        break missingId;
      }

      id = R.id.toolbarSubtitleTextView;
      TextView toolbarSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userProfileButton;
      MaterialButton userProfileButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (userProfileButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      TextView toolbarTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // The remaining nine lookups throw directly, with the same message format, instead of
      // breaking out. The generic return of findChildViewById supplies each type, so no cast is
      // written.
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, R.id.fifth_text_view);
      if (fifthTextView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fifth_text_view)));
      }
      TextView firstTextView = ViewBindings.findChildViewById(rootView, R.id.first_text_view);
      if (firstTextView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.first_text_view)));
      }
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, R.id.icon_image_view);
      if (iconImageView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.icon_image_view)));
      }
      MotionLayoutExt motionLayout = ViewBindings.findChildViewById(rootView, R.id.motion_layout);
      if (motionLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.motion_layout)));
      }
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.swipe_refresh_layout)));
      }
      TextView zeroDescription = ViewBindings.findChildViewById(rootView, R.id.zero_description);
      if (zeroDescription == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.zero_description)));
      }
      FrameLayout zeroLayout = ViewBindings.findChildViewById(rootView, R.id.zero_layout);
      if (zeroLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.zero_layout)));
      }
      MaterialCardView firstCardView = ViewBindings.findChildViewById(rootView, R.id.first_card_view);
      if (firstCardView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.first_card_view)));
      }
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, R.id.third_button);
      if (thirdButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.third_button)));
      }
      // Casting rootView again succeeds whenever the layoutMotion cast above did, since both
      // convert the same object to the same type.
      return new FragmentStartPageChPromoBinding((MotionLayoutExt) rootView, actionButton,
          firstButton, secondButton, imageView, layout, refreshLayout, firstGuideline,
          promoGuideline, secondGuideline, thirdGuideline, firstLinearLayout, secondImageView,
          layoutMotion, scrollView, searchCardView, secondTextView, searchContainer, tabLayout,
          tabLayoutSeparator, textView, thirdTextView, toolbarImageView, toolbarCardView,
          toolbarSubtitleTextView, userLayout, userProfileButton, toolbarTitleTextView, fifthTextView, firstTextView, iconImageView, motionLayout, swipeRefreshLayout, zeroDescription, zeroLayout, firstCardView, thirdButton);
    }
    // Reached only by a break. getResourceName expands the numeric ID to its package:type/entry
    // name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
