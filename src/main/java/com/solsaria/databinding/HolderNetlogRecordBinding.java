/*
 * Holds typed references to the four TextViews of the holder_netlog_record layout, found once by
 * bind so callers can set their contents without repeated lookups. Both inflate overloads end in
 * bind, which tries the ids in a fixed order and throws a NullPointerException naming the first
 * one it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solsaria.R;

public final class HolderNetlogRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView timeText;

  private HolderNetlogRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailText, @NonNull TextView typeText, @NonNull TextView valueText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.typeText = typeText;
    this.valueText = valueText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNetlogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNetlogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; a given parent still
    // supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.holder_netlog_record, parent, false);
    // A true flag with a null parent makes this addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNetlogRecordBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id already set, e.g. a missing valueText stops the search
    // before timeText is tried.
    missingId: {
      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new HolderNetlogRecordBinding((ConstraintLayout) rootView, detailText, typeText,
          valueText, timeText);
    }
    // Example message: "Missing required view with ID: com.solsaria:id/typeText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
