/*
 * Holds direct references to a fixed set of views in the fragment_lr_form layout, whose root is a
 * CoordinatorLayout, so callers can read fields instead of searching the tree. Both inflate
 * methods inflate that layout detached and hand the root to bind. bind looks up each required
 * child in turn. If one is absent it throws a NullPointerException naming that ID; otherwise it
 * passes every view, in a fixed positional order, to the private constructor. All fields are final
 * and set once there, so a binding reflects the tree as it was when bind ran, and views added or
 * swapped later are not seen.
 */
package com.solsaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.lamudi.phonefield.PhoneInputLayout;
import com.solsaria.R;

/**
 * Instances can only come from bind, since the constructor is private. Each instance refers to
 * exactly one inflated tree, so binding a second tree needs a second call to bind.
 */
public final class FragmentLrFormBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind stores the given view cast to
   * CoordinatorLayout, so a tree whose root is another class never yields a binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up first in bind, so when several required views are absent at once, the error message
   * names this ID rather than any later one.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final MaterialTextView firstInputLabel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView closeImage;

  /**
   * Not looked up at all: bind assigns the root view itself here, so this field and getRoot()
   * return one and the same object.
   */
  @NonNull
  public final CoordinatorLayout contentCoordinator;

  /**
   * bind only locates this list, as it does listRecyclerView and timeRecycler. No adapter or
   * layout manager is attached in this class; that is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView recyclerTitleText;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextInputEditText firstEditText;

  @NonNull
  public final TextInputEditText secondEditText;

  @NonNull
  public final TextInputEditText thirdEditText;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  /**
   * A plain androidx CardView, while firstCard, secondCard and propertyCard are MaterialCardView.
   * bind looks each one up with its declared type, so the layout must use a matching class.
   */
  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialTextView headingText;

  @NonNull
  public final MaterialTextView bodyText;

  /**
   * A ConstraintLayout Guideline is still a View with an ID, so bind requires it like any other
   * child. endGuideline below is checked the same way.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Comes from the com.lamudi.phonefield library. A second PhoneInputLayout is bound as phone from
   * a different ID, and both must be present for bind to succeed.
   */
  @NonNull
  public final PhoneInputLayout phoneInputLayout;

  @NonNull
  public final MaterialTextView phonelabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialTextView secondCardTitle;

  @NonNull
  public final MaterialTextView secondCardBody;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextInputLayout optionInputLayout;

  @NonNull
  public final TextInputEditText optionEditText;

  @NonNull
  public final ConstraintLayout optionContainer;

  /**
   * Only the group itself is bound; any children it holds are not given fields and have to be
   * reached through the group.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageButton optionButton;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final MaterialCheckBox agreeCheckBox;

  @NonNull
  public final TextView agreeDetailsText;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final MaterialTextView listTitleText;

  @NonNull
  public final MaterialTextView listSubtitleText;

  @NonNull
  public final MaterialTextView listFooterText;

  @NonNull
  public final TextView counterText;

  /**
   * Typed as plain View, so the lookup accepts whichever view class carries this ID.
   * topFullScreenSpacer is typed the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final MaterialTextView footerTitleText;

  /**
   * A ConstraintLayout Group helper, bound like an ordinary view. tourDateGroup is another one.
   * Neither has its referenced views read or changed by this class.
   */
  @NonNull
  public final Group footerGroup;

  @NonNull
  public final MaterialTextView footerHintText;

  @NonNull
  public final MaterialTextView footerBodyText;

  @NonNull
  public final MaterialButton footerButton;

  @NonNull
  public final MaterialTextView footerSubtitleText;

  @NonNull
  public final MaterialTextView legalText;

  /**
   * This field and every field after it are filled by the second run of lookups in bind. That run
   * names each view by its R.id constant and throws on the spot when one is missing, instead of
   * breaking out of the labelled block.
   */
  @NonNull
  public final TextInputLayout comments;

  @NonNull
  public final TextView commentsHint;

  @NonNull
  public final TextView consentText;

  /**
   * Found by a lookup under the root, whereas contentCoordinator is the root itself.
   * ViewBindings.findChildViewById searches only the root's children and their subtrees, so these
   * two fields hold different objects.
   */
  @NonNull
  public final CoordinatorLayout coordinatorContent;

  @NonNull
  public final TextInputEditText editComments;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editFullname;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputLayout fullname;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView nameHint;

  @NonNull
  public final PhoneInputLayout phone;

  @NonNull
  public final MaterialCardView propertyCard;

  @NonNull
  public final TextView selectedUnitHint;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final TextView shortInfo;

  @NonNull
  public final MaterialButton showMessageBtn;

  @NonNull
  public final TextInputEditText simpleEditComments;

  @NonNull
  public final ConstraintLayout simpleLeadLayout;

  @NonNull
  public final MaterialButton simpleSendButton;

  @NonNull
  public final TextView subscribeCheckText;

  @NonNull
  public final MaterialCheckBox subscribeCheckbox;

  @NonNull
  public final TextView subscribeDetailsText;

  @NonNull
  public final ConstraintLayout subscribeSuggestContainer;

  @NonNull
  public final RecyclerView timeRecycler;

  @NonNull
  public final TextView titleUnit;

  @NonNull
  public final ConstraintLayout tourDateContainer;

  @NonNull
  public final Group tourDateGroup;

  @NonNull
  public final TextView unifiedError;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View topFullScreenSpacer;

  /**
   * Only stores references and performs no checks of its own. bind has already ensured every
   * argument is non-null, and its positional call relies on this exact parameter order.
   */
  private FragmentLrFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull ImageView headerImage,
      @NonNull LinearLayout headerRow, @NonNull TextInputLayout firstInputLayout,
      @NonNull MaterialTextView firstInputLabel, @NonNull TextView statusText,
      @NonNull ImageView closeImage, @NonNull CoordinatorLayout contentCoordinator,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView recyclerTitleText,
      @NonNull LinearLayout formContainer, @NonNull TextInputEditText firstEditText,
      @NonNull TextInputEditText secondEditText, @NonNull TextInputEditText thirdEditText,
      @NonNull TextInputLayout secondInputLayout, @NonNull TextInputLayout thirdInputLayout,
      @NonNull CardView summaryCard, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView iconImage, @NonNull MaterialTextView headingText,
      @NonNull MaterialTextView bodyText, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull PhoneInputLayout phoneInputLayout,
      @NonNull MaterialTextView phonelabel, @NonNull TextView title,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull MaterialTextView secondCardTitle, @NonNull MaterialTextView secondCardBody,
      @NonNull MaterialButton actionButton, @NonNull TextView subtitle,
      @NonNull MaterialButton primaryButton, @NonNull TextInputLayout optionInputLayout,
      @NonNull TextInputEditText optionEditText, @NonNull ConstraintLayout optionContainer,
      @NonNull ChipGroup chipGroup, @NonNull ImageButton optionButton,
      @NonNull TextView agreeText, @NonNull MaterialCheckBox agreeCheckBox,
      @NonNull TextView agreeDetailsText, @NonNull LinearLayout agreeLayout,
      @NonNull RecyclerView listRecyclerView, @NonNull MaterialTextView listTitleText,
      @NonNull MaterialTextView listSubtitleText, @NonNull MaterialTextView listFooterText,
      @NonNull TextView counterText, @NonNull View divider,
      @NonNull ConstraintLayout footerLayout, @NonNull ImageView footerIcon,
      @NonNull MaterialTextView footerTitleText, @NonNull Group footerGroup,
      @NonNull MaterialTextView footerHintText, @NonNull MaterialTextView footerBodyText,
      @NonNull MaterialButton footerButton, @NonNull MaterialTextView footerSubtitleText,
      @NonNull MaterialTextView legalText, @NonNull TextInputLayout comments, @NonNull TextView commentsHint, @NonNull TextView consentText, @NonNull CoordinatorLayout coordinatorContent, @NonNull TextInputEditText editComments, @NonNull TextInputEditText editEmail, @NonNull TextInputEditText editFullname, @NonNull TextInputLayout email, @NonNull TextInputLayout fullname, @NonNull TextView hintText, @NonNull LinearLayout linearLayout, @NonNull ImageView locationImage, @NonNull TextView nameHint, @NonNull PhoneInputLayout phone, @NonNull MaterialCardView propertyCard, @NonNull TextView selectedUnitHint, @NonNull MaterialButton sendButton, @NonNull TextView shortInfo, @NonNull MaterialButton showMessageBtn, @NonNull TextInputEditText simpleEditComments, @NonNull ConstraintLayout simpleLeadLayout, @NonNull MaterialButton simpleSendButton, @NonNull TextView subscribeCheckText, @NonNull MaterialCheckBox subscribeCheckbox, @NonNull TextView subscribeDetailsText, @NonNull ConstraintLayout subscribeSuggestContainer, @NonNull RecyclerView timeRecycler, @NonNull TextView titleUnit, @NonNull ConstraintLayout tourDateContainer, @NonNull Group tourDateGroup, @NonNull TextView unifiedError, @NonNull ImageView backButton, @NonNull View topFullScreenSpacer) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.headerImage = headerImage;
    this.headerRow = headerRow;
    this.firstInputLayout = firstInputLayout;
    this.firstInputLabel = firstInputLabel;
    this.statusText = statusText;
    this.closeImage = closeImage;
    // Receives the same cast root that is also stored in rootView.
    this.contentCoordinator = contentCoordinator;
    this.recyclerView = recyclerView;
    this.recyclerTitleText = recyclerTitleText;
    this.formContainer = formContainer;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.summaryCard = summaryCard;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.headingText = headingText;
    this.bodyText = bodyText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.phoneInputLayout = phoneInputLayout;
    this.phonelabel = phonelabel;
    this.title = title;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.secondCardTitle = secondCardTitle;
    this.secondCardBody = secondCardBody;
    this.actionButton = actionButton;
    this.subtitle = subtitle;
    this.primaryButton = primaryButton;
    this.optionInputLayout = optionInputLayout;
    this.optionEditText = optionEditText;
    this.optionContainer = optionContainer;
    this.chipGroup = chipGroup;
    this.optionButton = optionButton;
    this.agreeText = agreeText;
    this.agreeCheckBox = agreeCheckBox;
    this.agreeDetailsText = agreeDetailsText;
    this.agreeLayout = agreeLayout;
    this.listRecyclerView = listRecyclerView;
    this.listTitleText = listTitleText;
    this.listSubtitleText = listSubtitleText;
    this.listFooterText = listFooterText;
    this.counterText = counterText;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.footerTitleText = footerTitleText;
    this.footerGroup = footerGroup;
    this.footerHintText = footerHintText;
    this.footerBodyText = footerBodyText;
    this.footerButton = footerButton;
    this.footerSubtitleText = footerSubtitleText;
    this.legalText = legalText;
    this.comments = comments;
    this.commentsHint = commentsHint;
    this.consentText = consentText;
    this.coordinatorContent = coordinatorContent;
    this.editComments = editComments;
    this.editEmail = editEmail;
    this.editFullname = editFullname;
    this.email = email;
    this.fullname = fullname;
    this.hintText = hintText;
    this.linearLayout = linearLayout;
    this.locationImage = locationImage;
    this.nameHint = nameHint;
    this.phone = phone;
    this.propertyCard = propertyCard;
    this.selectedUnitHint = selectedUnitHint;
    this.sendButton = sendButton;
    this.shortInfo = shortInfo;
    this.showMessageBtn = showMessageBtn;
    this.simpleEditComments = simpleEditComments;
    this.simpleLeadLayout = simpleLeadLayout;
    this.simpleSendButton = simpleSendButton;
    this.subscribeCheckText = subscribeCheckText;
    this.subscribeCheckbox = subscribeCheckbox;
    this.subscribeDetailsText = subscribeDetailsText;
    this.subscribeSuggestContainer = subscribeSuggestContainer;
    this.timeRecycler = timeRecycler;
    this.titleUnit = titleUnit;
    this.tourDateContainer = tourDateContainer;
    this.tourDateGroup = tourDateGroup;
    this.unifiedError = unifiedError;
    this.backButton = backButton;
    this.topFullScreenSpacer = topFullScreenSpacer;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the XML root have no parent to build
   * LayoutParams from. The caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentLrFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root gets LayoutParams generated for it;
   * inflation itself is always detached. When attachToParent is true the root is added by hand
   * afterwards, which needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static FragmentLrFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lr_form, parent, false);
    // Attaching here rather than through the inflater keeps the inflated value equal to the layout
    // root. With attachToRoot set to true, LayoutInflater would return the parent instead, and
    // bind would then search the wrong tree.
    if (attachToParent) {
      // Appends the root as the parent's last child, using the LayoutParams set during inflation.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Returns only when every required view is found; otherwise it throws NullPointerException with
   * 'Missing required view with ID: ' followed by the resource name. rootView must be a
   * CoordinatorLayout. A root that is not a ViewGroup makes every lookup return null, so the first
   * one fails. A ViewGroup of another class fails with ClassCastException where the root is cast.
   */
  @NonNull
  public static FragmentLrFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // A labelled block stands in for a chain of nested ifs: each failed lookup breaks straight to
    // the throw after the block, with id still holding the ID that failed. For example, if
    // scrollView is found but headerImage is not, id is 2131361956 at the break and the message
    // names that resource.
    missingId: {
      // id is assigned before its lookup so that it always holds the ID being searched. Moving an
      // assignment after its lookup would make a failure report the previous view's ID.
      id = 2131361800;
      // findChildViewById is generic, so the result is cast to the declared variable type at this
      // assignment. If the view with this ID is of another class, a ClassCastException is thrown
      // instead of the missing-view message. When two descendants share an ID, the one found under
      // the earliest child of the root is returned.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131361956;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = 2131362182;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = 2131362256;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = 2131362257;
      MaterialTextView firstInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLabel == null) {
        break missingId;
      }

      id = 2131362265;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131362275;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, because the lookups only cover its
      // descendants. This cast throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout contentCoordinator = (CoordinatorLayout) rootView;

      // id still holds closeImage's literal until it is reassigned here. That is harmless, since
      // the cast above cannot break to the label.
      id = 2131362318;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362319;
      MaterialTextView recyclerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTitleText == null) {
        break missingId;
      }

      id = 2131362387;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      // The three TextInputEditText lookups run before secondInputLayout and thirdInputLayout. So
      // if an editor and one of those layouts are both missing, the editor's ID is the one
      // reported.
      id = 2131362444;
      TextInputEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = 2131362445;
      TextInputEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = 2131362446;
      TextInputEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = 2131362472;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = 2131362613;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = 2131362617;
      CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = 2131362767;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362794;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362822;
      MaterialTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = 2131362929;
      MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // Both Guidelines are required even though nothing in this class reads them. Removing either
      // from the layout makes bind fail at this point.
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

      // Matched by its numeric literal here, while phone is found later through R.id.phone. The
      // two lookups are independent, and either one missing stops bind.
      id = 2131363052;
      PhoneInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = 2131363053;
      MaterialTextView phonelabel = ViewBindings.findChildViewById(rootView, id);
      if (phonelabel == null) {
        break missingId;
      }

      id = 2131363076;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363127;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = 2131363267;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = 2131363268;
      MaterialTextView secondCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondCardTitle == null) {
        break missingId;
      }

      id = 2131363269;
      MaterialTextView secondCardBody = ViewBindings.findChildViewById(rootView, id);
      if (secondCardBody == null) {
        break missingId;
      }

      id = 2131363292;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363299;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363306;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131363308;
      TextInputLayout optionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionInputLayout == null) {
        break missingId;
      }

      id = 2131363309;
      TextInputEditText optionEditText = ViewBindings.findChildViewById(rootView, id);
      if (optionEditText == null) {
        break missingId;
      }

      id = 2131363310;
      ConstraintLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      // Only the ChipGroup is located. Its chips, if any, get no fields of their own.
      id = 2131363311;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = 2131363312;
      ImageButton optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = 2131363403;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = 2131363404;
      MaterialCheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = 2131363405;
      TextView agreeDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (agreeDetailsText == null) {
        break missingId;
      }

      id = 2131363406;
      LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = 2131363497;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = 2131363498;
      MaterialTextView listTitleText = ViewBindings.findChildViewById(rootView, id);
      if (listTitleText == null) {
        break missingId;
      }

      id = 2131363500;
      MaterialTextView listSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (listSubtitleText == null) {
        break missingId;
      }

      id = 2131363502;
      MaterialTextView listFooterText = ViewBindings.findChildViewById(rootView, id);
      if (listFooterText == null) {
        break missingId;
      }

      id = 2131363514;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // Because the variable is typed View, this is one of the few lookups that cannot fail with
      // ClassCastException; only absence stops it.
      id = 2131363548;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363559;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363560;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = 2131363561;
      MaterialTextView footerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (footerTitleText == null) {
        break missingId;
      }

      // A Group is found like any other view. bind does not read or change the set of views it
      // references or their visibility.
      id = 2131363562;
      Group footerGroup = ViewBindings.findChildViewById(rootView, id);
      if (footerGroup == null) {
        break missingId;
      }

      id = 2131363563;
      MaterialTextView footerHintText = ViewBindings.findChildViewById(rootView, id);
      if (footerHintText == null) {
        break missingId;
      }

      id = 2131363564;
      MaterialTextView footerBodyText = ViewBindings.findChildViewById(rootView, id);
      if (footerBodyText == null) {
        break missingId;
      }

      id = 2131363565;
      MaterialButton footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = 2131363566;
      MaterialTextView footerSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtitleText == null) {
        break missingId;
      }

      // Last check of the first run. After this point no break occurs, so the throw after the
      // block is reached only from the checks above.
      id = 2131363641;
      MaterialTextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      // From here on, each lookup uses a named R.id constant and throws immediately when the view
      // is missing, instead of breaking out. The message format matches the labelled path, but the
      // name comes from the constant, while id keeps legalText's literal.
      TextInputLayout comments = ViewBindings.findChildViewById(rootView, R.id.comments);
      if (comments == null) {
        // getResourceName resolves the constant to a package:type/entry name, the same form the
        // labelled path produces, so both paths give messages of one shape.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.comments)));
      }
      TextView commentsHint = ViewBindings.findChildViewById(rootView, R.id.comments_hint);
      if (commentsHint == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.comments_hint)));
      }
      TextView consentText = ViewBindings.findChildViewById(rootView, R.id.consent_text);
      if (consentText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.consent_text)));
      }
      // Searched for under the root rather than taken from it, so it cannot be the root object
      // that contentCoordinator holds.
      CoordinatorLayout coordinatorContent = ViewBindings.findChildViewById(rootView, R.id.coordinator_content);
      if (coordinatorContent == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.coordinator_content)));
      }
      TextInputEditText editComments = ViewBindings.findChildViewById(rootView, R.id.edit_comments);
      if (editComments == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edit_comments)));
      }
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, R.id.edit_email);
      if (editEmail == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edit_email)));
      }
      TextInputEditText editFullname = ViewBindings.findChildViewById(rootView, R.id.edit_fullname);
      if (editFullname == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edit_fullname)));
      }
      TextInputLayout email = ViewBindings.findChildViewById(rootView, R.id.email);
      if (email == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.email)));
      }
      TextInputLayout fullname = ViewBindings.findChildViewById(rootView, R.id.fullname);
      if (fullname == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fullname)));
      }
      TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hint_text);
      if (hintText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.hint_text)));
      }
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linear_layout);
      if (linearLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.linear_layout)));
      }
      ImageView locationImage = ViewBindings.findChildViewById(rootView, R.id.location_image);
      if (locationImage == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.location_image)));
      }
      TextView nameHint = ViewBindings.findChildViewById(rootView, R.id.name_hint);
      if (nameHint == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name_hint)));
      }
      // A second PhoneInputLayout, separate from phoneInputLayout. Both have to exist, each under
      // its own ID.
      PhoneInputLayout phone = ViewBindings.findChildViewById(rootView, R.id.phone);
      if (phone == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.phone)));
      }
      MaterialCardView propertyCard = ViewBindings.findChildViewById(rootView, R.id.property_card);
      if (propertyCard == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.property_card)));
      }
      TextView selectedUnitHint = ViewBindings.findChildViewById(rootView, R.id.selected_unit_hint);
      if (selectedUnitHint == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.selected_unit_hint)));
      }
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, R.id.send_button);
      if (sendButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.send_button)));
      }
      TextView shortInfo = ViewBindings.findChildViewById(rootView, R.id.short_info);
      if (shortInfo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.short_info)));
      }
      MaterialButton showMessageBtn = ViewBindings.findChildViewById(rootView, R.id.show_message_btn);
      if (showMessageBtn == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.show_message_btn)));
      }
      TextInputEditText simpleEditComments = ViewBindings.findChildViewById(rootView, R.id.simple_edit_comments);
      if (simpleEditComments == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.simple_edit_comments)));
      }
      ConstraintLayout simpleLeadLayout = ViewBindings.findChildViewById(rootView, R.id.simple_lead_layout);
      if (simpleLeadLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.simple_lead_layout)));
      }
      MaterialButton simpleSendButton = ViewBindings.findChildViewById(rootView, R.id.simple_send_button);
      if (simpleSendButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.simple_send_button)));
      }
      TextView subscribeCheckText = ViewBindings.findChildViewById(rootView, R.id.subscribe_check_text);
      if (subscribeCheckText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subscribe_check_text)));
      }
      MaterialCheckBox subscribeCheckbox = ViewBindings.findChildViewById(rootView, R.id.subscribe_checkbox);
      if (subscribeCheckbox == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subscribe_checkbox)));
      }
      TextView subscribeDetailsText = ViewBindings.findChildViewById(rootView, R.id.subscribe_details_text);
      if (subscribeDetailsText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subscribe_details_text)));
      }
      ConstraintLayout subscribeSuggestContainer = ViewBindings.findChildViewById(rootView, R.id.subscribe_suggest_container);
      if (subscribeSuggestContainer == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subscribe_suggest_container)));
      }
      // The third RecyclerView in this binding, after recyclerView and listRecyclerView. Like
      // them, it is only located, not configured.
      RecyclerView timeRecycler = ViewBindings.findChildViewById(rootView, R.id.time_recycler);
      if (timeRecycler == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.time_recycler)));
      }
      TextView titleUnit = ViewBindings.findChildViewById(rootView, R.id.title_unit);
      if (titleUnit == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_unit)));
      }
      ConstraintLayout tourDateContainer = ViewBindings.findChildViewById(rootView, R.id.tour_date_container);
      if (tourDateContainer == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tour_date_container)));
      }
      Group tourDateGroup = ViewBindings.findChildViewById(rootView, R.id.tour_date_group);
      if (tourDateGroup == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tour_date_group)));
      }
      TextView unifiedError = ViewBindings.findChildViewById(rootView, R.id.unified_error);
      if (unifiedError == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.unified_error)));
      }
      ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
      if (backButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.back_button)));
      }
      // The last required view. Only when it is found does control reach the constructor call
      // below.
      View topFullScreenSpacer = ViewBindings.findChildViewById(rootView, R.id.top_full_screen_spacer);
      if (topFullScreenSpacer == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.top_full_screen_spacer)));
      }
      // Arguments are positional and must follow the constructor's parameter order. Many share a
      // type, so swapping two would still compile but leave fields pointing at the wrong views.
      // The root is cast again here and also passed as contentCoordinator.
      return new FragmentLrFormBinding((CoordinatorLayout) rootView, scrollView, headerImage,
          headerRow, firstInputLayout, firstInputLabel, statusText, closeImage,
          contentCoordinator, recyclerView, recyclerTitleText, formContainer, firstEditText,
          secondEditText, thirdEditText, secondInputLayout, thirdInputLayout, summaryCard,
          contentLayout, iconImage, headingText, bodyText, startGuideline, endGuideline,
          phoneInputLayout, phonelabel, title, firstCard, secondCard, secondCardTitle,
          secondCardBody, actionButton, subtitle, primaryButton, optionInputLayout,
          optionEditText, optionContainer, chipGroup, optionButton, agreeText, agreeCheckBox,
          agreeDetailsText, agreeLayout, listRecyclerView, listTitleText, listSubtitleText,
          listFooterText, counterText, divider, footerLayout, footerIcon, footerTitleText,
          footerGroup, footerHintText, footerBodyText, footerButton, footerSubtitleText,
          legalText, comments, commentsHint, consentText, coordinatorContent, editComments, editEmail, editFullname, email, fullname, hintText, linearLayout, locationImage, nameHint, phone, propertyCard, selectedUnitHint, sendButton, shortInfo, showMessageBtn, simpleEditComments, simpleLeadLayout, simpleSendButton, subscribeCheckText, subscribeCheckbox, subscribeDetailsText, subscribeSuggestContainer, timeRecycler, titleUnit, tourDateContainer, tourDateGroup, unifiedError, backButton, topFullScreenSpacer);
    }
    // Reached only through a break, with id holding the failing literal. getResourceName turns
    // that literal into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Both the labelled path and the direct throws in the second run end in this same message
    // prefix, followed by a resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
