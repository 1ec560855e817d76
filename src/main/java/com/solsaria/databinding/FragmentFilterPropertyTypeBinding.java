/*
 * Binds the fragment_filter_property_type layout, whose root is a ConstraintLayout, to six typed
 * view fields. The inflate overloads inflate the layout without attaching it, add it to a parent
 * when asked, and call bind. bind finds each child by id and throws a NullPointerException naming
 * the first missing view before the private constructor can run. Three lookups record their id and
 * break out of a labelled block on a miss; the other three throw directly, using their R.id
 * constant.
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

import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class FragmentFilterPropertyTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView typeRecyclerview;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFilterPropertyTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView textView,
      @NonNull RecyclerView typeRecyclerview, @NonNull MaterialButton actionButton, @NonNull TextView emptyText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
    this.typeRecyclerview = typeRecyclerview;
    this.actionButton = actionButton;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterPropertyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterPropertyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards keeps bind working on the
    // layout root, not on the parent that inflate would otherwise return. If bind then throws, the
    // root stays attached to parent.
    View root = inflater.inflate(R.layout.fragment_filter_property_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterPropertyTypeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order button, typeRecyclerview, textView, unlike the field order, so if
    // both textView and button are missing the error names button.
    missingId: {
      id = 2131362198;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131363147;
      RecyclerView typeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerview == null) {
        break missingId;
      }

      id = 2131363512;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The last three lookups throw with their R.id constant at once instead of breaking out, so
      // id is not used for their messages.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
      if (actionButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.action_button)));
      }
      TextView emptyText = ViewBindings.findChildViewById(rootView, R.id.empty_text);
      if (emptyText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.empty_text)));
      }
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
      }
      // The root is cast only here, after all six lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentFilterPropertyTypeBinding((ConstraintLayout) rootView, button, textView,
          typeRecyclerview, actionButton, emptyText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
