/*
 * Resolves the children of an inflated fragment_chat_web_container tree into typed fields. Both
 * inflate overloads inflate the layout and hand its root to bind. bind looks each child up in a
 * fixed order and either builds the instance or throws, naming the first missing id. containerView
 * is the root itself after a cast, so it and getRoot return one object.
 */
package com.solsaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.solsaria.R;

/**
 * Holds the views of fragment_chat_web_container. Every public field is non-null once bind returns.
 */
public final class FragmentChatWebContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView chatWebView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private FragmentChatWebContainerBinding(@NonNull ConstraintLayout rootView, @NonNull WebView chatWebView, @NonNull ConstraintLayout containerView, @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.chatWebView = chatWebView;
    this.containerView = containerView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatWebContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatWebContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // parent; attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.fragment_chat_web_container, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatWebContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; if both lookups
    // would fail, only chat_web_view is reported.
    missingId: {
      id = R.id.chat_web_view;
      WebView chatWebView = ViewBindings.findChildViewById(rootView, id);
      if (chatWebView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, not with the
      // missing-id message.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new FragmentChatWebContainerBinding((ConstraintLayout) rootView, chatWebView, containerView, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
