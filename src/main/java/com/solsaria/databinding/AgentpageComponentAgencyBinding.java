/*
 * Gives typed, non-null references to the views of the agentpage_component_agency layout. inflate
 * creates the view tree and hands its root to bind. bind casts the root, looks up each child by id
 * in a fixed order, and throws a NullPointerException naming the first one it cannot find; only if
 * all are present does it call the private constructor. The root ConstraintLayout is stored both
 * as the private root and as agentPageAgencyPtv.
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

import com.google.android.material.button.MaterialButton;
import com.solsaria.R;

public final class AgentpageComponentAgencyBinding implements ViewBinding {
  /**
   * The view passed to bind. agentPageAgencyPtv holds the same object, so getRoot and that field
   * are interchangeable.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agentPageAgencyLabel;

  @NonNull
  public final MaterialButton agentPageAgencyPage;

  @NonNull
  public final ConstraintLayout agentPageAgencyPtv;

  @NonNull
  public final ImageView agentPageAgencyPtvProf;

  @NonNull
  public final TextView agentPageAgencyPtvTitle;

  @NonNull
  public final TextView agentPagePtr;

  @NonNull
  public final TextView agentPagePtrName;

  @NonNull
  public final TextView agentPagePtrNum;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView reference;

  @NonNull
  public final MaterialButton btnAgencyPage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView address;

  /**
   * Private constructor; bind is the only caller and has already rejected any null reference.
   */
  private AgentpageComponentAgencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agentPageAgencyLabel, @NonNull MaterialButton agentPageAgencyPage,
      @NonNull ConstraintLayout agentPageAgencyPtv, @NonNull ImageView agentPageAgencyPtvProf,
      @NonNull TextView agentPageAgencyPtvTitle, @NonNull TextView agentPagePtr,
      @NonNull TextView agentPagePtrName, @NonNull TextView agentPagePtrNum, @NonNull TextView name, @NonNull TextView phone, @NonNull TextView reference, @NonNull MaterialButton btnAgencyPage, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView logo, @NonNull TextView address) {
    this.rootView = rootView;
    this.agentPageAgencyLabel = agentPageAgencyLabel;
    this.agentPageAgencyPage = agentPageAgencyPage;
    this.agentPageAgencyPtv = agentPageAgencyPtv;
    this.agentPageAgencyPtvProf = agentPageAgencyPtvProf;
    this.agentPageAgencyPtvTitle = agentPageAgencyPtvTitle;
    this.agentPagePtr = agentPagePtr;
    this.agentPagePtrName = agentPagePtrName;
    this.agentPagePtrNum = agentPagePtrNum;
    this.name = name;
    this.phone = phone;
    this.reference = reference;
    this.btnAgencyPage = btnAgencyPage;
    this.constraintLayout = constraintLayout;
    this.logo = logo;
    this.address = address;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentpageComponentAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentpageComponentAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, with attachToRoot false, only supplies layout params for the root. Attaching is
    // done separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.agentpage_component_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentpageComponentAgencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Inside this block, every lookup saves its id in id and breaks out on null, so the shared
    // code after the block can name the missing view. Only the first absent view in source order
    // is reported.
    missingId: {
      id = R.id.agentPageAgencyLabel;
      TextView agentPageAgencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (agentPageAgencyLabel == null) {
        break missingId;
      }

      id = R.id.agentPageAgencyPage;
      MaterialButton agentPageAgencyPage = ViewBindings.findChildViewById(rootView, id);
      if (agentPageAgencyPage == null) {
        break missingId;
      }

      // This cast sits after the agentPageAgencyLabel and agentPageAgencyPage lookups. If either
      // of those is missing, it is reported before a non-ConstraintLayout root causes a
      // ClassCastException here.
      ConstraintLayout agentPageAgencyPtv = (ConstraintLayout) rootView;

      id = R.id.agentPageAgencyPtvProf;
      ImageView agentPageAgencyPtvProf = ViewBindings.findChildViewById(rootView, id);
      if (agentPageAgencyPtvProf == null) {
        break missingId;
      }

      id = R.id.agentPageAgencyPtvTitle;
      TextView agentPageAgencyPtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (agentPageAgencyPtvTitle == null) {
        break missingId;
      }

      id = R.id.agentPagePtr;
      TextView agentPagePtr = ViewBindings.findChildViewById(rootView, id);
      if (agentPagePtr == null) {
        break missingId;
      }

      id = R.id.agentPagePtrName;
      TextView agentPagePtrName = ViewBindings.findChildViewById(rootView, id);
      if (agentPagePtrName == null) {
        break missingId;
      }

      id = R.id.agentPagePtrNum;
      TextView agentPagePtrNum = ViewBindings.findChildViewById(rootView, id);
      if (agentPagePtrNum == null) {
        break missingId;
      }

      // From this point, a missing view throws at once with its own resource name instead of
      // breaking out through id. The message text is the same as on the labelled path.
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name)));
      }
      TextView phone = ViewBindings.findChildViewById(rootView, R.id.phone);
      if (phone == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.phone)));
      }
      TextView reference = ViewBindings.findChildViewById(rootView, R.id.reference);
      if (reference == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.reference)));
      }
      MaterialButton btnAgencyPage = ViewBindings.findChildViewById(rootView, R.id.btn_agency_page);
      if (btnAgencyPage == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_agency_page)));
      }
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraint_layout);
      if (constraintLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.constraint_layout)));
      }
      ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.logo)));
      }
      TextView address = ViewBindings.findChildViewById(rootView, R.id.address);
      if (address == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.address)));
      }
      // The root is cast again for the private field, so rootView and agentPageAgencyPtv end up as
      // the same object.
      return new AgentpageComponentAgencyBinding((ConstraintLayout) rootView, agentPageAgencyLabel,
          agentPageAgencyPage, agentPageAgencyPtv, agentPageAgencyPtvProf, agentPageAgencyPtvTitle,
          agentPagePtr, agentPagePtrName, agentPagePtrNum, name, phone, reference, btnAgencyPage, constraintLayout, logo, address);
    }
    // Reached only after a break. For example, if agentPagePtrName is absent, id holds
    // R.id.agentPagePtrName, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
