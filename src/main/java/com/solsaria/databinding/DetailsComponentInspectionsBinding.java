/*
 * Binds the views of the details_component_inspections layout: inflate builds the tree from the
 * layout and bind fetches each required child by ID, then passes them and the root to the private
 * constructor. The root must be a ConstraintLayout, since bind casts it and stores it as both
 * rootView and contentLayout. Two fields, inspectionsList and recyclerView, come from the same
 * recycler_view ID and so refer to one view. Any missing view raises a NullPointerException naming
 * its ID instead of producing a partly filled binding.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class DetailsComponentInspectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final MaterialCardView summaryCard;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * The root itself, cast in bind, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView dateView;

  /**
   * Found by the recycler_view ID, the same lookup that fills recyclerView, so both fields point
   * at one RecyclerView.
   */
  @NonNull
  public final RecyclerView inspectionsList;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView resultView;

  /**
   * Typed as MaterialTextView, so a view under description_text that is a plain TextView would
   * fail the cast in bind.
   */
  @NonNull
  public final MaterialTextView descriptionText;

  /**
   * Separate from titleAuction and titleInspections, which bind finds by their own IDs.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView scoreView;

  @NonNull
  public final TextView typeView;

  /**
   * Same view as inspectionsList, as bind looks it up again under recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialCardView auctionCard;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView titleAuction;

  @NonNull
  public final TextView titleInspections;

  /**
   * Only bind calls this, once each lookup has returned a view; it just stores the references.
   */
  private DetailsComponentInspectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull MaterialCardView iconCard,
      @NonNull MaterialCardView summaryCard, @NonNull MaterialButton actionButton,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView dateView,
      @NonNull RecyclerView inspectionsList, @NonNull TextView noteView,
      @NonNull TextView resultView, @NonNull MaterialTextView descriptionText,
      @NonNull TextView titleView, @NonNull TextView detailView, @NonNull TextView scoreView,
      @NonNull TextView typeView, @NonNull RecyclerView recyclerView, @NonNull MaterialCardView auctionCard, @NonNull TextView statusView, @NonNull TextView titleAuction, @NonNull TextView titleInspections) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.iconCard = iconCard;
    this.summaryCard = summaryCard;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.dateView = dateView;
    this.inspectionsList = inspectionsList;
    this.noteView = noteView;
    this.resultView = resultView;
    this.descriptionText = descriptionText;
    this.titleView = titleView;
    this.detailView = detailView;
    this.scoreView = scoreView;
    this.typeView = typeView;
    this.recyclerView = recyclerView;
    this.auctionCard = auctionCard;
    this.statusView = statusView;
    this.titleAuction = titleAuction;
    this.titleInspections = titleInspections;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsComponentInspectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes give it no layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsComponentInspectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so inflate returns the layout's root rather than
    // parent; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.details_component_inspections, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere if its tree holds each ID below. The first missing ID in
   * lookup order is the one reported: with note_view and score_view both absent, the break comes
   * at note_view.
   */
  @NonNull
  public static DetailsComponentInspectionsBinding bind(@NonNull View rootView) {
    // Updated before each early lookup so the throw after the block names the ID that failed.
    int id;
    missingId: {
      id = R.id.icon_image;
      // findChildViewById returns null for an ID not in the tree and casts its result to the
      // declared type, so a view of the wrong class throws ClassCastException.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.summary_card;
      MaterialCardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Cast after four lookups have passed; a root of another type throws ClassCastException here
      // rather than the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView inspectionsList = ViewBindings.findChildViewById(rootView, id);
      if (inspectionsList == null) {
        break missingId;
      }

      id = R.id.note_view;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.result_view;
      TextView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.detail_view;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.score_view;
      TextView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.type_view;
      TextView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // Repeats the recycler_view lookup from inspectionsList and, on the same tree, returns the
      // same view. From here each check throws with its own ID, so id stays at R.id.type_view.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
      }
      MaterialCardView auctionCard = ViewBindings.findChildViewById(rootView, R.id.auction_card);
      if (auctionCard == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.auction_card)));
      }
      TextView statusView = ViewBindings.findChildViewById(rootView, R.id.status_view);
      if (statusView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.status_view)));
      }
      TextView titleAuction = ViewBindings.findChildViewById(rootView, R.id.title_auction);
      if (titleAuction == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_auction)));
      }
      TextView titleInspections = ViewBindings.findChildViewById(rootView, R.id.title_inspections);
      if (titleInspections == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_inspections)));
      }
      // contentLayout fills both the root and contentLayout parameters. The order has to match the
      // constructor, since many neighbours share TextView or RecyclerView and a swap would compile
      // unnoticed.
      return new DetailsComponentInspectionsBinding(contentLayout, iconImage, iconCard,
          summaryCard, actionButton, contentLayout, dateView, inspectionsList, noteView,
          resultView, descriptionText, titleView, detailView, scoreView, typeView, recyclerView, auctionCard, statusView, titleAuction, titleInspections);
    }
    // Resolves the failing numeric ID to a name such as "com.solsaria:id/type_view" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
