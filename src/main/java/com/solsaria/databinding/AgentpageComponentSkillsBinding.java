/*
 * Gives typed, non-null references to the views of the agentpage_component_skills layout: a few
 * text views and an inner ConstraintLayout. inflate builds the tree and hands its root to bind.
 * bind looks up each child and throws a NullPointerException naming the first missing one. The
 * root ConstraintLayout is kept both as the private root and as agentPageExpertise1.
 */
package com.solsaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaria.R;

public final class AgentpageComponentSkillsBinding implements ViewBinding {
  /**
   * The view given to bind; agentPageExpertise1 is the same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by casting the root, not by searching for it, so it always equals getRoot.
   */
  @NonNull
  public final ConstraintLayout agentPageExpertise1;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView skillText2;

  private AgentpageComponentSkillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agentPageExpertise1, @NonNull TextView textView19,
      @NonNull TextView textView22, @NonNull TextView textView23, @NonNull ConstraintLayout constraintLayout, @NonNull TextView skillText2) {
    this.rootView = rootView;
    this.agentPageExpertise1 = agentPageExpertise1;
    this.textView19 = textView19;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.constraintLayout = constraintLayout;
    this.skillText2 = skillText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentpageComponentSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentpageComponentSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only applies the parent's layout params.
    // attachToParent true adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.agentpage_component_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentpageComponentSkillsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each labelled lookup saves its id in id and breaks out on null, so the message names the
    // first missing view in source order.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException before any view is checked.
      ConstraintLayout agentPageExpertise1 = (ConstraintLayout) rootView;

      id = R.id.agentPagePtrNum;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      // Missing views from here on throw at once with their own resource name, bypassing id.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraint_layout);
      if (constraintLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.constraint_layout)));
      }
      TextView skillText2 = ViewBindings.findChildViewById(rootView, R.id.skill_text2);
      if (skillText2 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.skill_text2)));
      }
      return new AgentpageComponentSkillsBinding((ConstraintLayout) rootView,
          agentPageExpertise1, textView19, textView22, textView23, constraintLayout, skillText2);
    }
    // Only a break reaches this. For example, if textView23 is absent, id holds R.id.textView23,
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
