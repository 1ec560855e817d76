/*
 * Binds a layout with a FrameLayout root containing two guidelines, a button and two text views,
 * and exposes each one as a final field. inflate builds the view from its resource and delegates
 * to bind. bind resolves the first four children by numeric id inside a labelled block and the
 * title by R.id after them. Any missing child produces a NullPointerException that names its
 * resource.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

public final class ItemSerpTopShortInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The two guidelines are kept as fields even though they are position markers rather than
   * content views.
   */
  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order differs from the field declaration order, so arguments must be matched by
   * name rather than by position.
   */
  private ItemSerpTopShortInfoBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull FrameLayout rootLayout, @NonNull MaterialButton button, @NonNull TextView textView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.rootLayout = rootLayout;
    this.button = button;
    this.textView = textView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerpTopShortInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerpTopShortInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the returned view is the layout's own
    // FrameLayout root.
    View root = inflater.inflate(2131558688, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is guidelines, button, the second text view, then the title. When several
   * children are missing, the first one in that order is the one reported.
   */
  @NonNull
  public static ItemSerpTopShortInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Assigning id ahead of the search lets a break carry this view's id to the message below.
      id = 2131363031;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = 2131363032;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      // The cast is placed between lookups but does not touch id. A non-FrameLayout root throws
      // ClassCastException here rather than a missing-view error.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = 2131363617;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131363622;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Looked up through R.id rather than a numeric literal, and throws directly with the same
      // message. id is not updated for this view, and the shared handler below does not run for
      // it.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_title)));
      }
      // Reached only when every child, including the title, was found.
      return new ItemSerpTopShortInfoBinding((FrameLayout) rootView, firstGuideline, secondGuideline,
          rootLayout, button, textView, tvTitle);
    }
    // Runs only after a break, turning the last assigned id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
