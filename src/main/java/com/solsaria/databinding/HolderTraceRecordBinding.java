/*
 * Wraps the holder_trace_record layout and exposes its single TextView as traceText; inflate
 * delegates to bind, which throws a NullPointerException naming the id when the lookup fails.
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

public final class HolderTraceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView traceText;

  private HolderTraceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView traceText) {
    this.rootView = rootView;
    this.traceText = traceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTraceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTraceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_trace_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTraceRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The traceText field is filled from the view under the titleText id, so the layout must
      // hold a TextView with that id, and a failure message names titleText.
      id = R.id.titleText;
      TextView traceText = ViewBindings.findChildViewById(rootView, id);
      if (traceText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new HolderTraceRecordBinding((ConstraintLayout) rootView, traceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
