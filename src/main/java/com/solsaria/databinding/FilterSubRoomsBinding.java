/*
 * Binds a rooms filter panel. It wraps the inflated layout in one object with typed references to
 * two rows of start, center and end buttons, six option buttons, three ConstraintLayout Groups
 * with their title and value text views, labels, action buttons, guidelines, an overlay and a
 * progress indicator. inflate creates the view tree and hands it to bind. bind looks up 34
 * children by ID, casts the root, and throws a NullPointerException naming the first child it
 * cannot find. Once built, the binding exposes these views through final fields and getRoot.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds 35 public non-null view fields: 34 children found by bind plus parentConstraintLayout,
 * which is the root itself.
 */
public final class FilterSubRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView firstTitle;

  /**
   * A ConstraintLayout Group. Visibility changes made on a Group apply to the views it references
   * in the layout, so callers can show or hide a whole section through this field.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final MaterialTextView firstValue;

  @NonNull
  public final MaterialTextView secondTitle;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final MaterialTextView secondValue;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final Guideline guideline;

  /**
   * First of three buttons in the first row; the second row uses the secondButtonStart,
   * secondButtonCenter and secondButtonEnd fields. bind resolves each of the six through the
   * id-tracking path.
   */
  @NonNull
  public final MaterialButton firstButtonStart;

  @NonNull
  public final MaterialButton firstButtonCenter;

  @NonNull
  public final MaterialButton firstButtonEnd;

  @NonNull
  public final MaterialButton secondButtonStart;

  @NonNull
  public final MaterialButton secondButtonCenter;

  @NonNull
  public final MaterialButton secondButtonEnd;

  @NonNull
  public final View overlay;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final Guideline secondaryGuideline;

  /**
   * This title, secondarySettingsGroup and secondarySettingsValue form a third title, Group and
   * value set, alongside the first and second sets.
   */
  @NonNull
  public final MaterialTextView secondarySettingsTitle;

  @NonNull
  public final Group secondarySettingsGroup;

  @NonNull
  public final MaterialTextView secondarySettingsValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView bathroomsLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * First of six option buttons. All six are looked up through named R.id constants, so a missing
   * one throws directly inside bind rather than through the shared failure path.
   */
  @NonNull
  public final MaterialButton option1Button;

  @NonNull
  public final MaterialButton option2Button;

  @NonNull
  public final MaterialButton option3Button;

  @NonNull
  public final MaterialButton option4Button;

  @NonNull
  public final MaterialButton option5Button;

  @NonNull
  public final MaterialButton option6Button;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView roomsLabel;

  @NonNull
  public final TextView titleText;

  /**
   * Takes 36 positional arguments: 16 MaterialButtons, six MaterialTextViews, four TextViews,
   * three Groups, three ConstraintLayouts, two Guidelines and two single views. The compiler
   * cannot catch a swap between arguments of the same type, so the order at the call in bind must
   * match this list exactly.
   */
  private FilterSubRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView firstTitle, @NonNull Group firstGroup,
      @NonNull MaterialTextView firstValue, @NonNull MaterialTextView secondTitle,
      @NonNull Group secondGroup, @NonNull MaterialTextView secondValue,
      @NonNull MaterialButton actionButton, @NonNull MaterialButton negativeButton,
      @NonNull ConstraintLayout parentConstraintLayout, @NonNull Guideline guideline,
      @NonNull MaterialButton firstButtonStart, @NonNull MaterialButton firstButtonCenter,
      @NonNull MaterialButton firstButtonEnd, @NonNull MaterialButton secondButtonStart,
      @NonNull MaterialButton secondButtonCenter, @NonNull MaterialButton secondButtonEnd,
      @NonNull View overlay, @NonNull CircularProgressIndicator progressBar,
      @NonNull MaterialButton secondaryButton, @NonNull Guideline secondaryGuideline,
      @NonNull MaterialTextView secondarySettingsTitle, @NonNull Group secondarySettingsGroup,
      @NonNull MaterialTextView secondarySettingsValue, @NonNull TextView title, @NonNull TextView bathroomsLabel, @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton option1Button, @NonNull MaterialButton option2Button, @NonNull MaterialButton option3Button, @NonNull MaterialButton option4Button, @NonNull MaterialButton option5Button, @NonNull MaterialButton option6Button, @NonNull MaterialButton primaryButton, @NonNull TextView roomsLabel, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstTitle = firstTitle;
    this.firstGroup = firstGroup;
    this.firstValue = firstValue;
    this.secondTitle = secondTitle;
    this.secondGroup = secondGroup;
    this.secondValue = secondValue;
    this.actionButton = actionButton;
    this.negativeButton = negativeButton;
    this.parentConstraintLayout = parentConstraintLayout;
    this.guideline = guideline;
    this.firstButtonStart = firstButtonStart;
    this.firstButtonCenter = firstButtonCenter;
    this.firstButtonEnd = firstButtonEnd;
    this.secondButtonStart = secondButtonStart;
    this.secondButtonCenter = secondButtonCenter;
    this.secondButtonEnd = secondButtonEnd;
    this.overlay = overlay;
    this.progressBar = progressBar;
    this.secondaryButton = secondaryButton;
    this.secondaryGuideline = secondaryGuideline;
    this.secondarySettingsTitle = secondarySettingsTitle;
    this.secondarySettingsGroup = secondarySettingsGroup;
    this.secondarySettingsValue = secondarySettingsValue;
    this.title = title;
    this.bathroomsLabel = bathroomsLabel;
    this.contentLayout = contentLayout;
    this.option1Button = option1Button;
    this.option2Button = option2Button;
    this.option3Button = option3Button;
    this.option4Button = option4Button;
    this.option5Button = option5Button;
    this.option6Button = option6Button;
    this.primaryButton = primaryButton;
    this.roomsLabel = roomsLabel;
    this.titleText = titleText;
  }

  /**
   * Returns the root cast in bind; it is the same object as parentConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching. The root's own layout parameters are then not applied by
   * LayoutInflater and must come from whoever adds the view.
   */
  @NonNull
  public static FilterSubRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSubRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater in every case so the call returns the layout's own root, not
    // the parent; the parent argument still shapes the root's layout parameters.
    View root = inflater.inflate(2131558503, parent, false);
    // Adding the view here keeps the returned binding's root identical to the child added to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in a fixed order and fails at the first one that is absent. The first 23
   * lookups record their ID in id before searching, so a break can be reported by the shared code
   * after the block. The remaining 11 use named R.id constants and throw on their own.
   */
  @NonNull
  public static FilterSubRoomsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup on the break path repeats this assign-then-search pattern, and a new lookup
      // must do the same or a failure would name the wrong view.
      id = 2131361976;
      MaterialTextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = 2131361977;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = 2131361978;
      MaterialTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = 2131361979;
      MaterialTextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = 2131361980;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = 2131361981;
      MaterialTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = 2131362010;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362198;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // The cast runs after eight lookups. A wrong root type is therefore detected, as
      // ClassCastException, only if those eight children exist; an earlier missing child is
      // reported first.
      ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

      id = 2131362754;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Example: if the first row's start button is absent, the eight earlier lookups, the cast
      // and the guideline succeed, then the break leaves this button's ID in id and the exception
      // names it.
      id = 2131362881;
      MaterialButton firstButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (firstButtonStart == null) {
        break missingId;
      }

      id = 2131362882;
      MaterialButton firstButtonCenter = ViewBindings.findChildViewById(rootView, id);
      if (firstButtonCenter == null) {
        break missingId;
      }

      id = 2131362883;
      MaterialButton firstButtonEnd = ViewBindings.findChildViewById(rootView, id);
      if (firstButtonEnd == null) {
        break missingId;
      }

      id = 2131363060;
      MaterialButton secondButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (secondButtonStart == null) {
        break missingId;
      }

      id = 2131363061;
      MaterialButton secondButtonCenter = ViewBindings.findChildViewById(rootView, id);
      if (secondButtonCenter == null) {
        break missingId;
      }

      id = 2131363062;
      MaterialButton secondButtonEnd = ViewBindings.findChildViewById(rootView, id);
      if (secondButtonEnd == null) {
        break missingId;
      }

      id = 2131363081;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = 2131363106;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363171;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363179;
      Guideline secondaryGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGuideline == null) {
        break missingId;
      }

      id = 2131363184;
      MaterialTextView secondarySettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondarySettingsTitle == null) {
        break missingId;
      }

      id = 2131363186;
      Group secondarySettingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondarySettingsGroup == null) {
        break missingId;
      }

      id = 2131363190;
      MaterialTextView secondarySettingsValue = ViewBindings.findChildViewById(rootView, id);
      if (secondarySettingsValue == null) {
        break missingId;
      }

      id = 2131363512;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // From here on, lookups do not update id. For example, if option4_button is absent, the 23
      // earlier lookups and option1 to option3 succeed, and the exception thrown at that lookup
      // carries a resource name ending in id/option4_button.
      TextView bathroomsLabel = ViewBindings.findChildViewById(rootView, R.id.bathrooms_label);
      if (bathroomsLabel == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bathrooms_label)));
      }
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
      if (contentLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content_layout)));
      }
      MaterialButton option1Button = ViewBindings.findChildViewById(rootView, R.id.option1_button);
      if (option1Button == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.option1_button)));
      }
      MaterialButton option2Button = ViewBindings.findChildViewById(rootView, R.id.option2_button);
      if (option2Button == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.option2_button)));
      }
      MaterialButton option3Button = ViewBindings.findChildViewById(rootView, R.id.option3_button);
      if (option3Button == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.option3_button)));
      }
      MaterialButton option4Button = ViewBindings.findChildViewById(rootView, R.id.option4_button);
      if (option4Button == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.option4_button)));
      }
      MaterialButton option5Button = ViewBindings.findChildViewById(rootView, R.id.option5_button);
      if (option5Button == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.option5_button)));
      }
      MaterialButton option6Button = ViewBindings.findChildViewById(rootView, R.id.option6_button);
      if (option6Button == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.option6_button)));
      }
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
      if (primaryButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.primary_button)));
      }
      TextView roomsLabel = ViewBindings.findChildViewById(rootView, R.id.rooms_label);
      if (roomsLabel == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rooms_label)));
      }
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_text)));
      }
      // Reached only when all 34 lookups and the cast have succeeded; parentConstraintLayout is
      // passed both as the root and as the field of that name.
      return new FilterSubRoomsBinding(parentConstraintLayout, firstTitle, firstGroup, firstValue,
          secondTitle, secondGroup, secondValue, actionButton, negativeButton,
          parentConstraintLayout, guideline, firstButtonStart, firstButtonCenter, firstButtonEnd,
          secondButtonStart, secondButtonCenter, secondButtonEnd, overlay, progressBar,
          secondaryButton, secondaryGuideline, secondarySettingsTitle, secondarySettingsGroup,
          secondarySettingsValue, title, bathroomsLabel, contentLayout, option1Button, option2Button, option3Button, option4Button, option5Button, option6Button, primaryButton, roomsLabel, titleText);
    }
    // Only a break reaches this point; getResourceName converts the ID left in id into its full
    // package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
