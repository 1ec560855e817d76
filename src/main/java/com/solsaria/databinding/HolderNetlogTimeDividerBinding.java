/*
 * Wraps the holder_netlog_time_divider layout, whose one required child is the timeText TextView;
 * inflate delegates to bind, which throws a NullPointerException with timeText's resource name if
 * that child is absent.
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

public final class HolderNetlogTimeDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView timeText;

  private HolderNetlogTimeDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNetlogTimeDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNetlogTimeDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root; attachment, when asked for,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_netlog_time_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNetlogTimeDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when timeText was found; the cast needs a ConstraintLayout root or throws
      // ClassCastException.
      return new HolderNetlogTimeDividerBinding((ConstraintLayout) rootView, timeText);
    }
    // id can only hold R.id.timeText here, the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
