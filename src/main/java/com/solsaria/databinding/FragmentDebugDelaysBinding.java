/*
 * Inflates fragment_debug_delays and resolves its switch, toolbar, seven seek bars and seven text
 * views into final fields. Both inflate overloads inflate the layout and pass its root to bind.
 * bind checks switch_view and toolbar through the labelled block, then seek_bar1 to seek_bar7 and
 * text_view1 to text_view7 with direct throws. Any missing child produces a NullPointerException
 * naming that child, and only the first failure in this order is reported. The root must be a
 * LinearLayout and is what getRoot returns.
 */
package com.solsaria.databinding;

import android.widget.TextView;

import android.widget.SeekBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import com.solsaria.R;

/**
 * Holds the views of fragment_debug_delays. Every public field is non-null once bind returns.
 */
public final class FragmentDebugDelaysBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * seekBar1 to seekBar7 come from seek_bar1 to seek_bar7 in matching order; the binding attaches
   * no listeners or ranges to them.
   */
  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final SeekBar seekBar3;

  @NonNull
  public final SeekBar seekBar4;

  @NonNull
  public final SeekBar seekBar5;

  @NonNull
  public final SeekBar seekBar6;

  @NonNull
  public final SeekBar seekBar7;

  /**
   * textView1 to textView7 come from text_view1 to text_view7; the binding sets no text, and
   * nothing here ties a text view to a seek bar.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Takes all seventeen views by position, so the argument order in bind must match the parameter
   * order exactly; swapping two seek bars would still compile but would bind the wrong views.
   */
  private FragmentDebugDelaysBinding(@NonNull LinearLayout rootView, @NonNull SwitchMaterial switchView, @NonNull Toolbar toolbar, @NonNull SeekBar seekBar1, @NonNull SeekBar seekBar2, @NonNull SeekBar seekBar3, @NonNull SeekBar seekBar4, @NonNull SeekBar seekBar5, @NonNull SeekBar seekBar6, @NonNull SeekBar seekBar7, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.toolbar = toolbar;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.seekBar4 = seekBar4;
    this.seekBar5 = seekBar5;
    this.seekBar6 = seekBar6;
    this.seekBar7 = seekBar7;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugDelaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugDelaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; the root joins it through addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_debug_delays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugDelaysBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block covers only switch_view and toolbar; for these two, id is set before each
    // lookup so a break names the one that failed.
    missingId: {
      id = R.id.switch_view;
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // These lookups pass the id directly and never update id, so a break here would report
      // toolbar; throwing in place keeps the message naming the seek bar or text view that is
      // actually missing.
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, R.id.seek_bar1);
      if (seekBar1 == null) {
        // Uses the same message format as the fallback below; for a missing seek_bar3, seek_bar1
        // and seek_bar2 are found first and the message ends with the full resource name of
        // seek_bar3.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seek_bar1)));
      }
      SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, R.id.seek_bar2);
      if (seekBar2 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seek_bar2)));
      }
      SeekBar seekBar3 = ViewBindings.findChildViewById(rootView, R.id.seek_bar3);
      if (seekBar3 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seek_bar3)));
      }
      SeekBar seekBar4 = ViewBindings.findChildViewById(rootView, R.id.seek_bar4);
      if (seekBar4 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seek_bar4)));
      }
      SeekBar seekBar5 = ViewBindings.findChildViewById(rootView, R.id.seek_bar5);
      if (seekBar5 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seek_bar5)));
      }
      SeekBar seekBar6 = ViewBindings.findChildViewById(rootView, R.id.seek_bar6);
      if (seekBar6 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seek_bar6)));
      }
      SeekBar seekBar7 = ViewBindings.findChildViewById(rootView, R.id.seek_bar7);
      if (seekBar7 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seek_bar7)));
      }
      // The text views are checked only after all seven seek bars are found, so a layout missing
      // both seek_bar5 and text_view1 reports seek_bar5.
      TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.text_view1);
      if (textView1 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view1)));
      }
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.text_view2);
      if (textView2 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view2)));
      }
      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.text_view3);
      if (textView3 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view3)));
      }
      TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.text_view4);
      if (textView4 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view4)));
      }
      TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.text_view5);
      if (textView5 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view5)));
      }
      TextView textView6 = ViewBindings.findChildViewById(rootView, R.id.text_view6);
      if (textView6 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view6)));
      }
      TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.text_view7);
      if (textView7 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view7)));
      }
      // Casts the root to LinearLayout, throwing ClassCastException if it is another type, then
      // passes the views in the constructor's parameter order.
      return new FragmentDebugDelaysBinding((LinearLayout) rootView, switchView, toolbar, seekBar1, seekBar2, seekBar3, seekBar4, seekBar5, seekBar6, seekBar7, textView1, textView2, textView3, textView4, textView5, textView6, textView7);
    }
    // Reached only through a break from switch_view or toolbar; getResourceName expands id into
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
