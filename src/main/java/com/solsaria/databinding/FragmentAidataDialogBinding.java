/*
 * Gives typed access to a layout whose NestedScrollView root holds a title text, a second title
 * text, a close button and an icon image. It looks up the same four child ids as
 * FragmentAidataBsheetDialogBinding, while inflate loads a different layout resource. bind either
 * returns an instance with all four views or throws, naming the first missing id.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the aidata dialog layout.
 */
public final class FragmentAidataDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView titleTextResume;

  @NonNull
  public final ShapeableImageView iconImage;

  /**
   * Only bind calls this constructor, once every child has been found, so the stored fields are
   * never null.
   */
  private FragmentAidataDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView titleText, @NonNull MaterialButton closeButton,
      @NonNull TextView titleTextResume, @NonNull ShapeableImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.titleTextResume = titleTextResume;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAidataDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAidataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the numeric layout resource differs from FragmentAidataBsheetDialogBinding. The parent
    // supplies layout params, and the root is added to it afterwards only when attachToParent is
    // true.
    View root = inflater.inflate(2131558509, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a NestedScrollView root, and the cast at the end throws ClassCastException for any
   * other type once the four child lookups have passed.
   */
  @NonNull
  public static FragmentAidataDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at its value and breaks to the throw below. With titleText
    // missing, for example, no other view is searched and the message names its resource.
    missingId: {
      id = 2131362388;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362417;
      MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131363512;
      TextView titleTextResume = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextResume == null) {
        break missingId;
      }

      id = 2131363550;
      ShapeableImageView iconImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new FragmentAidataDialogBinding((NestedScrollView) rootView, titleText, closeButton,
          titleTextResume, iconImage);
    }
    // Reached only through a break, and it turns the saved id into a readable resource name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
