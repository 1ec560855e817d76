/*
 * Gives typed access to the views of the details_component_desc layout: inflate builds the view
 * tree from that layout and passes its root to bind, which looks up each child by resource ID and
 * hands the results to the private constructor. The root must be a ConstraintLayout, since bind
 * casts it and stores it both as rootView and as contentLayout. Every lookup is checked, so a view
 * that cannot be found ends in a NullPointerException naming its ID instead of a binding with null
 * fields. getRoot returns that same root for the caller to place on screen.
 */
package com.solsaria.databinding;

import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

/**
 * Holds one reference per view, set once in the constructor and never reassigned, so a binding
 * stays tied to the single tree it was built from.
 */
public final class DetailsComponentDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Not looked up by ID: bind casts the root itself to fill this, so it is the same object as
   * rootView and as the result of getRoot().
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextSwitcher textSwitcher;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final MaterialButton btnSeeMore;

  /**
   * Found by the constraint_layout ID rather than taken from the root, so it is a different field
   * from contentLayout and may be a different view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView descText1;

  @NonNull
  public final TextView descText2;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final ProgressBar translateProgress;

  @NonNull
  public final TextView translateToError;

  @NonNull
  public final TextView translateToText;

  @NonNull
  public final TextView translatedFromText;

  /**
   * Private, so instances come only from bind, which passes a found view for every parameter once
   * all lookups have succeeded.
   */
  private DetailsComponentDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView descriptionView, @NonNull TextView labelView,
      @NonNull TextView subtitleView, @NonNull TextSwitcher textSwitcher,
      @NonNull FadingEdgeLayout fadingEdgeLayout, @NonNull TextView titleView,
      @NonNull Barrier barrier, @NonNull View divider, @NonNull TextView captionView,
      @NonNull TextView valueView, @NonNull TextView footerView, @NonNull MaterialButton btnSeeMore, @NonNull ConstraintLayout constraintLayout, @NonNull TextView descText1, @NonNull TextView descText2, @NonNull TextView descTitle, @NonNull ProgressBar translateProgress, @NonNull TextView translateToError, @NonNull TextView translateToText, @NonNull TextView translatedFromText) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.descriptionView = descriptionView;
    this.labelView = labelView;
    this.subtitleView = subtitleView;
    this.textSwitcher = textSwitcher;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.titleView = titleView;
    this.barrier = barrier;
    this.divider = divider;
    this.captionView = captionView;
    this.valueView = valueView;
    this.footerView = footerView;
    this.btnSeeMore = btnSeeMore;
    this.constraintLayout = constraintLayout;
    this.descText1 = descText1;
    this.descText2 = descText2;
    this.descTitle = descTitle;
    this.translateProgress = translateProgress;
    this.translateToError = translateToError;
    this.translateToText = translateToText;
    this.translatedFromText = translatedFromText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root's layout_ attributes produce no layout params until
   * the caller adds the root to a container.
   */
  @NonNull
  public static DetailsComponentDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsComponentDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over parent with attachToRoot false lets the inflater build layout params for the
    // root from parent, while the call still returns the inflated root rather than parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.details_component_desc, parent, false);
    // parent is @Nullable but is used here, so attachToParent true needs a non-null parent or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every ID below, including one inflated by other code.
   * Lookups run in a fixed order and the first one that finds nothing decides the message: with
   * label_view absent, id equals R.id.label_view when the break runs.
   */
  @NonNull
  public static DetailsComponentDescBinding bind(@NonNull View rootView) {
    // Set before each early lookup so the code after the block can tell which one failed.
    int id;
    // A labelled block lets each failed check jump out with one break instead of repeating the
    // throw.
    missingId: {
      id = R.id.button;
      // findChildViewById returns null when no view in the tree carries the ID; its generic result
      // is cast to the declared type, so a view of another class under this ID gives
      // ClassCastException rather than null.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast rather than searched for; if it is not a ConstraintLayout this throws
      // ClassCastException, after the button lookup has already passed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.description_view;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.text_switcher;
      TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      id = R.id.fading_edge_layout;
      FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.caption_view;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.value_view;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // From here on a missing view throws at once with its own ID instead of breaking, so these
      // lookups leave id at R.id.footer_view; the message format is the same either way.
      MaterialButton btnSeeMore = ViewBindings.findChildViewById(rootView, R.id.btn_see_more);
      if (btnSeeMore == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_see_more)));
      }
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraint_layout);
      if (constraintLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.constraint_layout)));
      }
      TextView descText1 = ViewBindings.findChildViewById(rootView, R.id.desc_text1);
      if (descText1 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.desc_text1)));
      }
      TextView descText2 = ViewBindings.findChildViewById(rootView, R.id.desc_text2);
      if (descText2 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.desc_text2)));
      }
      TextView descTitle = ViewBindings.findChildViewById(rootView, R.id.desc_title);
      if (descTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.desc_title)));
      }
      ProgressBar translateProgress = ViewBindings.findChildViewById(rootView, R.id.translate_progress);
      if (translateProgress == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.translate_progress)));
      }
      TextView translateToError = ViewBindings.findChildViewById(rootView, R.id.translate_to_error);
      if (translateToError == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.translate_to_error)));
      }
      TextView translateToText = ViewBindings.findChildViewById(rootView, R.id.translate_to_text);
      if (translateToText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.translate_to_text)));
      }
      TextView translatedFromText = ViewBindings.findChildViewById(rootView, R.id.translated_from_text);
      if (translatedFromText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.translated_from_text)));
      }
      // The root is passed twice, as rootView and as contentLayout. Arguments must follow the
      // constructor's parameter order exactly: many share the type TextView, so swapping two would
      // compile and silently bind the wrong views.
      return new DetailsComponentDescBinding(contentLayout, button, contentLayout,
          descriptionView, labelView, subtitleView, textSwitcher, fadingEdgeLayout, titleView,
          barrier, divider, captionView, valueView, footerView, btnSeeMore, constraintLayout, descText1, descText2, descTitle, translateProgress, translateToError, translateToText, translatedFromText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name, such
    // as "com.solsaria:id/button", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
