/*
 * Holds typed references to the button, the frame container and the title text of the
 * fragment_lead_bsheet_container layout, whose root is a ConstraintLayout. Callers can inflate the
 * layout, which then runs bind on the new root, or they can call bind on a root they already have.
 * bind looks up each child in a fixed order and stops with a NullPointerException naming the first
 * id it cannot find.
 */
package com.solsaria.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class FragmentLeadBsheetContainerBinding implements ViewBinding {
  public final MaterialButton button;

  private final ConstraintLayout rootView;

  public final FrameLayout container;

  /**
   * Filled from the view with id titleTextView, not from an id named textView.
   */
  public final TextView textView;

  private FragmentLeadBsheetContainerBinding(ConstraintLayout rootView,
      MaterialButton button, FrameLayout container,
      TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLeadBsheetContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLeadBsheetContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // left to the next step. With attachToParent true and a null parent, addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lead_bsheet_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLeadBsheetContainerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentLeadBsheetContainerBinding((ConstraintLayout) rootView, button, container,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
