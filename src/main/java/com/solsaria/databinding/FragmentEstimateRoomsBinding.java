/*
 * Binds the fragment_estimate_rooms layout, whose root is a ConstraintLayout, to typed fields for
 * its labels, option buttons, plus and minus buttons, count texts, visibility groups, guidelines
 * and next buttons. Both inflate overloads create the tree and defer to bind. bind resolves every
 * child ID and throws NullPointerException naming the first one it cannot find; otherwise it hands
 * all views to the private constructor. The class keeps references only: it holds no counts and
 * sets no text, so whatever uses these fields must do any counting and group switching itself.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class FragmentEstimateRoomsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView firstLabel;

  /**
   * firstGroup, secondGroup, thirdGroup and the rooms, bedrooms and bathrooms groups are
   * ConstraintLayout Group helpers. Setting a Group's visibility applies it to every view the
   * group references in XML, so a whole section is shown or hidden through these fields rather
   * than through each child.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final MaterialTextView secondLabel;

  @NonNull
  public final MaterialTextView thirdLabel;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final MaterialTextView fourthLabel;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * roomButton1 to roomButton6 come from room_button_1 to room_button_6, and all six must exist.
   * bind fetches them in the order 1, 2, 3, next_button, 4, 5, 6.
   */
  @NonNull
  public final MaterialButton roomButton1;

  @NonNull
  public final MaterialButton roomButton2;

  @NonNull
  public final MaterialButton roomButton3;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton roomButton4;

  @NonNull
  public final MaterialButton roomButton5;

  @NonNull
  public final MaterialButton roomButton6;

  @NonNull
  public final MaterialTextView roomsLabel;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final MaterialTextView fifthLabel;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * nextButton3 comes from next_button3 and is a separate view from nextButton under next_button;
   * both are required.
   */
  @NonNull
  public final MaterialButton nextButton3;

  @NonNull
  public final Group bathroomsGroup;

  @NonNull
  public final Group bedroomsGroup;

  @NonNull
  public final Group roomsGroup;

  /**
   * Names mirror their IDs exactly: minus_button, plus_button3, minus_button2, plus_button2,
   * minus_button3 and plus_button4. The suffix numbers therefore do not line up between minus and
   * plus buttons, and no pairing can be read from them.
   */
  @NonNull
  public final MaterialButton minusButton;

  @NonNull
  public final MaterialButton plusButton3;

  @NonNull
  public final MaterialButton minusButton2;

  @NonNull
  public final MaterialButton plusButton2;

  @NonNull
  public final MaterialButton minusButton3;

  @NonNull
  public final MaterialButton plusButton4;

  /**
   * roomsCount, bedRoomsCount and bathRoomsCount are MaterialTextViews from rooms_count,
   * bed_rooms_count and bath_rooms_count; this class never writes to them.
   */
  @NonNull
  public final MaterialTextView roomsCount;

  @NonNull
  public final MaterialTextView bedRoomsCount;

  @NonNull
  public final MaterialTextView bathRoomsCount;

  /**
   * Parameters are matched by position, and most share a type with others (many MaterialButton,
   * MaterialTextView and Group parameters). The call in bind must list arguments in exactly this
   * order, because a swap between same-typed views compiles and silently binds the wrong view.
   */
  private FragmentEstimateRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView firstLabel, @NonNull Group firstGroup,
      @NonNull MaterialTextView secondLabel, @NonNull MaterialTextView thirdLabel,
      @NonNull Group secondGroup, @NonNull MaterialTextView fourthLabel,
      @NonNull Guideline bottomGuideline, @NonNull MaterialButton roomButton1,
      @NonNull MaterialButton roomButton2, @NonNull MaterialButton roomButton3,
      @NonNull MaterialButton nextButton, @NonNull MaterialButton roomButton4,
      @NonNull MaterialButton roomButton5, @NonNull MaterialButton roomButton6,
      @NonNull MaterialTextView roomsLabel, @NonNull Group thirdGroup,
      @NonNull MaterialTextView fifthLabel, @NonNull Guideline topGuideline,
      @NonNull MaterialTextView titleText, @NonNull MaterialButton nextButton3, @NonNull Group bathroomsGroup, @NonNull Group bedroomsGroup, @NonNull Group roomsGroup, @NonNull MaterialButton minusButton, @NonNull MaterialButton plusButton3, @NonNull MaterialButton minusButton2, @NonNull MaterialButton plusButton2, @NonNull MaterialButton minusButton3, @NonNull MaterialButton plusButton4, @NonNull MaterialTextView roomsCount, @NonNull MaterialTextView bedRoomsCount, @NonNull MaterialTextView bathRoomsCount) {
    // Assignments run in a different order from the parameter list. That is harmless because each
    // final field is assigned exactly once, and the compiler rejects the constructor if any final
    // field is left unassigned or assigned twice.
    this.rootView = rootView;
    this.bathRoomsCount = bathRoomsCount;
    this.bedRoomsCount = bedRoomsCount;
    this.roomsCount = roomsCount;
    this.plusButton4 = plusButton4;
    this.minusButton3 = minusButton3;
    this.plusButton2 = plusButton2;
    this.minusButton2 = minusButton2;
    this.plusButton3 = plusButton3;
    this.minusButton = minusButton;
    this.firstLabel = firstLabel;
    this.firstGroup = firstGroup;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.secondGroup = secondGroup;
    this.fourthLabel = fourthLabel;
    this.bottomGuideline = bottomGuideline;
    this.roomButton1 = roomButton1;
    this.roomButton2 = roomButton2;
    this.roomButton3 = roomButton3;
    this.nextButton = nextButton;
    this.roomButton4 = roomButton4;
    this.roomButton5 = roomButton5;
    this.roomButton6 = roomButton6;
    this.roomsLabel = roomsLabel;
    this.thirdGroup = thirdGroup;
    this.fifthLabel = fifthLabel;
    this.topGuideline = topGuideline;
    this.titleText = titleText;
    this.nextButton3 = nextButton3;
    this.bathroomsGroup = bathroomsGroup;
    this.bedroomsGroup = bedroomsGroup;
    this.roomsGroup = roomsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstimateRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstimateRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. addView below attaches it
    // on request and needs a non-null parent, otherwise it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_estimate_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstimateRoomsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Inside the block each lookup first sets id, so a null result breaks out with id naming the
    // missing child. For example, if room_button_4 is absent, the earlier lookups succeed, id is
    // R.id.room_button_4 at the break, and the message ends in id/room_button_4.
    missingId: {
      id = R.id.first_label;
      MaterialTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.first_group;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.second_label;
      MaterialTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.third_label;
      MaterialTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.second_group;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      MaterialTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // Each result is assigned to a typed local, so a view under room_button_1 that is not a
      // MaterialButton fails with ClassCastException rather than with the missing-view message.
      id = R.id.room_button_1;
      MaterialButton roomButton1 = ViewBindings.findChildViewById(rootView, id);
      if (roomButton1 == null) {
        break missingId;
      }

      id = R.id.room_button_2;
      MaterialButton roomButton2 = ViewBindings.findChildViewById(rootView, id);
      if (roomButton2 == null) {
        break missingId;
      }

      id = R.id.room_button_3;
      MaterialButton roomButton3 = ViewBindings.findChildViewById(rootView, id);
      if (roomButton3 == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.room_button_4;
      MaterialButton roomButton4 = ViewBindings.findChildViewById(rootView, id);
      if (roomButton4 == null) {
        break missingId;
      }

      id = R.id.room_button_5;
      MaterialButton roomButton5 = ViewBindings.findChildViewById(rootView, id);
      if (roomButton5 == null) {
        break missingId;
      }

      id = R.id.room_button_6;
      MaterialButton roomButton6 = ViewBindings.findChildViewById(rootView, id);
      if (roomButton6 == null) {
        break missingId;
      }

      // roomsLabel uses a camel-case ID, R.id.roomsLabel, distinct from the snake-case rooms_group
      // and rooms_count checked later.
      id = R.id.roomsLabel;
      MaterialTextView roomsLabel = ViewBindings.findChildViewById(rootView, id);
      if (roomsLabel == null) {
        break missingId;
      }

      id = R.id.third_group;
      Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = R.id.fifth_label;
      MaterialTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The remaining views are checked after the block's last break. Each throws its own
      // NullPointerException with the same message text instead of going through id, so a missing
      // view is still named.
      MaterialButton nextButton3 = ViewBindings.findChildViewById(rootView, R.id.next_button3);
      if (nextButton3 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.next_button3)));
      }
      // The three section groups are fetched by ID only; which views each one references is
      // defined in the layout, not here.
      Group bathroomsGroup = ViewBindings.findChildViewById(rootView, R.id.bathrooms_group);
      if (bathroomsGroup == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bathrooms_group)));
      }
      Group bedroomsGroup = ViewBindings.findChildViewById(rootView, R.id.bedrooms_group);
      if (bedroomsGroup == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bedrooms_group)));
      }
      Group roomsGroup = ViewBindings.findChildViewById(rootView, R.id.rooms_group);
      if (roomsGroup == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rooms_group)));
      }
      // The minus and plus buttons are looked up alternately in the constructor's parameter order,
      // minus_button first and plus_button4 last.
      MaterialButton minusButton = ViewBindings.findChildViewById(rootView, R.id.minus_button);
      if (minusButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.minus_button)));
      }
      MaterialButton plusButton3 = ViewBindings.findChildViewById(rootView, R.id.plus_button3);
      if (plusButton3 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.plus_button3)));
      }
      MaterialButton minusButton2 = ViewBindings.findChildViewById(rootView, R.id.minus_button2);
      if (minusButton2 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.minus_button2)));
      }
      MaterialButton plusButton2 = ViewBindings.findChildViewById(rootView, R.id.plus_button2);
      if (plusButton2 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.plus_button2)));
      }
      MaterialButton minusButton3 = ViewBindings.findChildViewById(rootView, R.id.minus_button3);
      if (minusButton3 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.minus_button3)));
      }
      MaterialButton plusButton4 = ViewBindings.findChildViewById(rootView, R.id.plus_button4);
      if (plusButton4 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.plus_button4)));
      }
      // The three count texts are the last views checked; reaching the return below means every
      // lookup in the method succeeded.
      MaterialTextView roomsCount = ViewBindings.findChildViewById(rootView, R.id.rooms_count);
      if (roomsCount == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rooms_count)));
      }
      MaterialTextView bedRoomsCount = ViewBindings.findChildViewById(rootView, R.id.bed_rooms_count);
      if (bedRoomsCount == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bed_rooms_count)));
      }
      MaterialTextView bathRoomsCount = ViewBindings.findChildViewById(rootView, R.id.bath_rooms_count);
      if (bathRoomsCount == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bath_rooms_count)));
      }
      // Thirty-two child views follow the root here, and the argument list must match the
      // constructor signature position for position. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentEstimateRoomsBinding((ConstraintLayout) rootView, firstLabel,
          firstGroup, secondLabel, thirdLabel, secondGroup, fourthLabel, bottomGuideline,
          roomButton1, roomButton2, roomButton3, nextButton, roomButton4, roomButton5,
          roomButton6, roomsLabel, thirdGroup, fifthLabel, topGuideline, titleText, nextButton3, bathroomsGroup, bedroomsGroup, roomsGroup, minusButton, plusButton3, minusButton2, plusButton2, minusButton3, plusButton4, roomsCount, bedRoomsCount, bathRoomsCount);
    }
    // Only the breaks inside the block lead here, so id is always one of the IDs assigned in that
    // block and never one of those checked after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
