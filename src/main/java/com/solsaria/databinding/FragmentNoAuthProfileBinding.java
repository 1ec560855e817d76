/*
 * Wraps the fragment_no_auth_profile layout in typed fields so callers reach its views without
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child in a fixed order, casts it to the declared type and hands the set to
 * the private constructor. A child that cannot be found ends binding with a NullPointerException
 * naming that id, so an instance is returned only after every lookup succeeded. The object holds
 * only final references and keeps no other state.
 */
package com.solsaria.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class FragmentNoAuthProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton buttFirst;

  @NonNull
  public final MaterialButton buttSecond;

  @NonNull
  public final MaterialButton buttThird;

  @NonNull
  public final FrameLayout container;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final NestedScrollView nscroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView txtPromo;

  @NonNull
  public final MaterialButton btnEstimate;

  @NonNull
  public final MaterialButton btnProperties;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView valuationTitle;

  /**
   * Only bind calls this private constructor, after rejecting null lookups, so it stores the
   * references without checking them.
   */
  private FragmentNoAuthProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton buttFirst,
      @NonNull MaterialButton buttSecond, @NonNull MaterialButton buttThird,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull NestedScrollView nscroll, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView txtPromo, @NonNull MaterialButton btnEstimate, @NonNull MaterialButton btnProperties, @NonNull MaterialButton secondButton, @NonNull TextView valuationTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttFirst = buttFirst;
    this.buttSecond = buttSecond;
    this.buttThird = buttThird;
    this.container = container;
    this.coordinator = coordinator;
    this.nscroll = nscroll;
    this.toolbar = toolbar;
    this.txtPromo = txtPromo;
    this.btnEstimate = btnEstimate;
    this.btnProperties = btnProperties;
    this.secondButton = secondButton;
    this.valuationTitle = valuationTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentNoAuthProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoAuthProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build layout params for the root, while false leaves
    // attaching to the optional step below.
    View root = inflater.inflate(R.layout.fragment_no_auth_profile, parent, false);
    // Attaching happens only on request and after inflation, so in both cases bind receives the
    // inflated root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoAuthProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labelled block keeps in id the lookup now running, and a break jumps past the return to
    // the code that turns that id into the message. For example, if app_bar and butt_first are
    // found but butt_second is not, id still holds R.id.butt_second when the break runs, and the
    // message ends with that id's full resource name.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches below rootView. The cast throws ClassCastException if the view
      // under this id has another type.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.butt_first;
      MaterialButton buttFirst = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttFirst == null) {
        break missingId;
      }

      id = R.id.butt_second;
      MaterialButton buttSecond = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttSecond == null) {
        break missingId;
      }

      id = R.id.butt_third;
      MaterialButton buttThird = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttThird == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out, but the cast throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.nscroll;
      NestedScrollView nscroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nscroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_promo;
      MaterialTextView txtPromo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPromo == null) {
        break missingId;
      }

      // From here on the lookups do not update id. Each missing view throws at once with a message
      // built from its own id, in the same format as the break path. Checks stop at the first
      // absent view, so btn_properties is never looked up when btn_estimate is missing.
      MaterialButton btnEstimate = ViewBindings.findChildViewById(rootView, R.id.btn_estimate);
      if (btnEstimate == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_estimate)));
      }
      MaterialButton btnProperties = ViewBindings.findChildViewById(rootView, R.id.btn_properties);
      if (btnProperties == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_properties)));
      }
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, R.id.second_button);
      if (secondButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_button)));
      }
      TextView valuationTitle = ViewBindings.findChildViewById(rootView, R.id.valuation_title);
      if (valuationTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.valuation_title)));
      }
      // Reached only when all lookups above succeeded, and the root is cast again for the private
      // rootView field.
      return new FragmentNoAuthProfileBinding((CoordinatorLayout) rootView, appBar, buttFirst,
          buttSecond, buttThird, container, coordinator, nscroll, toolbar, txtPromo, btnEstimate, btnProperties, secondButton, valuationTitle);
    }
    // getResourceName returns the package, type and entry of the id, and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
