/*
 * Inflates fragment_debug_agent and resolves its five required children into final fields. Both
 * inflate overloads inflate with attach set to false and hand the root to bind. bind looks up
 * auto_complete_text_view, button, image_view, switch_view and toolbar in that order. It stops at
 * the first absent view and throws a NullPointerException naming it; otherwise it casts the root
 * to LinearLayout and builds the instance.
 */
package com.solsaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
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
 * Holds the views of fragment_debug_agent. Every public field is non-null once bind returns.
 */
public final class FragmentDebugAgentBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows ViewBinding's View return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDebugAgentBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull MaterialButton button, @NonNull ImageView imageView, @NonNull SwitchMaterial switchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.button = button;
    this.imageView = imageView;
    this.switchView = switchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; addView below attaches the root when asked, and in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_debug_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugAgentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so when a null triggers the break, id names that view; if only
    // toolbar is missing, the four earlier lookups succeed and toolbar is reported.
    missingId: {
      id = R.id.auto_complete_text_view;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The result is assigned to the appcompat Toolbar type, so a view of another class at this
      // id throws ClassCastException on assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentDebugAgentBinding((LinearLayout) rootView, autoCompleteTextView, button, imageView, switchView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
