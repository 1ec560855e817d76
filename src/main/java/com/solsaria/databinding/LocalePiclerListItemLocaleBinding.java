/*
 * Binds the locale_picler_list_item_locale layout, whose root must be a ConstraintLayout that also
 * fills contentLayout. inflate passes the root to bind, which looks up flag_view, name_view and
 * code_view in that order. It throws a NullPointerException naming the first id that is absent.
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

public final class LocalePiclerListItemLocaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView codeView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView flagView;

  @NonNull
  public final AppCompatTextView nameView;

  /**
   * nameView and codeView share the type AppCompatTextView and are passed by position. Exchanging
   * them in bind compiles but swaps the name and code texts.
   */
  private LocalePiclerListItemLocaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flagView, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView nameView, @NonNull AppCompatTextView codeView) {
    this.rootView = rootView;
    this.flagView = flagView;
    this.contentLayout = contentLayout;
    this.nameView = nameView;
    this.codeView = codeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalePiclerListItemLocaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalePiclerListItemLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; otherwise it only provides layout
    // params.
    View root = inflater.inflate(R.layout.locale_picler_list_item_locale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalePiclerListItemLocaleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is set before each lookup. If flag_view and name_view exist but code_view does not, the
    // message names code_view.
    missingId: {
      id = R.id.flag_view;
      ImageView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      // The cast sits between the flag_view and name_view lookups. A root that is not a
      // ConstraintLayout but has flag_view therefore throws ClassCastException before name_view is
      // checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.name_view;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.code_view;
      AppCompatTextView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      // rootView and contentLayout are the same object, so getRoot() and contentLayout are one
      // view.
      return new LocalePiclerListItemLocaleBinding((ConstraintLayout) rootView, flagView,
          contentLayout, nameView, codeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
