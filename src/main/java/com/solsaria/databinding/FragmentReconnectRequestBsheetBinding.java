/*
 * Holds typed references to the views of the fragment_reconnect_request_bsheet layout, rooted at a
 * ConstraintLayout. inflate inflates the layout and passes its root to bind. bind resolves each id
 * under the root, wraps the included progress layout in a FragmentProgressBinding and passes every
 * reference to the private constructor. Construction fails with a NullPointerException naming the
 * first id not found, including ids missing inside the include, so a built instance has no null
 * fields.
 */
package com.solsaria.databinding;

import android.widget.ProgressBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

public final class FragmentReconnectRequestBsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * Nested binding over the include found under R.id.progressBinding. It is built during bind, so
   * its own views are already resolved.
   */
  @NonNull
  public final FragmentProgressBinding progressBinding;

  @NonNull
  public final MaterialButton reconnectButton;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton btnLoginFacebookSingle;

  @NonNull
  public final MaterialButton btnLoginGoogleSingle;

  @NonNull
  public final MaterialButton loginDefaultButton;

  @NonNull
  public final ProgressBar progressOverlay;

  /**
   * Private; bind supplies every argument after checking it for null. Parameters are positional
   * and many share the TextView or MaterialButton type, so the order in the final call of bind
   * must match this list exactly.
   */
  private FragmentReconnectRequestBsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton,
      @NonNull MaterialTextView detailText, @NonNull LinearLayout detailsLayout,
      @NonNull TextView headerText, @NonNull TextView hintText,
      @NonNull FrameLayout footerContainer,
      @NonNull TextView messageText, @NonNull LinearLayout optionsLayout,
      @NonNull FragmentProgressBinding progressBinding, @NonNull MaterialButton reconnectButton,
      @NonNull MaterialButton retryButton, @NonNull LinearLayout buttonRow,
      @NonNull TextView statusText, @NonNull LinearLayout statusLayout,
      @NonNull TextView subtitleText, @NonNull MaterialButton btnLoginFacebookSingle, @NonNull MaterialButton btnLoginGoogleSingle, @NonNull MaterialButton loginDefaultButton, @NonNull ProgressBar progressOverlay) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.detailText = detailText;
    this.detailsLayout = detailsLayout;
    this.headerText = headerText;
    this.hintText = hintText;
    this.footerContainer = footerContainer;
    this.messageText = messageText;
    this.optionsLayout = optionsLayout;
    this.progressBinding = progressBinding;
    this.reconnectButton = reconnectButton;
    this.retryButton = retryButton;
    this.buttonRow = buttonRow;
    this.statusText = statusText;
    this.statusLayout = statusLayout;
    this.subtitleText = subtitleText;
    this.btnLoginFacebookSingle = btnLoginFacebookSingle;
    this.btnLoginGoogleSingle = btnLoginGoogleSingle;
    this.loginDefaultButton = loginDefaultButton;
    this.progressOverlay = progressOverlay;
  }

  /**
   * Returns the ConstraintLayout given to bind; no other field of this class holds the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentReconnectRequestBsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater build layout parameters for that
   * parent. Attaching is then done explicitly and requires a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static FragmentReconnectRequestBsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reconnect_request_bsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws while the root may already be inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a ConstraintLayout. The cast in the final call throws
   * ClassCastException otherwise, but only after all lookups have succeeded.
   */
  @NonNull
  public static FragmentReconnectRequestBsheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break goes to the shared throw after this block, which reports the id assigned just
    // before the failing lookup. For example, if retryButton and statusText are both absent, only
    // retryButton is named, because its check comes first.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.reconnectButton;
      MaterialButton reconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (reconnectButton == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // The include is fetched as a plain View and bound separately.
      id = R.id.progressBinding;
      View progressBinding = ViewBindings.findChildViewById(rootView, id);
      if (progressBinding == null) {
        break missingId;
      }
      // A view missing inside the include makes this nested bind throw with that inner view's
      // name, so that exception does not come from the shared throw here.
      FragmentProgressBinding binding_progressBinding = FragmentProgressBinding.bind(progressBinding);

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // These lookups do not record id and throw inline. Breaking out instead would name
      // R.id.detailText, the last id recorded.
      MaterialButton btnLoginFacebookSingle = ViewBindings.findChildViewById(rootView, R.id.btn_login_facebook_single);
      if (btnLoginFacebookSingle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_login_facebook_single)));
      }
      MaterialButton btnLoginGoogleSingle = ViewBindings.findChildViewById(rootView, R.id.btn_login_google_single);
      if (btnLoginGoogleSingle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_login_google_single)));
      }
      MaterialButton loginDefaultButton = ViewBindings.findChildViewById(rootView, R.id.login_default_button);
      if (loginDefaultButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_default_button)));
      }
      ProgressBar progressOverlay = ViewBindings.findChildViewById(rootView, R.id.progress_overlay);
      if (progressOverlay == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_overlay)));
      }
      // Argument order follows the constructor's parameters, which differs from the lookup order
      // above. The nested binding, not the raw include view, is passed as progressBinding.
      return new FragmentReconnectRequestBsheetBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, detailText, detailsLayout, headerText, hintText, footerContainer,
          messageText, optionsLayout, binding_progressBinding, reconnectButton, retryButton,
          buttonRow, statusText, statusLayout, subtitleText, btnLoginFacebookSingle, btnLoginGoogleSingle, loginDefaultButton, progressOverlay);
    }
    // Reached only by a break; getResourceName turns the recorded id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
