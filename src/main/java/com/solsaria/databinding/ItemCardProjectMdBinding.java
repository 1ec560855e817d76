/*
 * Holds typed references to the views of the item_card_project_md layout. The inflate overloads
 * build the view tree and hand its root to bind, which looks up each required child by a numeric
 * ID, casts the root to a MaterialCardView, and passes everything to the private constructor.
 * Every lookup exits the same labeled block on failure, so a single NullPointerException path
 * after the block reports whichever view was missing first. Since bind is the only way an instance
 * is made, all public fields are non-null whenever a binding exists.
 */
package com.solsaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemCardProjectMdBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills both this and rootSurface with the same cast root view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final View avatarBackground;

  @NonNull
  public final ImageView avatarBadge;

  /**
   * Typed as plain ImageView, so any ImageView subclass with this ID satisfies the cast in bind.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View avatarOverlay;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Must be a FrameLayout or a subclass of it, because bind's lookup is cast to that type on
   * assignment.
   */
  @NonNull
  public final FrameLayout favoriteContainer;

  @NonNull
  public final MaterialButton favoriteButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final FrameLayout mediaFrame;

  @NonNull
  public final CardView photoCard;

  @NonNull
  public final CardView photoCardSecondary;

  @NonNull
  public final ConstraintLayout photoContainer;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView previewImageSecondary;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @NonNull
  public final TextView priceText;

  /**
   * Typed as MaterialTextView, so the layout must use that class or a subclass; a plain TextView
   * with this ID fails the cast in bind.
   */
  @NonNull
  public final MaterialTextView bodyText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Public alias of the root card; it is obtained by casting the view passed to bind, not by
   * searching for an ID.
   */
  @NonNull
  public final MaterialCardView rootSurface;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView updatedText;

  @NonNull
  public final RecyclerView featureList;

  @NonNull
  public final MaterialButton viewButton;

  /**
   * Only copies its arguments into fields; bind, the sole caller, has already ensured each one is
   * present and of the declared type.
   */
  private ItemCardProjectMdBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView authorName, @NonNull View avatarBackground,
      @NonNull ImageView avatarBadge, @NonNull ImageView avatarImage,
      @NonNull View avatarOverlay, @NonNull Barrier bottomBarrier,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout favoriteContainer,
      @NonNull MaterialButton favoriteButton, @NonNull TextView hintText,
      @NonNull LinearLayout infoContainer, @NonNull ImageView mapImage,
      @NonNull FrameLayout mediaFrame, @NonNull CardView photoCard,
      @NonNull CardView photoCardSecondary, @NonNull ConstraintLayout photoContainer,
      @NonNull RecyclerView photoList, @NonNull ImageView previewImage,
      @NonNull ImageView previewImageSecondary, @NonNull ScrollingPagerIndicator pagerIndicator,
      @NonNull TextView priceText, @NonNull MaterialTextView bodyText,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull MaterialCardView rootSurface, @NonNull TextView titleText,
      @NonNull Barrier topBarrier, @NonNull View topDivider, @NonNull TextView typeText,
      @NonNull TextView updatedText, @NonNull RecyclerView featureList,
      @NonNull MaterialButton viewButton) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.avatarBackground = avatarBackground;
    this.avatarBadge = avatarBadge;
    this.avatarImage = avatarImage;
    this.avatarOverlay = avatarOverlay;
    this.bottomBarrier = bottomBarrier;
    this.contentLayout = contentLayout;
    this.favoriteContainer = favoriteContainer;
    this.favoriteButton = favoriteButton;
    this.hintText = hintText;
    this.infoContainer = infoContainer;
    this.mapImage = mapImage;
    this.mediaFrame = mediaFrame;
    this.photoCard = photoCard;
    this.photoCardSecondary = photoCardSecondary;
    this.photoContainer = photoContainer;
    this.photoList = photoList;
    this.previewImage = previewImage;
    this.previewImageSecondary = previewImageSecondary;
    this.pagerIndicator = pagerIndicator;
    this.priceText = priceText;
    this.bodyText = bodyText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.rootSurface = rootSurface;
    this.titleText = titleText;
    this.topBarrier = topBarrier;
    this.topDivider = topDivider;
    this.typeText = typeText;
    this.updatedText = updatedText;
    this.featureList = featureList;
    this.viewButton = viewButton;
  }

  /**
   * Returns the root as a MaterialCardView, so callers can use card-specific methods without
   * casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached, so the XML root's layout attributes
   * are not resolved against any container.
   */
  @NonNull
  public static ItemCardProjectMdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardProjectMdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for generating LayoutParams; attachToRoot is fixed at false so
    // that attachment happens solely through the addView call below.
    View root = inflater.inflate(R.layout.item_card_project_md, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here, before any view
    // is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing view is reported while the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * The given view must be a MaterialCardView whose descendants carry every required ID; otherwise
   * a ClassCastException or NullPointerException is thrown and no binding is returned.
   */
  @NonNull
  public static ItemCardProjectMdBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the failure code after the labeled block can
    // name the view that was missing.
    int id;
    // A null from any lookup breaks out at once, so later views are never searched and only the
    // first missing one is reported.
    missingId: {
      id = 2131361878;
      // The child search looks below rootView and never matches rootView itself; a found view of
      // an incompatible class fails with ClassCastException on this assignment rather than
      // returning null.
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = 2131361890;
      View avatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (avatarBackground == null) {
        break missingId;
      }

      id = 2131361892;
      ImageView avatarBadge = ViewBindings.findChildViewById(rootView, id);
      if (avatarBadge == null) {
        break missingId;
      }

      id = 2131361897;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131361898;
      View avatarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (avatarOverlay == null) {
        break missingId;
      }

      id = 2131361972;
      // Barrier and Guideline helpers are required like any visible view, so a layout that drops
      // them can no longer be bound.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = 2131362267;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362275;
      FrameLayout favoriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteContainer == null) {
        break missingId;
      }

      id = 2131362276;
      MaterialButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = 2131362348;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131362387;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = 2131362554;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = 2131362606;
      FrameLayout mediaFrame = ViewBindings.findChildViewById(rootView, id);
      if (mediaFrame == null) {
        break missingId;
      }

      id = 2131362617;
      CardView photoCard = ViewBindings.findChildViewById(rootView, id);
      if (photoCard == null) {
        break missingId;
      }

      id = 2131362618;
      CardView photoCardSecondary = ViewBindings.findChildViewById(rootView, id);
      if (photoCardSecondary == null) {
        break missingId;
      }

      id = 2131362619;
      ConstraintLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = 2131362620;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = 2131362682;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = 2131362683;
      ImageView previewImageSecondary = ViewBindings.findChildViewById(rootView, id);
      if (previewImageSecondary == null) {
        break missingId;
      }

      id = 2131362711;
      ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = 2131362884;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362972;
      // This lookup fails with a cast error, not a break, if the view under this ID is only a
      // TextView.
      MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131363031;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131363032;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // The root is taken by a cast, since the child search cannot return it; this step can fail
      // only with ClassCastException.
      MaterialCardView rootSurface = (MaterialCardView) rootView;

      id = 2131363502;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363547;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = 2131363556;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131363609;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = 2131363621;
      TextView updatedText = ViewBindings.findChildViewById(rootView, id);
      if (updatedText == null) {
        break missingId;
      }

      id = 2131363646;
      // A separate RecyclerView from photoList, found under its own ID, so the layout must hold
      // both lists.
      RecyclerView featureList = ViewBindings.findChildViewById(rootView, id);
      if (featureList == null) {
        break missingId;
      }

      id = 2131363678;
      MaterialButton viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // rootSurface fills both the private root and the public alias; arguments must follow the
      // constructor's parameter order exactly, since many neighbours share a type and a swap would
      // still compile.
      return new ItemCardProjectMdBinding(rootSurface, authorName, avatarBackground,
          avatarBadge, avatarImage, avatarOverlay, bottomBarrier, contentLayout,
          favoriteContainer, favoriteButton, hintText, infoContainer, mapImage, mediaFrame,
          photoCard, photoCardSecondary, photoContainer, photoList, previewImage,
          previewImageSecondary, pagerIndicator, priceText, bodyText, startGuideline,
          endGuideline, rootSurface, titleText, topBarrier, topDivider, typeText, updatedText,
          featureList, viewButton);
    }
    // Reached only through a break, with id still holding the failed lookup's ID; getResourceName
    // throws Resources.NotFoundException if that ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
