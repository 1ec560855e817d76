/*
 * Binds the common_list_item_key_value layout, which has a ConstraintLayout root holding two
 * TextViews: one for a key and one for a value. Both inflate overloads route through bind. bind
 * looks the two children up in a fixed order and throws on the first one that is absent, naming
 * its resource. Otherwise it returns a binding whose three fields are all non-null.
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

public final class CommonListItemKeyValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keyView;

  @NonNull
  public final TextView valueView;

  private CommonListItemKeyValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView keyView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.keyView = keyView;
    this.valueView = valueView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListItemKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListItemKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still lets the root take its layout params
    // from that parent. Attaching is then done separately by addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_list_item_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListItemKeyValueBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // keyView is checked first, so if both ids are missing the exception names keyView and never
      // reaches valueView.
      id = R.id.keyView;
      TextView keyView = ViewBindings.findChildViewById(rootView, id);
      if (keyView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even
      // though both children were found.
      return new CommonListItemKeyValueBinding((ConstraintLayout) rootView, keyView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
