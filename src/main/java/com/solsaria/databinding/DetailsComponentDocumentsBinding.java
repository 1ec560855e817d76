/*
 * Binds the details_component_documents layout, whose root is a LinearLayout: inflate creates the
 * tree and bind looks up the list and two title views by ID, then builds the binding with the root
 * stored as both rootView and contentLayout. A missing view ends in a NullPointerException naming
 * its ID, so the returned fields are never null.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solsaria.R;

public final class DetailsComponentDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the recycler_view ID, not an ID of its own name.
   */
  @NonNull
  public final RecyclerView documentsList;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * titleView and title are two different views, found by the title_view and title IDs.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView title;

  private DetailsComponentDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView documentsList, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleView, @NonNull TextView title) {
    this.rootView = rootView;
    this.documentsList = documentsList;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsComponentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsComponentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_component_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsComponentDocumentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView documentsList = ViewBindings.findChildViewById(rootView, id);
      if (documentsList == null) {
        break missingId;
      }

      // The root itself is cast; any root other than a LinearLayout throws ClassCastException
      // here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws at once with its own ID instead of breaking, so id stays R.id.title_view.
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
      }
      return new DetailsComponentDocumentsBinding(contentLayout, documentsList,
          contentLayout, titleView, title);
    }
    // Reached only by a break; with recycler_view absent the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
