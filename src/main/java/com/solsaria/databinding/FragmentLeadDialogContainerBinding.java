/*
 * Holds typed references to the image, the frame container and the message text of the
 * fragment_lead_dialog_container layout, whose root must be a ConstraintLayout. Both inflate
 * overloads end in bind, which searches beneath the root for each id in turn. It returns a binding
 * only when all three views are present.
 */
package com.solsaria.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class FragmentLeadDialogContainerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final FrameLayout container;

  public final MaterialTextView messageTextView;

  private FragmentLeadDialogContainerBinding(ConstraintLayout rootView,
      ImageView imageView, FrameLayout container,
      MaterialTextView messageTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.container = container;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLeadDialogContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLeadDialogContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lead_dialog_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLeadDialogContainerBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, so the
    // exception after it names the first missing view. For example, if imageView is found but
    // container is absent, the message ends in id/container.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      MaterialTextView messageTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new FragmentLeadDialogContainerBinding((ConstraintLayout) rootView, imageView,
          container, messageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
