/*
 * Holds typed references to the views of a layout whose root is a LinearLayout containing a
 * RecyclerView and a TextView. inflate builds the view tree and passes it to bind. bind looks up
 * the two required children in order and throws a NullPointerException naming the first one it
 * cannot find. Two fields, container and rootLayout, both hold the root itself.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsComponentMlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView mlsList;

  @NonNull
  public final TextView titleText;

  /**
   * Refers to the root view, the same object as container and getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  private DetailsComponentMlsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mlsList, @NonNull LinearLayout container,
      @NonNull TextView titleText, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.container = container;
    this.mlsList = mlsList;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsComponentMlsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsComponentMlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558492, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsComponentMlsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this block leaves the missing view's
    // id for the exception message. Example: if the RecyclerView is found but the TextView is not,
    // id holds the second value and the message names that resource.
    missingId: {
      id = 2131363148;
      RecyclerView mlsList = ViewBindings.findChildViewById(rootView, id);
      if (mlsList == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = 2131363502;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // No lookup is made for the root; a rootView that is not a LinearLayout fails with a
      // ClassCastException instead of the missing-view message.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new DetailsComponentMlsBinding((LinearLayout) rootView, mlsList, container, titleText, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
