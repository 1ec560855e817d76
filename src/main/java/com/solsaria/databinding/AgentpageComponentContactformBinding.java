/*
 * Gives typed, non-null references to the views of the agentpage_component_contactform layout:
 * text inputs with their wrapping layouts, phone inputs, labels, buttons, progress views and an
 * error text. inflate builds the tree and passes its root to bind, which checks each view in a
 * fixed order. bind throws a NullPointerException naming the first view it cannot find; only a
 * complete set reaches the private constructor. The root ConstraintLayout is stored both as the
 * private root and as agentPageContactFormWrapper.
 */
package com.solsaria.databinding;

import android.widget.ProgressBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.lamudi.phonefield.PhoneInputLayout;
import com.solsaria.R;

public final class AgentpageComponentContactformBinding implements ViewBinding {
  /**
   * Exactly the view given to bind. agentPageContactFormWrapper is the same object, so either can
   * be used to change the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton agentPageContactFormSendButton;

  @NonNull
  public final TextInputLayout agentPageContactFormSubjectLayout;

  @NonNull
  public final MaterialTextView agentPageContactFormSubtitle;

  @NonNull
  public final TextView agentPageContactFormTitle;

  /**
   * Not looked up: bind fills this by casting the root, so it is always the same view as getRoot.
   */
  @NonNull
  public final ConstraintLayout agentPageContactFormWrapper;

  @NonNull
  public final TextInputEditText agentPageFormEmail;

  @NonNull
  public final TextInputEditText agentPageFormMessage;

  @NonNull
  public final TextInputEditText agentPageFormName;

  @NonNull
  public final TextInputLayout agentPageFormNameLayout;

  @NonNull
  public final LinearLayout agentPageFormPhoneLayout;

  @NonNull
  public final TextInputLayout agentPageMessageLayout;

  @NonNull
  public final MaterialTextView agentPageMontserratBlack;

  @NonNull
  public final MaterialTextView agentPageMontserratMedium;

  @NonNull
  public final PhoneInputLayout agentPageMontserratTextInputEditText;

  @NonNull
  public final MaterialTextView agentPagePhoneLayout;

  /**
   * A CircularProgressIndicator, while progressBarSend below is a plain ProgressBar. Each needs
   * the API of its own class when shown, hidden or updated.
   */
  @NonNull
  public final CircularProgressIndicator prFormIndicator;

  @NonNull
  public final TextView prFormText;

  @NonNull
  public final TextView prFormText2;

  @NonNull
  public final MaterialTextView textView6;

  @NonNull
  public final TextInputLayout commentsLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText editComments;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editFullname;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout fullnameLayout;

  /**
   * Bound as a PhoneInputLayout, the same class as agentPageMontserratTextInputEditText, so both
   * expose that phone field's API rather than an EditText's.
   */
  @NonNull
  public final PhoneInputLayout phoneInput;

  @NonNull
  public final ProgressBar progressBarSend;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvOrCallMe;

  @NonNull
  public final TextView unifiedError;

