/*
 * Binds the item_proximities layout, a ConstraintLayout with three images and a text view, to
 * final fields. inflate creates the tree and calls bind. bind resolves the children in order and
 * also takes the root as container. It throws a NullPointerException naming the first required
 * view it cannot find, and otherwise returns an immutable binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solsaria.R;

public final class ItemProximitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * The same ConstraintLayout as rootView, produced by casting the root in bind rather than by a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView icon;

  private ItemProximitiesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ConstraintLayout container, @NonNull ImageView secondImage,
      @NonNull TextView text, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.secondImage = secondImage;
    this.text = text;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProximitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProximitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root instead of parent while still
    // applying parent's layout parameters. The manual addView attaches it only when asked and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_proximities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProximitiesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break hands the exact failing id to the
    // code after the block. A missing text view, for example, is reported as 2131362927.
    missingId: {
      id = 2131361910;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException after image is found but before secondImage is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362665;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362927;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // icon is looked up with its R constant and throws on its own rather than breaking, so its
      // message names R.id.icon directly.
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.icon)));
      }
      return new ItemProximitiesBinding((ConstraintLayout) rootView, image, container, secondImage,
          text, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
