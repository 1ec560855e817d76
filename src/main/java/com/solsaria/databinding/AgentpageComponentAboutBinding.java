/*
 * Gives typed, non-null references to the views of the agentpage_component_about layout, so
 * callers skip their own id lookups. inflate builds the view tree and passes its root to bind.
 * bind finds each child by id and throws a NullPointerException that names the first missing view;
 * otherwise it hands every reference to the private constructor. The top ConstraintLayout is
 * returned by getRoot and is also stored as agentPageAgentCard, so those two are one object.
 */
package com.solsaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AgentpageComponentAboutBinding implements ViewBinding {
  /**
   * Holds exactly the view given to bind, so getRoot and agentPageAgentCard return the same
   * instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView agencyProfile;

  @NonNull
  public final ConstraintLayout agentPageAgentCard;

  @NonNull
  public final ImageView agentPageCallIcon;

  @NonNull
  public final TextView agentPageCallLabel;

  @NonNull
  public final TextView agentPageCallNumber;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView tvGaLabel;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so an instance can only come from bind, after every reference has been found and
   * checked for null.
   */
  private AgentpageComponentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView agencyProfile, @NonNull ConstraintLayout agentPageAgentCard,
      @NonNull ImageView agentPageCallIcon, @NonNull TextView agentPageCallLabel,
      @NonNull TextView agentPageCallNumber, @NonNull ImageView avatar, @NonNull ConstraintLayout constraintLayout, @NonNull TextView tvGaLabel, @NonNull TextView tvJobTitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.agencyProfile = agencyProfile;
    this.agentPageAgentCard = agentPageAgentCard;
    this.agentPageCallIcon = agentPageCallIcon;
    this.agentPageCallLabel = agentPageCallLabel;
    this.agentPageCallNumber = agentPageCallNumber;
    this.avatar = avatar;
    this.constraintLayout = constraintLayout;
    this.tvGaLabel = tvGaLabel;
    this.tvJobTitle = tvJobTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentpageComponentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and is not placed in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentpageComponentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root with the parent's layout params
    // and leaves attaching to the next step. If attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.agentpage_component_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentpageComponentAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup in this labelled block first stores its id in id, and a null result breaks out
    // so the code after the block can report it. Checks run in source order, so only the first
    // missing view is named, even if later ones are missing too.
    missingId: {
      id = R.id.agencyProfile;
      CircleImageView agencyProfile = ViewBindings.findChildViewById(rootView, id);
      if (agencyProfile == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast and reused. A root that is not a ConstraintLayout
      // therefore fails with a ClassCastException, not with the missing-view message.
      ConstraintLayout agentPageAgentCard = (ConstraintLayout) rootView;

      id = R.id.agentPageCallIcon;
      ImageView agentPageCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (agentPageCallIcon == null) {
        break missingId;
      }

      id = R.id.agentPageCallLabel;
      TextView agentPageCallLabel = ViewBindings.findChildViewById(rootView, id);
      if (agentPageCallLabel == null) {
        break missingId;
      }

      id = R.id.agentPageCallNumber;
      TextView agentPageCallNumber = ViewBindings.findChildViewById(rootView, id);
      if (agentPageCallNumber == null) {
        break missingId;
      }

      // From here on, each missing view throws at once with its own message built inline instead
      // of breaking out through id. The exception type and text format match the labelled path.
      ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.avatar)));
      }
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraint_layout);
      if (constraintLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.constraint_layout)));
      }
      TextView tvGaLabel = ViewBindings.findChildViewById(rootView, R.id.tv_ga_label);
      if (tvGaLabel == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_ga_label)));
      }
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, R.id.tv_job_title);
      if (tvJobTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_job_title)));
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_name)));
      }
      // Reached only when every lookup succeeded. A found view of a different class than its field
      // fails on assignment above, because findChildViewById's generic result is cast there.
      return new AgentpageComponentAboutBinding((ConstraintLayout) rootView, agencyProfile,
          agentPageAgentCard, agentPageCallIcon, agentPageCallLabel, agentPageCallNumber, avatar, constraintLayout, tvGaLabel, tvJobTitle, tvName);
    }
    // Reached only through a break. For example, if agentPageCallIcon is absent, id still holds
    // R.id.agentPageCallIcon, and the message ends with that id's full resource name, ending in
    // id/agentPageCallIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
