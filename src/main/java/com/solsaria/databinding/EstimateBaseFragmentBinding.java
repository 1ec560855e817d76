/*
 * Holds typed references to the views of a fragment layout rooted at a NestedScrollView. The
 * layout includes progress indicators, buttons, groups, frames and three nested layouts that get
 * binding objects of their own. inflate creates the tree and passes it to bind, which looks up
 * each child in a fixed order. For a nested layout, bind finds the child view and then calls that
 * layout's own bind on it. A missing required child ends bind with a NullPointerException naming
 * its resource, while icon may be null. Each of the three nested binding types fills two fields,
 * from separate ids in separate lookups.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class EstimateBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Group group;

  /**
   * The only nullable field; callers must check it before use.
   */
  @Nullable
  public final ImageView icon;

  /**
   * Binding for the child found by one numeric id; limitReachedLayout has the same type but comes
   * from R.id.limit_reached_layout.
   */
  @NonNull
  public final LayoutEstimateLimitReachedBinding layoutLimitReached;

  @NonNull
  public final ProgressItemV2Binding layoutProgressItem;

  @NonNull
  public final LayoutEstimateWrongaddressBinding layoutWrongAddress;

  /**
   * The root itself, cast from rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final LinearProgressIndicator topProgressBar;

  @NonNull
  public final FrameLayout topProgressBarLayout;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final Group barGroup;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LayoutEstimateLimitReachedBinding limitReachedLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final ProgressItemV2Binding progressItem;

  @NonNull
  public final LayoutEstimateWrongaddressBinding wrongAddressLayout;

  /**
   * Parameter order follows bind's lookups, not the field order. Several parameters share a type,
   * so a swap would compile and still bind the wrong views.
   */
  private EstimateBaseFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView imageView, @NonNull Group group, @Nullable ImageView icon,
      @NonNull LayoutEstimateWrongaddressBinding layoutWrongAddress,
      @NonNull LayoutEstimateLimitReachedBinding layoutLimitReached,
      @NonNull ProgressItemV2Binding layoutProgressItem,
      @NonNull NestedScrollView scrollView, @NonNull MaterialButton button,
      @NonNull MaterialTextView textView,
      @NonNull LinearProgressIndicator topProgressBar,
      @NonNull FrameLayout topProgressBarLayout, @NonNull MaterialButton backButton, @NonNull Group barGroup, @NonNull FrameLayout frameLayout, @NonNull LayoutEstimateLimitReachedBinding limitReachedLayout, @NonNull LinearProgressIndicator progressIndicator, @NonNull ProgressItemV2Binding progressItem, @NonNull LayoutEstimateWrongaddressBinding wrongAddressLayout) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.group = group;
    this.icon = icon;
    this.layoutLimitReached = layoutLimitReached;
    this.layoutProgressItem = layoutProgressItem;
    this.layoutWrongAddress = layoutWrongAddress;
    this.scrollView = scrollView;
    this.textView = textView;
    this.topProgressBar = topProgressBar;
    this.topProgressBarLayout = topProgressBarLayout;
    this.backButton = backButton;
    this.barGroup = barGroup;
    this.frameLayout = frameLayout;
    this.limitReachedLayout = limitReachedLayout;
    this.progressIndicator = progressIndicator;
    this.progressItem = progressItem;
    this.wrongAddressLayout = wrongAddressLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; the root is attached only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(2131558499, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateBaseFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each numeric lookup stores its id first, so a break leaves the missing view's id for the
      // exception after the block.
      id = 2131361956;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131361968;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant, so null is allowed.
      ImageView icon = ViewBindings.findChildViewById(rootView, 2131361991);

      // The icon lookup never sets id, so a break after it still names the view that failed, not
      // icon.
      id = 2131362704;
      // Fetched as a plain View because it is wrapped in a nested binding; the nested bind call
      // then resolves its inner views.
      View layoutWrongAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutWrongAddress == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a non-null view.
      LayoutEstimateWrongaddressBinding layoutWrongAddressBinding = LayoutEstimateWrongaddressBinding.bind(layoutWrongAddress);

      id = 2131362705;
      View layoutLimitReached = ViewBindings.findChildViewById(rootView, id);
      if (layoutLimitReached == null) {
        break missingId;
      }
      LayoutEstimateLimitReachedBinding layoutLimitReachedBinding = LayoutEstimateLimitReachedBinding.bind(layoutLimitReached);

      id = 2131362707;
      View layoutProgressItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressItem == null) {
        break missingId;
      }
      ProgressItemV2Binding layoutProgressItemBinding = ProgressItemV2Binding.bind(layoutProgressItem);

      // A root of another type fails here with a ClassCastException, after the three nested
      // layouts were already bound.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = 2131363390;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131363391;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131363392;
      LinearProgressIndicator topProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      id = 2131363393;
      FrameLayout topProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topProgressBarLayout == null) {
        break missingId;
      }

      // From here each missing view throws immediately with its own R.id name instead of breaking
      // out.
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
      if (backButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.back_button)));
      }
      Group barGroup = ViewBindings.findChildViewById(rootView, R.id.bar_group);
      if (barGroup == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bar_group)));
      }
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
      if (frameLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frameLayout)));
      }
      // As with the numeric lookups above, this nested layout is fetched as a plain View and
      // handed to its bind only after the null check.
      View limitReachedLayoutView = ViewBindings.findChildViewById(rootView, R.id.limit_reached_layout);
      if (limitReachedLayoutView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.limit_reached_layout)));
      }
      LayoutEstimateLimitReachedBinding binding_limitReachedLayout = LayoutEstimateLimitReachedBinding.bind(limitReachedLayoutView);
      // The field is progressIndicator but the lookup uses R.id.estimate_progress_indicator, so
      // the R.id name, not the field name, appears in the error.
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, R.id.estimate_progress_indicator);
      if (progressIndicator == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.estimate_progress_indicator)));
      }
      View progressItemView = ViewBindings.findChildViewById(rootView, R.id.progress_item);
      if (progressItemView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_item)));
      }
      ProgressItemV2Binding binding_progressItem = ProgressItemV2Binding.bind(progressItemView);
      View wrongAddressLayoutView = ViewBindings.findChildViewById(rootView, R.id.wrong_address_layout);
      if (wrongAddressLayoutView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.wrong_address_layout)));
      }
      LayoutEstimateWrongaddressBinding binding_wrongAddressLayout = LayoutEstimateWrongaddressBinding.bind(wrongAddressLayoutView);
      return new EstimateBaseFragmentBinding((NestedScrollView) rootView, imageView, group, icon,
          layoutWrongAddressBinding, layoutLimitReachedBinding, layoutProgressItemBinding,
          scrollView, button, textView, topProgressBar, topProgressBarLayout, backButton, barGroup, frameLayout, binding_limitReachedLayout, progressIndicator, binding_progressItem, binding_wrongAddressLayout);
    }
    // Reached only by a break from one of the nine numeric lookups that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
