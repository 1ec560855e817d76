/*
 * Holds typed references to the views of the fragment_progress layout, whose root is a CardView.
 * It can be created on its own through inflate. Other bindings in this document also create it by
 * calling bind on an included view. A missing id under that view makes bind throw a
 * NullPointerException naming it, and the exception propagates out of the enclosing bind.
 */
package com.solsaria.databinding;

import com.google.android.material.button.MaterialButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.solsaria.R;

public final class FragmentProgressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final MaterialButton progressCancel;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView progressDismissIcon;

  /**
   * Parameter order differs from the field declaration order, since progressIndicator comes before
   * progressContainer. The call at the end of bind must follow this parameter list, not the field
   * list.
   */
  private FragmentProgressBinding(@NonNull CardView rootView,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull FrameLayout progressContainer, @NonNull ImageView progressIcon,
      @NonNull TextView progressLabel, @NonNull TextView progressText, @NonNull MaterialButton progressCancel, @NonNull MaterialButton cancelButton, @NonNull ImageView progressDismissIcon) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.progressContainer = progressContainer;
    this.progressIcon = progressIcon;
    this.progressLabel = progressLabel;
    this.progressText = progressText;
    this.progressCancel = progressCancel;
    this.cancelButton = cancelButton;
    this.progressDismissIcon = progressDismissIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout parameters during inflation; attachToParent set to true requires
   * a non-null parent for addView.
   */
  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a CardView, or the final cast throws. When called for an include,
   * it is the included view, not the outer layout's root.
   */
  @NonNull
  public static FragmentProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first four lookups break to the shared throw. The rest throw directly with their own
    // id's name and leave id unchanged.
    missingId: {
      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressIcon;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.progressLabel;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      // id is not updated here, so these checks must throw inline; a break would report
      // progressLabel instead.
      TextView progressText = ViewBindings.findChildViewById(rootView, R.id.progress_text);
      if (progressText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_text)));
      }
      MaterialButton progressCancel = ViewBindings.findChildViewById(rootView, R.id.progress_cancel);
      if (progressCancel == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_cancel)));
      }
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cancel_button)));
      }
      ImageView progressDismissIcon = ViewBindings.findChildViewById(rootView, R.id.progress_dismiss_icon);
      if (progressDismissIcon == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_dismiss_icon)));
      }
      // Several arguments share a type (two TextViews, two MaterialButtons, two ImageViews), so a
      // positional swap compiles but binds the wrong views.
      return new FragmentProgressBinding((CardView) rootView, progressIndicator, progressContainer,
          progressIcon, progressLabel, progressText, progressCancel, cancelButton, progressDismissIcon);
    }
    // Only breaks reach this point; the message names the id recorded before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
