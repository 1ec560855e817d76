/*
 * Binds a layout with a LinearLayoutCompat root holding an image and two text views. It exposes
 * them as final fields so callers can set them without repeated lookups. inflate builds the layout
 * from its resource and hands the root to bind, which checks the three children in order. A
 * NullPointerException naming the first missing child stops construction, so no partly filled
 * binding is returned.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class ItemSerpFootherNoListingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Refers to the same object as rootView, held under its concrete type for direct access.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Reachable only from bind, and only after the image and both text views have been found.
   */
  private ItemSerpFootherNoListingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat rootLayout, @NonNull ImageView imageView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ItemSerpFootherNoListingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerpFootherNoListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can derive layout params. With attach set to false, the
    // returned view is the layout's own root.
    View root = inflater.inflate(2131558686, parent, false);
    // Callers that pass true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of the root to LinearLayoutCompat throws ClassCastException for any other root type.
   */
  @NonNull
  public static ItemSerpFootherNoListingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // No lookup is needed here, because the root layout is the given view itself.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      // Each id is stored before its lookup, so the handler after the block can report exactly
      // which child was absent.
      id = 2131363608;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363619;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131363622;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // All three children are non-null at this point, which keeps the @NonNull fields honest.
      return new ItemSerpFootherNoListingsBinding((LinearLayoutCompat) rootView, rootLayout,
          imageView, firstTextView, secondTextView);
    }
    // Only a break reaches here. The message names the resource of the last id that was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
