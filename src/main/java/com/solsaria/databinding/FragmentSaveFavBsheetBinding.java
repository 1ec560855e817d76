/*
 * Binds the eighteen child views of one inflated ConstraintLayout tree to public final fields so
 * callers use them without searching. The two inflate overloads create the tree and forward its
 * root to bind. bind looks every child up by ID in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find. Otherwise it passes all of them to the private constructor.
 * The resulting object only holds references: it keeps no state beyond the views and offers
 * getRoot as the way back to the root.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSaveFavBsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  /**
   * Read from the ID that FragmentSaveFavAlertdialogBinding types as an ImageView; this layout
   * must supply a MaterialButton there, or bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton iconButton;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView labelText;

  /**
   * A ConstraintLayout helper view, yet required like the rest: a layout without it under this ID
   * makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so the arguments are stored as they
   * come without further checks.
   */
  private FragmentSaveFavBsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerText, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton,
      @NonNull MaterialButton iconButton, @NonNull TextInputEditText inputEditText,
      @NonNull MaterialTextView hintText, @NonNull LinearLayout linearLayout,
      @NonNull ImageView imageView, @NonNull MaterialCardView cardView,
      @NonNull MaterialTextView labelText, @NonNull Barrier barrier,
      @NonNull TextView statusText, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextView counterText, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.iconButton = iconButton;
    this.inputEditText = inputEditText;
    this.hintText = hintText;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.cardView = cardView;
    this.labelText = labelText;
    this.barrier = barrier;
    this.statusText = statusText;
    this.progressIndicator = progressIndicator;
    this.counterText = counterText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied against a container and nothing
   * is attached; the caller adds getRoot() wherever it is needed.
   */
  @NonNull
  public static FragmentSaveFavBsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params, with the inflater's own attach flag
   * fixed to false, and addView then attaches when attachToParent is true, so true requires a
   * non-null parent.
   */
  @NonNull
  public static FragmentSaveFavBsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558586, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing child throws while the root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSaveFavBsheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves the block early; execution resumes at the getResourceName call below with id
    // left at the failing lookup, for example 2131362198 if iconButton is absent.
    missingId: {
      id = 2131361878;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362104;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362106;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362111;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131362198;
      // The generic lookup casts its result to MaterialButton here, so a plain ImageView under
      // this ID throws ClassCastException rather than producing null.
      MaterialButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = 2131362470;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = 2131362473;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131362604;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362807;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362809;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362972;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363032;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131363076;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363111;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131363159;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = 2131363300;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363512;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363658;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only now, after all eighteen lookups; a root of another
      // type throws ClassCastException at this point.
      return new FragmentSaveFavBsheetBinding((ConstraintLayout) rootView, headerText,
          firstButton, secondButton, thirdButton, iconButton, inputEditText, hintText,
          linearLayout, imageView, cardView, labelText, barrier, statusText, progressIndicator,
          counterText, subtitleText, titleText, inputLayout);
    }
    // Reads the resource name of id, in package:type/name form, so the message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown out of bind and through inflate, so callers receive no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
