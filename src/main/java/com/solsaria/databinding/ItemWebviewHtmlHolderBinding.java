/*
 * Binds a layout whose root is a WebView. bind does no child search: it null-checks the root,
 * casts it, and stores the same WebView as both rootView and webView. inflate creates the view
 * from the layout resource and returns the result of bind.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemWebviewHtmlHolderBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  /**
   * Both references are one object. Configuring the web view and loading content are left to
   * callers.
   */
  private ItemWebviewHtmlHolderBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebviewHtmlHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebviewHtmlHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is the WebView root rather than the parent.
    View root = inflater.inflate(2131558692, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebviewHtmlHolderBinding bind(@NonNull View rootView) {
    // Stops a null root before the cast, which would otherwise pass null through and build a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    WebView webView = (WebView) rootView;

    return new ItemWebviewHtmlHolderBinding((WebView) rootView, webView);
  }
}
