/*
 * Binds fragment_unauth_fav, a screen rooted in a CoordinatorLayout. It holds an app bar, log-in
 * and sign-up buttons, an empty-state block (image, layout, title and subtitle) and a scroll view
 * with a hint text. inflate builds the view tree, and bind resolves ten child ids in a fixed
 * order. It stops at the first missing id with a NullPointerException that names it. The root is
 * exposed twice, through getRoot and as coordinatorContainer, and both refer to the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class FragmentUnauthFavBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The same object as rootView. bind fills it by casting the root rather than by an id lookup, so
   * it can never be reported as missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorContainer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * Filled from R.id.empty_title_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from R.id.hint_text, so the field name and the id name differ.
   */
  @NonNull
  public final TextView footerText;

  private FragmentUnauthFavBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton loginButton,
      @NonNull MaterialButton signUpButton, @NonNull FrameLayout contentFrame,
      @NonNull CoordinatorLayout coordinatorContainer, @NonNull ImageView emptyImage,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull NestedScrollView scrollView,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.loginButton = loginButton;
    this.signUpButton = signUpButton;
    this.contentFrame = contentFrame;
    this.coordinatorContainer = coordinatorContainer;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnauthFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnauthFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. With true, inflate would return
    // parent and bind would search the wrong tree. The later addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unauth_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches beneath rootView, so a view passed in directly must already contain
   * all ten required ids among its descendants.
   */
  @NonNull
  public static FragmentUnauthFavBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The cast happens partway through the sequence. A root that is not a CoordinatorLayout
      // throws ClassCastException after app_bar through content_frame are found, before the
      // empty-state lookups run.
      CoordinatorLayout coordinatorContainer = (CoordinatorLayout) rootView;

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // This cast repeats the one above on the same view, so rootView and coordinatorContainer are
      // equal references.
      return new FragmentUnauthFavBinding((CoordinatorLayout) rootView, appBar, loginButton,
          signUpButton, contentFrame, coordinatorContainer, emptyImage, emptyLayout, titleText,
          subtitleText, scrollView, footerText);
    }
    // Example: if every id through scroll_view exists but hint_text does not, id still holds
    // R.id.hint_text when the block exits, so the message names hint_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
