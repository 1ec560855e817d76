/*
 * Wraps the view tree of the fragment_estimate_subpropertytype layout in typed fields so callers
 * don't repeat id lookups. Callers use inflate to build a new tree, or bind to wrap one that
 * already exists. Both paths end in bind, which finds each child by id, wraps the included
 * progress layout in its own ProgressItemV2Binding and hands every view to the private
 * constructor. getRoot returns the ConstraintLayout at the top of the tree. A missing child stops
 * bind with a NullPointerException that names the resource.
 */
package com.solsaria.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class FragmentEstimateSubpropertytypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Holds the binding of the included progress layout, not the included view, so its children are
   * reached through that binding.
   */
  @NonNull
  public final ProgressItemV2Binding progressItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final RecyclerView selectionRecycler;

  @NonNull
  public final TextView title;

  private FragmentEstimateSubpropertytypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ProgressItemV2Binding progressItem,
      @NonNull RecyclerView recyclerView, @NonNull Guideline secondGuideline,
      @NonNull MaterialTextView textView, @NonNull RecyclerView selectionRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.progressItem = progressItem;
    this.recyclerView = recyclerView;
    this.secondGuideline = secondGuideline;
    this.textView = textView;
    this.selectionRecycler = selectionRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstimateSubpropertytypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the new root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstimateSubpropertytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent. A
    // given parent only supplies layout params, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.fragment_estimate_subpropertytype, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstimateSubpropertytypeBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progress_item;
      View progressItem = ViewBindings.findChildViewById(rootView, id);
      if (progressItem == null) {
        break missingId;
      }
      // Binding the include here also runs ProgressItemV2Binding.bind over its children, and any
      // exception from that call propagates out of this method.
      ProgressItemV2Binding binding_progressItem = ProgressItemV2Binding.bind(progressItem);

      // The recyclerView field is filled from the subproperty_recycler_view id, so the field name
      // differs from the id.
      id = R.id.subproperty_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.second_guideline;
      Guideline secondGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.textView2;
      MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // From here each lookup throws at once instead of leaving the block, so it builds the same
      // message inline. The generic result is cast to the declared type, and a view of another
      // type with that id raises ClassCastException.
      RecyclerView selectionRecycler = ViewBindings.findChildViewById(rootView, R.id.selection_recycler);
      if (selectionRecycler == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.selection_recycler)));
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
      }
      // The root cast runs only after every child was found, and it needs the layout's top view to
      // be a ConstraintLayout.
      return new FragmentEstimateSubpropertytypeBinding((ConstraintLayout) rootView, guideline,
          binding_progressItem, recyclerView, secondGuideline, textView, selectionRecycler, title);
    }
    // getResourceName returns the full name, so a missing guideline reads "Missing required view
    // with ID: com.solsaria:id/guideline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
