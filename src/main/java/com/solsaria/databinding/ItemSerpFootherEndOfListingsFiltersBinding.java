/*
 * Collects the views of one inflated layout into final fields so callers can reach them without
 * looking each one up again. The layout has a LinearLayoutCompat root holding a button, an image
 * and two text views. Callers either use inflate, which builds the layout from its resource and
 * binds it in one step, or call bind on a view they already inflated. bind looks up each required
 * child in a fixed order and throws a NullPointerException naming the first one it cannot find. An
 * instance is therefore built only once all four children have been found.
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

import com.google.android.material.button.MaterialButton;

public final class ItemSerpFootherEndOfListingsFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the same object as rootView, cast to LinearLayoutCompat in bind. Callers read it here as
   * a public field and reach rootView through getRoot.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Private, so the only way to get an instance is bind, after every lookup has succeeded.
   */
  private ItemSerpFootherEndOfListingsFiltersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat rootLayout, @NonNull MaterialButton button,
      @NonNull ImageView imageView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.button = button;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  /**
   * Returns the top view of the inflated layout, which is the view a caller adds to a hierarchy or
   * hands to a holder.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root takes no layout params from any parent and is
   * returned unattached.
   */
  @NonNull
  public static ItemSerpFootherEndOfListingsFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerpFootherEndOfListingsFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the
    // parent's type while still returning the layout's own root rather than parent. Attaching is
    // left to the next lines.
    View root = inflater.inflate(2131558685, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast with ClassCastException if the given view is not a LinearLayoutCompat, and with
   * NullPointerException if a required child is absent.
   */
  @NonNull
  public static ItemSerpFootherEndOfListingsFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The cast succeeds only if the root really is a LinearLayoutCompat, and the local then
      // refers to the same object that is passed as rootView below.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      // id is set before each search so that a break carries the id of the view that failed. The
      // checks run in order, so if both the button and the image are missing, only the button's id
      // is reported.
      id = 2131363606;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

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

      return new ItemSerpFootherEndOfListingsFiltersBinding((LinearLayoutCompat) rootView, rootLayout,
          button, imageView, firstTextView, secondTextView);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