  /**
   * Private, so every instance comes from bind after all references have been checked. The
   * argument order must match the call at the end of bind, because many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private AgentpageComponentContactformBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton agentPageContactFormSendButton,
      @NonNull TextInputLayout agentPageContactFormSubjectLayout,
      @NonNull MaterialTextView agentPageContactFormSubtitle,
      @NonNull TextView agentPageContactFormTitle,
      @NonNull ConstraintLayout agentPageContactFormWrapper,
      @NonNull TextInputEditText agentPageFormEmail, @NonNull TextInputEditText agentPageFormMessage,
      @NonNull TextInputEditText agentPageFormName,
      @NonNull TextInputLayout agentPageFormNameLayout,
      @NonNull LinearLayout agentPageFormPhoneLayout, @NonNull TextInputLayout agentPageMessageLayout,
      @NonNull MaterialTextView agentPageMontserratBlack,
      @NonNull MaterialTextView agentPageMontserratMedium,
      @NonNull PhoneInputLayout agentPageMontserratTextInputEditText,
      @NonNull MaterialTextView agentPagePhoneLayout,
      @NonNull CircularProgressIndicator prFormIndicator, @NonNull TextView prFormText,
      @NonNull TextView prFormText2, @NonNull MaterialTextView textView6, @NonNull TextInputLayout commentsLayout, @NonNull ConstraintLayout constraintLayout, @NonNull TextInputEditText editComments, @NonNull TextInputEditText editEmail, @NonNull TextInputEditText editFullname, @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout fullnameLayout, @NonNull PhoneInputLayout phoneInput, @NonNull ProgressBar progressBarSend, @NonNull MaterialButton submitButton, @NonNull TextView subtitleText, @NonNull TextView tvOrCallMe, @NonNull TextView unifiedError) {
    this.rootView = rootView;
    this.agentPageContactFormSendButton = agentPageContactFormSendButton;
    this.agentPageContactFormSubjectLayout = agentPageContactFormSubjectLayout;
    this.agentPageContactFormSubtitle = agentPageContactFormSubtitle;
    this.agentPageContactFormTitle = agentPageContactFormTitle;
    this.agentPageContactFormWrapper = agentPageContactFormWrapper;
    this.agentPageFormEmail = agentPageFormEmail;
    this.agentPageFormMessage = agentPageFormMessage;
    this.agentPageFormName = agentPageFormName;
    this.agentPageFormNameLayout = agentPageFormNameLayout;
    this.agentPageFormPhoneLayout = agentPageFormPhoneLayout;
    this.agentPageMessageLayout = agentPageMessageLayout;
    this.agentPageMontserratBlack = agentPageMontserratBlack;
    this.agentPageMontserratMedium = agentPageMontserratMedium;
    this.agentPageMontserratTextInputEditText = agentPageMontserratTextInputEditText;
    this.agentPagePhoneLayout = agentPagePhoneLayout;
    this.prFormIndicator = prFormIndicator;
    this.prFormText = prFormText;
    this.prFormText2 = prFormText2;
    this.textView6 = textView6;
    this.commentsLayout = commentsLayout;
    this.constraintLayout = constraintLayout;
    this.editComments = editComments;
    this.editEmail = editEmail;
    this.editFullname = editFullname;
    this.emailLayout = emailLayout;
    this.fullnameLayout = fullnameLayout;
    this.phoneInput = phoneInput;
    this.progressBarSend = progressBarSend;
    this.submitButton = submitButton;
    this.subtitleText = subtitleText;
    this.tvOrCallMe = tvOrCallMe;
    this.unifiedError = unifiedError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentpageComponentContactformBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets default layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentpageComponentContactformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // without attaching. attachToParent true then adds the root manually, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.agentpage_component_contactform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentpageComponentContactformBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup in this labelled block stores its id in id before the null test, and a null
    // result breaks out to the shared reporting code after the block. The checks run in source
    // order and stop at the first failure, so fixing one missing view can reveal the next.
    missingId: {
      id = R.id.agentPageContactFormSendButton;
      MaterialButton agentPageContactFormSendButton = ViewBindings.findChildViewById(rootView, id);
      if (agentPageContactFormSendButton == null) {
        break missingId;
      }

      id = R.id.agentPageContactFormSubjectLayout;
      TextInputLayout agentPageContactFormSubjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentPageContactFormSubjectLayout == null) {
        break missingId;
      }

      id = R.id.agentPageContactFormSubtitle;
      MaterialTextView agentPageContactFormSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (agentPageContactFormSubtitle == null) {
        break missingId;
      }

      id = R.id.agentPageContactFormTitle;
      TextView agentPageContactFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (agentPageContactFormTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the first four lookups succeed and the root is
      // not a ConstraintLayout, this throws a ClassCastException instead of the missing-view
      // error.
      ConstraintLayout agentPageContactFormWrapper = (ConstraintLayout) rootView;

      id = R.id.agentPageFormEmail;
      TextInputEditText agentPageFormEmail = ViewBindings.findChildViewById(rootView, id);
      if (agentPageFormEmail == null) {
        break missingId;
      }

      id = R.id.agentPageFormMessage;
      TextInputEditText agentPageFormMessage = ViewBindings.findChildViewById(rootView, id);
      if (agentPageFormMessage == null) {
        break missingId;
      }

      id = R.id.agentPageFormName;
      TextInputEditText agentPageFormName = ViewBindings.findChildViewById(rootView, id);
      if (agentPageFormName == null) {
        break missingId;
      }

      id = R.id.agentPageFormNameLayout;
      TextInputLayout agentPageFormNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentPageFormNameLayout == null) {
        break missingId;
      }

      id = R.id.agentPageFormPhoneLayout;
      LinearLayout agentPageFormPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentPageFormPhoneLayout == null) {
        break missingId;
      }

      id = R.id.agentPageMessageLayout;
      TextInputLayout agentPageMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentPageMessageLayout == null) {
        break missingId;
      }

      id = R.id.agentPageMontserratBlack;
      MaterialTextView agentPageMontserratBlack = ViewBindings.findChildViewById(rootView, id);
      if (agentPageMontserratBlack == null) {
        break missingId;
      }

      id = R.id.agentPageMontserratMedium;
      MaterialTextView agentPageMontserratMedium = ViewBindings.findChildViewById(rootView, id);
      if (agentPageMontserratMedium == null) {
        break missingId;
      }

      id = R.id.agentPagePtr;
      PhoneInputLayout agentPageMontserratTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (agentPageMontserratTextInputEditText == null) {
        break missingId;
      }

      id = R.id.agentPagePhoneLayout;
      MaterialTextView agentPagePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentPagePhoneLayout == null) {
        break missingId;
      }

      id = R.id.pr_form_indicator;
      CircularProgressIndicator prFormIndicator = ViewBindings.findChildViewById(rootView, id);
      if (prFormIndicator == null) {
        break missingId;
      }

      id = R.id.agentPagePtrNum;
      TextView prFormText = ViewBindings.findChildViewById(rootView, id);
      if (prFormText == null) {
        break missingId;
      }

      id = R.id.pr_form_text2;
      TextView prFormText2 = ViewBindings.findChildViewById(rootView, id);
      if (prFormText2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      MaterialTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // From here on, each missing view throws with its own resource name built inline instead of
      // breaking out through id. The exception type and message format match the labelled path.
      TextInputLayout commentsLayout = ViewBindings.findChildViewById(rootView, R.id.comments_layout);
      if (commentsLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.comments_layout)));
      }
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraint_layout);
      if (constraintLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.constraint_layout)));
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
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, R.id.email_layout);
      if (emailLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.email_layout)));
      }
      TextInputLayout fullnameLayout = ViewBindings.findChildViewById(rootView, R.id.fullname_layout);
      if (fullnameLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fullname_layout)));
      }
      // findChildViewById returns a generic type, so the cast to PhoneInputLayout happens on this
      // assignment. A view of another class under this id throws a ClassCastException, not the
      // null check below.
      PhoneInputLayout phoneInput = ViewBindings.findChildViewById(rootView, R.id.phone_input);
      if (phoneInput == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.phone_input)));
      }
      ProgressBar progressBarSend = ViewBindings.findChildViewById(rootView, R.id.progress_bar_send);
      if (progressBarSend == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_bar_send)));
      }
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, R.id.submit_button);
      if (submitButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.submit_button)));
      }
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
      if (subtitleText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitle_text)));
      }
      TextView tvOrCallMe = ViewBindings.findChildViewById(rootView, R.id.tv_or_call_me);
      if (tvOrCallMe == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_or_call_me)));
      }
      TextView unifiedError = ViewBindings.findChildViewById(rootView, R.id.unified_error);
      if (unifiedError == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.unified_error)));
      }
      // Reached only when all lookups succeeded. The root is cast again for the private field,
      // making rootView and agentPageContactFormWrapper one object.
      return new AgentpageComponentContactformBinding((ConstraintLayout) rootView,
          agentPageContactFormSendButton, agentPageContactFormSubjectLayout,
          agentPageContactFormSubtitle, agentPageContactFormTitle, agentPageContactFormWrapper,
          agentPageFormEmail, agentPageFormMessage, agentPageFormName, agentPageFormNameLayout,
          agentPageFormPhoneLayout, agentPageMessageLayout, agentPageMontserratBlack,
          agentPageMontserratMedium, agentPageMontserratTextInputEditText, agentPagePhoneLayout,
          prFormIndicator, prFormText, prFormText2, textView6, commentsLayout, constraintLayout, editComments, editEmail, editFullname, emailLayout, fullnameLayout, phoneInput, progressBarSend, submitButton, subtitleText, tvOrCallMe, unifiedError);
    }
    // Only a break reaches this. For example, if agentPageFormName is absent, id still holds
    // R.id.agentPageFormName, and getResourceName turns it into the full resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
