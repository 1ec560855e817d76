/*
 * Gives typed, non-null references to the views of the agentpage_component_aboutme layout. inflate
 * creates the tree and forwards its root to bind. bind casts the root, looks up each child by id,
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * view it could not find. The root ConstraintLayout is kept both as the private root and as
 * agentPageAboutMe.
 */
package com.solsaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.solsaria.R;

public final class AgentpageComponentAboutmeBinding implements ViewBinding {
  /**
   * Set to the exact view given to bind. agentPageAboutMe refers to the same object, so changes
   * made through either field affect both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout agentPageAboutMe;

  @NonNull
  public final TextSwitcher agentPageAboutMeText;

  @NonNull
  public final FadingEdgeLayout agentPageAboutMeTextWrapper;

  @NonNull
  public final TextView agentPageMoreText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextSwitcher switcher;

  @NonNull
  public final FadingEdgeLayout textWrapper;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after it has confirmed that every reference is non-null.
   */
  private AgentpageComponentAboutmeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agentPageAboutMe, @NonNull TextSwitcher agentPageAboutMeText,
      @NonNull FadingEdgeLayout agentPageAboutMeTextWrapper,
      @NonNull TextView agentPageMoreText, @NonNull ConstraintLayout constraintLayout, @NonNull TextSwitcher switcher, @NonNull FadingEdgeLayout textWrapper, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.agentPageAboutMe = agentPageAboutMe;
    this.agentPageAboutMeText = agentPageAboutMeText;
    this.agentPageAboutMeTextWrapper = agentPageAboutMeTextWrapper;
    this.agentPageMoreText = agentPageMoreText;
    this.constraintLayout = constraintLayout;
    this.switcher = switcher;
    this.textWrapper = textWrapper;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentpageComponentAboutmeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root keeps default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentpageComponentAboutmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attachToRoot false gives the root the parent's layout params without
    // adding it. When attachToParent is true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.agentpage_component_aboutme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentpageComponentAboutmeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled lookups write their id into id before testing for null; a break then lets the
    // shared code after the block build the message. Order matters: the first missing view in
    // source order is the one reported.
    missingId: {
      // The root is cast rather than searched for. This happens before any lookup, so a root that
      // is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout agentPageAboutMe = (ConstraintLayout) rootView;

      id = R.id.agentPageAboutMeText;
      TextSwitcher agentPageAboutMeText = ViewBindings.findChildViewById(rootView, id);
      if (agentPageAboutMeText == null) {
        break missingId;
      }

      id = R.id.agentPageAboutMeTextWrapper;
      FadingEdgeLayout agentPageAboutMeTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (agentPageAboutMeTextWrapper == null) {
        break missingId;
      }

      id = R.id.agentPageMoreText;
      TextView agentPageMoreText = ViewBindings.findChildViewById(rootView, id);
      if (agentPageMoreText == null) {
        break missingId;
      }

      // Later lookups throw directly with the resource name of their own id rather than going
      // through id.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraint_layout);
      if (constraintLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.constraint_layout)));
      }
      TextSwitcher switcher = ViewBindings.findChildViewById(rootView, R.id.switcher);
      if (switcher == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.switcher)));
      }
      FadingEdgeLayout textWrapper = ViewBindings.findChildViewById(rootView, R.id.text_wrapper);
      if (textWrapper == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_wrapper)));
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_title)));
      }
      // The root is cast a second time for the private field, so both constructor arguments are
      // one object.
      return new AgentpageComponentAboutmeBinding((ConstraintLayout) rootView, agentPageAboutMe,
          agentPageAboutMeText, agentPageAboutMeTextWrapper, agentPageMoreText, constraintLayout, switcher, textWrapper, tvTitle);
    }
    // Only a break reaches this point, so id holds the id of the view just found missing, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
