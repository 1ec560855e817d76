/*
 * Wraps the views of the fragment_valuation_result layout in one object of typed, final
 * references, so callers reach each child without doing their own lookups. An instance comes
 * either from inflate, which inflates the layout, optionally adds it to a parent and then
 * delegates, or from bind, which works on a view that is already inflated. bind looks up each
 * child by resource ID and throws a NullPointerException naming the first required ID it cannot
 * find. Only after every check passes does it call the private constructor, so a returned instance
 * holds each required reference. The nested progress item is exposed as its own binding object
 * rather than as a bare view.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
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

/**
 * Instances can only be created through bind, directly or via inflate, because the constructor is
 * private; that keeps the non-null annotations on the public fields honest.
 */
public final class FragmentValuationResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract with the
   * narrower NestedScrollView type.
   */
  private final NestedScrollView rootScrollView;

  /**
   * The only reference allowed to be null, because bind stores whatever the lookup returns for
   * this ID without checking it; callers must test it before use.
   */
  @Nullable
  public final Guideline firstGuideline;

  @NonNull
  public final AppCompatImageView appImageView;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final View separatorView;

  /**
   * A nested binding for an included layout, so its own children are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final ProgressItemV2Binding progressItem;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView thirdText;

  @NonNull
  public final MaterialTextView fourthText;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final MaterialTextView fifthText;

  @NonNull
  public final MaterialTextView sixthText;

  @NonNull
  public final MaterialCardView fourthCard;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final MaterialTextView seventhText;

  @NonNull
  public final MaterialTextView eighthText;

  @NonNull
  public final MaterialTextView ninthText;

  @NonNull
  public final MaterialTextView tenthText;

  @NonNull
  public final MaterialTextView eleventhText;

  @NonNull
  public final MaterialTextView twelfthText;

  @NonNull
  public final MaterialTextView thirteenthText;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialCardView fifthCard;

  @NonNull
  public final Guideline thirdGuideline;

  @NonNull
  public final MaterialTextView fourteenthText;

  @NonNull
  public final MaterialTextView fifteenthText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  private FragmentValuationResultBinding(@NonNull NestedScrollView rootScrollView,
      @Nullable Guideline firstGuideline, @NonNull AppCompatImageView appImageView,
      @NonNull Guideline secondGuideline, @NonNull MaterialCardView firstCard,
      @NonNull MaterialTextView firstText, @NonNull MaterialTextView secondText,
      @NonNull View separatorView, @NonNull ProgressItemV2Binding progressItem,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView thirdText,
      @NonNull MaterialTextView fourthText, @NonNull MaterialCardView secondCard,
      @NonNull ImageView thirdIcon, @NonNull MaterialCardView thirdCard,
      @NonNull MaterialTextView fifthText, @NonNull MaterialTextView sixthText,
      @NonNull MaterialCardView fourthCard, @NonNull ImageView fourthIcon,
      @NonNull ImageView fifthIcon, @NonNull MaterialTextView seventhText,
      @NonNull MaterialTextView eighthText, @NonNull MaterialTextView ninthText,
      @NonNull MaterialTextView tenthText, @NonNull MaterialTextView eleventhText,
      @NonNull MaterialTextView twelfthText, @NonNull MaterialTextView thirteenthText,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull MaterialCardView fifthCard, @NonNull Guideline thirdGuideline,
      @NonNull MaterialTextView fourteenthText, @NonNull MaterialTextView fifteenthText,
      @NonNull ConstraintLayout constraintLayout) {
    this.rootScrollView = rootScrollView;
    this.firstGuideline = firstGuideline;
    this.appImageView = appImageView;
    this.secondGuideline = secondGuideline;
    this.firstCard = firstCard;
    this.firstText = firstText;
    this.secondText = secondText;
    this.separatorView = separatorView;
    this.progressItem = progressItem;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.recyclerView = recyclerView;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.secondCard = secondCard;
    this.thirdIcon = thirdIcon;
    this.thirdCard = thirdCard;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.fourthCard = fourthCard;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.thirteenthText = thirteenthText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.fifthCard = fifthCard;
    this.thirdGuideline = thirdGuideline;
    this.fourteenthText = fourteenthText;
    this.fifteenthText = fifteenthText;
    this.constraintLayout = constraintLayout;
  }

  /**
   * Returns the outermost view of the layout, the one a fragment would hand back as its content
   * view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Convenience overload with no parent and no attaching; the inflated layout gets no layout
   * params from a parent.
   */
  @NonNull
  public static FragmentValuationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds, so the result is the same as calling bind on a
   * freshly inflated layout.
   */
  @NonNull
  public static FragmentValuationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested. With true, LayoutInflater would return the
    // parent instead of the layout root, and bind would then search and cast the wrong view.
    // Passing the parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_valuation_result, parent, false);
    // Attaching is done by hand after inflation, so the returned root is always the layout's own
    // top view whatever attachToParent says.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required child surfaces here as a NullPointerException from bind, after the view
    // may already have been added to the parent.
    return bind(root);
  }

  /**
   * Expects the root of this layout, not an ancestor or child. It returns only when every required
   * child is found, and otherwise throws with the resource name of the first one missing.
   */
  @NonNull
  public static FragmentValuationResultBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block instead of returning, which sends every
    // failure to one shared error path below the block.
    missingId: {
      // Optional view: may be absent, so it is not checked for null.
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, 2131362173);

      // The ID is recorded before each lookup. If this view is missing, the break leaves id equal
      // to this value, and the message built after the block names this view and no later one.
      id = 2131362199;
      AppCompatImageView appImageView = ViewBindings.findChildViewById(rootView, 2131362199);
      if (appImageView == null) {
        break missingId;
      }

      id = 2131362482;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, 2131362482);
      if (secondGuideline == null) {
        break missingId;
      }

      id = 2131362532;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, 2131362532);
      if (firstCard == null) {
        break missingId;
      }

      id = 2131362538;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, 2131362538);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362540;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, 2131362540);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362681;
      View separatorView = ViewBindings.findChildViewById(rootView, 2131362681);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131362707;
      // Looked up as a plain View first so the null check can run before the nested binding is
      // built from it.
      View progressItem = ViewBindings.findChildViewById(rootView, 2131362707);
      if (progressItem == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind, which performs its own lookups inside this
      // included view; any failure there comes from that method, not from the shared path here.
      ProgressItemV2Binding binding_progressItem = ProgressItemV2Binding.bind(progressItem);

      id = 2131362714;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, 2131362714);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131362715;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, 2131362715);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131362716;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131362716);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362717;
      MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, 2131362717);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131362718;
      MaterialTextView fourthText = ViewBindings.findChildViewById(rootView, 2131362718);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131363077;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, 2131363077);
      if (secondCard == null) {
        break missingId;
      }

      id = 2131363085;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, 2131363085);
      if (thirdIcon == null) {
        break missingId;
      }

      id = 2131363093;
      MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, 2131363093);
      if (thirdCard == null) {
        break missingId;
      }

      id = 2131363100;
      MaterialTextView fifthText = ViewBindings.findChildViewById(rootView, 2131363100);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131363101;
      MaterialTextView sixthText = ViewBindings.findChildViewById(rootView, 2131363101);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131363128;
      MaterialCardView fourthCard = ViewBindings.findChildViewById(rootView, 2131363128);
      if (fourthCard == null) {
        break missingId;
      }

      id = 2131363134;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, 2131363134);
      if (fourthIcon == null) {
        break missingId;
      }

      id = 2131363135;
      ImageView fifthIcon = ViewBindings.findChildViewById(rootView, 2131363135);
      if (fifthIcon == null) {
        break missingId;
      }

      id = 2131363136;
      MaterialTextView seventhText = ViewBindings.findChildViewById(rootView, 2131363136);
      if (seventhText == null) {
        break missingId;
      }

      id = 2131363138;
      MaterialTextView eighthText = ViewBindings.findChildViewById(rootView, 2131363138);
      if (eighthText == null) {
        break missingId;
      }

      id = 2131363140;
      MaterialTextView ninthText = ViewBindings.findChildViewById(rootView, 2131363140);
      if (ninthText == null) {
        break missingId;
      }

      id = 2131363141;
      MaterialTextView tenthText = ViewBindings.findChildViewById(rootView, 2131363141);
      if (tenthText == null) {
        break missingId;
      }

      id = 2131363160;
      MaterialTextView eleventhText = ViewBindings.findChildViewById(rootView, 2131363160);
      if (eleventhText == null) {
        break missingId;
      }

      id = 2131363161;
      MaterialTextView twelfthText = ViewBindings.findChildViewById(rootView, 2131363161);
      if (twelfthText == null) {
        break missingId;
      }

      id = 2131363162;
      MaterialTextView thirteenthText = ViewBindings.findChildViewById(rootView, 2131363162);
      if (thirteenthText == null) {
        break missingId;
      }

      id = 2131363175;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, 2131363175);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131363202;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, 2131363202);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131363205;
      MaterialCardView fifthCard = ViewBindings.findChildViewById(rootView, 2131363205);
      if (fifthCard == null) {
        break missingId;
      }

      id = 2131363353;
      Guideline thirdGuideline = ViewBindings.findChildViewById(rootView, 2131363353);
      if (thirdGuideline == null) {
        break missingId;
      }

      id = 2131363407;
      MaterialTextView fourteenthText = ViewBindings.findChildViewById(rootView, 2131363407);
      if (fourteenthText == null) {
        break missingId;
      }

      id = 2131363502;
      MaterialTextView fifteenthText = ViewBindings.findChildViewById(rootView, 2131363502);
      if (fifteenthText == null) {
        break missingId;
      }

      // The last required lookup. A view added to the layout and the class needs the same
      // record-ID, look-up and break steps, or its field could be null despite its annotation.
      id = 2131363551;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, 2131363551);
      if (constraintLayout == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast throws ClassCastException if rootView is not a
      // NestedScrollView, for example when bind is given a different layout's root.
      return new FragmentValuationResultBinding((NestedScrollView) rootView, firstGuideline,
          appImageView, secondGuideline, firstCard, firstText, secondText, separatorView,
          binding_progressItem, firstIcon, secondIcon, recyclerView, thirdText, fourthText,
          secondCard, thirdIcon, thirdCard, fifthText, sixthText, fourthCard, fourthIcon,
          fifthIcon, seventhText, eighthText, ninthText, tenthText, eleventhText, twelfthText,
          thirteenthText, firstButton, secondButton, fifthCard, thirdGuideline, fourteenthText,
          fifteenthText, constraintLayout);
    }
    // Turns the recorded numeric ID into its resource name so the message is readable. If the
    // break came from the appImageView lookup, id still holds that view's ID, and the name printed
    // is that view's.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used to report a missing required view. Catching it would hide a
    // layout that does not match this binding, since no instance is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
