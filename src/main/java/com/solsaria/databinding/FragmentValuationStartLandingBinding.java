/*
 * Looks up the views of the fragment_valuation_start_landing layout once and keeps them as typed
 * final fields, so callers reach each view without their own lookups. Both inflate overloads end
 * in bind, and a caller that already holds an inflated root can call bind directly. bind searches
 * the root's subtree id by id and throws a NullPointerException naming the first id it cannot
 * match. The views found under wrong_address_layout, progress_item and loading_layout are handed
 * to their own binding classes, so their children are reached through nested binding objects.
 */
package com.solsaria.databinding;

import android.widget.ProgressBar;

import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;
import com.solsaria.utilities.ui.motion.MotionLayoutExt;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once by the private constructor, so an instance comes only from
 * bind or inflate and always refers to a single view tree.
 */
public final class FragmentValuationStartLandingBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root it receives to that type; it stays
   * private and is exposed through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView secondaryText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView icon;

  /**
   * A nested binding, not a plain view: bind gives the view under wrong_address_layout to
   * LayoutEstimateWrongaddressBinding.bind, and that object's fields reach its children.
   */
  @NonNull
  public final LayoutEstimateWrongaddressBinding wrongAddressLayout;

  /**
   * Same binding type as loadingLayout but built from the view under progress_item, so the two
   * fields are separate instances over views with different ids.
   */
  @NonNull
  public final ProgressItemV2Binding progressItem;

  @NonNull
  public final MotionLayoutExt motionLayout;

  @NonNull
  public final MaterialCardView secondaryCard;

  @NonNull
  public final Guideline secondaryGuideline;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final RecyclerView secondaryRecyclerView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final TextView footerDescription;

  @NonNull
  public final TextView footerTitle;

  /**
   * Built from the view under loading_layout; see progressItem for the other ProgressItemV2Binding
   * held here.
   */
  @NonNull
  public final ProgressItemV2Binding loadingLayout;

  @NonNull
  public final MaterialButton manualButton;

  @NonNull
  public final RecyclerView placesRecycler;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Held as a plain View, so code that needs a specific widget type has to cast it.
   */
  @NonNull
  public final View transitionToggle;

  /**
   * Private so that only bind builds instances; it stores each argument as given and checks
   * nothing, relying on bind to have rejected every null.
   */
  private FragmentValuationStartLandingBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout container,
      @NonNull MaterialTextView captionText, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView footerText,
      @NonNull MaterialTextView secondaryText, @NonNull Guideline guideline,
      @NonNull MaterialCardView card, @NonNull ImageView icon,
      @NonNull LayoutEstimateWrongaddressBinding wrongAddressLayout,
      @NonNull ProgressItemV2Binding progressItem, @NonNull MotionLayoutExt motionLayout,
      @NonNull MaterialCardView secondaryCard, @NonNull Guideline secondaryGuideline,
      @NonNull MaterialTextView subtitleText, @NonNull RecyclerView secondaryRecyclerView,
      @NonNull MaterialTextView titleText, @NonNull ImageView footerIcon, @NonNull MaterialButton backButton, @NonNull RecyclerView contentRecycler, @NonNull TextView footerDescription, @NonNull TextView footerTitle, @NonNull ProgressItemV2Binding loadingLayout, @NonNull MaterialButton manualButton, @NonNull RecyclerView placesRecycler, @NonNull TextView secondaryTitle, @NonNull TextView subtitle, @NonNull TextView title, @NonNull View transitionToggle) {
    // Several parameters share a type, such as the TextView and MaterialTextView ones, so two
    // swapped arguments in bind's constructor call still compile but wire the wrong views to
    // fields.
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.captionText = captionText;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.footerText = footerText;
    this.secondaryText = secondaryText;
    this.guideline = guideline;
    this.card = card;
    this.icon = icon;
    this.wrongAddressLayout = wrongAddressLayout;
    this.progressItem = progressItem;
    this.motionLayout = motionLayout;
    this.secondaryCard = secondaryCard;
    this.secondaryGuideline = secondaryGuideline;
    this.subtitleText = subtitleText;
    this.secondaryRecyclerView = secondaryRecyclerView;
    this.titleText = titleText;
    this.footerIcon = footerIcon;
    this.backButton = backButton;
    this.contentRecycler = contentRecycler;
    this.footerDescription = footerDescription;
    this.footerTitle = footerTitle;
    this.loadingLayout = loadingLayout;
    this.manualButton = manualButton;
    this.placesRecycler = placesRecycler;
    this.secondaryTitle = secondaryTitle;
    this.subtitle = subtitle;
    this.title = title;
    this.transitionToggle = transitionToggle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root that bind received, after its cast to NestedScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentValuationStartLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the layout's root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValuationStartLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: a non-null parent still supplies layout params
    // for the root, and adding it by hand below keeps the returned view the layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_valuation_start_landing, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment and searches only the inflated root's own subtree.
    return bind(root);
  }

  /**
   * Takes a root that must already contain every listed id; the lookups run in a fixed order and
   * the first id with no match ends the call with a NullPointerException.
   */
  @NonNull
  public static FragmentValuationStartLandingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw after the block knows which id failed.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw below; a full pass
    // never reaches that throw, because the block ends in a return.
    missingId: {
      id = R.id.image;
      // Order sets which id is reported: if image and card are both absent, the message names
      // image, since its lookup runs first.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.captionText;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The id here is recycler_view while the field is recyclerView; field names in this class do
      // not always repeat the ids they are found under.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.footerText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.wrong_address_layout;
      // Looked up as a plain View and wrapped by the nested binding on the next line; a null here
      // breaks out before that wrapping is attempted.
      View wrongAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrongAddressLayout == null) {
        break missingId;
      }
      LayoutEstimateWrongaddressBinding binding_wrongAddressLayout = LayoutEstimateWrongaddressBinding.bind(wrongAddressLayout);

      id = R.id.progress_item;
      View progressItem = ViewBindings.findChildViewById(rootView, id);
      if (progressItem == null) {
        break missingId;
      }
      ProgressItemV2Binding binding_progressItem = ProgressItemV2Binding.bind(progressItem);

      id = R.id.motion_layout;
      MotionLayoutExt motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.secondaryCard;
      MaterialCardView secondaryCard = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCard == null) {
        break missingId;
      }

      id = R.id.secondaryGuideline;
      Guideline secondaryGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGuideline == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.secondaryRecyclerView;
      RecyclerView secondaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footerIcon;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      // From here on each lookup throws directly with its own id instead of breaking out, so id
      // keeps R.id.footerIcon's value; the message has the same form either way.
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
      if (backButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.back_button)));
      }
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, R.id.content_recycler);
      if (contentRecycler == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content_recycler)));
      }
      TextView footerDescription = ViewBindings.findChildViewById(rootView, R.id.footer_description);
      if (footerDescription == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.footer_description)));
      }
      TextView footerTitle = ViewBindings.findChildViewById(rootView, R.id.footer_title);
      if (footerTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.footer_title)));
      }
      // Checked for null before it is wrapped, in the same way as the wrong_address_layout and
      // progress_item steps above.
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, R.id.loading_layout);
      if (loadingLayoutView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loading_layout)));
      }
      ProgressItemV2Binding loadingLayout = ProgressItemV2Binding.bind(loadingLayoutView);
      MaterialButton manualButton = ViewBindings.findChildViewById(rootView, R.id.manual_button);
      if (manualButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.manual_button)));
      }
      RecyclerView placesRecycler = ViewBindings.findChildViewById(rootView, R.id.places_recycler);
      if (placesRecycler == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.places_recycler)));
      }
      TextView secondaryTitle = ViewBindings.findChildViewById(rootView, R.id.secondary_title);
      if (secondaryTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.secondary_title)));
      }
      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitle)));
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
      }
      View transitionToggle = ViewBindings.findChildViewById(rootView, R.id.transition_toggle);
      if (transitionToggle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.transition_toggle)));
      }
      // The cast throws ClassCastException if the root is not a NestedScrollView, even when every
      // child was found.
      return new FragmentValuationStartLandingBinding((NestedScrollView) rootView, image,
          container, captionText, recyclerView, actionButton, footerText, secondaryText,
          guideline, card, icon, binding_wrongAddressLayout, binding_progressItem, motionLayout,
          secondaryCard, secondaryGuideline, subtitleText, secondaryRecyclerView, titleText,
          footerIcon, backButton, contentRecycler, footerDescription, footerTitle, loadingLayout, manualButton, placesRecycler, secondaryTitle, subtitle, title, transitionToggle);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. "com.solsaria:id/card"
    // when the card lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the first missing id among the lookups that
    // assign it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
