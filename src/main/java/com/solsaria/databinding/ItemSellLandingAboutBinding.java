/*
 * Binds the item_sell_landing_about layout, a ConstraintLayout with a RecyclerView and two text
 * views, to final fields. inflate builds the tree and delegates to bind. bind finds the children
 * in order and throws a NullPointerException naming the first missing one. Otherwise it returns
 * the binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.solsaria.R;

public final class ItemSellLandingAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is bound here. bind sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  private ItemSellLandingAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView textFirst, @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.list = list;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellLandingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellLandingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching returns the new root while still applying
    // parent's layout parameters. The explicit addView happens only for attachToParent true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sell_landing_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellLandingAboutBinding bind(@NonNull View rootView) {
    int id;
    // list is checked first, then textFirst, then textSecond. Each break leaves id at the id just
    // searched, so, for example, a missing textFirst is reported as 2131363407.
    missingId: {
      id = 2131361955;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131363407;
      TextView textFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131363502;
      TextView textSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // Reached only when all three children exist. The root is cast last, so a wrong root type
      // surfaces only after the children pass.
      return new ItemSellLandingAboutBinding((ConstraintLayout) rootView, list, textFirst,
          textSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
