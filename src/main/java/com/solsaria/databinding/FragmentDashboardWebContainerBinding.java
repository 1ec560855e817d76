/*
 * Inflates fragment_dashboard_web_container and defers to bind. bind checks webView,
 * progress_indicator and error_container in that order and throws at the first one absent. On
 * success the root, cast to FrameLayout, is what getRoot returns.
 */
package com.solsaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.solsaria.R;

/**
 * Holds the views of fragment_dashboard_web_container: the dashboard page, its loading indicator and
 * the offline banner.
 */
public final class FragmentDashboardWebContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView errorContainer;

  private FragmentDashboardWebContainerBinding(@NonNull FrameLayout rootView, @NonNull WebView webView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView errorContainer) {
    this.rootView = rootView;
    this.webView = webView;
    this.progressIndicator = progressIndicator;
    this.errorContainer = errorContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardWebContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardWebContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the root's layout params; addView below is what attaches it,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard_web_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardWebContainerBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup means a break leaves it naming the child that came back null;
    // for example, a layout that has the other two views but lacks error_container reports
    // error_container.
    missingId: {
      // This id resource is spelled webView in camel case, unlike the snake_case ids that follow,
      // so the layout must use exactly that name.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.error_container;
      TextView errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here even when every child was
      // found.
      return new FragmentDashboardWebContainerBinding((FrameLayout) rootView, webView, progressIndicator, errorContainer);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
