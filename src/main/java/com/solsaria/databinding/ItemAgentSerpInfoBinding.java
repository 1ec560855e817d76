/*
 * Holds typed references to the views of the item_agent_serp_info layout, looked up once by bind.
 * The root ConstraintLayout is exposed twice, through getRoot and through infoContainer, because
 * bind passes the same object for both. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the first id it cannot find.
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
import androidx.constraintlayout.widget.Guideline;

import com.solsaria.R;

public final class ItemAgentSerpInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Same object as the root, not a separate child, so changes through either reference affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Required like the others: a layout without tv_debug_search_id makes bind throw.
   */
  @NonNull
  public final TextView tvDebugSearchId;

  private ItemAgentSerpInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline,
      @NonNull ConstraintLayout infoContainer, @NonNull TextView detailText,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView tvDebugSearchId) {
    this.rootView = rootView;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.infoContainer = infoContainer;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.tvDebugSearchId = tvDebugSearchId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentSerpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentSerpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root, then added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_agent_serp_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentSerpInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The guidelines are searched first, so they are checked before the root's type is.
      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The root layout doubles as the info container.
      ConstraintLayout infoContainer = (ConstraintLayout) rootView;

      // By this point the root has been cast to ConstraintLayout, so a root of another type fails
      // with ClassCastException before tv_detail is searched.
      id = R.id.tv_detail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws directly with its own id instead of breaking out, so id still holds R.id.tv_title;
      // the message form is the same.
      TextView tvDebugSearchId = ViewBindings.findChildViewById(rootView, R.id.tv_debug_search_id);
      if (tvDebugSearchId == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_debug_search_id)));
      }
      // The first two arguments are the same object, the cast root.
      return new ItemAgentSerpInfoBinding(infoContainer, topGuideline, bottomGuideline,
          infoContainer, detailText, subtitleText, titleText, tvDebugSearchId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
