/*
 * Holds typed references to the eighteen child views of one inflated layout whose root is a
 * ConstraintLayout, so callers reach them through fields instead of repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves every child by its ID and
 * only then calls the private constructor, so an instance exists only when all children were
 * found. A missing child makes bind throw a NullPointerException that names the resource of the
 * first absent ID, and no binding is returned. getRoot hands back the root for the caller to
 * display.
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

public final class FragmentSaveFavAlertdialogBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the root to that type; getRoot is its
   * only accessor.
   */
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
   * Bound to the same ID that FragmentSaveFavBsheetBinding reads as a MaterialButton, so here the
   * layout must put a view assignable to ImageView under it.
   */
  @NonNull
  public final ImageView iconImage;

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

  private FragmentSaveFavAlertdialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerText, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton,
      @NonNull ImageView iconImage, @NonNull TextInputEditText inputEditText,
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
    this.iconImage = iconImage;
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
   * Inflates with no parent, so the layout_ attributes on the root have no container to resolve
   * against, and the caller must attach the root itself.
   */
  @NonNull
  public static FragmentSaveFavAlertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater build layout params for that parent
   * while leaving the attach to addView below; attachToParent true therefore needs a non-null
   * parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentSaveFavAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558585, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout lacking a child is already in the parent when bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static FragmentSaveFavAlertdialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break skips the return and lands on the throw below with id still set to the ID just
    // tried; if the firstButton lookup fails, for example, id is 2131362104 and that resource is
    // named.
    missingId: {
      id = 2131361878;
      // findChildViewById searches the views beneath rootView and its generic result is cast to
      // the declared type, so a view of the wrong type under this ID throws ClassCastException
      // here instead of giving null.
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
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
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

      // Reached only when all eighteen lookups returned non-null, so no field of the new binding
      // can be null.
      return new FragmentSaveFavAlertdialogBinding((ConstraintLayout) rootView, headerText,
          firstButton, secondButton, thirdButton, iconImage, inputEditText, hintText,
          linearLayout, imageView, cardView, labelText, barrier, statusText, progressIndicator,
          counterText, subtitleText, titleText, inputLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches it, so inflate passes it on to its caller and no partially filled
    // binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
