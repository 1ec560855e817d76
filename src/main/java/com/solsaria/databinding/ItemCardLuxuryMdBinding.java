/*
 * Collects the views of the item_card_luxury_md layout into one object with a final field for
 * each. Its root is a MaterialCardView, and its tree holds a RecyclerView with a
 * ScrollingPagerIndicator, ConstraintLayout helpers, image and text views and MaterialButtons.
 * inflate builds the tree and passes its root to bind. bind looks up each child by id in a fixed
 * order and calls the private constructor only when all are found. The first missing id ends the
 * call with a NullPointerException naming it. The lookup scheme is the same as in
 * ItemCardBasicXsBinding, applied to a larger set of views.
 */
package com.solsaria.databinding;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solsaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemCardLuxuryMdBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot returns it typed as MaterialCardView, which the cast in bind
   * guarantees.
   */
  private final MaterialCardView rootView;

  public final TextView textView1;

  public final View view1;

  public final ImageView imageView1;

  /**
   * bind casts to CircleImageView from the de.hdodenhof library, so the layout must declare that
   * exact class (or a subclass) under this id.
   */
  public final CircleImageView circleImageView;

  public final View view2;

  public final TextView textView2;

  /**
   * Barrier is a ConstraintLayout helper that draws nothing. It is still a View with an id, so
   * bind finds and null-checks it like any other child.
   */
  public final Barrier barrier1;

  public final ConstraintLayout constraintLayout1;

  public final FrameLayout frameLayout1;

  public final MaterialButton button;

  public final TextView textView3;

  public final LinearLayout linearLayout;

  public final ImageView imageView2;

  public final FrameLayout frameLayout2;

  public final CardView cardView1;

  public final CardView cardView2;

  public final ConstraintLayout constraintLayout2;

  public final RecyclerView recyclerView;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ScrollingPagerIndicator pagerIndicator;

  public final TextView textView4;

  public final TextView textView5;

  public final Guideline guideline1;

  public final Guideline guideline2;

  public final TextView textView6;

  public final TextView textView7;

  /**
   * Refers to the root card itself, not a descendant: bind assigns it from the same object as
   * rootView, so both fields name one view.
   */
  public final MaterialCardView materialCardView;

  public final TextView textView8;

  public final TextView textView9;

  public final Barrier barrier2;

  public final View view3;

  public final TextView textView10;

  public final TextView textView11;

  @NonNull
  public final FrameLayout agencyBottomSpace;

  @NonNull
  public final ImageView agencyLogo;

  @NonNull
  public final ImageView agentAvatar;

  @NonNull
  public final FrameLayout agentBlock;

  @NonNull
  public final TextView agentName;

  @NonNull
  public final MaterialButton contactButton;

  @NonNull
  public final FrameLayout frameDebugListingId;

  @NonNull
  public final ImageView globalAgentLogo;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView missingFeaturesLine;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView priceChangeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIsNew;

  @NonNull
  public final TextView tvTimeAgo;

  /**
   * Called only from bind once every view has been found, so no argument is null; it just stores
   * the references. The parameter list has long runs of one type, such as the three ImageViews
   * imageView3 to imageView5 or the TextView runs. Reordering here or in the call at the end of
   * bind would compile but bind views to the wrong fields.
   */
  private ItemCardLuxuryMdBinding(MaterialCardView rootView, TextView textView1,
      View view1, ImageView imageView1, CircleImageView circleImageView,
      View view2, TextView textView2, Barrier barrier1,
      ConstraintLayout constraintLayout1, FrameLayout frameLayout1,
      MaterialButton button, TextView textView3,
      LinearLayout linearLayout, ImageView imageView2,
      FrameLayout frameLayout2, CardView cardView1, CardView cardView2,
      ConstraintLayout constraintLayout2, RecyclerView recyclerView,
      ImageView imageView3, ImageView imageView4, ImageView imageView5,
      ScrollingPagerIndicator pagerIndicator, TextView textView4,
      TextView textView5, Guideline guideline1, Guideline guideline2,
      TextView textView6, TextView textView7, MaterialCardView materialCardView,
      TextView textView8, TextView textView9, Barrier barrier2, View view3,
      TextView textView10, TextView textView11, @NonNull FrameLayout agencyBottomSpace, @NonNull ImageView agencyLogo, @NonNull ImageView agentAvatar, @NonNull FrameLayout agentBlock, @NonNull TextView agentName, @NonNull MaterialButton contactButton, @NonNull FrameLayout frameDebugListingId, @NonNull ImageView globalAgentLogo, @NonNull ImageView image1, @NonNull ImageView image2, @NonNull TextView missingFeaturesLine, @NonNull TextView oldPrice, @NonNull TextView priceChangeText, @NonNull TextView title, @NonNull TextView tvIsNew, @NonNull TextView tvTimeAgo) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.view1 = view1;
    this.imageView1 = imageView1;
    this.circleImageView = circleImageView;
    this.view2 = view2;
    this.textView2 = textView2;
    this.barrier1 = barrier1;
    this.constraintLayout1 = constraintLayout1;
    this.frameLayout1 = frameLayout1;
    this.button = button;
    this.textView3 = textView3;
    this.linearLayout = linearLayout;
    this.imageView2 = imageView2;
    this.frameLayout2 = frameLayout2;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.constraintLayout2 = constraintLayout2;
    this.recyclerView = recyclerView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.pagerIndicator = pagerIndicator;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.materialCardView = materialCardView;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.barrier2 = barrier2;
    this.view3 = view3;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.agencyBottomSpace = agencyBottomSpace;
    this.agencyLogo = agencyLogo;
    this.agentAvatar = agentAvatar;
    this.agentBlock = agentBlock;
    this.agentName = agentName;
    this.contactButton = contactButton;
    this.frameDebugListingId = frameDebugListingId;
    this.globalAgentLogo = globalAgentLogo;
    this.image1 = image1;
    this.image2 = image2;
    this.missingFeaturesLine = missingFeaturesLine;
    this.oldPrice = oldPrice;
    this.priceChangeText = priceChangeText;
    this.title = title;
    this.tvIsNew = tvIsNew;
    this.tvTimeAgo = tvTimeAgo;
  }

  /**
   * Covariant override: ViewBinding declares a View return, and returning MaterialCardView lets
   * callers use card methods on the root without casting.
   */
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemCardLuxuryMdBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's XML layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  public static ItemCardLuxuryMdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the inflater is told not to attach. Attaching,
    // when requested, happens in the next step, and bind sees the same root either way.
    View root = inflater.inflate(R.layout.item_card_luxury_md, parent, false);
    // A true flag with a null parent makes this addView call throw NullPointerException, so
    // callers that attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over a tree already inflated from this layout. rootView must be a
   * MaterialCardView and must have a descendant for every id looked up below. Otherwise the call
   * ends with ClassCastException, or with a NullPointerException naming the first absent id, and
   * nothing is returned.
   */
  public static ItemCardLuxuryMdBinding bind(View rootView) {
    // Reassigned before each lookup inside the block, so the shared throw after it can name
    // whichever id was not found.
    int id;
    // A break jumps past the return to the shared throw at the end of the method. The block is
    // left normally only by that return.
    missingId: {
      id = R.id.textView1;
      // Each step searches below rootView for the id, casts to the expected class and breaks on
      // null. A view with the right id but another class fails the cast with ClassCastException
      // instead of reaching the missing-view message.
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.view1;
      // Plain View lookups take no cast, so any view class under this id passes.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.image_view1;
      // Field names do not always match id names: imageView1 comes from R.id.image_view1 and
      // imageView2 from R.id.image_view. Match fields by the id passed, not by their names.
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.circle_image_view;
      CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.textView11;
      // The text view numbering departs from the ids here. textView2 is found by R.id.textView11,
      // textView3 by R.id.textView2, and textView4 through textView11 by R.id.textView3 through
      // R.id.textView10, one step behind each.
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.constraint_layout1;
      ConstraintLayout constraintLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      FrameLayout frameLayout1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.card_view;
      // cardView1 is found by R.id.card_view and cardView2 by R.id.card_view1, again one step off,
      // as constraintLayout2 is with R.id.constraint_layout.
      CardView cardView1 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.card_view1;
      CardView cardView2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.image_view4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.image_view5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      ScrollingPagerIndicator pagerIndicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The card is the root itself, so this is a cast with no lookup. It runs only after the
      // preceding lookups succeed, so a missing view among them is reported before a wrong root
      // class.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      id = R.id.textView7;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.view;
      // view3 is found by R.id.view as a plain View, with no cast.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // The last group throws straight away with the same message form instead of setting id and
      // breaking. findChildViewById is generic here, so the type check happens at the assignment,
      // and a wrong class still throws ClassCastException.
      FrameLayout agencyBottomSpace = ViewBindings.findChildViewById(rootView, R.id.agency_bottom_space);
      if (agencyBottomSpace == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.agency_bottom_space)));
      }
      ImageView agencyLogo = ViewBindings.findChildViewById(rootView, R.id.agency_logo);
      if (agencyLogo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.agency_logo)));
      }
      ImageView agentAvatar = ViewBindings.findChildViewById(rootView, R.id.agent_avatar);
      if (agentAvatar == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.agent_avatar)));
      }
      FrameLayout agentBlock = ViewBindings.findChildViewById(rootView, R.id.agent_block);
      if (agentBlock == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.agent_block)));
      }
      TextView agentName = ViewBindings.findChildViewById(rootView, R.id.agent_name);
      if (agentName == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.agent_name)));
      }
      MaterialButton contactButton = ViewBindings.findChildViewById(rootView, R.id.contact_button);
      if (contactButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.contact_button)));
      }
      FrameLayout frameDebugListingId = ViewBindings.findChildViewById(rootView, R.id.frame_debug_listing_id);
      if (frameDebugListingId == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame_debug_listing_id)));
      }
      ImageView globalAgentLogo = ViewBindings.findChildViewById(rootView, R.id.global_agent_logo);
      if (globalAgentLogo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.global_agent_logo)));
      }
      ImageView image1 = ViewBindings.findChildViewById(rootView, R.id.image1);
      if (image1 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image1)));
      }
      ImageView image2 = ViewBindings.findChildViewById(rootView, R.id.image2);
      if (image2 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image2)));
      }
      TextView missingFeaturesLine = ViewBindings.findChildViewById(rootView, R.id.missing_features_line);
      if (missingFeaturesLine == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.missing_features_line)));
      }
      TextView oldPrice = ViewBindings.findChildViewById(rootView, R.id.old_price);
      if (oldPrice == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.old_price)));
      }
      TextView priceChangeText = ViewBindings.findChildViewById(rootView, R.id.price_change_text);
      if (priceChangeText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price_change_text)));
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
      }
      TextView tvIsNew = ViewBindings.findChildViewById(rootView, R.id.tv_is_new);
      if (tvIsNew == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_is_new)));
      }
      TextView tvTimeAgo = ViewBindings.findChildViewById(rootView, R.id.tv_time_ago);
      if (tvTimeAgo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_time_ago)));
      }
      // Reached only after every lookup above has found its view. The root goes in once as
      // rootView and again, through the earlier cast, as materialCardView.
      return new ItemCardLuxuryMdBinding((MaterialCardView) rootView, textView1, view1, imageView1,
          circleImageView, view2, textView2, barrier1, constraintLayout1, frameLayout1, button,
          textView3, linearLayout, imageView2, frameLayout2, cardView1, cardView2, constraintLayout2,
          recyclerView, imageView3, imageView4, imageView5, pagerIndicator, textView4, textView5,
          guideline1, guideline2, textView6, textView7, materialCardView, textView8, textView9,
          barrier2, view3, textView10, textView11, agencyBottomSpace, agencyLogo, agentAvatar, agentBlock, agentName, contactButton, frameDebugListingId, globalAgentLogo, image1, image2, missingFeaturesLine, oldPrice, priceChangeText, title, tvIsNew, tvTimeAgo);
    }
    // getResourceName gives the full name of the saved id. For example, a missing R.id.barrier2
    // yields a message ending in ":id/barrier2" after the package name. An id unknown to the
    // resources makes getResourceName throw its own exception before this message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
