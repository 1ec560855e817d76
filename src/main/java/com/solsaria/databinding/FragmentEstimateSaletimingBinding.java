/*
 * Binds the fragment_estimate_saletiming layout, whose root is a NestedScrollView, to typed fields
 * including a nested ProgressItemV2Binding, two RecyclerViews and title texts. inflate builds the
 * tree and calls bind. bind resolves each child ID, wraps the progressItem view in its own
 * binding, and throws NullPointerException naming the first view it cannot find. Once constructed,
 * the binding holds fixed references and configures no adapters or text itself.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class FragmentEstimateSaletimingBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that type and bind casts the root to it; a root
   * of another class fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * A binding object, not a View: bind finds the view under R.id.progressItem and keeps only what
   * ProgressItemV2Binding.bind returns for it.
   */
  @NonNull
  public final ProgressItemV2Binding progressItem;

  /**
   * timingRecycler and saleTimingRecycler are distinct RecyclerViews from the IDs timingRecycler
   * and sale_timing_recycler; both must be present.
   */
  @NonNull
  public final RecyclerView timingRecycler;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final RecyclerView saleTimingRecycler;

  /**
   * subtitle and title use the generic IDs R.id.subtitle and R.id.title. The lookups search only
   * under this root, so views with those IDs elsewhere are never picked up.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentEstimateSaletimingBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline bottomGuideline, @NonNull ProgressItemV2Binding progressItem,
      @NonNull RecyclerView timingRecycler, @NonNull Guideline topGuideline,
      @NonNull MaterialTextView footerText, @NonNull MaterialTextView titleText, @NonNull RecyclerView saleTimingRecycler, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.progressItem = progressItem;
    this.timingRecycler = timingRecycler;
    this.topGuideline = topGuideline;
    this.footerText = footerText;
    this.titleText = titleText;
    this.saleTimingRecycler = saleTimingRecycler;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstimateSaletimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstimateSaletimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment false so the return value is the scroll view itself. addView below
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_estimate_saletiming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstimateSaletimingBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that child. A
    // missing timingRecycler, for instance, yields a message ending in id/timingRecycler.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.progressItem;
      View progressItem = ViewBindings.findChildViewById(rootView, id);
      if (progressItem == null) {
        break missingId;
      }
      // Exceptions thrown by ProgressItemV2Binding.bind leave this method directly and do not go
      // through the missing-view message below.
      ProgressItemV2Binding binding_progressItem = ProgressItemV2Binding.bind(progressItem);

      id = R.id.timingRecycler;
      RecyclerView timingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timingRecycler == null) {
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

      // sale_timing_recycler, subtitle and title are checked after the block's last break, and
      // each throws directly with the same message text.
      RecyclerView saleTimingRecycler = ViewBindings.findChildViewById(rootView, R.id.sale_timing_recycler);
      if (saleTimingRecycler == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sale_timing_recycler)));
      }
      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitle)));
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
      }
      // Arguments must follow the constructor's order. RecyclerView, Guideline, MaterialTextView
      // and TextView each appear twice, so a swap within a pair compiles and binds the wrong view.
      return new FragmentEstimateSaletimingBinding((NestedScrollView) rootView, bottomGuideline,
          binding_progressItem, timingRecycler, topGuideline, footerText, titleText, saleTimingRecycler, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
