/*
 * Wraps an inflated fragment_debug_map view tree and exposes its app bar, toolbar, nested scroll
 * view, update button, map-type dropdown, seek bar, four switches, three error images and a text
 * view as final fields. Both inflate overloads inflate without attaching, optionally add the root
 * to the parent, and then call bind. bind looks up all fourteen children by id in a fixed order
 * and only then builds the binding through the private constructor, so every field is non-null.
 * The root must be a CoordinatorLayout, which bind casts when constructing the result.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solsaria.R;

public final class FragmentDebugMapBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton buttonUpdate;

  @NonNull
  public final AutoCompleteTextView dropdownMapType;

  @NonNull
  public final ImageView logoBannerError1;

  @NonNull
  public final ImageView logoBannerError2;

  @NonNull
  public final ImageView logoBannerError3;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SwitchMaterial switchMap;

  @NonNull
  public final SwitchMaterial switchTraffic;

  @NonNull
  public final SwitchMaterial switchZoom;

  @NonNull
  public final SwitchMaterial switchZoomLimits;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView view11;

  /**
   * The fourteen child arguments follow the lookup order in bind; several share a type (three
   * ImageViews, four SwitchMaterials), so a reordering would still compile and mix up the fields.
   */
  private FragmentDebugMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton buttonUpdate,
      @NonNull AutoCompleteTextView dropdownMapType, @NonNull ImageView logoBannerError1,
      @NonNull ImageView logoBannerError2, @NonNull ImageView logoBannerError3,
      @NonNull NestedScrollView nestedScrollView, @NonNull SeekBar seekBar,
      @NonNull SwitchMaterial switchMap, @NonNull SwitchMaterial switchTraffic,
      @NonNull SwitchMaterial switchZoom, @NonNull SwitchMaterial switchZoomLimits,
      @NonNull Toolbar toolbar, @NonNull TextView view11) {
    this.rootLayout = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonUpdate = buttonUpdate;
    this.dropdownMapType = dropdownMapType;
    this.logoBannerError1 = logoBannerError1;
    this.logoBannerError2 = logoBannerError2;
    this.logoBannerError3 = logoBannerError3;
    this.nestedScrollView = nestedScrollView;
    this.seekBar = seekBar;
    this.switchMap = switchMap;
    this.switchTraffic = switchTraffic;
    this.switchZoom = switchZoom;
    this.switchZoomLimits = switchZoomLimits;
    this.toolbar = toolbar;
    this.view11 = view11;
  }

  /**
   * Holds the same object bind received as rootView, narrowed to CoordinatorLayout; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentDebugMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root's layout params have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the call returns the layout
    // root rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_debug_map, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugMapBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this block to the shared throw below, where id still names
    // the view that was not found; success returns from inside the block.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView, and a found view of the wrong class throws
      // ClassCastException at the cast rather than reaching the null check.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonUpdate;
      MaterialButton buttonUpdate = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.dropdownMapType;
      AutoCompleteTextView dropdownMapType = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownMapType == null) {
        break missingId;
      }

      id = R.id.logoBannerError1;
      ImageView logoBannerError1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoBannerError1 == null) {
        break missingId;
      }

      id = R.id.logoBannerError2;
      ImageView logoBannerError2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoBannerError2 == null) {
        break missingId;
      }

      id = R.id.logoBannerError3;
      ImageView logoBannerError3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoBannerError3 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.switchMap;
      SwitchMaterial switchMap = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchMap == null) {
        break missingId;
      }

      id = R.id.switchTraffic;
      SwitchMaterial switchTraffic = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchTraffic == null) {
        break missingId;
      }

      id = R.id.switchZoom;
      SwitchMaterial switchZoom = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchZoom == null) {
        break missingId;
      }

      id = R.id.switchZoomLimits;
      SwitchMaterial switchZoomLimits = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchZoomLimits == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view11;
      TextView view11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after all fourteen lookups pass, so a root of
      // another type fails with ClassCastException instead of the missing-view message.
      return new FragmentDebugMapBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonUpdate, dropdownMapType, logoBannerError1, logoBannerError2, logoBannerError3,
          nestedScrollView, seekBar, switchMap, switchTraffic, switchZoom, switchZoomLimits,
          toolbar, view11);
    }
    // For example, a missing seekBar gives "Missing required view with ID:
    // com.solsaria:id/seekBar".
    String missingId = rootView.getResources().getResourceName(id);
    // The id is turned into its resource entry name, so the message is readable, not a raw
    // integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
