/*
 * Binds the item_avatar layout, whose root view is itself a CircleImageView. bind does no child
 * lookups, so the binding only needs a non-null root of that type.
 */
package com.solsaria.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAvatarBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  /**
   * Same object as the one getRoot returns, since bind casts rootView and passes that single view
   * for both.
   */
  @NonNull
  public final CircleImageView avatarImage;

  private ItemAvatarBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView avatarImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarBinding bind(@NonNull View rootView) {
    // Casting null would pass without error, so this check is what keeps a null root out of the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CircleImageView avatarImage = (CircleImageView) rootView;

    return new ItemAvatarBinding((CircleImageView) rootView, avatarImage);
  }
}
