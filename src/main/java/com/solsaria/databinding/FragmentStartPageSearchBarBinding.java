/*
 * Binds the children of the fragment_start_page_search_bar layout to typed final fields. inflate
 * builds the layout and delegates to bind, which can also wrap a view inflated elsewhere. bind
 * throws a NullPointerException naming the first child ID it cannot find; otherwise it passes all
 * the views to the private constructor, and getRoot returns the root ConstraintLayout.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.solsaria.R;

public final class FragmentStartPageSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cleanImageView;

  /**
   * Refers to the root itself, not a child, so contentLayout and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * firstGuideline, searchCardView and textView are bound from the IDs searchBarGuideline,
   * searchBarCardView and searchBarTextView, not from IDs matching their field names.
   */
  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final MaterialCardView searchCardView;

  @NonNull
  public final ImageView searchImageViewView;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final TextView firstTextView;

  /**
   * searchEditText and searchBarInput are two separately looked-up AppCompatEditText fields, found
   * by R.id.searchEditText and R.id.search_bar_input.
   */
  @NonNull
  public final AppCompatEditText searchBarInput;

  private FragmentStartPageSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cleanImageView, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline firstGuideline, @NonNull MaterialCardView searchCardView,
      @NonNull ImageView searchImageViewView, @NonNull AppCompatEditText searchEditText,
      @NonNull TextView textView, @NonNull ImageView firstImageView, @NonNull TextView firstTextView, @NonNull AppCompatEditText searchBarInput) {
    this.rootView = rootView;
    this.cleanImageView = cleanImageView;
    this.contentLayout = contentLayout;
    this.firstGuideline = firstGuideline;
    this.searchCardView = searchCardView;
    this.searchImageViewView = searchImageViewView;
    this.searchEditText = searchEditText;
    this.textView = textView;
    this.firstImageView = firstImageView;
    this.firstTextView = firstTextView;
    this.searchBarInput = searchBarInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartPageSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartPageSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so its layout params apply to the root, while attaching is left
    // to the line below. That line needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_start_page_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartPageSearchBarBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id at the ID that failed. For example, if cleanImageView is found but
    // searchBarGuideline is missing, id is R.id.searchBarGuideline, and the message names it.
    missingId: {
      id = R.id.cleanImageView;
      ImageView cleanImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cleanImageView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise a ClassCastException ends
      // bind before the remaining lookups.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.searchBarGuideline;
      Guideline firstGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.searchBarCardView;
      MaterialCardView searchCardView =
          (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.searchImageViewView;
      ImageView searchImageViewView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchImageViewView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      AppCompatEditText searchEditText =
          (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchBarTextView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // These last three lookups throw at once with the same message format. The generic return
      // type of findChildViewById supplies each type without a cast.
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, R.id.first_image_view);
      if (firstImageView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.first_image_view)));
      }
      TextView firstTextView = ViewBindings.findChildViewById(rootView, R.id.first_text_view);
      if (firstTextView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.first_text_view)));
      }
      AppCompatEditText searchBarInput = ViewBindings.findChildViewById(rootView, R.id.search_bar_input);
      if (searchBarInput == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search_bar_input)));
      }
      return new FragmentStartPageSearchBarBinding((ConstraintLayout) rootView, cleanImageView,
          contentLayout, firstGuideline, searchCardView, searchImageViewView, searchEditText,
          textView, firstImageView, firstTextView, searchBarInput);
    }
    // Reached only by a break. getResourceName gives the full package:type/entry name for the
    // numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
