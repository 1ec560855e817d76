/*
 * Wraps an inflated fragment_debug_search view tree and exposes its app bar, toolbar, nested
 * scroll view, dropdowns, images, buttons and two switches as final fields. inflate inflates
 * without attaching, adds the root to the parent on request and passes it to bind, which must find
 * every child before the private constructor stores them. Many fields hold views whose ids differ
 * from the field names, so the id in bind decides which view each field gets. Ten children are
 * resolved through a labeled block with one shared throw, and the last seven use snake_case ids
 * and throw immediately.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solsaria.R;

public final class FragmentDebugSearchBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the view with id buttonSearch, while buttonUpdate2 below holds the one with id
   * buttonUpdate.
   */
  @NonNull
  public final MaterialButton buttonUpdate1;

  @NonNull
  public final MaterialButton buttonUpdate2;

  @NonNull
  public final AutoCompleteTextView dropdownSearch1;

  /**
   * Holds the view with id dropdownMapType.
   */
  @NonNull
  public final AutoCompleteTextView dropdownSearch2;

  /**
   * The two logoBannerError fields are offset by two: logoBannerError1 holds id logoBannerError3
   * and logoBannerError2 holds id logoBannerError4.
   */
  @NonNull
  public final ImageView logoBannerError1;

  @NonNull
  public final ImageView logoBannerError2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SwitchMaterial switchStrict;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This field and the six after it come from snake_case ids and are checked by separate lookups
   * at the end of bind.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteTextView1;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MaterialButton materialButton1;

  @NonNull
  public final MaterialButton materialButton2;

  @NonNull
  public final SwitchMaterial switchMaterial;

  /**
   * Parameters arrive in bind's order and come in same-typed pairs (two buttons, two dropdowns,
   * two images, repeated later), so a swap would compile and silently mix up the fields.
   */
  private FragmentDebugSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton buttonUpdate1,
      @NonNull MaterialButton buttonUpdate2, @NonNull AutoCompleteTextView dropdownSearch1,
      @NonNull AutoCompleteTextView dropdownSearch2, @NonNull ImageView logoBannerError1,
      @NonNull ImageView logoBannerError2, @NonNull NestedScrollView nestedScrollView,
      @NonNull SwitchMaterial switchStrict, @NonNull Toolbar toolbar, @NonNull AutoCompleteTextView autoCompleteTextView1, @NonNull AutoCompleteTextView autoCompleteTextView2, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull MaterialButton materialButton1, @NonNull MaterialButton materialButton2, @NonNull SwitchMaterial switchMaterial) {
    this.rootLayout = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonUpdate1 = buttonUpdate1;
    this.buttonUpdate2 = buttonUpdate2;
    this.dropdownSearch1 = dropdownSearch1;
    this.dropdownSearch2 = dropdownSearch2;
    this.logoBannerError1 = logoBannerError1;
    this.logoBannerError2 = logoBannerError2;
    this.nestedScrollView = nestedScrollView;
    this.switchStrict = switchStrict;
    this.toolbar = toolbar;
    this.autoCompleteTextView1 = autoCompleteTextView1;
    this.autoCompleteTextView2 = autoCompleteTextView2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.materialButton1 = materialButton1;
    this.materialButton2 = materialButton2;
    this.switchMaterial = switchMaterial;
  }

  @NonNull
  private final CoordinatorLayout rootLayout;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentDebugSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than the parent; a given
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_debug_search, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks to the shared throw after this block with id still set to the missing
    // view's id; success returns from inside the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The id here is buttonSearch even though the local is buttonUpdate1; a missing view is
      // reported as com.solsaria:id/buttonSearch.
      id = R.id.buttonSearch;
      MaterialButton buttonUpdate1 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate1 == null) {
        break missingId;
      }

      id = R.id.buttonUpdate;
      MaterialButton buttonUpdate2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate2 == null) {
        break missingId;
      }

      id = R.id.dropdownSearch1;
      AutoCompleteTextView dropdownSearch1 = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownSearch1 == null) {
        break missingId;
      }

      id = R.id.dropdownMapType;
      AutoCompleteTextView dropdownSearch2 = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownSearch2 == null) {
        break missingId;
      }

      // logoBannerError3 and logoBannerError4 fill the locals logoBannerError1 and
      // logoBannerError2, so error messages carry the higher numbers.
      id = R.id.logoBannerError3;
      ImageView logoBannerError1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoBannerError1 == null) {
        break missingId;
      }

      id = R.id.logoBannerError4;
      ImageView logoBannerError2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoBannerError2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.switchStrict;
      SwitchMaterial switchStrict = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchStrict == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // From here on, each lookup throws directly with its own id's name and leaves id unchanged,
      // so the shared throw is reached only from the ten lookups above.
      AutoCompleteTextView autoCompleteTextView1 = ViewBindings.findChildViewById(rootView, R.id.auto_complete_text_view1);
      if (autoCompleteTextView1 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.auto_complete_text_view1)));
      }
      AutoCompleteTextView autoCompleteTextView2 = ViewBindings.findChildViewById(rootView, R.id.auto_complete_text_view2);
      if (autoCompleteTextView2 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.auto_complete_text_view2)));
      }
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.image_view1);
      if (imageView1 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_view1)));
      }
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.image_view2);
      if (imageView2 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_view2)));
      }
      MaterialButton materialButton1 = ViewBindings.findChildViewById(rootView, R.id.material_button1);
      if (materialButton1 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.material_button1)));
      }
      MaterialButton materialButton2 = ViewBindings.findChildViewById(rootView, R.id.material_button2);
      if (materialButton2 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.material_button2)));
      }
      SwitchMaterial switchMaterial = ViewBindings.findChildViewById(rootView, R.id.switch_material);
      if (switchMaterial == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.switch_material)));
      }
      // The CoordinatorLayout cast runs only once every child is found, so a root of another class
      // fails with ClassCastException rather than a missing-view message.
      return new FragmentDebugSearchBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonUpdate1, buttonUpdate2, dropdownSearch1, dropdownSearch2, logoBannerError1,
          logoBannerError2, nestedScrollView, switchStrict, toolbar, autoCompleteTextView1, autoCompleteTextView2, imageView1, imageView2, materialButton1, materialButton2, switchMaterial);
    }
    // For example, a missing dropdownSearch2 view gives "Missing required view with ID:
    // com.solsaria:id/dropdownMapType".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource entry name of id, so it names the id from the layout,
    // not the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
