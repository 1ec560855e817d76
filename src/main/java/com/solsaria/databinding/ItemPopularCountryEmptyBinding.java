/*
 * Binds the item_popular_country_empty layout: a CardView root used as container and a single text
 * view. bind casts the root, finds the text view and throws a NullPointerException naming it when
 * it is absent.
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
import androidx.cardview.widget.CardView;

import com.solsaria.R;

public final class ItemPopularCountryEmptyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final TextView emptyText;

  private ItemPopularCountryEmptyBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.container = container;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularCountryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularCountryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root is returned with parent-derived layout parameters, then adds
    // it to parent only when asked. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popular_country_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularCountryEmptyBinding bind(@NonNull View rootView) {
    // The cast happens outside the labeled block, so a root of another type throws
    // ClassCastException before the child lookup.
    CardView container = (CardView) rootView;

    int id;
    missingId: {
      // Unlike most lookups, the id is passed as a literal and copied into id only on failure. The
      // failure branch is the only path that reaches the code after the block, so id is set
      // whenever it is read.
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, 2131362297);
      if (emptyText == null) {
        id = 2131362297;
        break missingId;
      }

      return new ItemPopularCountryEmptyBinding((CardView) rootView, container, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
