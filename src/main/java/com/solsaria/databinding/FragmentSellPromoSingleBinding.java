/*
 * Inflates fragment_sell_promo_single and resolves an image view and two text views into final
 * fields. Both inflate overloads end in bind, which checks image_view, text_view1 and text_view2
 * in that order and throws a NullPointerException naming the first absent id. Otherwise bind casts
 * the root to ConstraintLayout, which getRoot later returns.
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

/**
 * Holds the views of fragment_sell_promo_single. Every public field is non-null once bind returns.
 */
public final class FragmentSellPromoSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private FragmentSellPromoSingleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellPromoSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellPromoSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent; it is
    // attached below only on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sell_promo_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellPromoSingleBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the break report the one that failed; if text_view1 is
    // missing, text_view2 is never looked up.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSellPromoSingleBinding((ConstraintLayout) rootView, imageView, textView1, textView2);
    }
    // getResourceName expands id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
