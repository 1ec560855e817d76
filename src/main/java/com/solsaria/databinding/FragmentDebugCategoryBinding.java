/*
 * Inflates fragment_debug_category and binds a button, three switches and a toolbar. inflate hands
 * the root to bind, which resolves button, first_switch, second_switch, third_switch and toolbar
 * in that order. The first null ends the search with a NullPointerException naming that id.
 * Otherwise the root, cast to LinearLayout, becomes the value getRoot returns.
 */
package com.solsaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import com.solsaria.R;

/**
 * Holds the views of fragment_debug_category. Every public field is non-null once bind returns.
 */
public final class FragmentDebugCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final SwitchMaterial firstSwitch;

  @NonNull
  public final SwitchMaterial secondSwitch;

  @NonNull
  public final SwitchMaterial thirdSwitch;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDebugCategoryBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button, @NonNull SwitchMaterial firstSwitch, @NonNull SwitchMaterial secondSwitch, @NonNull SwitchMaterial thirdSwitch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes only the root's layout params; with attachToParent true it must be non-null,
    // because it then receives the view through addView.
    View root = inflater.inflate(R.layout.fragment_debug_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the id whose lookup returned
    // null; if second_switch and toolbar are both missing, second_switch is reported because the
    // lookups stop there.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The three switches share a type but have separate ids, so each one is checked on its own.
      id = R.id.first_switch;
      SwitchMaterial firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.second_switch;
      SwitchMaterial secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.third_switch;
      SwitchMaterial thirdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the missing-id message, when the root is not a
      // LinearLayout.
      return new FragmentDebugCategoryBinding((LinearLayout) rootView, button, firstSwitch, secondSwitch, thirdSwitch, toolbar);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
