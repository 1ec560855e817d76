/*
 * Wraps the views of the item_card_basic_xs layout, whose root is a MaterialCardView, in one
 * object with a final field for each looked-up view. The static inflate methods build the view
 * tree and hand its root to bind. bind finds each child by resource id in a fixed order and then
 * calls the private constructor, which is the only way an instance is made. The first missing view
 * ends bind with a NullPointerException naming its id, so a returned binding has every field set.
 * Instances keep no state beyond these references.
 */
package com.solsaria.databinding;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.solsaria.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemCardBasicXsBinding implements ViewBinding {
  /**
   * getRoot hands this out as a MaterialCardView, which the cast in bind guarantees.
   */
  private final MaterialCardView rootView;

  public final TextView textView1;

  public final ImageView imageView1;

  public final TextView textView2;

  public final LinearLayout linearLayout;

  public final ImageView imageView2;

  public final FrameLayout frameLayout;

  public final CardView cardView;

  public final ConstraintLayout constraintLayout;

  public final RecyclerView recyclerView;

  public final ScrollingPagerIndicator pagerIndicator;

  public final TextView textView3;

  public final TextView textView4;

  public final Guideline guideline1;

  public final Guideline guideline2;

  public final TextView textView5;

  public final TextView textView6;

  /**
   * This is the root card itself, not a child: bind fills it and rootView from the same object, so
   * both fields refer to one view.
   */
  public final MaterialCardView materialCardView;

  public final TextView textView7;

  public final TextView textView8;

  public final View view;

  public final TextView textView9;

  public final TextView textView10;

  @NonNull
  public final MaterialButton contactButton;

  @NonNull
  public final FrameLayout frameDebugListingId;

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
   * Only bind calls this, after every lookup has succeeded, so no argument is null and nothing is
   * checked here. Neighbouring parameters often share a type, as in the runs of TextView. A
   * swapped order here or in the call at the end of bind would still compile but bind views to the
   * wrong fields.
   */
  private ItemCardBasicXsBinding(MaterialCardView rootView, TextView textView1,
      ImageView imageView1, TextView textView2,
      LinearLayout linearLayout, ImageView imageView2,
      FrameLayout frameLayout, CardView cardView,
      ConstraintLayout constraintLayout, RecyclerView recyclerView,
      ScrollingPagerIndicator pagerIndicator, TextView textView3,
      TextView textView4, Guideline guideline1, Guideline guideline2,
      TextView textView5, TextView textView6,
      MaterialCardView materialCardView, TextView textView7,
      TextView textView8, View view, TextView textView9,
      TextView textView10, @NonNull MaterialButton contactButton, @NonNull FrameLayout frameDebugListingId, @NonNull TextView missingFeaturesLine, @NonNull TextView oldPrice, @NonNull TextView priceChangeText, @NonNull TextView title, @NonNull TextView tvIsNew, @NonNull TextView tvTimeAgo) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.imageView1 = imageView1;
    this.textView2 = textView2;
    this.linearLayout = linearLayout;
    this.imageView2 = imageView2;
    this.frameLayout = frameLayout;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.pagerIndicator = pagerIndicator;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.materialCardView = materialCardView;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.view = view;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.contactButton = contactButton;
    this.frameDebugListingId = frameDebugListingId;
    this.missingFeaturesLine = missingFeaturesLine;
    this.oldPrice = oldPrice;
    this.priceChangeText = priceChangeText;
    this.title = title;
    this.tvIsNew = tvIsNew;
    this.tvTimeAgo = tvTimeAgo;
  }

  /**
   * Covariant override: ViewBinding declares View, and the narrower MaterialCardView return lets
   * callers use card methods on the root without a cast.
   */
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemCardBasicXsBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  public static ItemCardBasicXsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, but the inflater never attaches. Any attaching happens in
    // the next step, and bind runs on the root in both cases.
    View root = inflater.inflate(R.layout.item_card_basic_xs, parent, false);
    // A true flag with a null parent makes this addView call throw NullPointerException. The
    // one-argument form always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Preconditions: rootView is a MaterialCardView and has a descendant for each id looked up
   * below. Otherwise the call throws, either ClassCastException or a NullPointerException naming
   * the first absent id, and no binding is returned.
   */
  public static ItemCardBasicXsBinding bind(View rootView) {
    // Set before each lookup in the block, so after a break it still holds the id that was not
    // found.
    int id;
    // A break skips the constructor call and lands on the shared throw after the block; the block
    // is otherwise left only by its return.
    missingId: {
      id = R.id.textView1;
      // Each step searches below rootView for the id, casts to the expected class and breaks on
      // null. A view with that id but another class fails the cast with ClassCastException, not
      // the missing-view message.
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      ScrollingPagerIndicator pagerIndicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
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
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // This is a cast, not a lookup. It runs after the earlier lookups, so a missing view among
      // them is reported before a wrong root class.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      id = R.id.textView7;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.view;
      // A plain View lookup takes no cast, so any view class under this id is accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // From here on, each lookup throws at once with the same message form. findChildViewById is
      // generic here, so the type check happens at the assignment.
      MaterialButton contactButton = ViewBindings.findChildViewById(rootView, R.id.contact_button);
      if (contactButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.contact_button)));
      }
      FrameLayout frameDebugListingId = ViewBindings.findChildViewById(rootView, R.id.frame_debug_listing_id);
      if (frameDebugListingId == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame_debug_listing_id)));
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
      return new ItemCardBasicXsBinding((MaterialCardView) rootView, textView1, imageView1,
          textView2, linearLayout, imageView2, frameLayout, cardView, constraintLayout,
          recyclerView, pagerIndicator, textView3, textView4, guideline1, guideline2, textView5,
          textView6, materialCardView, textView7, textView8, view, textView9, textView10, contactButton, frameDebugListingId, missingFeaturesLine, oldPrice, priceChangeText, title, tvIsNew, tvTimeAgo);
    }
    // Turns the saved id into its full resource name. For example, a missing R.id.textView5 gives
    // a message ending in ":id/textView5" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
