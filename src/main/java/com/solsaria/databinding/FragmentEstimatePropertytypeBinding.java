/*
 * Binds the fragment_estimate_propertytype layout, whose root is a ConstraintLayout, to typed
 * fields, including a nested ProgressItemV2Binding for an included progress view. inflate builds
 * the tree and calls bind. bind resolves each child ID, wraps the progressItem view in its own
 * binding, and throws NullPointerException naming the first view it cannot find. Only when every
 * lookup succeeds does the private constructor receive the views, and after that the references
 * never change.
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

public final class FragmentEstimatePropertytypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Holds a binding object rather than a View. bind finds the view under R.id.progressItem, passes
   * it to ProgressItemV2Binding.bind and keeps only the result.
   */
  @NonNull
  public final ProgressItemV2Binding progressItem;

  @NonNull
  public final RecyclerView typeRecycler;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * typeRecycler and selectionRecycler are separate RecyclerViews from the IDs typeRecycler and
   * selection_recycler; bind needs both.
   */
  @NonNull
  public final RecyclerView selectionRecycler;

  /**
   * subtitle and title use the generic IDs R.id.subtitle and R.id.title. The lookups search only
   * under this root, so the same IDs in other layouts do not interfere.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentEstimatePropertytypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ProgressItemV2Binding progressItem,
      @NonNull RecyclerView typeRecycler, @NonNull Guideline topGuideline,
      @NonNull MaterialTextView footerText, @NonNull MaterialTextView titleText, @NonNull RecyclerView selectionRecycler, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.progressItem = progressItem;
    this.typeRecycler = typeRecycler;
    this.topGuideline = topGuideline;
    this.footerText = footerText;
    this.titleText = titleText;
    this.selectionRecycler = selectionRecycler;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstimatePropertytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstimatePropertytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_estimate_propertytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstimatePropertytypeBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The included view is looked up as a plain View because only its ID is checked here; its
      // inner structure is left to ProgressItemV2Binding.bind.
      id = R.id.progressItem;
      View progressItem = ViewBindings.findChildViewById(rootView, id);
      if (progressItem == null) {
        break missingId;
      }
      // Any exception from ProgressItemV2Binding.bind propagates straight out of this method
      // rather than through the break and the message below.
      ProgressItemV2Binding binding_progressItem = ProgressItemV2Binding.bind(progressItem);

      id = R.id.typeRecycler;
      RecyclerView typeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycler == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.footer_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // selection_recycler, subtitle and title are checked after the block's last break, and each
      // throws directly with the same message text.
      RecyclerView selectionRecycler = ViewBindings.findChildViewById(rootView, R.id.selection_recycler);
      if (selectionRecycler == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.selection_recycler)));
      }
      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitle)));
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout. Argument order
      // must match the constructor, where RecyclerView, Guideline, MaterialTextView and TextView
      // each appear twice, so a swap within a pair compiles silently.
      return new FragmentEstimatePropertytypeBinding((ConstraintLayout) rootView, bottomGuideline,
          binding_progressItem, typeRecycler, topGuideline, footerText, titleText, selectionRecycler, subtitle, title);
    }
    // Reached only after a break, with id set to the last ID tried, e.g. R.id.typeRecycler when
    // that recycler is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
