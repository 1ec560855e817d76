/*
 * Binds the views of the details_component_location layout: inflate builds the tree and bind
 * fetches each required child by ID before handing them and the root to the private constructor.
 * The root must be a ConstraintLayout, since bind casts it and keeps it as both rootView and
 * contentLayout. nearbyList and recyclerView come from the same recycler_view ID and so share one
 * view, while constraintLayout, mapFrame and title are separate lookups from contentLayout,
 * mapContainer and titleView. A missing view ends bind with a NullPointerException naming its ID,
 * so no returned field is null.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solsaria.R;

/**
 * Fields are final and set once, so a binding always reflects the tree bind was given.
 */
public final class DetailsComponentLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressView;

  /**
   * A ConstraintLayout Group, which is not a container; its visibility setting is applied to the
   * views it references in the layout.
   */
  @NonNull
  public final Group addressGroup;

  @NonNull
  public final TextView cityView;

  @NonNull
  public final TextView contactView;

  /**
   * firstSection and secondSection are LinearLayouts found by first_section and second_section;
   * bind requires both.
   */
  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final TextView distanceView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView latitudeView;

  @NonNull
  public final TextView longitudeView;

  @NonNull
  public final MaterialButton mapButton;

  /**
   * The root itself, cast in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView markerImage;

  @NonNull
  public final ImageView photoImage;

  /**
   * mapContainer and mapFrame are both FrameLayouts but come from the map_container and map_frame
   * IDs, so they are different views.
   */
  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Looked up by the recycler_view ID; recyclerView repeats that lookup and so refers to this same
   * view.
   */
  @NonNull
  public final RecyclerView nearbyList;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final RecyclerView routeList;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final MaterialCardView infoCard;

  /**
   * title_view and title are distinct IDs, so titleView and title are separate TextViews.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView locationNoteView;

  @NonNull
  public final TextView locationFooterView;

  @NonNull
  public final TextView aiDataHeader;

  @NonNull
  public final TextView aiDataHeaderViews;

  /**
   * Found by the constraint_layout ID, not taken from the root as contentLayout is.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout mapFrame;

  /**
   * Same view as nearbyList, found again under recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewAidata;

  @NonNull
  public final RecyclerView recyclerViewAidataViews;

  /**
   * recyclerViewsOrientation, like titleViewsOrientation, has its own ID and is checked with a
   * direct throw like the other late lookups.
   */
  @NonNull
  public final RecyclerView recyclerViewsOrientation;

  /**
   * Required too; a layout without request_address_card fails bind.
   */
  @NonNull
  public final MaterialCardView requestAddressCard;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleProximities;

  @NonNull
  public final TextView titleViewsOrientation;

  /**
   * Only bind calls this, after every lookup has yielded a view; the body just stores them. Its
   * parameter count and order must stay in step with the call at the end of bind.
   */
  private DetailsComponentLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressView, @NonNull Group addressGroup, @NonNull TextView cityView,
      @NonNull TextView contactView, @NonNull LinearLayout firstSection,
      @NonNull LinearLayout secondSection, @NonNull TextView distanceView,
      @NonNull TextView timeView, @NonNull TextView latitudeView,
      @NonNull TextView longitudeView, @NonNull MaterialButton mapButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView markerImage,
      @NonNull ImageView photoImage, @NonNull FrameLayout mapContainer,
      @NonNull RecyclerView nearbyList, @NonNull RecyclerView historyList,
      @NonNull RecyclerView routeList, @NonNull RecyclerView photoList,
      @NonNull MaterialCardView infoCard, @NonNull TextView titleView,
      @NonNull TextView locationNoteView, @NonNull TextView locationFooterView, @NonNull TextView aiDataHeader, @NonNull TextView aiDataHeaderViews, @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout mapFrame, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewAidata, @NonNull RecyclerView recyclerViewAidataViews, @NonNull RecyclerView recyclerViewsOrientation, @NonNull MaterialCardView requestAddressCard, @NonNull TextView title, @NonNull TextView titleProximities, @NonNull TextView titleViewsOrientation) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.addressGroup = addressGroup;
    this.cityView = cityView;
    this.contactView = contactView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.distanceView = distanceView;
    this.timeView = timeView;
    this.latitudeView = latitudeView;
    this.longitudeView = longitudeView;
    this.mapButton = mapButton;
    this.contentLayout = contentLayout;
    this.markerImage = markerImage;
    this.photoImage = photoImage;
    this.mapContainer = mapContainer;
    this.nearbyList = nearbyList;
    this.historyList = historyList;
    this.routeList = routeList;
    this.photoList = photoList;
    this.infoCard = infoCard;
    this.titleView = titleView;
    this.locationNoteView = locationNoteView;
    this.locationFooterView = locationFooterView;
    this.aiDataHeader = aiDataHeader;
    this.aiDataHeaderViews = aiDataHeaderViews;
    this.constraintLayout = constraintLayout;
    this.mapFrame = mapFrame;
    this.recyclerView = recyclerView;
    this.recyclerViewAidata = recyclerViewAidata;
    this.recyclerViewAidataViews = recyclerViewAidataViews;
    this.recyclerViewsOrientation = recyclerViewsOrientation;
    this.requestAddressCard = requestAddressCard;
    this.title = title;
    this.titleProximities = titleProximities;
    this.titleViewsOrientation = titleViewsOrientation;
  }

  /**
   * Returns the root built by inflate or passed to bind, the same object as contentLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsComponentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root's layout_ attributes produce no
    // layout params until the root joins a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsComponentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the inflated root rather
    // than parent, and parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.details_component_location, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all IDs below. The first ID missing in lookup order is the
   * one reported: if city_view and time_view are both absent, the break comes at city_view and
   * only that name appears.
   */
  @NonNull
  public static DetailsComponentLocationBinding bind(@NonNull View rootView) {
    // Set before each early lookup so the throw after the labelled block names the one that
    // failed.
    int id;
    // A failed check leaves the block with break, skipping the return, so one throw at the end
    // serves all of them.
    missingId: {
      id = R.id.address_view;
      // findChildViewById returns null for an ID absent from the tree and casts its result to the
      // declared type, so a view of another class here throws ClassCastException instead.
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.address_group;
      // Fetched like any other view, so the layout must declare the Group with the address_group
      // ID.
      Group addressGroup = ViewBindings.findChildViewById(rootView, id);
      if (addressGroup == null) {
        break missingId;
      }

      id = R.id.city_view;
      TextView cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.contact_view;
      TextView contactView = ViewBindings.findChildViewById(rootView, id);
      if (contactView == null) {
        break missingId;
      }

      id = R.id.first_section;
      LinearLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.second_section;
      LinearLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.distance_view;
      TextView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.latitude_view;
      TextView latitudeView = ViewBindings.findChildViewById(rootView, id);
      if (latitudeView == null) {
        break missingId;
      }

      id = R.id.longitude_view;
      TextView longitudeView = ViewBindings.findChildViewById(rootView, id);
      if (longitudeView == null) {
        break missingId;
      }

      id = R.id.map_button;
      MaterialButton mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      // Cast only after the first eleven lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.marker_image;
      ImageView markerImage = ViewBindings.findChildViewById(rootView, id);
      if (markerImage == null) {
        break missingId;
      }

      id = R.id.photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The first of two lookups under recycler_view; the second, for recyclerView, returns this
      // same view.
      id = R.id.recycler_view;
      RecyclerView nearbyList = ViewBindings.findChildViewById(rootView, id);
      if (nearbyList == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.route_list;
      RecyclerView routeList = ViewBindings.findChildViewById(rootView, id);
      if (routeList == null) {
        break missingId;
      }

      id = R.id.photo_list;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.info_card;
      MaterialCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.location_note_view;
      TextView locationNoteView = ViewBindings.findChildViewById(rootView, id);
      if (locationNoteView == null) {
        break missingId;
      }

      id = R.id.location_footer_view;
      TextView locationFooterView = ViewBindings.findChildViewById(rootView, id);
      if (locationFooterView == null) {
        break missingId;
      }

      // From here each missing view throws at once with its own ID, so these lookups leave id at
      // R.id.location_footer_view.
      TextView aiDataHeader = ViewBindings.findChildViewById(rootView, R.id.ai_data_header);
      if (aiDataHeader == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ai_data_header)));
      }
      TextView aiDataHeaderViews = ViewBindings.findChildViewById(rootView, R.id.ai_data_header_views);
      if (aiDataHeaderViews == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ai_data_header_views)));
      }
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraint_layout);
      if (constraintLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.constraint_layout)));
      }
      FrameLayout mapFrame = ViewBindings.findChildViewById(rootView, R.id.map_frame);
      if (mapFrame == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.map_frame)));
      }
      // Repeats the recycler_view lookup done for nearbyList and, on the same tree, finds the same
      // view.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
      }
      RecyclerView recyclerViewAidata = ViewBindings.findChildViewById(rootView, R.id.recycler_view_aidata);
      if (recyclerViewAidata == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view_aidata)));
      }
      RecyclerView recyclerViewAidataViews = ViewBindings.findChildViewById(rootView, R.id.recycler_view_aidata_views);
      if (recyclerViewAidataViews == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view_aidata_views)));
      }
      RecyclerView recyclerViewsOrientation = ViewBindings.findChildViewById(rootView, R.id.recycler_views_orientation);
      if (recyclerViewsOrientation == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_views_orientation)));
      }
      MaterialCardView requestAddressCard = ViewBindings.findChildViewById(rootView, R.id.request_address_card);
      if (requestAddressCard == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.request_address_card)));
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
      }
      TextView titleProximities = ViewBindings.findChildViewById(rootView, R.id.title_proximities);
      if (titleProximities == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_proximities)));
      }
      TextView titleViewsOrientation = ViewBindings.findChildViewById(rootView, R.id.title_views_orientation);
      if (titleViewsOrientation == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_views_orientation)));
      }
      // contentLayout fills both the rootView and contentLayout slots. The order has to match the
      // constructor, since long runs of TextView and RecyclerView parameters would let a swap
      // compile and bind the wrong views.
      return new DetailsComponentLocationBinding(contentLayout, addressView, addressGroup,
          cityView, contactView, firstSection, secondSection, distanceView, timeView,
          latitudeView, longitudeView, mapButton, contentLayout, markerImage, photoImage,
          mapContainer, nearbyList, historyList, routeList, photoList, infoCard, titleView,
          locationNoteView, locationFooterView, aiDataHeader, aiDataHeaderViews, constraintLayout, mapFrame, recyclerView, recyclerViewAidata, recyclerViewAidataViews, recyclerViewsOrientation, requestAddressCard, title, titleProximities, titleViewsOrientation);
    }
    // Only a break reaches here. The message carries the resource name of the failed ID, such as
    // "com.solsaria:id/location_footer_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
