/*
 * Binds the fragment_edit_search_bsheet layout, rooted at a ConstraintLayout, to twenty-one typed
 * fields of TextView, LinearLayout and MaterialButton. Callers either inflate through the two
 * inflate methods, which end in bind, or call bind on an existing root. bind fetches each view by
 * id in a fixed order and casts it to its field's type. The first missing view stops binding with
 * a NullPointerException that names its resource id. Every field is required, so a returned
 * binding never holds null.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class FragmentEditSearchBsheetBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final LinearLayout cardViewA;

  /**
   * A TextView, while searhLocation below is a LinearLayout. The near-identical names refer to
   * different views of different classes.
   */
  @NonNull
  public final TextView searchLocation;

  /**
   * searhDate, searhKeywords and searhLocation are all LinearLayouts, each bound from its own id.
   */
  @NonNull
  public final LinearLayout searhDate;

  @NonNull
  public final LinearLayout searhKeywords;

  @NonNull
  public final LinearLayout searhLocation;

  @NonNull
  public final TextView textPrefix;

  @NonNull
  public final TextView textS;

  /**
   * A LinearLayout, unlike textS, which is a TextView, despite the shared prefix.
   */
  @NonNull
  public final LinearLayout textSFilters;

  @NonNull
  public final TextView textV1;

  @NonNull
  public final TextView textV2;

  @NonNull
  public final TextView textV3;

  @NonNull
  public final TextView textV4;

  @NonNull
  public final TextView textViewKeywords;

  @NonNull
  public final MaterialButton notificationsButton;

  @NonNull
  public final MaterialButton notificationsEnableButton;

  @NonNull
  public final TextView tvFilterSubTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton renameButton;

  private FragmentEditSearchBsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull LinearLayout cardViewA,
      @NonNull TextView searchLocation, @NonNull LinearLayout searhDate,
      @NonNull LinearLayout searhKeywords, @NonNull LinearLayout searhLocation,
      @NonNull TextView textPrefix, @NonNull TextView textS, @NonNull LinearLayout textSFilters,
      @NonNull TextView textV1, @NonNull TextView textV2, @NonNull TextView textV3,
      @NonNull TextView textV4, @NonNull TextView textViewKeywords, @NonNull MaterialButton notificationsButton, @NonNull MaterialButton notificationsEnableButton, @NonNull TextView tvFilterSubTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull MaterialButton deleteButton, @NonNull MaterialButton renameButton) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cardViewA = cardViewA;
    this.searchLocation = searchLocation;
    this.searhDate = searhDate;
    this.searhKeywords = searhKeywords;
    this.searhLocation = searhLocation;
    this.textPrefix = textPrefix;
    this.textS = textS;
    this.textSFilters = textSFilters;
    this.textV1 = textV1;
    this.textV2 = textV2;
    this.textV3 = textV3;
    this.textV4 = textV4;
    this.textViewKeywords = textViewKeywords;
    this.notificationsButton = notificationsButton;
    this.notificationsEnableButton = notificationsEnableButton;
    this.tvFilterSubTitle = tvFilterSubTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.deleteButton = deleteButton;
    this.renameButton = renameButton;
  }

  /**
   * Returns the root passed to bind, the top of the bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static FragmentEditSearchBsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because parent.addView is called on it
   * directly. With false, parent may be null.
   */
  @NonNull
  public static FragmentEditSearchBsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the optional manual addView below does the
    // attaching. This keeps the parent's only role during inflation to supplying layout params.
    View root = inflater.inflate(R.layout.fragment_edit_search_bsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first fourteen lookups, btnDone through textViewKeywords, set id and break to the shared
   * throw on a miss. The last seven use R.id constants and throw in place. The cast of the root to
   * ConstraintLayout comes last, in the constructor call, so a root of another class fails with
   * ClassCastException only after every child view was found.
   */
  @NonNull
  public static FragmentEditSearchBsheetBinding bind(@NonNull View rootView) {
    // Holds the id under check. Each break leaves it naming the view that was missing.
    int id;
    missingId: {
      // Assigned before the lookup, so if btnDone is missing the break leaves id set to btnDone's
      // own id for the error message.
      id = 2131362198;
      MaterialButton btnDone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = 2131362371;
      // Each cast assumes the layout declares a view of that class under the id. A view of another
      // class raises ClassCastException rather than the missing-view error.
      LinearLayout cardViewA = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardViewA == null) {
        break missingId;
      }

      id = 2131362374;
      TextView searchLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchLocation == null) {
        break missingId;
      }

      id = 2131362604;
      LinearLayout searhDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searhDate == null) {
        break missingId;
      }

      id = 2131362989;
      LinearLayout searhKeywords = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searhKeywords == null) {
        break missingId;
      }

      id = 2131362990;
      LinearLayout searhLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searhLocation == null) {
        break missingId;
      }

      id = 2131362991;
      TextView textPrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrefix == null) {
        break missingId;
      }

      id = 2131362993;
      TextView textS = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textS == null) {
        break missingId;
      }

      id = 2131363164;
      LinearLayout textSFilters = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textSFilters == null) {
        break missingId;
      }

      id = 2131363165;
      TextView textV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textV1 == null) {
        break missingId;
      }

      id = 2131363512;
      TextView textV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textV2 == null) {
        break missingId;
      }

      id = 2131363607;
      TextView textV3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textV3 == null) {
        break missingId;
      }

      id = 2131363618;
      TextView textV4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textV4 == null) {
        break missingId;
      }

      id = 2131363622;
      TextView textViewKeywords = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewKeywords == null) {
        break missingId;
      }

      // From here on, misses throw in place with the same message format as the shared path,
      // resolving the name from the R.id constant directly.
      MaterialButton notificationsButton = ViewBindings.findChildViewById(rootView, R.id.notifications_button);
      if (notificationsButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.notifications_button)));
      }
      MaterialButton notificationsEnableButton = ViewBindings.findChildViewById(rootView, R.id.notifications_enable_button);
      if (notificationsEnableButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.notifications_enable_button)));
      }
      TextView tvFilterSubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_filter_sub_title);
      if (tvFilterSubTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_filter_sub_title)));
      }
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
      if (tvSubTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_sub_title)));
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_title)));
      }
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, R.id.delete_button);
      if (deleteButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.delete_button)));
      }
      MaterialButton renameButton = ViewBindings.findChildViewById(rootView, R.id.rename_button);
      if (renameButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rename_button)));
      }
      // Arguments must follow the constructor's parameter order. Many neighbours share the
      // TextView, LinearLayout or MaterialButton type, so a swapped pair would still compile but
      // bind the wrong views.
      return new FragmentEditSearchBsheetBinding((ConstraintLayout) rootView, btnDone, cardViewA,
          searchLocation, searhDate, searhKeywords, searhLocation, textPrefix, textS, textSFilters,
          textV1, textV2, textV3, textV4, textViewKeywords, notificationsButton, notificationsEnableButton, tvFilterSubTitle, tvSubTitle, tvTitle, deleteButton, renameButton);
    }
    // Reached only through a break. getResourceName turns the id saved before the failed lookup
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
