/*
 * Binds the item_proptype_select layout, a LinearLayout root with one text view and one image, to
 * final fields. Both inflate overloads end in bind. bind finds the two children and then reuses
 * the root as container. A missing child stops it with a NullPointerException that carries the
 * child's resource name.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsaria.R;

public final class ItemProptypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout container;

  private ItemProptypeSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull ImageView image, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.textView = textView;
    this.image = image;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProptypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProptypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters but without attaching, so the new view is
    // returned. It is added to parent only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_proptype_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProptypeSelectBinding bind(@NonNull View rootView) {
    int id;
    // textView is searched first, then image. Whichever lookup fails first breaks out with id
    // still holding the id it searched for, so that view is named in the exception.
    missingId: {
      id = 2131362731;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131363266;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so missing children are reported
      // ahead of any ClassCastException from a root of the wrong type.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemProptypeSelectBinding((LinearLayout) rootView, textView, image, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
