/*
 * Binds the fragment_switch_mode_guide_page layout into typed fields for a title, an illustration
 * and a description, plus a guideline that may be absent. bind checks the three required children
 * in order and throws for the first one missing. The guideline lookup never fails and leaves its
 * field null when the view is missing. The root is kept as a plain View with no cast, so any root
 * element type is accepted.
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
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class FragmentSwitchModeGuidePageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ImageView illustrationImage;

  /**
   * Null whenever the inflated layout has no R.id.guideline2, so callers must check it before use.
   */
  @Nullable
  public final Guideline contentGuideline;

  @NonNull
  public final MaterialTextView descriptionText;

  private FragmentSwitchModeGuidePageBinding(@NonNull View rootView,
      @NonNull MaterialTextView titleText, @NonNull ImageView illustrationImage,
      @Nullable Guideline contentGuideline, @NonNull MaterialTextView descriptionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.illustrationImage = illustrationImage;
    this.contentGuideline = contentGuideline;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchModeGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchModeGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_switch_mode_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchModeGuidePageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.illustration_image;
      ImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      // Optional: may be absent in some layout variants.
      Guideline contentGuideline = ViewBindings.findChildViewById(rootView, R.id.guideline2);
      // The optional lookup above does not set id. If descriptionText is missing, the message
      // names description_text, and the guideline's absence is never reported.
      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new FragmentSwitchModeGuidePageBinding(rootView, titleText, illustrationImage,
          contentGuideline, descriptionText);
    }
    // At this point id holds the last required id assigned before the break. For example, a
    // missing illustration_image leaves id at R.id.illustration_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
