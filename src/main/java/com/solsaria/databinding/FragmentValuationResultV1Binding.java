/*
 * Holds typed references to the views of the fragment_valuation_result_v1 layout, so callers reach
 * them as fields instead of repeating lookups. A caller gets an instance from inflate, which
 * inflates the layout and passes its root to bind, or calls bind directly on a root that is
 * already inflated. bind looks each view up by id under that root in a fixed order and hands every
 * reference to the private constructor. If a required view is absent, bind throws a
 * NullPointerException that names the first missing id in that order, so every view reference
 * except optionalGuideline has passed a null check. The root itself must be a LinearLayout, and
 * one included layout is wrapped in its own ProgressItemV2Binding.
 */
package com.solsaria.databinding;

import android.widget.ProgressBar;

import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/** View binding for the valuation result screen. */
public final class FragmentValuationResultV1Binding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; it is the same object as rootLayout, so both
   * fields always refer to one LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * First view bind looks up, so if it is absent the exception names its id and no later view is
   * searched.
   */
  @NonNull public final AppBarLayout appBarLayout;

  /**
   * Only field that may be null: bind stores whatever the lookup returns without a check, so
   * callers must test it before use.
   */
  @Nullable public final Guideline optionalGuideline;

  /**
   * Filled from a different id than chart1, so the two LineChart fields are separate lookups and
   * can be different views in the layout.
   */
  @NonNull public final LineChart combinedChart;

  /**
   * Typed RelativeLayout, so the view under its id must be a RelativeLayout or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull public final RelativeLayout burgerContainer;

  @NonNull public final ImageView leadingImage;

  /**
   * Not looked up by id: bind casts the root itself, so this is identical to getRoot() and a root
   * of any other type fails the cast.
   */
  @NonNull public final LinearLayout rootLayout;

  /**
   * Found through the symbolic R.id.guideline, and in bind it comes right after the root cast; its
   * absence is reported like any other view in the first group.
   */
  @NonNull public final Guideline guideline;

  @NonNull public final ImageView markerImage;

  /**
   * Card holding detailsCardTitle and detailsCardValue by name only; the layout, not this class,
   * decides how they nest, since every lookup searches from the root.
   */
  @NonNull public final MaterialCardView detailsCard;

  @NonNull public final MaterialTextView detailsCardTitle;

  @NonNull public final MaterialTextView detailsCardValue;

  @NonNull public final Guideline middleGuideline;

  @NonNull public final ImageView progressIcon;

  @NonNull public final MaterialTextView progressLabel;

  /**
   * Wrapper for the included progress layout: bind finds the include's root view here and passes
   * it to ProgressItemV2Binding.bind, so the views inside that layout are reached through this
   * object rather than as fields here.
   */
  @NonNull public final ProgressItemV2Binding includedProgressItem;

  @NonNull public final ImageView listIcon;

  /**
   * Looked up like any other view; assigning an adapter and layout manager is left to the caller,
   * since this class only stores the reference.
   */
  @NonNull public final RecyclerView recyclerView;

  @NonNull public final MaterialTextView listTitle;

  @NonNull public final MaterialTextView listSubtitle;

  /**
   * Distinct from confettiView: the two KonfettiView fields come from separate ids and separate
   * checks in bind.
   */
  @NonNull public final KonfettiView konfettiView;

  @NonNull public final ImageView overlayImage;

  @NonNull public final Guideline lowerGuideline;

  @NonNull public final ImageView lowerImage;

  @NonNull public final Guideline startGuideline;

  @NonNull public final Guideline centerGuideline;

  @NonNull public final Guideline endGuideline;

  @NonNull public final MaterialCardView overviewCard;

  @NonNull public final MaterialTextView overviewTitle;

  @NonNull public final MaterialTextView overviewValue;

  /**
   * A ConstraintLayout Group; toggling its visibility from code affects the views the layout lists
   * in it, not just this field.
   */
  @NonNull public final Group contentGroup;

  @NonNull public final MaterialCardView resultCard;

  @NonNull public final ImageView resultIcon;

  @NonNull public final MaterialTextView resultTitle;

  @NonNull public final MaterialTextView resultSubtitle;

  @NonNull public final MaterialTextView resultValue;

  @NonNull public final MaterialTextView resultDetail;

  @NonNull public final MaterialTextView resultNote;

  /**
   * One of four MaterialButton fields in the first group (with secondaryButton, tertiaryButton and
   * confirmButton); the constructor takes them positionally, so their order in bind's call decides
   * which field gets which view.
   */
  @NonNull public final MaterialButton primaryButton;

  @NonNull public final ImageView actionIcon;

  @NonNull public final MaterialButton secondaryButton;

  @NonNull public final MaterialCardView secondaryCard;

  @NonNull public final MaterialButton tertiaryButton;

  @NonNull public final MaterialCardView infoCard;

  @NonNull public final MaterialTextView infoTitle;

  @NonNull public final MaterialTextView infoValue;

  @NonNull public final MaterialCardView extraCard;

  @NonNull public final MaterialTextView extraTitle;

  @NonNull public final MaterialTextView extraValue;

  @NonNull public final MaterialTextView extraNote;

  @NonNull public final Guideline topGuideline;

  @NonNull public final ImageView topImage;

  /**
   * Found through R.id.warn_label; FragmentValuationStartBinding looks up the same id as a
   * MaterialTextView too.
   */
  @NonNull public final MaterialTextView warnLabel;

  @NonNull public final MaterialButton confirmButton;

  /**
   * Typed as the AppCompat Toolbar, so the layout must declare that class or a subclass under this
   * id.
   */
  @NonNull public final Toolbar toolbar;

  @NonNull public final ConstraintLayout constraintLayout;

  @NonNull public final MaterialTextView footerTitle;

  @NonNull public final MaterialCardView footerCard;

  @NonNull public final MaterialTextView footerValue;

  @NonNull public final MaterialTextView footerNote;

  /**
   * First field of the second group, whose views bind checks with an immediate throw instead of
   * the labelled break; the resulting message has the same format.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView bottomTitleText;

  /**
   * Separate LineChart from combinedChart; both must be present for bind to succeed.
   */
  @NonNull
  public final LineChart chart1;

  @NonNull
  public final KonfettiView confettiView;

  @NonNull
  public final TextView detailFootnoteText;

  @NonNull
  public final TextView detailLabelText;

  @NonNull
  public final TextView detailSubtitleText;

  @NonNull
  public final TextView detailText;

  /**
   * Despite the name, the view under this id is assigned to a TextView, so it must be a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView errorCard;

  @NonNull
  public final TextView errorSubtitle;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView infoRecycler;

  @NonNull
  public final TextView infoTitleText;

  /**
   * Second Group in this binding, from a different id than contentGroup; each is checked on its
   * own.
   */
  @NonNull
  public final Group priceRangeGroup;

  /**
   * A ProgressBar found directly by id, unrelated to includedProgressItem, which is a nested
   * binding.
   */
  @NonNull
  public final ProgressBar progressItem;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * Typed plain View, so any widget under this id is accepted without a cast failure.
   */
  @NonNull
  public final View saveReminder;

  @NonNull
  public final MaterialCardView sellBannerCard;

  @NonNull
  public final MaterialCardView sellProcessCard;

  @NonNull
  public final TextView sellProcessTitle;

  @NonNull
  public final ImageView statusImage;

  /**
   * Required like every view in the second group: a layout variant without this id makes bind
   * throw even if every other view is present.
   */
  @NonNull
  public final MaterialCardView valuationHistoryCard;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final MaterialCardView bottomCard;

  /**
   * Last MaterialButton in the constructor's list; bind passes it just before footerIcon, so the
   * two trailing arguments must stay in that order.
   */
  @NonNull
  public final MaterialButton footerButton;

  @NonNull
  public final ImageView footerIcon;

  /**
   * Only bind calls this private constructor, after every required lookup has succeeded; it stores
   * references and does no lookups or checks of its own, and because many parameters share a type,
   * reordering arguments in bind would still compile and silently swap fields.
   */
  private FragmentValuationResultV1Binding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @Nullable Guideline optionalGuideline,
      @NonNull LineChart combinedChart, @NonNull RelativeLayout burgerContainer,
      @NonNull ImageView leadingImage, @NonNull LinearLayout rootLayout,
      @NonNull Guideline guideline, @NonNull ImageView markerImage,
      @NonNull MaterialCardView detailsCard, @NonNull MaterialTextView detailsCardTitle,
      @NonNull MaterialTextView detailsCardValue, @NonNull Guideline middleGuideline,
      @NonNull ImageView progressIcon, @NonNull MaterialTextView progressLabel,
      @NonNull ProgressItemV2Binding includedProgressItem, @NonNull ImageView listIcon,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView listTitle,
      @NonNull MaterialTextView listSubtitle, @NonNull KonfettiView konfettiView,
      @NonNull ImageView overlayImage, @NonNull Guideline lowerGuideline,
      @NonNull ImageView lowerImage, @NonNull Guideline startGuideline,
      @NonNull Guideline centerGuideline, @NonNull Guideline endGuideline,
      @NonNull MaterialCardView overviewCard, @NonNull MaterialTextView overviewTitle,
      @NonNull MaterialTextView overviewValue, @NonNull Group contentGroup,
      @NonNull MaterialCardView resultCard, @NonNull ImageView resultIcon,
      @NonNull MaterialTextView resultTitle, @NonNull MaterialTextView resultSubtitle,
      @NonNull MaterialTextView resultValue, @NonNull MaterialTextView resultDetail,
      @NonNull MaterialTextView resultNote, @NonNull MaterialButton primaryButton,
      @NonNull ImageView actionIcon, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialCardView secondaryCard, @NonNull MaterialButton tertiaryButton,
      @NonNull MaterialCardView infoCard, @NonNull MaterialTextView infoTitle,
      @NonNull MaterialTextView infoValue, @NonNull MaterialCardView extraCard,
      @NonNull MaterialTextView extraTitle, @NonNull MaterialTextView extraValue,
      @NonNull MaterialTextView extraNote, @NonNull Guideline topGuideline,
      @NonNull ImageView topImage, @NonNull MaterialTextView warnLabel,
      @NonNull MaterialButton confirmButton, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout constraintLayout, @NonNull MaterialTextView footerTitle,
      @NonNull MaterialCardView footerCard, @NonNull MaterialTextView footerValue,
      @NonNull MaterialTextView footerNote, @NonNull ImageView backgroundImage, @NonNull TextView bottomText, @NonNull TextView bottomTitleText, @NonNull LineChart chart1, @NonNull KonfettiView confettiView, @NonNull TextView detailFootnoteText, @NonNull TextView detailLabelText, @NonNull TextView detailSubtitleText, @NonNull TextView detailText, @NonNull TextView errorCard, @NonNull TextView errorSubtitle, @NonNull TextView errorTitle, @NonNull ImageView image, @NonNull RecyclerView infoRecycler, @NonNull TextView infoTitleText, @NonNull Group priceRangeGroup, @NonNull ProgressBar progressItem, @NonNull MaterialButton retryButton, @NonNull View saveReminder, @NonNull MaterialCardView sellBannerCard, @NonNull MaterialCardView sellProcessCard, @NonNull TextView sellProcessTitle, @NonNull ImageView statusImage, @NonNull MaterialCardView valuationHistoryCard, @NonNull TextView valueText, @NonNull MaterialCardView bottomCard, @NonNull MaterialButton footerButton, @NonNull ImageView footerIcon) {
    // Assignments follow the parameter list one by one, and each field is final, so the binding
    // never changes after construction.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.optionalGuideline = optionalGuideline;
    this.combinedChart = combinedChart;
    this.burgerContainer = burgerContainer;
    this.leadingImage = leadingImage;
    this.rootLayout = rootLayout;
    this.guideline = guideline;
    this.markerImage = markerImage;
    this.detailsCard = detailsCard;
    this.detailsCardTitle = detailsCardTitle;
    this.detailsCardValue = detailsCardValue;
    this.middleGuideline = middleGuideline;
    this.progressIcon = progressIcon;
    this.progressLabel = progressLabel;
    // Receives the nested binding, not the raw include view, so callers go through its fields to
    // reach the included layout.
    this.includedProgressItem = includedProgressItem;
    this.listIcon = listIcon;
    this.recyclerView = recyclerView;
    this.listTitle = listTitle;
    this.listSubtitle = listSubtitle;
    this.konfettiView = konfettiView;
    this.overlayImage = overlayImage;
    this.lowerGuideline = lowerGuideline;
    this.lowerImage = lowerImage;
    this.startGuideline = startGuideline;
    this.centerGuideline = centerGuideline;
    this.endGuideline = endGuideline;
    this.overviewCard = overviewCard;
    this.overviewTitle = overviewTitle;
    this.overviewValue = overviewValue;
    this.contentGroup = contentGroup;
    this.resultCard = resultCard;
    this.resultIcon = resultIcon;
    this.resultTitle = resultTitle;
    this.resultSubtitle = resultSubtitle;
    this.resultValue = resultValue;
    this.resultDetail = resultDetail;
    this.resultNote = resultNote;
    this.primaryButton = primaryButton;
    this.actionIcon = actionIcon;
    this.secondaryButton = secondaryButton;
    this.secondaryCard = secondaryCard;
    this.tertiaryButton = tertiaryButton;
    this.infoCard = infoCard;
    this.infoTitle = infoTitle;
    this.infoValue = infoValue;
    this.extraCard = extraCard;
    this.extraTitle = extraTitle;
    this.extraValue = extraValue;
    this.extraNote = extraNote;
    this.topGuideline = topGuideline;
    this.topImage = topImage;
    this.warnLabel = warnLabel;
    this.confirmButton = confirmButton;
    this.toolbar = toolbar;
    this.constraintLayout = constraintLayout;
    this.footerTitle = footerTitle;
    this.footerCard = footerCard;
    this.footerValue = footerValue;
    this.footerNote = footerNote;
    // From here on the fields belong to the second group, in the same order as the trailing
    // constructor parameters.
    this.backgroundImage = backgroundImage;
    this.bottomText = bottomText;
    this.bottomTitleText = bottomTitleText;
    this.chart1 = chart1;
    this.confettiView = confettiView;
    this.detailFootnoteText = detailFootnoteText;
    this.detailLabelText = detailLabelText;
    this.detailSubtitleText = detailSubtitleText;
    this.detailText = detailText;
    this.errorCard = errorCard;
    this.errorSubtitle = errorSubtitle;
    this.errorTitle = errorTitle;
    this.image = image;
    this.infoRecycler = infoRecycler;
    this.infoTitleText = infoTitleText;
    this.priceRangeGroup = priceRangeGroup;
    this.progressItem = progressItem;
    this.retryButton = retryButton;
    this.saveReminder = saveReminder;
    this.sellBannerCard = sellBannerCard;
    this.sellProcessCard = sellProcessCard;
    this.sellProcessTitle = sellProcessTitle;
    this.statusImage = statusImage;
    this.valuationHistoryCard = valuationHistoryCard;
    this.valueText = valueText;
    this.bottomCard = bottomCard;
    this.footerButton = footerButton;
    this.footerIcon = footerIcon;
  }

  /**
   * Returns the LinearLayout root, the same object as the rootLayout field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentValuationResultV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns a bound instance, attaching the root to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentValuationResultV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater returns the layout's own root, not the parent;
    // attaching is done separately below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_valuation_result_v1, parent, false);
    // When attachToParent is true, parent is dereferenced, so parent must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing view throws after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an inflated root by looking up each view under rootView; throws a
   * NullPointerException naming the first missing required id, or a ClassCastException if a view
   * or the root has an unexpected type.
   */
  @NonNull
  public static FragmentValuationResultV1Binding bind(@NonNull View rootView) {
    // Holds the id most recently tried in the first group; the code after the labelled block reads
    // it to name the missing view.
    int id;
    // Labelled block: a failed lookup breaks out to the throw at its end, while a full success
    // returns from inside, so control reaches the code after the block only on failure.
    missingId: {
      // id is set before each lookup so a break reports this id; for example, if appBarLayout and
      // combinedChart are found but burgerContainer is not, id holds burgerContainer's id when the
      // block is left and the message names it.
      id = 2131361930;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another type under this id throws ClassCastException here rather than returning
      // null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Optional view: not checked for null
      Guideline optionalGuideline = ViewBindings.findChildViewById(rootView, 2131362171);

      // Checked in order after the optional guideline, which never stops bind even when absent.
      id = 2131362179;
      LineChart combinedChart = ViewBindings.findChildViewById(rootView, id);
      if (combinedChart == null) {
        break missingId;
      }

      id = 2131362180;
      RelativeLayout burgerContainer = ViewBindings.findChildViewById(rootView, id);
      if (burgerContainer == null) {
        break missingId;
      }

      id = 2131362264;
      ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      // The root is cast rather than searched, so no id is set for it; a non-LinearLayout root
      // throws ClassCastException here, after the earlier lookups have run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362486;
      ImageView markerImage = ViewBindings.findChildViewById(rootView, id);
      if (markerImage == null) {
        break missingId;
      }

      id = 2131362532;
      MaterialCardView detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = 2131362538;
      MaterialTextView detailsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsCardTitle == null) {
        break missingId;
      }

      id = 2131362540;
      MaterialTextView detailsCardValue = ViewBindings.findChildViewById(rootView, id);
      if (detailsCardValue == null) {
        break missingId;
      }

      id = 2131362653;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = 2131362681;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = 2131362700;
      MaterialTextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      // The include's root view carries this id, so it is found like a plain view before being
      // wrapped.
      id = R.id.included_progress_item;
      View includedProgressItem = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressItem == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view;
      // any failure inside it surfaces from this call.
      ProgressItemV2Binding includedProgressItemBinding = ProgressItemV2Binding.bind(includedProgressItem);

      id = 2131362714;
      ImageView listIcon = ViewBindings.findChildViewById(rootView, id);
      if (listIcon == null) {
        break missingId;
      }

      id = 2131362716;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362717;
      MaterialTextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = 2131362718;
      MaterialTextView listSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listSubtitle == null) {
        break missingId;
      }

      id = 2131362738;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = 2131362755;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = 2131362813;
      Guideline lowerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (lowerGuideline == null) {
        break missingId;
      }

      id = 2131362833;
      ImageView lowerImage = ViewBindings.findChildViewById(rootView, id);
      if (lowerImage == null) {
        break missingId;
      }

      id = 2131362876;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131362877;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = 2131362879;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131362977;
      MaterialCardView overviewCard = ViewBindings.findChildViewById(rootView, id);
      if (overviewCard == null) {
        break missingId;
      }

      id = 2131362978;
      MaterialTextView overviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (overviewTitle == null) {
        break missingId;
      }

      id = 2131362979;
      MaterialTextView overviewValue = ViewBindings.findChildViewById(rootView, id);
      if (overviewValue == null) {
        break missingId;
      }

      // A Group found by id; bind only checks that it exists and sets no member references.
      id = 2131363094;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = 2131363128;
      MaterialCardView resultCard = ViewBindings.findChildViewById(rootView, id);
      if (resultCard == null) {
        break missingId;
      }

      id = 2131363134;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = 2131363136;
      MaterialTextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = 2131363137;
      MaterialTextView resultSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (resultSubtitle == null) {
        break missingId;
      }

      id = 2131363138;
      MaterialTextView resultValue = ViewBindings.findChildViewById(rootView, id);
      if (resultValue == null) {
        break missingId;
      }

      id = 2131363139;
      MaterialTextView resultDetail = ViewBindings.findChildViewById(rootView, id);
      if (resultDetail == null) {
        break missingId;
      }

      id = 2131363141;
      MaterialTextView resultNote = ViewBindings.findChildViewById(rootView, id);
      if (resultNote == null) {
        break missingId;
      }

      id = 2131363175;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131363180;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = 2131363202;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363205;
      MaterialCardView secondaryCard = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCard == null) {
        break missingId;
      }

      id = 2131363274;
      MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = 2131363275;
      MaterialCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = 2131363276;
      MaterialTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = 2131363277;
      MaterialTextView infoValue = ViewBindings.findChildViewById(rootView, id);
      if (infoValue == null) {
        break missingId;
      }

      id = 2131363278;
      MaterialCardView extraCard = ViewBindings.findChildViewById(rootView, id);
      if (extraCard == null) {
        break missingId;
      }

      id = 2131363279;
      MaterialTextView extraTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraTitle == null) {
        break missingId;
      }

      id = 2131363281;
      MaterialTextView extraValue = ViewBindings.findChildViewById(rootView, id);
      if (extraValue == null) {
        break missingId;
      }

      id = 2131363282;
      MaterialTextView extraNote = ViewBindings.findChildViewById(rootView, id);
      if (extraNote == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = 2131363358;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.warn_label;
      MaterialTextView warnLabel = ViewBindings.findChildViewById(rootView, id);
      if (warnLabel == null) {
        break missingId;
      }

      id = 2131363522;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131363540;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363551;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131363662;
      MaterialTextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = 2131363663;
      MaterialCardView footerCard = ViewBindings.findChildViewById(rootView, id);
      if (footerCard == null) {
        break missingId;
      }

      id = 2131363664;
      MaterialTextView footerValue = ViewBindings.findChildViewById(rootView, id);
      if (footerValue == null) {
        break missingId;
      }

      id = 2131363665;
      MaterialTextView footerNote = ViewBindings.findChildViewById(rootView, id);
      if (footerNote == null) {
        break missingId;
      }

      // Second group: each miss throws at once with its own id resolved to a resource name, so the
      // id variable is not updated and the break path is not used.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.background_image);
      if (backgroundImage == null) {
        // getResourceName turns the numeric id into its package:type/name form, which is what the
        // exception message shows.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.background_image)));
      }
      TextView bottomText = ViewBindings.findChildViewById(rootView, R.id.bottom_text);
      if (bottomText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bottom_text)));
      }
      TextView bottomTitleText = ViewBindings.findChildViewById(rootView, R.id.bottom_title_text);
      if (bottomTitleText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bottom_title_text)));
      }
      LineChart chart1 = ViewBindings.findChildViewById(rootView, R.id.chart1);
      if (chart1 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.chart1)));
      }
      KonfettiView confettiView = ViewBindings.findChildViewById(rootView, R.id.confetti_view);
      if (confettiView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.confetti_view)));
      }
      TextView detailFootnoteText = ViewBindings.findChildViewById(rootView, R.id.detail_footnote_text);
      if (detailFootnoteText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.detail_footnote_text)));
      }
      TextView detailLabelText = ViewBindings.findChildViewById(rootView, R.id.detail_label_text);
      if (detailLabelText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.detail_label_text)));
      }
      TextView detailSubtitleText = ViewBindings.findChildViewById(rootView, R.id.detail_subtitle_text);
      if (detailSubtitleText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.detail_subtitle_text)));
      }
      TextView detailText = ViewBindings.findChildViewById(rootView, R.id.detail_text);
      if (detailText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.detail_text)));
      }
      TextView errorCard = ViewBindings.findChildViewById(rootView, R.id.error_card);
      if (errorCard == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.error_card)));
      }
      TextView errorSubtitle = ViewBindings.findChildViewById(rootView, R.id.error_subtitle);
      if (errorSubtitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.error_subtitle)));
      }
      TextView errorTitle = ViewBindings.findChildViewById(rootView, R.id.error_title);
      if (errorTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.error_title)));
      }
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image)));
      }
      RecyclerView infoRecycler = ViewBindings.findChildViewById(rootView, R.id.info_recycler);
      if (infoRecycler == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.info_recycler)));
      }
      TextView infoTitleText = ViewBindings.findChildViewById(rootView, R.id.info_title_text);
      if (infoTitleText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.info_title_text)));
      }
      Group priceRangeGroup = ViewBindings.findChildViewById(rootView, R.id.price_range_group);
      if (priceRangeGroup == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price_range_group)));
      }
      // Typed ProgressBar, so this id must point to a ProgressBar or a subclass.
      ProgressBar progressItem = ViewBindings.findChildViewById(rootView, R.id.progress_item);
      if (progressItem == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_item)));
      }
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, R.id.retry_button);
      if (retryButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.retry_button)));
      }
      // Only a null check applies here, since the declared type is View.
      View saveReminder = ViewBindings.findChildViewById(rootView, R.id.save_reminder);
      if (saveReminder == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.save_reminder)));
      }
      MaterialCardView sellBannerCard = ViewBindings.findChildViewById(rootView, R.id.sell_banner_card);
      if (sellBannerCard == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sell_banner_card)));
      }
      MaterialCardView sellProcessCard = ViewBindings.findChildViewById(rootView, R.id.sell_process_card);
      if (sellProcessCard == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sell_process_card)));
      }
      TextView sellProcessTitle = ViewBindings.findChildViewById(rootView, R.id.sell_process_title);
      if (sellProcessTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sell_process_title)));
      }
      ImageView statusImage = ViewBindings.findChildViewById(rootView, R.id.status_image);
      if (statusImage == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.status_image)));
      }
      MaterialCardView valuationHistoryCard = ViewBindings.findChildViewById(rootView, R.id.valuation_history_card);
      if (valuationHistoryCard == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.valuation_history_card)));
      }
      TextView valueText = ViewBindings.findChildViewById(rootView, R.id.value_text);
      if (valueText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.value_text)));
      }
      MaterialCardView bottomCard = ViewBindings.findChildViewById(rootView, R.id.bottom_card);
      if (bottomCard == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bottom_card)));
      }
      MaterialButton footerButton = ViewBindings.findChildViewById(rootView, R.id.footer_button);
      if (footerButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.footer_button)));
      }
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, R.id.footer_icon);
      if (footerIcon == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.footer_icon)));
      }
      // rootLayout is passed twice, once as the root and once as the rootLayout field, which is
      // why the two fields hold the same object.
      return new FragmentValuationResultV1Binding(rootLayout, appBarLayout, optionalGuideline,
          combinedChart, burgerContainer, leadingImage, rootLayout, guideline, markerImage,
          detailsCard, detailsCardTitle, detailsCardValue, middleGuideline, progressIcon,
          progressLabel, includedProgressItemBinding, listIcon, recyclerView, listTitle,
          listSubtitle, konfettiView, overlayImage, lowerGuideline, lowerImage, startGuideline,
          centerGuideline, endGuideline, overviewCard, overviewTitle, overviewValue, contentGroup,
          resultCard, resultIcon, resultTitle, resultSubtitle, resultValue, resultDetail,
          resultNote, primaryButton, actionIcon, secondaryButton, secondaryCard, tertiaryButton,
          infoCard, infoTitle, infoValue, extraCard, extraTitle, extraValue, extraNote,
          topGuideline, topImage, warnLabel, confirmButton, toolbar, constraintLayout,
          footerTitle, footerCard, footerValue, footerNote, backgroundImage, bottomText, bottomTitleText, chart1, confettiView, detailFootnoteText, detailLabelText, detailSubtitleText, detailText, errorCard, errorSubtitle, errorTitle, image, infoRecycler, infoTitleText, priceRangeGroup, progressItem, retryButton, saveReminder, sellBannerCard, sellProcessCard, sellProcessTitle, statusImage, valuationHistoryCard, valueText, bottomCard, footerButton, footerIcon);
    }
    // Reached only by a break from the first group, so id holds the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // Same message format as the second group's throws, so a missing view reads alike whichever
    // group it belongs to.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
