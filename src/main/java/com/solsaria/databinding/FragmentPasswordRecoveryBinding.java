/*
 * Gives typed access to the fragment_password_recovery layout under a CoordinatorLayout root,
 * including two included layouts wrapped in FragmentProgressBinding. Both inflate overloads end in
 * bind. bind resolves the children in a fixed order, builds each nested binding as soon as its
 * view is found, and passes everything to the private constructor. The first child that cannot be
 * found ends binding with a NullPointerException carrying that id's resource name. Fields are
 * final and set once.
 */
package com.solsaria.databinding;

import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsaria.R;

public final class FragmentPasswordRecoveryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextInputEditText etLogin;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout lout;

  /**
   * A nested binding for the view with id pbar, not the view itself, so that view's children are
   * reached through this object.
   */
  @NonNull
  public final FragmentProgressBinding pbar;

  @NonNull
  public final FrameLayout sframe;

  @NonNull
  public final TextInputLayout tlLogin;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final NestedScrollView nscroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText editRecoveryEmail;

  /**
   * A second nested FragmentProgressBinding, separate from pbar, built from the view with id
   * progress.
   */
  @NonNull
  public final FragmentProgressBinding progress;

  /**
   * A bare ProgressBar found under progress_overlay, unlike the two wrapped progress fields.
   */
  @NonNull
  public final ProgressBar progressOverlay;

  /**
   * Private and called only from bind after all lookups succeeded, so it stores the references as
   * given.
   */
  private FragmentPasswordRecoveryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton button,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull TextInputEditText etLogin, @NonNull FrameLayout frame, @NonNull LinearLayout lout,
      @NonNull FragmentProgressBinding pbar, @NonNull FrameLayout sframe,
      @NonNull TextInputLayout tlLogin, @NonNull TextView txtInfo, @NonNull NestedScrollView nscroll,
      @NonNull Toolbar toolbar, @NonNull TextInputEditText editRecoveryEmail, @NonNull FragmentProgressBinding progress, @NonNull ProgressBar progressOverlay) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.button = button;
    this.container = container;
    this.coordinator = coordinator;
    this.etLogin = etLogin;
    this.frame = frame;
    this.lout = lout;
    this.pbar = pbar;
    this.sframe = sframe;
    this.tlLogin = tlLogin;
    this.txtInfo = txtInfo;
    this.nscroll = nscroll;
    this.toolbar = toolbar;
    this.editRecoveryEmail = editRecoveryEmail;
    this.progress = progress;
    this.progressOverlay = progressOverlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the root's layout params. Attaching is left to addView
    // below, so it happens only when asked.
    View root = inflater.inflate(R.layout.fragment_password_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordRecoveryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labelled block records each id before its lookup. A break leaves the block with that id
    // still set, and the code after the block names it in the error. For example, if app_bar and
    // button are present but container is absent, id is R.id.container when the break runs.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No lookup happens here, so nothing can be missing, but the cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.et_login;
      TextInputEditText etLogin = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.lout;
      LinearLayout lout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lout == null) {
        break missingId;
      }

      id = R.id.pbar;
      // Found as a plain View because only the nested binding needs a typed result.
      View pbar = ViewBindings.findChildViewById(rootView, id);
      if (pbar == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups, so any exception from
      // FragmentProgressBinding.bind surfaces before sframe and the rest are checked.
      FragmentProgressBinding binding_pbar = FragmentProgressBinding.bind(pbar);

      id = R.id.sframe;
      FrameLayout sframe = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (sframe == null) {
        break missingId;
      }

      id = R.id.tl_login;
      TextInputLayout tlLogin = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlLogin == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.nscroll;
      NestedScrollView nscroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nscroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // From here on each lookup throws directly, naming its own id, instead of going through id
      // and the break. The first missing one stops binding.
      TextInputEditText editRecoveryEmail = ViewBindings.findChildViewById(rootView, R.id.edit_recovery_email);
      if (editRecoveryEmail == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edit_recovery_email)));
      }
      View progressView = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progressView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress)));
      }
      // Built only once the progress view was found, and like binding_pbar it is made before
      // progress_overlay is checked.
      FragmentProgressBinding binding_progress = FragmentProgressBinding.bind(progressView);
      ProgressBar progressOverlay = ViewBindings.findChildViewById(rootView, R.id.progress_overlay);
      if (progressOverlay == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_overlay)));
      }
      // Reached only after every lookup above succeeded; the root is cast again for the private
      // rootView field.
      return new FragmentPasswordRecoveryBinding((CoordinatorLayout) rootView, appBar, button,
          container, coordinator, etLogin, frame, lout, binding_pbar, sframe, tlLogin, txtInfo,
          nscroll, toolbar, editRecoveryEmail, binding_progress, progressOverlay);
    }
    // getResourceName throws Resources.NotFoundException if id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
