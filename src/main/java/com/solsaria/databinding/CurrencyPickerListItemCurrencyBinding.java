/*
 * Binds one row of the currency picker list, the currency_picker_list_item_currency layout: a
 * ConstraintLayout root with an icon and two text views. bind resolves the icon, the name view and
 * the code view by id, in that order, and fills itemLayout from the root itself. It throws a
 * NullPointerException with the resource name of the first id it cannot find. inflate is a thin
 * wrapper that creates the row and then calls bind.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solsaria.R;

public final class CurrencyPickerListItemCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView codeView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatTextView nameView;

  /**
   * The parameter order (icon, item layout, name, code) differs from the field order. nameView and
   * codeView share the AppCompatTextView type, so swapping them at the call in bind would compile
   * and bind each view to the other field.
   */
  private CurrencyPickerListItemCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull ConstraintLayout itemLayout,
      @NonNull AppCompatTextView nameView, @NonNull AppCompatTextView codeView) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.codeView = codeView;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyPickerListItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyPickerListItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the row comes back detached for the caller to place, for
    // example in a list adapter. When it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.currency_picker_list_item_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyPickerListItemCurrencyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // itemLayout is the root cast to ConstraintLayout, the same object that getRoot returns. A
      // root of any other type throws ClassCastException here.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // The name view is found under the currencyNameView id, not under an id matching the field.
      // If it is absent, the message names currencyNameView.
      id = R.id.currencyNameView;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.codeView;
      AppCompatTextView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      return new CurrencyPickerListItemCurrencyBinding((ConstraintLayout) rootView, iconView,
          itemLayout, nameView, codeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
