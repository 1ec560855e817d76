/*
 * Gives typed, non-null references to the views of the agentpage_component_listings layout: a
 * RecyclerView, a text view and buttons. inflate creates the tree and passes its root to bind,
 * which looks up each child and throws a NullPointerException naming the first one missing. The
 * root ConstraintLayout is stored both as the private root and as agentpageViewAllWrapper.
 */
package com.solsaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class AgentpageComponentListingsBinding implements ViewBinding {
  /**
   * Exactly the view passed to bind. agentpageViewAllWrapper refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton agentpageViewAllButton;

  /**
   * Set from a cast of the root rather than a lookup, so it always equals getRoot.
   */
  @NonNull
  public final ConstraintLayout agentpageViewAllWrapper;

  /**
   * Only the view reference is bound here; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView listingsList;

  @NonNull
  public final TextView noListingsText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialButton viewAllButton;

  private AgentpageComponentListingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton agentpageViewAllButton, @NonNull ConstraintLayout agentpageViewAllWrapper,
      @NonNull RecyclerView listingsList, @NonNull TextView noListingsText, @NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton viewAllButton) {
    this.rootView = rootView;
    this.agentpageViewAllButton = agentpageViewAllButton;
    this.agentpageViewAllWrapper = agentpageViewAllWrapper;
    this.listingsList = listingsList;
    this.noListingsText = noListingsText;
    this.constraintLayout = constraintLayout;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentpageComponentListingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentpageComponentListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, with attachToRoot false, only shapes the root's layout params. attachToParent
    // true then calls addView on the parent, which must not be null.
    View root = inflater.inflate(R.layout.agentpage_component_listings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentpageComponentListingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups here store their id in id and break out on null, so the shared code after the block
    // names the first missing view in source order.
    missingId: {
      id = R.id.agentpageViewAllButton;
      MaterialButton agentpageViewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (agentpageViewAllButton == null) {
        break missingId;
      }

      // If agentpageViewAllButton was found but the root is not a ConstraintLayout, this cast
      // throws a ClassCastException instead of the missing-view error.
      ConstraintLayout agentpageViewAllWrapper = (ConstraintLayout) rootView;

      id = R.id.listingsList;
      RecyclerView listingsList = ViewBindings.findChildViewById(rootView, id);
      if (listingsList == null) {
        break missingId;
      }

      id = R.id.agentPageMoreText;
      TextView noListingsText = ViewBindings.findChildViewById(rootView, id);
      if (noListingsText == null) {
        break missingId;
      }

      // These lookups throw directly with their own resource name instead of breaking out through
      // id.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraint_layout);
      if (constraintLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.constraint_layout)));
      }
      MaterialButton viewAllButton = ViewBindings.findChildViewById(rootView, R.id.view_all_button);
      if (viewAllButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_all_button)));
      }
      return new AgentpageComponentListingsBinding((ConstraintLayout) rootView,
          agentpageViewAllButton, agentpageViewAllWrapper, listingsList, noListingsText, constraintLayout, viewAllButton);
    }
    // Reached only after a break. For example, if listingsList is absent, id holds
    // R.id.listingsList, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
