/*
 * Holds typed references to the views of one layout whose root is a LinearLayout holding a
 * RecyclerView and two TextViews. The inflate overloads build the view tree and hand it to bind.
 * bind finds each required child and creates the binding through the private constructor. Any
 * missing child stops bind with a NullPointerException that names that child's resource, so a
 * returned binding has every field set.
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

public final class DetailsComponentMediasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind casts rootView itself rather than searching for a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView title;

  private DetailsComponentMediasBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mediaList, @NonNull LinearLayout container,
      @NonNull TextView titleText, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.mediaList = mediaList;
    this.titleText = titleText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsComponentMediasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsComponentMediasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be resolved, and attaching is left to the
    // next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(2131558491, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsComponentMediasBinding bind(@NonNull View rootView) {
    int id;
    // Each numeric lookup first stores its id, so a break out of this block leaves the id of the
    // missing view for the message below.
    missingId: {
      id = 2131363148;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = 2131363502;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Lookups by R.id constant report their own missing view here instead of breaking out of the
      // block.
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
      }
      return new DetailsComponentMediasBinding((LinearLayout) rootView, mediaList, container,
          titleText, title);
    }
    // Reached only through a break; getResourceName turns the stored id into the resource name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
