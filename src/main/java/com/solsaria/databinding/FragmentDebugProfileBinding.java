/*
 * Wraps an inflated fragment_debug_profile view tree and exposes its app bar, toolbar, nested
 * scroll view, two seek bars, two dropdowns, two switches, text views, an image and two buttons as
 * final fields. inflate inflates without attaching, adds the root to the parent on request and
 * hands it to bind, which must find every child before the private constructor stores them.
 * Several fields hold views whose ids differ from the field names, so the id in bind, not the
 * field name, decides which view a field gets. The root is cast to CoordinatorLayout when the
 * binding is built.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solsaria.R;

public final class FragmentDebugProfileBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the view with id buttonProfile; a missing one is reported under that id, not under
   * buttonUpdate.
   */
  @NonNull
  public final MaterialButton buttonUpdate;

  @NonNull
  public final TextView emailNotificationsMessage;

  @NonNull
  public final TextView pushNotificationsMessage;

  @NonNull
  public final AutoCompleteTextView settingDropdown1;

  /**
   * Holds the view with id logoBannerError3.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final SeekBar seekBar2;

  /**
   * Holds the view with id switchZoomLimits, and a missing one is reported by that id.
   */
  @NonNull
  public final SwitchMaterial switchNav;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This field and the four after it come from snake_case ids and are checked by separate lookups
   * at the end of bind.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final SwitchMaterial switchMaterial;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final MaterialButton materialButton;

  /**
   * Parameters arrive in the order bind passes them; pairs such as seekBar1 and seekBar2 or the
   * two TextView messages share a type, so a swap would compile and mix up the fields.
   */
  private FragmentDebugProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton buttonUpdate,
      @NonNull TextView emailNotificationsMessage, @NonNull TextView pushNotificationsMessage,
      @NonNull AutoCompleteTextView settingDropdown1, @NonNull ImageView imageView,
      @NonNull NestedScrollView nestedScrollView, @NonNull SeekBar seekBar1,
      @NonNull SeekBar seekBar2, @NonNull SwitchMaterial switchNav, @NonNull Toolbar toolbar, @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull SwitchMaterial switchMaterial, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull MaterialButton materialButton) {
    this.rootLayout = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonUpdate = buttonUpdate;
    this.emailNotificationsMessage = emailNotificationsMessage;
    this.pushNotificationsMessage = pushNotificationsMessage;
    this.settingDropdown1 = settingDropdown1;
    this.imageView = imageView;
    this.nestedScrollView = nestedScrollView;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.switchNav = switchNav;
    this.toolbar = toolbar;
    this.autoCompleteTextView = autoCompleteTextView;
    this.switchMaterial = switchMaterial;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.materialButton = materialButton;
  }

  @NonNull
  private final CoordinatorLayout rootLayout;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentDebugProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and its XML layout params are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_debug_profile, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks to the shared throw after this block, with id still naming the view
    // being searched for; success returns from inside the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The id looked up is buttonProfile while the local and field are buttonUpdate; a failure
      // here produces "Missing required view with ID: com.solsaria:id/buttonProfile".
      id = R.id.buttonProfile;
      MaterialButton buttonUpdate = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.emailNotificationsMessage;
      TextView emailNotificationsMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailNotificationsMessage == null) {
        break missingId;
      }

      id = R.id.pushNotificationsMessage;
      TextView pushNotificationsMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsMessage == null) {
        break missingId;
      }

      id = R.id.settingDropdown1;
      AutoCompleteTextView settingDropdown1 = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingDropdown1 == null) {
        break missingId;
      }

      // The id is logoBannerError3 but the result is stored as imageView.
      id = R.id.logoBannerError3;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      SeekBar seekBar2 = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      // The id is switchZoomLimits but the result is stored as switchNav.
      id = R.id.switchZoomLimits;
      SwitchMaterial switchNav = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchNav == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // From here on, each lookup throws directly with its own id's name and leaves id unchanged,
      // so the shared throw is reached only from the eleven lookups above.
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, R.id.auto_complete_text_view);
      if (autoCompleteTextView == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.auto_complete_text_view)));
      }
      SwitchMaterial switchMaterial = ViewBindings.findChildViewById(rootView, R.id.switch_material);
      if (switchMaterial == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.switch_material)));
      }
      TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.text_view1);
      if (textView1 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view1)));
      }
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.text_view2);
      if (textView2 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view2)));
      }
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, R.id.material_button);
      if (materialButton == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.material_button)));
      }
      // The CoordinatorLayout cast runs only after every child is found, so a root of another
      // class throws ClassCastException rather than a missing-view message.
      return new FragmentDebugProfileBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonUpdate, emailNotificationsMessage, pushNotificationsMessage, settingDropdown1,
          imageView, nestedScrollView, seekBar1, seekBar2, switchNav, toolbar, autoCompleteTextView, switchMaterial, textView1, textView2, materialButton);
    }
    // For example, a missing seekBar2 gives "Missing required view with ID:
    // com.solsaria:id/seekBar2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
