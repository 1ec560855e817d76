/*
 * Turns the fragment_listingdetails_energy_rating layout into one object whose final fields point
 * at its views, so callers reach each view through a field instead of looking it up by ID. Control
 * runs from inflate, which builds the hierarchy with a LayoutInflater and can add it to a parent,
 * into bind. bind finds every view by its R.id under the root, checks it and hands all of them to
 * the private constructor in one call. bind can also be called on its own for a root inflated
 * elsewhere. Instances share no state and nothing changes after construction, so a new hierarchy
 * needs a new binding.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

/**
 * Implements ViewBinding so code that knows only that interface can still reach the root through
 * getRoot. The class is final and its one constructor is private, so every instance comes from
 * bind, called directly or through either inflate. That makes bind the single place where each
 * field is paired with its layout ID.
 */
public final class FragmentListingdetailsEnergyRatingBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. bind passes the same ConstraintLayout object
   * here and as rootLayout, so the two fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.action_button, the first ID bind checks. If the root has no such view, the error
   * names action_button and no later view is searched.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * Declared as plain TextView, so bind accepts any TextView subclass at title_text. Code using
   * the field sees only the TextView API, even when the layout holds a MaterialTextView there.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Bound to R.id.rating_card. findChildViewById searches the whole tree below the root, so the
   * rating views that follow are found by their own IDs whether or not the layout places them
   * inside this card.
   */
  @NonNull
  public final MaterialCardView ratingCard;

  /**
   * First of seven parallel groups, One to Seven, each made of an AppCompatImageView icon and
   * three MaterialTextViews for label, value and description. Each group maps to the IDs
   * rating_icon_<n>, rating_label_<n>, rating_value_<n> and rating_description_<n>, and bind looks
   * them up in that order, one group at a time.
   */
  @NonNull
  public final AppCompatImageView ratingIconOne;

  /**
   * Typed MaterialTextView, like every rating label, value and description, which is stricter than
   * TextView: a view at rating_label_one that is not a MaterialTextView fails bind's cast with
   * ClassCastException.
   */
  @NonNull
  public final MaterialTextView ratingLabelOne;

  @NonNull
  public final MaterialTextView ratingValueOne;

  @NonNull
  public final MaterialTextView ratingDescriptionOne;

  @NonNull
  public final AppCompatImageView ratingIconTwo;

  @NonNull
  public final MaterialTextView ratingLabelTwo;

  @NonNull
  public final MaterialTextView ratingValueTwo;

  @NonNull
  public final MaterialTextView ratingDescriptionTwo;

  @NonNull
  public final AppCompatImageView ratingIconThree;

  @NonNull
  public final MaterialTextView ratingLabelThree;

  @NonNull
  public final MaterialTextView ratingValueThree;

  @NonNull
  public final MaterialTextView ratingDescriptionThree;

  @NonNull
  public final AppCompatImageView ratingIconFour;

  @NonNull
  public final MaterialTextView ratingLabelFour;

  @NonNull
  public final MaterialTextView ratingValueFour;

  @NonNull
  public final MaterialTextView ratingDescriptionFour;

  @NonNull
  public final AppCompatImageView ratingIconFive;

  @NonNull
  public final MaterialTextView ratingLabelFive;

  @NonNull
  public final MaterialTextView ratingValueFive;

  @NonNull
  public final MaterialTextView ratingDescriptionFive;

  @NonNull
  public final AppCompatImageView ratingIconSix;

  @NonNull
  public final MaterialTextView ratingLabelSix;

  @NonNull
  public final MaterialTextView ratingValueSix;

  @NonNull
  public final MaterialTextView ratingDescriptionSix;

  /**
   * Last of the seven rating groups. No array or loop ties the groups together, so an eighth group
   * needs a new field, a constructor parameter in the matching position, an assignment and a
   * lookup in bind.
   */
  @NonNull
  public final AppCompatImageView ratingIconSeven;

  @NonNull
  public final MaterialTextView ratingLabelSeven;

  @NonNull
  public final MaterialTextView ratingValueSeven;

  @NonNull
  public final MaterialTextView ratingDescriptionSeven;

  /**
   * Two label/value pairs bound to summary_label_one, summary_value_one, summary_label_two and
   * summary_value_two, all MaterialTextView. bind checks them after the seventh rating
   * description.
   */
  @NonNull
  public final MaterialTextView summaryLabelOne;

  @NonNull
  public final MaterialTextView summaryValueOne;

  @NonNull
  public final MaterialTextView summaryLabelTwo;

  @NonNull
  public final MaterialTextView summaryValueTwo;

  /**
   * LinearLayoutCompat bound to R.id.legend_container. The legend fields mix MaterialTextView (the
   * two labels) with plain TextView (title and both values). A field's declared type must be the
   * view's class or one of its supertypes, or bind's cast throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat legendContainer;

  @NonNull
  public final MaterialTextView legendLabelOne;

  @NonNull
  public final MaterialTextView legendLabelTwo;

  @NonNull
  public final TextView legendTitle;

  @NonNull
  public final LinearLayout legendRow;

  @NonNull
  public final TextView legendValueOne;

  @NonNull
  public final TextView legendValueTwo;

  /**
   * Bound to R.id.second_rating_card. Seven groups follow with the same icon, label, value and
   * description shape as the first set, under second_icon_<n> and sibling IDs. These are separate
   * IDs, so they bind to different views from the first set.
   */
  @NonNull
  public final MaterialCardView secondRatingCard;

  /**
   * Icon of the first group in the second set, at second_icon_one. A view there that is not an
   * AppCompatImageView fails the cast.
   */
  @NonNull
  public final AppCompatImageView secondIconOne;

  @NonNull
  public final MaterialTextView secondLabelOne;

  @NonNull
  public final MaterialTextView secondValueOne;

  @NonNull
  public final MaterialTextView secondDescriptionOne;

  @NonNull
  public final AppCompatImageView secondIconTwo;

  @NonNull
  public final MaterialTextView secondLabelTwo;

  @NonNull
  public final MaterialTextView secondValueTwo;

  @NonNull
  public final MaterialTextView secondDescriptionTwo;

  @NonNull
  public final AppCompatImageView secondIconThree;

  @NonNull
  public final MaterialTextView secondLabelThree;

  @NonNull
  public final MaterialTextView secondValueThree;

  @NonNull
  public final MaterialTextView secondDescriptionThree;

  @NonNull
  public final AppCompatImageView secondIconFour;

  @NonNull
  public final MaterialTextView secondLabelFour;

  @NonNull
  public final MaterialTextView secondValueFour;

  @NonNull
  public final MaterialTextView secondDescriptionFour;

  @NonNull
  public final AppCompatImageView secondIconFive;

  @NonNull
  public final MaterialTextView secondLabelFive;

  @NonNull
  public final MaterialTextView secondValueFive;

  @NonNull
  public final MaterialTextView secondDescriptionFive;

  @NonNull
  public final AppCompatImageView secondIconSix;

  @NonNull
  public final MaterialTextView secondLabelSix;

  @NonNull
  public final MaterialTextView secondValueSix;

  @NonNull
  public final MaterialTextView secondDescriptionSix;

  @NonNull
  public final AppCompatImageView secondIconSeven;

  @NonNull
  public final MaterialTextView secondLabelSeven;

  @NonNull
  public final MaterialTextView secondValueSeven;

  /**
   * Last field of the second set. Its lookup is the last of the 28 that follow second_rating_card.
   */
  @NonNull
  public final MaterialTextView secondDescriptionSeven;

  /**
   * Four MaterialTextViews bound to extra_text_one through extra_text_four. They are looked up in
   * that order, after the second set of rating groups.
   */
  @NonNull
  public final MaterialTextView extraTextOne;

  @NonNull
  public final MaterialTextView extraTextTwo;

  @NonNull
  public final MaterialTextView extraTextThree;

  @NonNull
  public final MaterialTextView extraTextFour;

  /**
   * Bound to R.id.footer_container. footerLabel and footerValue are MaterialTextViews, while
   * footerNote is declared as a plain TextView.
   */
  @NonNull
  public final LinearLayoutCompat footerContainer;

  @NonNull
  public final MaterialTextView footerLabel;

  @NonNull
  public final MaterialTextView footerValue;

  /**
   * The only TextView-typed field in the footer group, so any TextView subclass at footer_note
   * satisfies bind.
   */
  @NonNull
  public final TextView footerNote;

  /**
   * ConstraintLayout bound to R.id.content_layout. It is the last view bind checks before the two
   * guideline lookups.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @Nullable
  public final Guideline startGuideline;

  /**
   * Follows the same rule as startGuideline. The two are looked up independently, so one can be
   * present while the other is null.
   */
  @Nullable
  public final Guideline endGuideline;

  /**
   * Bound to R.id.bottom_layout. It is required again, so the null-checked lookups resume right
   * after the guidelines.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * RecyclerView bound to R.id.recycler_view. The binding only holds the reference; any adapter or
   * layout manager has to be set by the code that uses it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Public alias of the root: bind passes the same cast root for this field and for rootView, so
   * rootLayout == getRoot() for every instance.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bound to R.id.empty_state_text. It is the last view whose absence is reported through the
   * shared missing-ID exit in bind.
   */
  @NonNull
  public final MaterialTextView emptyStateText;

  /**
   * Bound to R.id.expanded_constraint. From this field through summaryText, bind checks each
   * lookup with its own inline throw rather than the shared exit, but the message format is the
   * same.
   */
  @NonNull
  public final ConstraintLayout expandedConstraint;

  /**
   * ConstraintLayout bound to R.id.preview_layout, required in the same way as expandedConstraint.
   */
  @NonNull
  public final ConstraintLayout previewLayout;

  /**
   * First of seven title/value/result TextView triples for the letters A to G, bound to
   * energy_rating_<letter>title, energy_rating_<letter>value and energy_rating_<letter>result. The
   * IDs have no separator between the letter and the part, so R.id.energy_rating_atitle backs this
   * field. Renaming either the ID or the field breaks compilation of bind, not a run-time lookup.
   */
  @NonNull
  public final TextView energyRatingATitle;

  @NonNull
  public final TextView energyRatingAValue;

  @NonNull
  public final TextView energyRatingAResult;

  @NonNull
  public final TextView energyRatingBTitle;

  @NonNull
  public final TextView energyRatingBValue;

  @NonNull
  public final TextView energyRatingBResult;

  @NonNull
  public final TextView energyRatingCTitle;

  @NonNull
  public final TextView energyRatingCValue;

  @NonNull
  public final TextView energyRatingCResult;

  @NonNull
  public final TextView energyRatingDTitle;

  @NonNull
  public final TextView energyRatingDValue;

  @NonNull
  public final TextView energyRatingDResult;

  @NonNull
  public final TextView energyRatingETitle;

  @NonNull
  public final TextView energyRatingEValue;

  @NonNull
  public final TextView energyRatingEResult;

  @NonNull
  public final TextView energyRatingFTitle;

  @NonNull
  public final TextView energyRatingFValue;

  @NonNull
  public final TextView energyRatingFResult;

  @NonNull
  public final TextView energyRatingGTitle;

  @NonNull
  public final TextView energyRatingGValue;

  @NonNull
  public final TextView energyRatingGResult;

  /**
   * Same seven-letter title/value/result shape as the energy triples, bound to
   * co2_rating_<letter>title and its siblings. Both sets are plain TextView fields, so any
   * TextView subclass in the layout satisfies bind.
   */
  @NonNull
  public final TextView co2RatingATitle;

  @NonNull
  public final TextView co2RatingAValue;

  @NonNull
  public final TextView co2RatingAResult;

  @NonNull
  public final TextView co2RatingBTitle;

  @NonNull
  public final TextView co2RatingBValue;

  @NonNull
  public final TextView co2RatingBResult;

  @NonNull
  public final TextView co2RatingCTitle;

  @NonNull
  public final TextView co2RatingCValue;

  @NonNull
  public final TextView co2RatingCResult;

  @NonNull
  public final TextView co2RatingDTitle;

  @NonNull
  public final TextView co2RatingDValue;

  @NonNull
  public final TextView co2RatingDResult;

  @NonNull
  public final TextView co2RatingETitle;

  @NonNull
  public final TextView co2RatingEValue;

  @NonNull
  public final TextView co2RatingEResult;

  @NonNull
  public final TextView co2RatingFTitle;

  @NonNull
  public final TextView co2RatingFValue;

  @NonNull
  public final TextView co2RatingFResult;

  @NonNull
  public final TextView co2RatingGTitle;

  @NonNull
  public final TextView co2RatingGValue;

  @NonNull
  public final TextView co2RatingGResult;

  /**
   * Bound to R.id.energy_rating_short_result. Together with energyEffShortValue,
   * energyRatingNodataContainer and energyShortNodata it forms a four-view group, which the co2
   * fields below repeat with co2_ IDs.
   */
  @NonNull
  public final TextView energyRatingShortResult;

  /**
   * Typed as MaterialCardView. bind assigns the view at energy_eff_short_value to that type, so
   * the layout must hold a MaterialCardView or a subclass there.
   */
  @NonNull
  public final MaterialCardView energyEffShortValue;

  /**
   * LinearLayout bound to R.id.energy_rating_nodata_container. bind only stores the reference and
   * changes no visibility, so showing or hiding it is left to the caller.
   */
  @NonNull
  public final LinearLayout energyRatingNodataContainer;

  /**
   * TextView at energy_short_nodata. It and its container are separate required views, and bind
   * fails if either ID is missing.
   */
  @NonNull
  public final TextView energyShortNodata;

  @NonNull
  public final TextView co2RatingShortResult;

  /**
   * MaterialCardView at co2_eff_short_value, the co2 counterpart of energyEffShortValue, with the
   * same type requirement.
   */
  @NonNull
  public final MaterialCardView co2EffShortValue;

  /**
   * LinearLayout at co2_rating_nodata_container. Like its energy counterpart it is required, and
   * bind fails if it is absent.
   */
  @NonNull
  public final LinearLayout co2RatingNodataContainer;

  @NonNull
  public final TextView co2ShortNodata;

  /**
   * Bound to R.id.summary_text, the last view bind looks up and the last constructor argument. A
   * view added after it must be appended in both places, in the same position.
   */
  @NonNull
  public final TextView summaryText;

  /**
   * Only assigns: it does no lookups or checks of its own, so the non-null guarantees come from
   * bind. Many parameters share a type, for example the 42 TextView parameters of the energy and
   * co2 triples. Passing two of them in swapped order still compiles and silently binds each field
   * to the other's view, so bind's argument list must follow this parameter order exactly.
   */
  private FragmentListingdetailsEnergyRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull LinearLayout infoContainer,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull MaterialCardView ratingCard, @NonNull AppCompatImageView ratingIconOne,
      @NonNull MaterialTextView ratingLabelOne, @NonNull MaterialTextView ratingValueOne,
      @NonNull MaterialTextView ratingDescriptionOne, @NonNull AppCompatImageView ratingIconTwo,
      @NonNull MaterialTextView ratingLabelTwo, @NonNull MaterialTextView ratingValueTwo,
      @NonNull MaterialTextView ratingDescriptionTwo, @NonNull AppCompatImageView ratingIconThree,
      @NonNull MaterialTextView ratingLabelThree, @NonNull MaterialTextView ratingValueThree,
      @NonNull MaterialTextView ratingDescriptionThree, @NonNull AppCompatImageView ratingIconFour,
      @NonNull MaterialTextView ratingLabelFour, @NonNull MaterialTextView ratingValueFour,
      @NonNull MaterialTextView ratingDescriptionFour, @NonNull AppCompatImageView ratingIconFive,
      @NonNull MaterialTextView ratingLabelFive, @NonNull MaterialTextView ratingValueFive,
      @NonNull MaterialTextView ratingDescriptionFive, @NonNull AppCompatImageView ratingIconSix,
      @NonNull MaterialTextView ratingLabelSix, @NonNull MaterialTextView ratingValueSix,
      @NonNull MaterialTextView ratingDescriptionSix, @NonNull AppCompatImageView ratingIconSeven,
      @NonNull MaterialTextView ratingLabelSeven, @NonNull MaterialTextView ratingValueSeven,
      @NonNull MaterialTextView ratingDescriptionSeven, @NonNull MaterialTextView summaryLabelOne,
      @NonNull MaterialTextView summaryValueOne, @NonNull MaterialTextView summaryLabelTwo,
      @NonNull MaterialTextView summaryValueTwo, @NonNull LinearLayoutCompat legendContainer,
      @NonNull MaterialTextView legendLabelOne, @NonNull MaterialTextView legendLabelTwo,
      @NonNull TextView legendTitle, @NonNull LinearLayout legendRow,
      @NonNull TextView legendValueOne, @NonNull TextView legendValueTwo,
      @NonNull MaterialCardView secondRatingCard, @NonNull AppCompatImageView secondIconOne,
      @NonNull MaterialTextView secondLabelOne, @NonNull MaterialTextView secondValueOne,
      @NonNull MaterialTextView secondDescriptionOne, @NonNull AppCompatImageView secondIconTwo,
      @NonNull MaterialTextView secondLabelTwo, @NonNull MaterialTextView secondValueTwo,
      @NonNull MaterialTextView secondDescriptionTwo, @NonNull AppCompatImageView secondIconThree,
      @NonNull MaterialTextView secondLabelThree, @NonNull MaterialTextView secondValueThree,
      @NonNull MaterialTextView secondDescriptionThree, @NonNull AppCompatImageView secondIconFour,
      @NonNull MaterialTextView secondLabelFour, @NonNull MaterialTextView secondValueFour,
      @NonNull MaterialTextView secondDescriptionFour, @NonNull AppCompatImageView secondIconFive,
      @NonNull MaterialTextView secondLabelFive, @NonNull MaterialTextView secondValueFive,
      @NonNull MaterialTextView secondDescriptionFive, @NonNull AppCompatImageView secondIconSix,
      @NonNull MaterialTextView secondLabelSix, @NonNull MaterialTextView secondValueSix,
      @NonNull MaterialTextView secondDescriptionSix, @NonNull AppCompatImageView secondIconSeven,
      @NonNull MaterialTextView secondLabelSeven, @NonNull MaterialTextView secondValueSeven,
      @NonNull MaterialTextView secondDescriptionSeven, @NonNull MaterialTextView extraTextOne,
      @NonNull MaterialTextView extraTextTwo, @NonNull MaterialTextView extraTextThree,
      @NonNull MaterialTextView extraTextFour, @NonNull LinearLayoutCompat footerContainer,
      @NonNull MaterialTextView footerLabel, @NonNull MaterialTextView footerValue,
      @NonNull TextView footerNote, @NonNull ConstraintLayout contentLayout,
      @Nullable Guideline startGuideline, @Nullable Guideline endGuideline,
      @NonNull ConstraintLayout bottomLayout, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootLayout, @NonNull MaterialTextView emptyStateText, @NonNull ConstraintLayout expandedConstraint, @NonNull ConstraintLayout previewLayout, @NonNull TextView energyRatingATitle, @NonNull TextView energyRatingAValue, @NonNull TextView energyRatingAResult, @NonNull TextView energyRatingBTitle, @NonNull TextView energyRatingBValue, @NonNull TextView energyRatingBResult, @NonNull TextView energyRatingCTitle, @NonNull TextView energyRatingCValue, @NonNull TextView energyRatingCResult, @NonNull TextView energyRatingDTitle, @NonNull TextView energyRatingDValue, @NonNull TextView energyRatingDResult, @NonNull TextView energyRatingETitle, @NonNull TextView energyRatingEValue, @NonNull TextView energyRatingEResult, @NonNull TextView energyRatingFTitle, @NonNull TextView energyRatingFValue, @NonNull TextView energyRatingFResult, @NonNull TextView energyRatingGTitle, @NonNull TextView energyRatingGValue, @NonNull TextView energyRatingGResult, @NonNull TextView co2RatingATitle, @NonNull TextView co2RatingAValue, @NonNull TextView co2RatingAResult, @NonNull TextView co2RatingBTitle, @NonNull TextView co2RatingBValue, @NonNull TextView co2RatingBResult, @NonNull TextView co2RatingCTitle, @NonNull TextView co2RatingCValue, @NonNull TextView co2RatingCResult, @NonNull TextView co2RatingDTitle, @NonNull TextView co2RatingDValue, @NonNull TextView co2RatingDResult, @NonNull TextView co2RatingETitle, @NonNull TextView co2RatingEValue, @NonNull TextView co2RatingEResult, @NonNull TextView co2RatingFTitle, @NonNull TextView co2RatingFValue, @NonNull TextView co2RatingFResult, @NonNull TextView co2RatingGTitle, @NonNull TextView co2RatingGValue, @NonNull TextView co2RatingGResult, @NonNull TextView energyRatingShortResult, @NonNull MaterialCardView energyEffShortValue, @NonNull LinearLayout energyRatingNodataContainer, @NonNull TextView energyShortNodata, @NonNull TextView co2RatingShortResult, @NonNull MaterialCardView co2EffShortValue, @NonNull LinearLayout co2RatingNodataContainer, @NonNull TextView co2ShortNodata, @NonNull TextView summaryText) {
    // rootView and rootLayout, assigned further down, receive the same object from bind, so
    // getRoot() and rootLayout can be used interchangeably.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.infoContainer = infoContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.ratingCard = ratingCard;
    this.ratingIconOne = ratingIconOne;
    this.ratingLabelOne = ratingLabelOne;
    this.ratingValueOne = ratingValueOne;
    this.ratingDescriptionOne = ratingDescriptionOne;
    this.ratingIconTwo = ratingIconTwo;
    this.ratingLabelTwo = ratingLabelTwo;
    this.ratingValueTwo = ratingValueTwo;
    this.ratingDescriptionTwo = ratingDescriptionTwo;
    this.ratingIconThree = ratingIconThree;
    this.ratingLabelThree = ratingLabelThree;
    this.ratingValueThree = ratingValueThree;
    this.ratingDescriptionThree = ratingDescriptionThree;
    this.ratingIconFour = ratingIconFour;
    this.ratingLabelFour = ratingLabelFour;
    this.ratingValueFour = ratingValueFour;
    this.ratingDescriptionFour = ratingDescriptionFour;
    this.ratingIconFive = ratingIconFive;
    this.ratingLabelFive = ratingLabelFive;
    this.ratingValueFive = ratingValueFive;
    this.ratingDescriptionFive = ratingDescriptionFive;
    this.ratingIconSix = ratingIconSix;
    this.ratingLabelSix = ratingLabelSix;
    this.ratingValueSix = ratingValueSix;
    this.ratingDescriptionSix = ratingDescriptionSix;
    this.ratingIconSeven = ratingIconSeven;
    this.ratingLabelSeven = ratingLabelSeven;
    this.ratingValueSeven = ratingValueSeven;
    this.ratingDescriptionSeven = ratingDescriptionSeven;
    this.summaryLabelOne = summaryLabelOne;
    this.summaryValueOne = summaryValueOne;
    this.summaryLabelTwo = summaryLabelTwo;
    this.summaryValueTwo = summaryValueTwo;
    this.legendContainer = legendContainer;
    this.legendLabelOne = legendLabelOne;
    this.legendLabelTwo = legendLabelTwo;
    this.legendTitle = legendTitle;
    this.legendRow = legendRow;
    this.legendValueOne = legendValueOne;
    this.legendValueTwo = legendValueTwo;
    this.secondRatingCard = secondRatingCard;
    this.secondIconOne = secondIconOne;
    this.secondLabelOne = secondLabelOne;
    this.secondValueOne = secondValueOne;
    this.secondDescriptionOne = secondDescriptionOne;
    this.secondIconTwo = secondIconTwo;
    this.secondLabelTwo = secondLabelTwo;
    this.secondValueTwo = secondValueTwo;
    this.secondDescriptionTwo = secondDescriptionTwo;
    this.secondIconThree = secondIconThree;
    this.secondLabelThree = secondLabelThree;
    this.secondValueThree = secondValueThree;
    this.secondDescriptionThree = secondDescriptionThree;
    this.secondIconFour = secondIconFour;
    this.secondLabelFour = secondLabelFour;
    this.secondValueFour = secondValueFour;
    this.secondDescriptionFour = secondDescriptionFour;
    this.secondIconFive = secondIconFive;
    this.secondLabelFive = secondLabelFive;
    this.secondValueFive = secondValueFive;
    this.secondDescriptionFive = secondDescriptionFive;
    this.secondIconSix = secondIconSix;
    this.secondLabelSix = secondLabelSix;
    this.secondValueSix = secondValueSix;
    this.secondDescriptionSix = secondDescriptionSix;
    this.secondIconSeven = secondIconSeven;
    this.secondLabelSeven = secondLabelSeven;
    this.secondValueSeven = secondValueSeven;
    this.secondDescriptionSeven = secondDescriptionSeven;
    this.extraTextOne = extraTextOne;
    this.extraTextTwo = extraTextTwo;
    this.extraTextThree = extraTextThree;
    this.extraTextFour = extraTextFour;
    this.footerContainer = footerContainer;
    this.footerLabel = footerLabel;
    this.footerValue = footerValue;
    this.footerNote = footerNote;
    this.contentLayout = contentLayout;
    // May be null: the guidelines are the only values stored here that bind does not check for
    // presence.
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.emptyStateText = emptyStateText;
    this.expandedConstraint = expandedConstraint;
    this.previewLayout = previewLayout;
    this.energyRatingATitle = energyRatingATitle;
    this.energyRatingAValue = energyRatingAValue;
    this.energyRatingAResult = energyRatingAResult;
    this.energyRatingBTitle = energyRatingBTitle;
    this.energyRatingBValue = energyRatingBValue;
    this.energyRatingBResult = energyRatingBResult;
    this.energyRatingCTitle = energyRatingCTitle;
    this.energyRatingCValue = energyRatingCValue;
    this.energyRatingCResult = energyRatingCResult;
    this.energyRatingDTitle = energyRatingDTitle;
    this.energyRatingDValue = energyRatingDValue;
    this.energyRatingDResult = energyRatingDResult;
    this.energyRatingETitle = energyRatingETitle;
    this.energyRatingEValue = energyRatingEValue;
    this.energyRatingEResult = energyRatingEResult;
    this.energyRatingFTitle = energyRatingFTitle;
    this.energyRatingFValue = energyRatingFValue;
    this.energyRatingFResult = energyRatingFResult;
    this.energyRatingGTitle = energyRatingGTitle;
    this.energyRatingGValue = energyRatingGValue;
    this.energyRatingGResult = energyRatingGResult;
    this.co2RatingATitle = co2RatingATitle;
    this.co2RatingAValue = co2RatingAValue;
    this.co2RatingAResult = co2RatingAResult;
    this.co2RatingBTitle = co2RatingBTitle;
    this.co2RatingBValue = co2RatingBValue;
    this.co2RatingBResult = co2RatingBResult;
    this.co2RatingCTitle = co2RatingCTitle;
    this.co2RatingCValue = co2RatingCValue;
    this.co2RatingCResult = co2RatingCResult;
    this.co2RatingDTitle = co2RatingDTitle;
    this.co2RatingDValue = co2RatingDValue;
    this.co2RatingDResult = co2RatingDResult;
    this.co2RatingETitle = co2RatingETitle;
    this.co2RatingEValue = co2RatingEValue;
    this.co2RatingEResult = co2RatingEResult;
    this.co2RatingFTitle = co2RatingFTitle;
    this.co2RatingFValue = co2RatingFValue;
    this.co2RatingFResult = co2RatingFResult;
    this.co2RatingGTitle = co2RatingGTitle;
    this.co2RatingGValue = co2RatingGValue;
    this.co2RatingGResult = co2RatingGResult;
    // The short-result and no-data views are assigned last, in the order bind passes them. Keeping
    // assignments in parameter order makes a mismatch easier to spot.
    this.energyRatingShortResult = energyRatingShortResult;
    this.energyEffShortValue = energyEffShortValue;
    this.energyRatingNodataContainer = energyRatingNodataContainer;
    this.energyShortNodata = energyShortNodata;
    this.co2RatingShortResult = co2RatingShortResult;
    this.co2EffShortValue = co2EffShortValue;
    this.co2RatingNodataContainer = co2RatingNodataContainer;
    this.co2ShortNodata = co2ShortNodata;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call; the binding has no way to swap its root.
    return rootView;
  }

  @NonNull
  public static FragmentListingdetailsEnergyRatingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so this path never dereferences the
    // null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * parent.addView on it. The parent is also handed to LayoutInflater, which uses it to build
   * layout params for the root even when it does not attach.
   */
  @NonNull
  public static FragmentListingdetailsEnergyRatingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, which is
    // what bind needs. With true it would return parent, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_listingdetails_energy_rating, parent, false);
    // Attaching happens here by hand, before bind runs. If bind then throws for a missing view,
    // root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any view handed to bind directly.
    return bind(root);
  }

  /**
   * Looks up every view under rootView by ID, in field order, and returns a binding only if every
   * required one is found. rootView must be a ConstraintLayout: it is cast for rootLayout and
   * again for the constructor, so any other root type ends in ClassCastException. A view of the
   * wrong class at a known ID also ends in ClassCastException from that lookup's cast, not in the
   * missing-view message.
   */
  @NonNull
  public static FragmentListingdetailsEnergyRatingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each checked step sets it before searching, so when
    // a step breaks out, this variable already names the view that was not found and the code
    // after the block can report it.
    int id;
    // Labeled block used as a single exit for missing views: break missingId jumps past the return
    // to the shared throw at the end, and the return inside is the only normal way out. The label
    // and the String variable after the block can share a name because Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      // First check. Example: if the root lacks action_button, id is R.id.action_button at the
      // break, no other lookup runs, and the final throw names that ID.
      id = R.id.action_button;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Example of ordering: with action_button present but info_container absent, id was
      // overwritten with R.id.info_container just before this lookup, so the error names
      // info_container rather than action_button.
      id = R.id.info_container;
      LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.rating_card;
      MaterialCardView ratingCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (ratingCard == null) {
        break missingId;
      }

      // Groups One to Seven each run four lookups in the fixed order icon, label, value,
      // description. For a group missing only its value, the error names rating_value_<n> of that
      // group.
      id = R.id.rating_icon_one;
      AppCompatImageView ratingIconOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ratingIconOne == null) {
        break missingId;
      }

      id = R.id.rating_label_one;
      MaterialTextView ratingLabelOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingLabelOne == null) {
        break missingId;
      }

      id = R.id.rating_value_one;
      MaterialTextView ratingValueOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingValueOne == null) {
        break missingId;
      }

      id = R.id.rating_description_one;
      MaterialTextView ratingDescriptionOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingDescriptionOne == null) {
        break missingId;
      }

      // Group Two starts here; its lookups run only after all four of group One have succeeded.
      id = R.id.rating_icon_two;
      AppCompatImageView ratingIconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ratingIconTwo == null) {
        break missingId;
      }

      id = R.id.rating_label_two;
      MaterialTextView ratingLabelTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingLabelTwo == null) {
        break missingId;
      }

      id = R.id.rating_value_two;
      MaterialTextView ratingValueTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingValueTwo == null) {
        break missingId;
      }

      id = R.id.rating_description_two;
      MaterialTextView ratingDescriptionTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingDescriptionTwo == null) {
        break missingId;
      }

      id = R.id.rating_icon_three;
      AppCompatImageView ratingIconThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ratingIconThree == null) {
        break missingId;
      }

      id = R.id.rating_label_three;
      MaterialTextView ratingLabelThree = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingLabelThree == null) {
        break missingId;
      }

      id = R.id.rating_value_three;
      MaterialTextView ratingValueThree = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingValueThree == null) {
        break missingId;
      }

      id = R.id.rating_description_three;
      MaterialTextView ratingDescriptionThree = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingDescriptionThree == null) {
        break missingId;
      }

      id = R.id.rating_icon_four;
      AppCompatImageView ratingIconFour = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ratingIconFour == null) {
        break missingId;
      }

      id = R.id.rating_label_four;
      MaterialTextView ratingLabelFour = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingLabelFour == null) {
        break missingId;
      }

      id = R.id.rating_value_four;
      MaterialTextView ratingValueFour = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingValueFour == null) {
        break missingId;
      }

      id = R.id.rating_description_four;
      MaterialTextView ratingDescriptionFour = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingDescriptionFour == null) {
        break missingId;
      }

      id = R.id.rating_icon_five;
      AppCompatImageView ratingIconFive = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ratingIconFive == null) {
        break missingId;
      }

      id = R.id.rating_label_five;
      MaterialTextView ratingLabelFive = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingLabelFive == null) {
        break missingId;
      }

      id = R.id.rating_value_five;
      MaterialTextView ratingValueFive = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingValueFive == null) {
        break missingId;
      }

      id = R.id.rating_description_five;
      MaterialTextView ratingDescriptionFive = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingDescriptionFive == null) {
        break missingId;
      }

      id = R.id.rating_icon_six;
      AppCompatImageView ratingIconSix = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ratingIconSix == null) {
        break missingId;
      }

      id = R.id.rating_label_six;
      MaterialTextView ratingLabelSix = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingLabelSix == null) {
        break missingId;
      }

      id = R.id.rating_value_six;
      MaterialTextView ratingValueSix = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingValueSix == null) {
        break missingId;
      }

      id = R.id.rating_description_six;
      MaterialTextView ratingDescriptionSix = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingDescriptionSix == null) {
        break missingId;
      }

      // Group Seven closes the first rating section. An eighth group's four lookups belong after
      // rating_description_seven and before summary_label_one, so field order and error order stay
      // aligned.
      id = R.id.rating_icon_seven;
      AppCompatImageView ratingIconSeven = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ratingIconSeven == null) {
        break missingId;
      }

      id = R.id.rating_label_seven;
      MaterialTextView ratingLabelSeven = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingLabelSeven == null) {
        break missingId;
      }

      id = R.id.rating_value_seven;
      MaterialTextView ratingValueSeven = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingValueSeven == null) {
        break missingId;
      }

      id = R.id.rating_description_seven;
      MaterialTextView ratingDescriptionSeven = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingDescriptionSeven == null) {
        break missingId;
      }

      // Summary lookups come only after all 28 rating lookups have passed, so a missing summary
      // view is reported only once every rating view exists.
      id = R.id.summary_label_one;
      MaterialTextView summaryLabelOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryLabelOne == null) {
        break missingId;
      }

      id = R.id.summary_value_one;
      MaterialTextView summaryValueOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryValueOne == null) {
        break missingId;
      }

      id = R.id.summary_label_two;
      MaterialTextView summaryLabelTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryLabelTwo == null) {
        break missingId;
      }

      id = R.id.summary_value_two;
      MaterialTextView summaryValueTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryValueTwo == null) {
        break missingId;
      }

      // The legend views are not looked up in suffix order: container, labels one and two, then
      // title, row, and values one and two. A layout missing several legend views reports the
      // first one in this order.
      id = R.id.legend_container;
      LinearLayoutCompat legendContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.legend_label_one;
      MaterialTextView legendLabelOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (legendLabelOne == null) {
        break missingId;
      }

      id = R.id.legend_label_two;
      MaterialTextView legendLabelTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (legendLabelTwo == null) {
        break missingId;
      }

      // Cast to plain TextView, so a MaterialTextView or any other TextView subclass at
      // legend_title passes this step.
      id = R.id.legend_title;
      TextView legendTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (legendTitle == null) {
        break missingId;
      }

      id = R.id.legend_row;
      LinearLayout legendRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (legendRow == null) {
        break missingId;
      }

      id = R.id.legend_value_one;
      TextView legendValueOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (legendValueOne == null) {
        break missingId;
      }

      id = R.id.legend_value_two;
      TextView legendValueTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (legendValueTwo == null) {
        break missingId;
      }

      // The second card and its seven four-view groups repeat the order of the rating section with
      // second_ IDs; 28 group lookups follow the card.
      id = R.id.second_rating_card;
      MaterialCardView secondRatingCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (secondRatingCard == null) {
        break missingId;
      }

      // Second-set groups use second_icon_<n>, second_label_<n>, second_value_<n> and
      // second_description_<n>, checked in the same order as the first set.
      id = R.id.second_icon_one;
      AppCompatImageView secondIconOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIconOne == null) {
        break missingId;
      }

      id = R.id.second_label_one;
      MaterialTextView secondLabelOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabelOne == null) {
        break missingId;
      }

      id = R.id.second_value_one;
      MaterialTextView secondValueOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondValueOne == null) {
        break missingId;
      }

      id = R.id.second_description_one;
      MaterialTextView secondDescriptionOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondDescriptionOne == null) {
        break missingId;
      }

      id = R.id.second_icon_two;
      AppCompatImageView secondIconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIconTwo == null) {
        break missingId;
      }

      id = R.id.second_label_two;
      MaterialTextView secondLabelTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabelTwo == null) {
        break missingId;
      }

      id = R.id.second_value_two;
      MaterialTextView secondValueTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondValueTwo == null) {
        break missingId;
      }

      id = R.id.second_description_two;
      MaterialTextView secondDescriptionTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondDescriptionTwo == null) {
        break missingId;
      }

      id = R.id.second_icon_three;
      AppCompatImageView secondIconThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIconThree == null) {
        break missingId;
      }

      id = R.id.second_label_three;
      MaterialTextView secondLabelThree = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabelThree == null) {
        break missingId;
      }

      id = R.id.second_value_three;
      MaterialTextView secondValueThree = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondValueThree == null) {
        break missingId;
      }

      id = R.id.second_description_three;
      MaterialTextView secondDescriptionThree = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondDescriptionThree == null) {
        break missingId;
      }

      id = R.id.second_icon_four;
      AppCompatImageView secondIconFour = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIconFour == null) {
        break missingId;
      }

      id = R.id.second_label_four;
      MaterialTextView secondLabelFour = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabelFour == null) {
        break missingId;
      }

      id = R.id.second_value_four;
      MaterialTextView secondValueFour = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondValueFour == null) {
        break missingId;
      }

      id = R.id.second_description_four;
      MaterialTextView secondDescriptionFour = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondDescriptionFour == null) {
        break missingId;
      }

      id = R.id.second_icon_five;
      AppCompatImageView secondIconFive = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIconFive == null) {
        break missingId;
      }

      id = R.id.second_label_five;
      MaterialTextView secondLabelFive = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabelFive == null) {
        break missingId;
      }

      id = R.id.second_value_five;
      MaterialTextView secondValueFive = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondValueFive == null) {
        break missingId;
      }

      id = R.id.second_description_five;
      MaterialTextView secondDescriptionFive = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondDescriptionFive == null) {
        break missingId;
      }

      id = R.id.second_icon_six;
      AppCompatImageView secondIconSix = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIconSix == null) {
        break missingId;
      }

      id = R.id.second_label_six;
      MaterialTextView secondLabelSix = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabelSix == null) {
        break missingId;
      }

      id = R.id.second_value_six;
      MaterialTextView secondValueSix = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondValueSix == null) {
        break missingId;
      }

      id = R.id.second_description_six;
      MaterialTextView secondDescriptionSix = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondDescriptionSix == null) {
        break missingId;
      }

      id = R.id.second_icon_seven;
      AppCompatImageView secondIconSeven = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIconSeven == null) {
        break missingId;
      }

      id = R.id.second_label_seven;
      MaterialTextView secondLabelSeven = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabelSeven == null) {
        break missingId;
      }

      id = R.id.second_value_seven;
      MaterialTextView secondValueSeven = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondValueSeven == null) {
        break missingId;
      }

      id = R.id.second_description_seven;
      MaterialTextView secondDescriptionSeven = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondDescriptionSeven == null) {
        break missingId;
      }

      // The four extra texts are checked in suffix order, one to four.
      id = R.id.extra_text_one;
      MaterialTextView extraTextOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (extraTextOne == null) {
        break missingId;
      }

      id = R.id.extra_text_two;
      MaterialTextView extraTextTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (extraTextTwo == null) {
        break missingId;
      }

      id = R.id.extra_text_three;
      MaterialTextView extraTextThree = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (extraTextThree == null) {
        break missingId;
      }

      // extra_text_four is the last of the extra texts; the footer checks start only after it.
      id = R.id.extra_text_four;
      MaterialTextView extraTextFour = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (extraTextFour == null) {
        break missingId;
      }

      // Footer container first, then label and value, then the note. A missing footer_note is seen
      // only once the three before it exist.
      id = R.id.footer_container;
      LinearLayoutCompat footerContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footer_label;
      MaterialTextView footerLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = R.id.footer_value;
      MaterialTextView footerValue = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerValue == null) {
        break missingId;
      }

      // Cast to TextView rather than MaterialTextView, matching the declared type of the
      // footerNote field.
      id = R.id.footer_note;
      TextView footerNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerNote == null) {
        break missingId;
      }

      // Last checked view before the guidelines. After this step id keeps R.id.content_layout
      // through both guideline lookups, which does no harm because neither of them can break out
      // of the block.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Guidelines are optional in some layout variants, so they are not null-checked.
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.start_guideline);

      // startGuideline and endGuideline are independent lookups: finding one says nothing about
      // the other, and each goes as-is into its @Nullable field.
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.end_guideline);

      // Checked lookups resume here, and id is set again before the search, so a missing
      // bottom_layout is reported under its own name.
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Cast to RecyclerView, so the view at recycler_view must be a RecyclerView or a subclass.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup: the root itself is cast and used as this field. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout, before any of the remaining
      // lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Last view that reports through break missingId; every required lookup after it throws on
      // its own.
      id = R.id.empty_state_text;
      MaterialTextView emptyStateText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      // From here on each lookup uses the generic findChildViewById without an explicit cast,
      // letting the compiler infer the target type from the variable, and throws its own
      // NullPointerException. id is not updated in this stretch, which does not matter because
      // these throws leave bind directly and never reach the shared exit.
      ConstraintLayout expandedConstraint = ViewBindings.findChildViewById(rootView, R.id.expanded_constraint);
      if (expandedConstraint == null) {
        // The message has the same prefix and resource-name form as the shared exit, so log output
        // looks alike whichever path reports the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.expanded_constraint)));
      }
      // Same inline check as expandedConstraint. The assignment to a ConstraintLayout variable
      // still carries a cast, so a view of another class here fails with ClassCastException.
      ConstraintLayout previewLayout = ViewBindings.findChildViewById(rootView, R.id.preview_layout);
      if (previewLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.preview_layout)));
      }
      // Energy triples are checked letter by letter, A to G, and within a letter as title, value,
      // result. Example: with all of A present and energy_rating_btitle missing, the exception
      // names energy_rating_btitle and no co2 view is searched.
      TextView energyRatingATitle = ViewBindings.findChildViewById(rootView, R.id.energy_rating_atitle);
      if (energyRatingATitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_atitle)));
      }
      TextView energyRatingAValue = ViewBindings.findChildViewById(rootView, R.id.energy_rating_avalue);
      if (energyRatingAValue == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_avalue)));
      }
      TextView energyRatingAResult = ViewBindings.findChildViewById(rootView, R.id.energy_rating_aresult);
      if (energyRatingAResult == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_aresult)));
      }
      TextView energyRatingBTitle = ViewBindings.findChildViewById(rootView, R.id.energy_rating_btitle);
      if (energyRatingBTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_btitle)));
      }
      TextView energyRatingBValue = ViewBindings.findChildViewById(rootView, R.id.energy_rating_bvalue);
      if (energyRatingBValue == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_bvalue)));
      }
      TextView energyRatingBResult = ViewBindings.findChildViewById(rootView, R.id.energy_rating_bresult);
      if (energyRatingBResult == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_bresult)));
      }
      TextView energyRatingCTitle = ViewBindings.findChildViewById(rootView, R.id.energy_rating_ctitle);
      if (energyRatingCTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_ctitle)));
      }
      TextView energyRatingCValue = ViewBindings.findChildViewById(rootView, R.id.energy_rating_cvalue);
      if (energyRatingCValue == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_cvalue)));
      }
      TextView energyRatingCResult = ViewBindings.findChildViewById(rootView, R.id.energy_rating_cresult);
      if (energyRatingCResult == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_cresult)));
      }
      TextView energyRatingDTitle = ViewBindings.findChildViewById(rootView, R.id.energy_rating_dtitle);
      if (energyRatingDTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_dtitle)));
      }
      TextView energyRatingDValue = ViewBindings.findChildViewById(rootView, R.id.energy_rating_dvalue);
      if (energyRatingDValue == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_dvalue)));
      }
      TextView energyRatingDResult = ViewBindings.findChildViewById(rootView, R.id.energy_rating_dresult);
      if (energyRatingDResult == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_dresult)));
      }
      TextView energyRatingETitle = ViewBindings.findChildViewById(rootView, R.id.energy_rating_etitle);
      if (energyRatingETitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_etitle)));
      }
      TextView energyRatingEValue = ViewBindings.findChildViewById(rootView, R.id.energy_rating_evalue);
      if (energyRatingEValue == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_evalue)));
      }
      TextView energyRatingEResult = ViewBindings.findChildViewById(rootView, R.id.energy_rating_eresult);
      if (energyRatingEResult == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_eresult)));
      }
      TextView energyRatingFTitle = ViewBindings.findChildViewById(rootView, R.id.energy_rating_ftitle);
      if (energyRatingFTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_ftitle)));
      }
      TextView energyRatingFValue = ViewBindings.findChildViewById(rootView, R.id.energy_rating_fvalue);
      if (energyRatingFValue == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_fvalue)));
      }
      TextView energyRatingFResult = ViewBindings.findChildViewById(rootView, R.id.energy_rating_fresult);
      if (energyRatingFResult == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_fresult)));
      }
      TextView energyRatingGTitle = ViewBindings.findChildViewById(rootView, R.id.energy_rating_gtitle);
      if (energyRatingGTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_gtitle)));
      }
      TextView energyRatingGValue = ViewBindings.findChildViewById(rootView, R.id.energy_rating_gvalue);
      if (energyRatingGValue == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_gvalue)));
      }
      // Last energy lookup: all 21 energy views must exist before any co2 view is searched.
      TextView energyRatingGResult = ViewBindings.findChildViewById(rootView, R.id.energy_rating_gresult);
      if (energyRatingGResult == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_gresult)));
      }
      // The co2 triples repeat the energy order exactly with co2_rating_ IDs, so a missing co2
      // view is reported only after every energy triple has passed.
      TextView co2RatingATitle = ViewBindings.findChildViewById(rootView, R.id.co2_rating_atitle);
      if (co2RatingATitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_atitle)));
      }
      TextView co2RatingAValue = ViewBindings.findChildViewById(rootView, R.id.co2_rating_avalue);
      if (co2RatingAValue == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_avalue)));
      }
      TextView co2RatingAResult = ViewBindings.findChildViewById(rootView, R.id.co2_rating_aresult);
      if (co2RatingAResult == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_aresult)));
      }
      TextView co2RatingBTitle = ViewBindings.findChildViewById(rootView, R.id.co2_rating_btitle);
      if (co2RatingBTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_btitle)));
      }
      TextView co2RatingBValue = ViewBindings.findChildViewById(rootView, R.id.co2_rating_bvalue);
      if (co2RatingBValue == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_bvalue)));
      }
      TextView co2RatingBResult = ViewBindings.findChildViewById(rootView, R.id.co2_rating_bresult);
      if (co2RatingBResult == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_bresult)));
      }
      TextView co2RatingCTitle = ViewBindings.findChildViewById(rootView, R.id.co2_rating_ctitle);
      if (co2RatingCTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_ctitle)));
      }
      TextView co2RatingCValue = ViewBindings.findChildViewById(rootView, R.id.co2_rating_cvalue);
      if (co2RatingCValue == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_cvalue)));
      }
      TextView co2RatingCResult = ViewBindings.findChildViewById(rootView, R.id.co2_rating_cresult);
      if (co2RatingCResult == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_cresult)));
      }
      TextView co2RatingDTitle = ViewBindings.findChildViewById(rootView, R.id.co2_rating_dtitle);
      if (co2RatingDTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_dtitle)));
      }
      TextView co2RatingDValue = ViewBindings.findChildViewById(rootView, R.id.co2_rating_dvalue);
      if (co2RatingDValue == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_dvalue)));
      }
      TextView co2RatingDResult = ViewBindings.findChildViewById(rootView, R.id.co2_rating_dresult);
      if (co2RatingDResult == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_dresult)));
      }
      TextView co2RatingETitle = ViewBindings.findChildViewById(rootView, R.id.co2_rating_etitle);
      if (co2RatingETitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_etitle)));
      }
      TextView co2RatingEValue = ViewBindings.findChildViewById(rootView, R.id.co2_rating_evalue);
      if (co2RatingEValue == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_evalue)));
      }
      TextView co2RatingEResult = ViewBindings.findChildViewById(rootView, R.id.co2_rating_eresult);
      if (co2RatingEResult == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_eresult)));
      }
      TextView co2RatingFTitle = ViewBindings.findChildViewById(rootView, R.id.co2_rating_ftitle);
      if (co2RatingFTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_ftitle)));
      }
      TextView co2RatingFValue = ViewBindings.findChildViewById(rootView, R.id.co2_rating_fvalue);
      if (co2RatingFValue == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_fvalue)));
      }
      TextView co2RatingFResult = ViewBindings.findChildViewById(rootView, R.id.co2_rating_fresult);
      if (co2RatingFResult == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_fresult)));
      }
      TextView co2RatingGTitle = ViewBindings.findChildViewById(rootView, R.id.co2_rating_gtitle);
      if (co2RatingGTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_gtitle)));
      }
      TextView co2RatingGValue = ViewBindings.findChildViewById(rootView, R.id.co2_rating_gvalue);
      if (co2RatingGValue == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_gvalue)));
      }
      TextView co2RatingGResult = ViewBindings.findChildViewById(rootView, R.id.co2_rating_gresult);
      if (co2RatingGResult == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_gresult)));
      }
      // The short-result groups are checked energy first, then co2, each in the order result,
      // card, no-data container, no-data text.
      TextView energyRatingShortResult = ViewBindings.findChildViewById(rootView, R.id.energy_rating_short_result);
      if (energyRatingShortResult == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_short_result)));
      }
      // Assigned to a MaterialCardView variable, so the view at energy_eff_short_value must be a
      // MaterialCardView or subclass; otherwise the inferred cast fails before the null check.
      MaterialCardView energyEffShortValue = ViewBindings.findChildViewById(rootView, R.id.energy_eff_short_value);
      if (energyEffShortValue == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_eff_short_value)));
      }
      LinearLayout energyRatingNodataContainer = ViewBindings.findChildViewById(rootView, R.id.energy_rating_nodata_container);
      if (energyRatingNodataContainer == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_rating_nodata_container)));
      }
      TextView energyShortNodata = ViewBindings.findChildViewById(rootView, R.id.energy_short_nodata);
      if (energyShortNodata == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.energy_short_nodata)));
      }
      TextView co2RatingShortResult = ViewBindings.findChildViewById(rootView, R.id.co2_rating_short_result);
      if (co2RatingShortResult == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_short_result)));
      }
      MaterialCardView co2EffShortValue = ViewBindings.findChildViewById(rootView, R.id.co2_eff_short_value);
      if (co2EffShortValue == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_eff_short_value)));
      }
      LinearLayout co2RatingNodataContainer = ViewBindings.findChildViewById(rootView, R.id.co2_rating_nodata_container);
      if (co2RatingNodataContainer == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_rating_nodata_container)));
      }
      // co2 counterpart of energyShortNodata, required in the same way.
      TextView co2ShortNodata = ViewBindings.findChildViewById(rootView, R.id.co2_short_nodata);
      if (co2ShortNodata == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.co2_short_nodata)));
      }
      // Final lookup; reaching the return below means every required ID resolved.
      TextView summaryText = ViewBindings.findChildViewById(rootView, R.id.summary_text);
      if (summaryText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.summary_text)));
      }
      // Arguments follow the constructor's parameter order one to one, with the root cast once
      // more for the rootView parameter. Many adjacent arguments share a type, so reordering them
      // here still compiles but binds fields to the wrong views; both lists must be edited
      // together.
      return new FragmentListingdetailsEnergyRatingBinding((ConstraintLayout) rootView,
          actionButton, infoContainer, titleText, subtitleText, ratingCard, ratingIconOne,
          ratingLabelOne, ratingValueOne, ratingDescriptionOne, ratingIconTwo, ratingLabelTwo,
          ratingValueTwo, ratingDescriptionTwo, ratingIconThree, ratingLabelThree, ratingValueThree,
          ratingDescriptionThree, ratingIconFour, ratingLabelFour, ratingValueFour,
          ratingDescriptionFour, ratingIconFive, ratingLabelFive, ratingValueFive,
          ratingDescriptionFive, ratingIconSix, ratingLabelSix, ratingValueSix, ratingDescriptionSix,
          ratingIconSeven, ratingLabelSeven, ratingValueSeven, ratingDescriptionSeven,
          summaryLabelOne, summaryValueOne, summaryLabelTwo, summaryValueTwo, legendContainer,
          legendLabelOne, legendLabelTwo, legendTitle, legendRow, legendValueOne, legendValueTwo,
          secondRatingCard, secondIconOne, secondLabelOne, secondValueOne, secondDescriptionOne,
          secondIconTwo, secondLabelTwo, secondValueTwo, secondDescriptionTwo, secondIconThree,
          secondLabelThree, secondValueThree, secondDescriptionThree, secondIconFour,
          secondLabelFour, secondValueFour, secondDescriptionFour, secondIconFive, secondLabelFive,
          secondValueFive, secondDescriptionFive, secondIconSix, secondLabelSix, secondValueSix,
          secondDescriptionSix, secondIconSeven, secondLabelSeven, secondValueSeven,
          secondDescriptionSeven, extraTextOne, extraTextTwo, extraTextThree, extraTextFour,
          footerContainer, footerLabel, footerValue, footerNote, contentLayout, startGuideline,
          endGuideline, bottomLayout, recyclerView, rootLayout, emptyStateText, expandedConstraint, previewLayout, energyRatingATitle, energyRatingAValue, energyRatingAResult, energyRatingBTitle, energyRatingBValue, energyRatingBResult, energyRatingCTitle, energyRatingCValue, energyRatingCResult, energyRatingDTitle, energyRatingDValue, energyRatingDResult, energyRatingETitle, energyRatingEValue, energyRatingEResult, energyRatingFTitle, energyRatingFValue, energyRatingFResult, energyRatingGTitle, energyRatingGValue, energyRatingGResult, co2RatingATitle, co2RatingAValue, co2RatingAResult, co2RatingBTitle, co2RatingBValue, co2RatingBResult, co2RatingCTitle, co2RatingCValue, co2RatingCResult, co2RatingDTitle, co2RatingDValue, co2RatingDResult, co2RatingETitle, co2RatingEValue, co2RatingEResult, co2RatingFTitle, co2RatingFValue, co2RatingFResult, co2RatingGTitle, co2RatingGValue, co2RatingGResult, energyRatingShortResult, energyEffShortValue, energyRatingNodataContainer, energyShortNodata, co2RatingShortResult, co2EffShortValue, co2RatingNodataContainer, co2ShortNodata, summaryText);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing rating card
    // reports "Missing required view with ID: com.solsaria:id/rating_card". The ID comes from
    // R, so it resolves in this package.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through break missingId, never after the return. Throwing instead of returning
    // null means bind and both inflate methods return a usable binding or throw, so callers never
    // check their result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
