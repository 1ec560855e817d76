/*
 * Binds the fragment_page layout, a LinearLayout root holding two TextViews, to typed fields.
 * inflate builds the tree, and bind looks up txt_page and then page_text. If either is missing,
 * bind throws NullPointerException with that id's resource name before the constructor runs.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsaria.R;

public final class FragmentPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtPage;

  @NonNull
  public final TextView pageText;

  private FragmentPageBinding(@NonNull LinearLayout rootView, @NonNull TextView txtPage, @NonNull TextView pageText) {
    this.rootView = rootView;
    this.txtPage = txtPage;
    this.pageText = pageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A missing txt_page breaks out with id set to R.id.txt_page, which takes control to the
    // shared message code below.
    missingId: {
      id = R.id.txt_page;
      TextView txtPage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPage == null) {
        break missingId;
      }

      // page_text is checked only after txt_page was found, and a missing page_text throws on its
      // own instead of through the break.
      TextView pageText = ViewBindings.findChildViewById(rootView, R.id.page_text);
      if (pageText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.page_text)));
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentPageBinding((LinearLayout) rootView, txtPage, pageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
