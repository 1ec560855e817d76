/*
 * Binds the fragment_filter_main layout to one object of typed, final view fields, so callers
 * reach its controls without searching the view tree themselves. The inflate overloads inflate
 * that layout without attaching it, add it to a parent only when asked, and pass the root to bind.
 * bind looks up each required child by id and throws a NullPointerException naming the first
 * absent one; only when every check passes does it call the private constructor. The root is a
 * NestedScrollView, held privately as rootView for getRoot and also exposed as scrollView. Fields
 * are set once, so a binding refers only to the tree it was built from.
 */
package com.solsaria.databinding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;
import com.solsaria.ui.search.filter.FilterEditText;
import com.skydoves.powerspinner.PowerSpinnerView;

public final class FragmentFilterMainBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind passes the cast root both here and to
   * scrollView, so the two fields refer to one NestedScrollView object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View firstChipDivider;

  @NonNull
  public final ChipGroup firstChipGroup;

  @NonNull
  public final TextView firstChipTitle;

  @NonNull
  public final View firstRangeDivider;

  /**
   * FilterEditText comes from com.solsaria.ui.search.filter. The generic result of the lookup is
   * checked against this type when it is assigned in bind, so a view of another class at that id
   * throws ClassCastException there rather than ending up stored here.
   */
  @NonNull
  public final FilterEditText firstRangeMaxEdit;

  @NonNull
  public final TextView firstRangeMaxLabel;

  @NonNull
  public final TextInputLayout firstRangeMaxLayout;

  @NonNull
  public final FilterEditText firstRangeMinEdit;

  @NonNull
  public final TextView firstRangeMinLabel;

  @NonNull
  public final TextInputLayout firstRangeMinLayout;

  @NonNull
  public final TextView firstRangeTitle;

  @NonNull
  public final MaterialTextView firstInfoLabel;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to the views it references, so
   * changing it affects several views at once; it draws nothing itself.
   */
  @NonNull
  public final Group firstInfoGroup;

  @NonNull
  public final MaterialTextView firstInfoValue;

  @NonNull
  public final MaterialTextView secondInfoLabel;

  @NonNull
  public final Group secondInfoGroup;

  @NonNull
  public final MaterialTextView secondInfoValue;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * A ConstraintLayout found by id beneath the root; it is a different object from rootView, which
   * is the NestedScrollView at the top of the tree.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton firstOptionButton;

  @NonNull
  public final MaterialButton secondOptionButton;

  @NonNull
  public final MaterialButton thirdOptionButton;

  /**
   * Guideline is a ConstraintLayout helper that positions other views and is not drawn itself.
   */
  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final ConstraintLayout firstSwitchLayout;

  @NonNull
  public final SwitchMaterial firstSwitch;

  @NonNull
  public final TextView firstSwitchText;

  @NonNull
  public final MaterialButton fourthOptionButton;

  @NonNull
  public final MaterialButton fifthOptionButton;

  @NonNull
  public final MaterialButton sixthOptionButton;

  /**
   * Bound without any lookup, because its value is the root itself, so this field cannot be
   * missing once the cast in bind succeeds.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ChipGroup secondChipGroup;

  @NonNull
  public final View secondChipDivider;

  @NonNull
  public final TextView secondChipTitle;

  @NonNull
  public final MaterialButton seventhOptionButton;

  @NonNull
  public final MaterialButton eighthOptionButton;

  @NonNull
  public final MaterialButton ninthOptionButton;

  @NonNull
  public final TextView secondRangeTitle;

  @NonNull
  public final View secondRangeDivider;

  @NonNull
  public final FilterEditText secondRangeMaxEdit;

  @NonNull
  public final TextInputLayout secondRangeMaxLayout;

  @NonNull
  public final FilterEditText secondRangeMinEdit;

  @NonNull
  public final TextInputLayout secondRangeMinLayout;

  /**
   * RangeSlider can hold more than one thumb value. The binding only stores the reference and sets
   * no values or limits, so those come from the layout or from callers.
   */
  @NonNull
  public final RangeSlider valueSlider;

  @NonNull
  public final TextView sliderMaxText;

  @NonNull
  public final TextView sliderMinText;

  @NonNull
  public final TextView sliderTitle;

  @NonNull
  public final ConstraintLayout secondSwitchLayout;

  @NonNull
  public final SwitchMaterial secondSwitch;

  @NonNull
  public final TextView secondSwitchText;

  @NonNull
  public final View spinnerDivider;

  @NonNull
  public final PowerSpinnerView spinnerView;

  @NonNull
  public final TextView spinnerTitle;

  @NonNull
  public final MaterialButton secondActionButton;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final MaterialTextView thirdInfoLabel;

  @NonNull
  public final View thirdInfoDivider;

  @NonNull
  public final Group thirdInfoGroup;

  @NonNull
  public final MaterialTextView fourthInfoLabel;

  @NonNull
  public final TextView fourthInfoTitle;

  @NonNull
  public final View thirdChipDivider;

  @NonNull
  public final ChipGroup thirdChipGroup;

  @NonNull
  public final TextView thirdChipTitle;

  @NonNull
  public final View toggleDivider;

  /**
   * Only the group reference is stored here; which buttons it contains and how selection behaves
   * are set by the layout, not by this class.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ChipGroup fourthChipGroup;

  @NonNull
  public final View fourthChipDivider;

  @NonNull
  public final TextView fourthChipTitle;

  /**
   * Fields from here through viewsTitle come from the second part of bind. There each lookup names
   * its R.id constant directly and throws at once on a miss instead of breaking out of the block,
   * so the shared id variable plays no part in their error messages.
   */
  @NonNull
  public final PowerSpinnerView propertyTypeSpinner;

  @NonNull
  public final FilterEditText rangeMaxEdit;

  @NonNull
  public final FilterEditText rangeMinEdit;

  @NonNull
  public final TextView rangeMinText;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final View amenitiesDelimiter;

  @NonNull
  public final ChipGroup amenititesChips;

  @NonNull
  public final TextView amenititesSubTitle;

  @NonNull
  public final SwitchMaterial bottomSwitch;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextView endTitle;

  @NonNull
  public final MaterialButton expandAmenititesBtn;

  @NonNull
  public final MaterialButton expandSubTypesBtn;

  @NonNull
  public final MaterialButton expandViewsBtn;

  @NonNull
  public final FilterEditText filterEditText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final MaterialButton maxButton;

  @NonNull
  public final MaterialButton minButton;

  @NonNull
  public final MaterialButton optionButton;

  @NonNull
  public final ChipGroup orientationChips;

  @NonNull
  public final View orientationDelimiter;

  @NonNull
  public final TextView orientationTitle;

  @NonNull
  public final View propertyTypeDelimiter;

  @NonNull
  public final TextView propertyTypeTitle;

  @NonNull
  public final MaterialButton rangeButton;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final FilterEditText secondFilterEditText;

  @NonNull
  public final TextView secondHintText;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Typed as RecyclerView, so the lookup in bind succeeds for a RecyclerView or any subclass found
   * at that id.
   */
  @NonNull
  public final RecyclerView spinnerRecyclerView;

  @NonNull
  public final View subTypesDelimiter;

  @NonNull
  public final ChipGroup subTypesGroup;

  @NonNull
  public final TextView subTypesTitle;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroup;

  @NonNull
  public final SwitchMaterial toggleSwitch;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ChipGroup viewsChips;

  @NonNull
  public final View viewsDelimiter;

  @NonNull
  public final TextView viewsTitle;

  /**
   * Private, so bind is the only place an instance is created, and the null checks there stand in
   * for checks here. The constructor only stores references: it does no copying or validation.
   */
  private FragmentFilterMainBinding(@NonNull NestedScrollView rootView,
      @NonNull View firstChipDivider, @NonNull ChipGroup firstChipGroup,
      @NonNull TextView firstChipTitle, @NonNull View firstRangeDivider,
      @NonNull FilterEditText firstRangeMaxEdit, @NonNull TextView firstRangeMaxLabel,
      @NonNull TextInputLayout firstRangeMaxLayout, @NonNull FilterEditText firstRangeMinEdit,
      @NonNull TextView firstRangeMinLabel, @NonNull TextInputLayout firstRangeMinLayout,
      @NonNull TextView firstRangeTitle, @NonNull MaterialTextView firstInfoLabel,
      @NonNull Group firstInfoGroup, @NonNull MaterialTextView firstInfoValue,
      @NonNull MaterialTextView secondInfoLabel, @NonNull Group secondInfoGroup,
      @NonNull MaterialTextView secondInfoValue, @NonNull MaterialButton actionButton,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton firstOptionButton,
      @NonNull MaterialButton secondOptionButton, @NonNull MaterialButton thirdOptionButton,
      @NonNull Guideline firstGuideline, @NonNull ConstraintLayout firstSwitchLayout,
      @NonNull SwitchMaterial firstSwitch, @NonNull TextView firstSwitchText,
      @NonNull MaterialButton fourthOptionButton, @NonNull MaterialButton fifthOptionButton,
      @NonNull MaterialButton sixthOptionButton, @NonNull NestedScrollView scrollView,
      @NonNull View separatorView, @NonNull ChipGroup secondChipGroup,
      @NonNull View secondChipDivider, @NonNull TextView secondChipTitle,
      @NonNull MaterialButton seventhOptionButton, @NonNull MaterialButton eighthOptionButton,
      @NonNull MaterialButton ninthOptionButton, @NonNull TextView secondRangeTitle,
      @NonNull View secondRangeDivider, @NonNull FilterEditText secondRangeMaxEdit,
      @NonNull TextInputLayout secondRangeMaxLayout, @NonNull FilterEditText secondRangeMinEdit,
      @NonNull TextInputLayout secondRangeMinLayout, @NonNull RangeSlider valueSlider,
      @NonNull TextView sliderMaxText, @NonNull TextView sliderMinText,
      @NonNull TextView sliderTitle, @NonNull ConstraintLayout secondSwitchLayout,
      @NonNull SwitchMaterial secondSwitch, @NonNull TextView secondSwitchText,
      @NonNull View spinnerDivider, @NonNull PowerSpinnerView spinnerView,
      @NonNull TextView spinnerTitle, @NonNull MaterialButton secondActionButton,
      @NonNull Guideline secondGuideline, @NonNull MaterialTextView thirdInfoLabel,
      @NonNull View thirdInfoDivider, @NonNull Group thirdInfoGroup,
      @NonNull MaterialTextView fourthInfoLabel, @NonNull TextView fourthInfoTitle,
      @NonNull View thirdChipDivider, @NonNull ChipGroup thirdChipGroup,
      @NonNull TextView thirdChipTitle, @NonNull View toggleDivider,
      @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull MaterialCardView cardView,
      @NonNull ChipGroup fourthChipGroup, @NonNull View fourthChipDivider,
      @NonNull TextView fourthChipTitle, @NonNull PowerSpinnerView propertyTypeSpinner, @NonNull FilterEditText rangeMaxEdit, @NonNull FilterEditText rangeMinEdit, @NonNull TextView rangeMinText, @NonNull RangeSlider rangeSlider, @NonNull View amenitiesDelimiter, @NonNull ChipGroup amenititesChips, @NonNull TextView amenititesSubTitle, @NonNull SwitchMaterial bottomSwitch, @NonNull MaterialButton cancelButton, @NonNull MaterialButton doneButton, @NonNull TextView endTitle, @NonNull MaterialButton expandAmenititesBtn, @NonNull MaterialButton expandSubTypesBtn, @NonNull MaterialButton expandViewsBtn, @NonNull FilterEditText filterEditText, @NonNull TextView hintText, @NonNull MaterialButton maxButton, @NonNull MaterialButton minButton, @NonNull MaterialButton optionButton, @NonNull ChipGroup orientationChips, @NonNull View orientationDelimiter, @NonNull TextView orientationTitle, @NonNull View propertyTypeDelimiter, @NonNull TextView propertyTypeTitle, @NonNull MaterialButton rangeButton, @NonNull TextView rangeText, @NonNull FilterEditText secondFilterEditText, @NonNull TextView secondHintText, @NonNull TextView sectionTitle, @NonNull RecyclerView spinnerRecyclerView, @NonNull View subTypesDelimiter, @NonNull ChipGroup subTypesGroup, @NonNull TextView subTypesTitle, @NonNull MaterialButtonToggleGroup toggleButtonGroup, @NonNull SwitchMaterial toggleSwitch, @NonNull TextView valueText, @NonNull ChipGroup viewsChips, @NonNull View viewsDelimiter, @NonNull TextView viewsTitle) {
    this.rootView = rootView;
    this.firstChipDivider = firstChipDivider;
    this.firstChipGroup = firstChipGroup;
    this.firstChipTitle = firstChipTitle;
    this.firstRangeDivider = firstRangeDivider;
    this.firstRangeMaxEdit = firstRangeMaxEdit;
    this.firstRangeMaxLabel = firstRangeMaxLabel;
    this.firstRangeMaxLayout = firstRangeMaxLayout;
    this.firstRangeMinEdit = firstRangeMinEdit;
    this.firstRangeMinLabel = firstRangeMinLabel;
    this.firstRangeMinLayout = firstRangeMinLayout;
    this.firstRangeTitle = firstRangeTitle;
    this.firstInfoLabel = firstInfoLabel;
    this.firstInfoGroup = firstInfoGroup;
    this.firstInfoValue = firstInfoValue;
    this.secondInfoLabel = secondInfoLabel;
    this.secondInfoGroup = secondInfoGroup;
    this.secondInfoValue = secondInfoValue;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.firstOptionButton = firstOptionButton;
    this.secondOptionButton = secondOptionButton;
    this.thirdOptionButton = thirdOptionButton;
    this.firstGuideline = firstGuideline;
    this.firstSwitchLayout = firstSwitchLayout;
    this.firstSwitch = firstSwitch;
    this.firstSwitchText = firstSwitchText;
    this.fourthOptionButton = fourthOptionButton;
    this.fifthOptionButton = fifthOptionButton;
    this.sixthOptionButton = sixthOptionButton;
    this.scrollView = scrollView;
    this.separatorView = separatorView;
    this.secondChipGroup = secondChipGroup;
    this.secondChipDivider = secondChipDivider;
    this.secondChipTitle = secondChipTitle;
    this.seventhOptionButton = seventhOptionButton;
    this.eighthOptionButton = eighthOptionButton;
    this.ninthOptionButton = ninthOptionButton;
    this.secondRangeTitle = secondRangeTitle;
    this.secondRangeDivider = secondRangeDivider;
    this.secondRangeMaxEdit = secondRangeMaxEdit;
    this.secondRangeMaxLayout = secondRangeMaxLayout;
    this.secondRangeMinEdit = secondRangeMinEdit;
    this.secondRangeMinLayout = secondRangeMinLayout;
    this.valueSlider = valueSlider;
    this.sliderMaxText = sliderMaxText;
    this.sliderMinText = sliderMinText;
    this.sliderTitle = sliderTitle;
    this.secondSwitchLayout = secondSwitchLayout;
    this.secondSwitch = secondSwitch;
    this.secondSwitchText = secondSwitchText;
    this.spinnerDivider = spinnerDivider;
    this.spinnerView = spinnerView;
    this.spinnerTitle = spinnerTitle;
    this.secondActionButton = secondActionButton;
    this.secondGuideline = secondGuideline;
    this.thirdInfoLabel = thirdInfoLabel;
    this.thirdInfoDivider = thirdInfoDivider;
    this.thirdInfoGroup = thirdInfoGroup;
    this.fourthInfoLabel = fourthInfoLabel;
    this.fourthInfoTitle = fourthInfoTitle;
    this.thirdChipDivider = thirdChipDivider;
    this.thirdChipGroup = thirdChipGroup;
    this.thirdChipTitle = thirdChipTitle;
    this.toggleDivider = toggleDivider;
    this.toggleGroup = toggleGroup;
    this.cardView = cardView;
    this.fourthChipGroup = fourthChipGroup;
    this.fourthChipDivider = fourthChipDivider;
    this.fourthChipTitle = fourthChipTitle;
    this.propertyTypeSpinner = propertyTypeSpinner;
    this.rangeMaxEdit = rangeMaxEdit;
    this.rangeMinEdit = rangeMinEdit;
    this.rangeMinText = rangeMinText;
    this.rangeSlider = rangeSlider;
    this.amenitiesDelimiter = amenitiesDelimiter;
    this.amenititesChips = amenititesChips;
    this.amenititesSubTitle = amenititesSubTitle;
    this.bottomSwitch = bottomSwitch;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.endTitle = endTitle;
    this.expandAmenititesBtn = expandAmenititesBtn;
    this.expandSubTypesBtn = expandSubTypesBtn;
    this.expandViewsBtn = expandViewsBtn;
    this.filterEditText = filterEditText;
    this.hintText = hintText;
    this.maxButton = maxButton;
    this.minButton = minButton;
    this.optionButton = optionButton;
    this.orientationChips = orientationChips;
    this.orientationDelimiter = orientationDelimiter;
    this.orientationTitle = orientationTitle;
    this.propertyTypeDelimiter = propertyTypeDelimiter;
    this.propertyTypeTitle = propertyTypeTitle;
    this.rangeButton = rangeButton;
    this.rangeText = rangeText;
    this.secondFilterEditText = secondFilterEditText;
    this.secondHintText = secondHintText;
    this.sectionTitle = sectionTitle;
    this.spinnerRecyclerView = spinnerRecyclerView;
    this.subTypesDelimiter = subTypesDelimiter;
    this.subTypesGroup = subTypesGroup;
    this.subTypesTitle = subTypesTitle;
    this.toggleButtonGroup = toggleButtonGroup;
    this.toggleSwitch = toggleSwitch;
    this.valueText = valueText;
    this.viewsChips = viewsChips;
    this.viewsDelimiter = viewsDelimiter;
    this.viewsTitle = viewsTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get the NestedScrollView
   * without a cast. It returns the stored reference, so repeated calls give the same object.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no parent, the inflater does not turn the
   * root's layout_ attributes into layout params, so any params the root needs are set by whoever
   * adds it to a container later.
   */
  @NonNull
  public static FragmentFilterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view itself afterwards, so bind runs on the
   * layout's own root rather than on the parent that inflate returns when it attaches. Passing
   * parent still lets the inflater build the root's layout params from the parent's type.
   * attachToParent set to true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentFilterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_main, parent, false);
    // Adding happens before bind, so if a required view is missing, the inflated root is already
    // attached to parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView by id only, so any root whose descendants carry the checked ids with
   * compatible types is accepted. The first miss ends it with a NullPointerException whose message
   * holds the resource name of the missing id. On success it passes the found views, plus the root
   * cast to NestedScrollView, to the private constructor.
   */
  @NonNull
  public static FragmentFilterMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break. That
    // makes the two lines after the block the single failure path for every lookup that breaks.
    missingId: {
      // id is set before each search so that on a miss it already names the view that was not
      // found. Assigning it after the search would leave the previous view's id in place and
      // report the wrong view.
      id = 2131361917;
      // findChildViewById returns null when no view beneath rootView carries the id. The result is
      // assigned to a concrete type, so a view of an unexpected class throws ClassCastException
      // here instead of failing the null check.
      View firstChipDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstChipDivider == null) {
        break missingId;
      }

      id = 2131361919;
      ChipGroup firstChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstChipGroup == null) {
        break missingId;
      }

      id = 2131361920;
      TextView firstChipTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstChipTitle == null) {
        break missingId;
      }

      id = 2131361932;
      View firstRangeDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstRangeDivider == null) {
        break missingId;
      }

      id = 2131361935;
      FilterEditText firstRangeMaxEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstRangeMaxEdit == null) {
        break missingId;
      }

      id = 2131361936;
      TextView firstRangeMaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstRangeMaxLabel == null) {
        break missingId;
      }

      id = 2131361937;
      TextInputLayout firstRangeMaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRangeMaxLayout == null) {
        break missingId;
      }

      id = 2131361938;
      FilterEditText firstRangeMinEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstRangeMinEdit == null) {
        break missingId;
      }

      id = 2131361939;
      TextView firstRangeMinLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstRangeMinLabel == null) {
        break missingId;
      }

      id = 2131361940;
      TextInputLayout firstRangeMinLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRangeMinLayout == null) {
        break missingId;
      }

      id = 2131361943;
      TextView firstRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstRangeTitle == null) {
        break missingId;
      }

      id = 2131361976;
      MaterialTextView firstInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstInfoLabel == null) {
        break missingId;
      }

      id = 2131361977;
      // The Group is required like any visible view: a layout without it fails bind at this id
      // even when the views it would reference are present.
      Group firstInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstInfoGroup == null) {
        break missingId;
      }

      id = 2131361978;
      MaterialTextView firstInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (firstInfoValue == null) {
        break missingId;
      }

      id = 2131361979;
      MaterialTextView secondInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondInfoLabel == null) {
        break missingId;
      }

      id = 2131361980;
      Group secondInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondInfoGroup == null) {
        break missingId;
      }

      id = 2131361981;
      MaterialTextView secondInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (secondInfoValue == null) {
        break missingId;
      }

      id = 2131362154;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362268;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362545;
      MaterialButton firstOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionButton == null) {
        break missingId;
      }

      id = 2131362546;
      MaterialButton secondOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionButton == null) {
        break missingId;
      }

      id = 2131362547;
      MaterialButton thirdOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionButton == null) {
        break missingId;
      }

      id = 2131362754;
      // The guideline is checked like the other views, so removing it from the layout makes bind
      // fail at this id even though it is never drawn.
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = 2131362815;
      ConstraintLayout firstSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitchLayout == null) {
        break missingId;
      }

      id = 2131362818;
      SwitchMaterial firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = 2131362819;
      TextView firstSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitchText == null) {
        break missingId;
      }

      id = 2131362881;
      MaterialButton fourthOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthOptionButton == null) {
        break missingId;
      }

      id = 2131362882;
      MaterialButton fifthOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthOptionButton == null) {
        break missingId;
      }

      id = 2131362883;
      MaterialButton sixthOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthOptionButton == null) {
        break missingId;
      }

      // The root view itself is the scroll view.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The cast above sits in the middle of the lookups. For a root that is not a
      // NestedScrollView, the earlier lookups still run, then ClassCastException is thrown at the
      // cast before this lookup is reached.
      id = 2131362975;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131363018;
      ChipGroup secondChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondChipGroup == null) {
        break missingId;
      }

      id = 2131363019;
      View secondChipDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondChipDivider == null) {
        break missingId;
      }

      id = 2131363020;
      TextView secondChipTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondChipTitle == null) {
        break missingId;
      }

      id = 2131363060;
      MaterialButton seventhOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (seventhOptionButton == null) {
        break missingId;
      }

      id = 2131363061;
      MaterialButton eighthOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (eighthOptionButton == null) {
        break missingId;
      }

      id = 2131363062;
      MaterialButton ninthOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (ninthOptionButton == null) {
        break missingId;
      }

      id = 2131363080;
      TextView secondRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondRangeTitle == null) {
        break missingId;
      }

      id = 2131363081;
      View secondRangeDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondRangeDivider == null) {
        break missingId;
      }

      id = 2131363087;
      FilterEditText secondRangeMaxEdit = ViewBindings.findChildViewById(rootView, id);
      if (secondRangeMaxEdit == null) {
        break missingId;
      }

      id = 2131363088;
      TextInputLayout secondRangeMaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRangeMaxLayout == null) {
        break missingId;
      }

      id = 2131363089;
      FilterEditText secondRangeMinEdit = ViewBindings.findChildViewById(rootView, id);
      if (secondRangeMinEdit == null) {
        break missingId;
      }

      id = 2131363090;
      TextInputLayout secondRangeMinLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRangeMinLayout == null) {
        break missingId;
      }

      id = 2131363096;
      // This slider is a separate field from rangeSlider, which is found later. Updating one
      // leaves the other untouched.
      RangeSlider valueSlider = ViewBindings.findChildViewById(rootView, id);
      if (valueSlider == null) {
        break missingId;
      }

      id = 2131363097;
      TextView sliderMaxText = ViewBindings.findChildViewById(rootView, id);
      if (sliderMaxText == null) {
        break missingId;
      }

      id = 2131363098;
      TextView sliderMinText = ViewBindings.findChildViewById(rootView, id);
      if (sliderMinText == null) {
        break missingId;
      }

      id = 2131363101;
      TextView sliderTitle = ViewBindings.findChildViewById(rootView, id);
      if (sliderTitle == null) {
        break missingId;
      }

      id = 2131363122;
      ConstraintLayout secondSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitchLayout == null) {
        break missingId;
      }

      id = 2131363123;
      SwitchMaterial secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = 2131363124;
      TextView secondSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitchText == null) {
        break missingId;
      }

      id = 2131363129;
      View spinnerDivider = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDivider == null) {
        break missingId;
      }

      id = 2131363130;
      // PowerSpinnerView comes from the powerspinner library. bind only stores the reference and
      // sets no items or listeners, so those are left to callers or to the layout.
      PowerSpinnerView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      id = 2131363131;
      TextView spinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
        break missingId;
      }

      id = 2131363166;
      MaterialButton secondActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondActionButton == null) {
        break missingId;
      }

      id = 2131363179;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = 2131363184;
      MaterialTextView thirdInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdInfoLabel == null) {
        break missingId;
      }

      id = 2131363185;
      View thirdInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdInfoDivider == null) {
        break missingId;
      }

      id = 2131363186;
      Group thirdInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdInfoGroup == null) {
        break missingId;
      }

      id = 2131363190;
      MaterialTextView fourthInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthInfoLabel == null) {
        break missingId;
      }

      id = 2131363191;
      TextView fourthInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourthInfoTitle == null) {
        break missingId;
      }

      id = 2131363398;
      View thirdChipDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdChipDivider == null) {
        break missingId;
      }

      id = 2131363399;
      ChipGroup thirdChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdChipGroup == null) {
        break missingId;
      }

      id = 2131363400;
      TextView thirdChipTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdChipTitle == null) {
        break missingId;
      }

      id = 2131363573;
      View toggleDivider = ViewBindings.findChildViewById(rootView, id);
      if (toggleDivider == null) {
        break missingId;
      }

      id = 2131363577;
      // Only the toggle group is bound here; none of its child buttons is found through this
      // lookup.
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = 2131363578;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131363687;
      ChipGroup fourthChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (fourthChipGroup == null) {
        break missingId;
      }

      id = 2131363688;
      View fourthChipDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthChipDivider == null) {
        break missingId;
      }

      id = 2131363689;
      TextView fourthChipTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourthChipTitle == null) {
        break missingId;
      }

      // From here the lookups change style: each uses its R.id constant directly and throws at
      // once. The id variable therefore keeps the last value set above and is not used for these
      // errors. Both paths build the same message text, so the exception alone does not show which
      // part of bind failed.
      PowerSpinnerView propertyTypeSpinner = ViewBindings.findChildViewById(rootView, R.id.property_type_spinner);
      if (propertyTypeSpinner == null) {
        // getResourceName turns the id into its package:type/entry name for the message. It throws
        // Resources.NotFoundException instead if the id has no resource entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.property_type_spinner)));
      }
      FilterEditText rangeMaxEdit = ViewBindings.findChildViewById(rootView, R.id.range_max_edit);
      if (rangeMaxEdit == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.range_max_edit)));
      }
      FilterEditText rangeMinEdit = ViewBindings.findChildViewById(rootView, R.id.range_min_edit);
      if (rangeMinEdit == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.range_min_edit)));
      }
      TextView rangeMinText = ViewBindings.findChildViewById(rootView, R.id.range_min_text);
      if (rangeMinText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.range_min_text)));
      }
      // A second RangeSlider, distinct from valueSlider. Each reference is stored separately, and
      // neither slider is configured here.
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, R.id.range_slider);
      if (rangeSlider == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.range_slider)));
      }
      View amenitiesDelimiter = ViewBindings.findChildViewById(rootView, R.id.amenities_delimiter);
      if (amenitiesDelimiter == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.amenities_delimiter)));
      }
      ChipGroup amenititesChips = ViewBindings.findChildViewById(rootView, R.id.amenitites_chips);
      if (amenititesChips == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.amenitites_chips)));
      }
      TextView amenititesSubTitle = ViewBindings.findChildViewById(rootView, R.id.amenitites_sub_title);
      if (amenititesSubTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.amenitites_sub_title)));
      }
      SwitchMaterial bottomSwitch = ViewBindings.findChildViewById(rootView, R.id.bottom_switch);
      if (bottomSwitch == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bottom_switch)));
      }
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cancel_button)));
      }
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, R.id.done_button);
      if (doneButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.done_button)));
      }
      TextView endTitle = ViewBindings.findChildViewById(rootView, R.id.end_title);
      if (endTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.end_title)));
      }
      MaterialButton expandAmenititesBtn = ViewBindings.findChildViewById(rootView, R.id.expand_amenitites_btn);
      if (expandAmenititesBtn == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.expand_amenitites_btn)));
      }
      MaterialButton expandSubTypesBtn = ViewBindings.findChildViewById(rootView, R.id.expand_sub_types_btn);
      if (expandSubTypesBtn == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.expand_sub_types_btn)));
      }
      MaterialButton expandViewsBtn = ViewBindings.findChildViewById(rootView, R.id.expand_views_btn);
      if (expandViewsBtn == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.expand_views_btn)));
      }
      // As with the other FilterEditText lookups, a view of a different class at this id makes the
      // assignment throw ClassCastException rather than produce null.
      FilterEditText filterEditText = ViewBindings.findChildViewById(rootView, R.id.filter_edit_text);
      if (filterEditText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.filter_edit_text)));
      }
      TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hint_text);
      if (hintText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.hint_text)));
      }
      MaterialButton maxButton = ViewBindings.findChildViewById(rootView, R.id.max_button);
      if (maxButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.max_button)));
      }
      MaterialButton minButton = ViewBindings.findChildViewById(rootView, R.id.min_button);
      if (minButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.min_button)));
      }
      MaterialButton optionButton = ViewBindings.findChildViewById(rootView, R.id.option_button);
      if (optionButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.option_button)));
      }
      ChipGroup orientationChips = ViewBindings.findChildViewById(rootView, R.id.orientation_chips);
      if (orientationChips == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.orientation_chips)));
      }
      View orientationDelimiter = ViewBindings.findChildViewById(rootView, R.id.orientation_delimiter);
      if (orientationDelimiter == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.orientation_delimiter)));
      }
      TextView orientationTitle = ViewBindings.findChildViewById(rootView, R.id.orientation_title);
      if (orientationTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.orientation_title)));
      }
      View propertyTypeDelimiter = ViewBindings.findChildViewById(rootView, R.id.property_type_delimiter);
      if (propertyTypeDelimiter == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.property_type_delimiter)));
      }
      TextView propertyTypeTitle = ViewBindings.findChildViewById(rootView, R.id.property_type_title);
      if (propertyTypeTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.property_type_title)));
      }
      MaterialButton rangeButton = ViewBindings.findChildViewById(rootView, R.id.range_button);
      if (rangeButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.range_button)));
      }
      TextView rangeText = ViewBindings.findChildViewById(rootView, R.id.range_text);
      if (rangeText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.range_text)));
      }
      FilterEditText secondFilterEditText = ViewBindings.findChildViewById(rootView, R.id.second_filter_edit_text);
      if (secondFilterEditText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_filter_edit_text)));
      }
      TextView secondHintText = ViewBindings.findChildViewById(rootView, R.id.second_hint_text);
      if (secondHintText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_hint_text)));
      }
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, R.id.section_title);
      if (sectionTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.section_title)));
      }
      // bind sets no adapter or layout manager on this RecyclerView; both are left to callers or
      // to the layout before it can show items.
      RecyclerView spinnerRecyclerView = ViewBindings.findChildViewById(rootView, R.id.spinner_recycler_view);
      if (spinnerRecyclerView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.spinner_recycler_view)));
      }
      View subTypesDelimiter = ViewBindings.findChildViewById(rootView, R.id.sub_types_delimiter);
      if (subTypesDelimiter == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sub_types_delimiter)));
      }
      ChipGroup subTypesGroup = ViewBindings.findChildViewById(rootView, R.id.sub_types_group);
      if (subTypesGroup == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sub_types_group)));
      }
      TextView subTypesTitle = ViewBindings.findChildViewById(rootView, R.id.sub_types_title);
      if (subTypesTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sub_types_title)));
      }
      // Stores only the group; which buttons it holds and whether one must stay checked come from
      // the layout.
      MaterialButtonToggleGroup toggleButtonGroup = ViewBindings.findChildViewById(rootView, R.id.toggle_button_group);
      if (toggleButtonGroup == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toggle_button_group)));
      }
      SwitchMaterial toggleSwitch = ViewBindings.findChildViewById(rootView, R.id.toggle_switch);
      if (toggleSwitch == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toggle_switch)));
      }
      TextView valueText = ViewBindings.findChildViewById(rootView, R.id.value_text);
      if (valueText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.value_text)));
      }
      ChipGroup viewsChips = ViewBindings.findChildViewById(rootView, R.id.views_chips);
      if (viewsChips == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.views_chips)));
      }
      View viewsDelimiter = ViewBindings.findChildViewById(rootView, R.id.views_delimiter);
      if (viewsDelimiter == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.views_delimiter)));
      }
      // This is the last lookup, so reaching the return below means every view checked in bind was
      // found.
      TextView viewsTitle = ViewBindings.findChildViewById(rootView, R.id.views_title);
      if (viewsTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.views_title)));
      }
      // Arguments are positional and follow the constructor's parameter list. Many neighbouring
      // parameters share a type, so reordering them here still compiles but binds views to the
      // wrong fields. scrollView is passed twice: first as the root and again for the scrollView
      // field.
      return new FragmentFilterMainBinding(scrollView, firstChipDivider, firstChipGroup,
          firstChipTitle, firstRangeDivider, firstRangeMaxEdit, firstRangeMaxLabel,
          firstRangeMaxLayout, firstRangeMinEdit, firstRangeMinLabel, firstRangeMinLayout,
          firstRangeTitle, firstInfoLabel, firstInfoGroup, firstInfoValue, secondInfoLabel,
          secondInfoGroup, secondInfoValue, actionButton, contentLayout, firstOptionButton,
          secondOptionButton, thirdOptionButton, firstGuideline, firstSwitchLayout, firstSwitch,
          firstSwitchText, fourthOptionButton, fifthOptionButton, sixthOptionButton, scrollView,
          separatorView, secondChipGroup, secondChipDivider, secondChipTitle, seventhOptionButton,
          eighthOptionButton, ninthOptionButton, secondRangeTitle, secondRangeDivider,
          secondRangeMaxEdit, secondRangeMaxLayout, secondRangeMinEdit, secondRangeMinLayout,
          valueSlider, sliderMaxText, sliderMinText, sliderTitle, secondSwitchLayout, secondSwitch,
          secondSwitchText, spinnerDivider, spinnerView, spinnerTitle, secondActionButton,
          secondGuideline, thirdInfoLabel, thirdInfoDivider, thirdInfoGroup, fourthInfoLabel,
          fourthInfoTitle, thirdChipDivider, thirdChipGroup, thirdChipTitle, toggleDivider,
          toggleGroup, cardView, fourthChipGroup, fourthChipDivider, fourthChipTitle, propertyTypeSpinner, rangeMaxEdit, rangeMinEdit, rangeMinText, rangeSlider, amenitiesDelimiter, amenititesChips, amenititesSubTitle, bottomSwitch, cancelButton, doneButton, endTitle, expandAmenititesBtn, expandSubTypesBtn, expandViewsBtn, filterEditText, hintText, maxButton, minButton, optionButton, orientationChips, orientationDelimiter, orientationTitle, propertyTypeDelimiter, propertyTypeTitle, rangeButton, rangeText, secondFilterEditText, secondHintText, sectionTitle, spinnerRecyclerView, subTypesDelimiter, subTypesGroup, subTypesTitle, toggleButtonGroup, toggleSwitch, valueText, viewsChips, viewsDelimiter, viewsTitle);
    }
    // Reached only through break, with id holding the value set just before the failed lookup. For
    // example, a break at the firstChipGroup lookup leaves id at 2131361919, so this call resolves
    // 2131361919 and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, which keeps the @NonNull return type true;
    // callers find the missing view's resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
