/*
 * Binds the views of one inflated layout, whose root is a CoordinatorLayout, into a single object
 * with one final field per view. inflate reads the layout resource, can add it to a parent, and
 * then hands the root to bind. bind looks up each child view by id in a fixed order, casts it to
 * its field type and passes all of them to the private constructor. A missing view stops the
 * lookup with a NullPointerException naming that id's resource, so a returned binding has every
 * field set. After bind returns, nothing in the object changes, and getRoot hands back the root
 * for the caller to display.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentDebugDetailsBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is kept private and exposed only through getRoot, which the
     * ViewBinding interface requires.
     */
    private final CoordinatorLayout rootView;
    /**
     * Each public view field is assigned once in the constructor. Only bind calls the constructor,
     * and bind rejects every null lookup, so callers can use these fields without null checks.
     */
    public final AppBarLayout appBar;
    public final MaterialButton button;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final MaterialButton button4;
    public final AutoCompleteTextView autoCompleteText;
    public final ImageView imageView;
    public final NestedScrollView scrollView;
    public final SeekBar seekBar;
    public final AppCompatSeekBar seekBar1;
    public final AppCompatSeekBar seekBar2;
    public final AppCompatSeekBar seekBar3;
    public final SeekBar seekBar4;
    public final SwitchMaterial switchMaterial;
    public final SwitchMaterial switchMaterial1;
    public final SwitchMaterial switchMaterial2;
    public final Toolbar toolbar;
    public final TextView textView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;

    /**
     * The ten seekbar and value views below are looked up with named R.id constants. If one is
     * absent, bind throws right away instead of going through the shared error code at its end.
     */
    @NonNull
    public final SeekBar seekbarAmenities;

    @NonNull
    public final SeekBar seekbarAreaDetailed;

    @NonNull
    public final SeekBar seekbarAreaSpaces;

    @NonNull
    public final SeekBar seekbarAreaSurfaces;

    @NonNull
    public final SeekBar seekbarProximities;

    @NonNull
    public final TextView valueAmenities;

    @NonNull
    public final TextView valueAreaDetailed;

    @NonNull
    public final TextView valueAreaSpaces;

    @NonNull
    public final TextView valueAreaSurfaces;

    @NonNull
    public final TextView valueProximities;
    /**
     * Private, so that instances come only from bind. It stores the arguments as given and does no
     * checking of its own.
     */
    private FragmentDebugDetailsBinding(CoordinatorLayout rootView, AppBarLayout appBar, MaterialButton button, MaterialButton button1, MaterialButton button2, MaterialButton button3, MaterialButton button4, AutoCompleteTextView autoCompleteText, ImageView imageView, NestedScrollView scrollView, SeekBar seekBar, AppCompatSeekBar seekBar1, AppCompatSeekBar seekBar2, AppCompatSeekBar seekBar3, SeekBar seekBar4, SwitchMaterial switchMaterial, SwitchMaterial switchMaterial1, SwitchMaterial switchMaterial2, Toolbar toolbar, TextView textView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, @NonNull SeekBar seekbarAmenities, @NonNull SeekBar seekbarAreaDetailed, @NonNull SeekBar seekbarAreaSpaces, @NonNull SeekBar seekbarAreaSurfaces, @NonNull SeekBar seekbarProximities, @NonNull TextView valueAmenities, @NonNull TextView valueAreaDetailed, @NonNull TextView valueAreaSpaces, @NonNull TextView valueAreaSurfaces, @NonNull TextView valueProximities) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.button = button;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.autoCompleteText = autoCompleteText;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.seekBar = seekBar;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
        this.switchMaterial = switchMaterial;
        this.switchMaterial1 = switchMaterial1;
        this.switchMaterial2 = switchMaterial2;
        this.toolbar = toolbar;
        this.textView = textView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.seekbarAmenities = seekbarAmenities;
        this.seekbarAreaDetailed = seekbarAreaDetailed;
        this.seekbarAreaSpaces = seekbarAreaSpaces;
        this.seekbarAreaSurfaces = seekbarAreaSurfaces;
        this.seekbarProximities = seekbarProximities;
        this.valueAmenities = valueAmenities;
        this.valueAreaDetailed = valueAreaDetailed;
        this.valueAreaSpaces = valueAreaSpaces;
        this.valueAreaSurfaces = valueAreaSurfaces;
        this.valueProximities = valueProximities;
    }

    /**
     * Inflate, and create the bindings.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same view that was passed to bind, cast to CoordinatorLayout, so callers can
        // attach it or return it as the fragment's content.
        return rootView;
    }

    /**
     * Same as inflating with no parent and no attaching. The root then gets no layout parameters
     * from a parent, which suits a caller that attaches it elsewhere.
     */
    public static FragmentDebugDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     *  Inflate, create the bindings, and optionally attach to a parent.
     */
    public static FragmentDebugDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout
        // parameters for the parent's type and still return the layout's own root. With attach set
        // to true it would return the parent, while bind expects the layout's root.
        View root = inflater.inflate(2131558517, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException. The root, not the parent, is what gets bound afterwards.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works only on a root made from this layout. The child lookups run in the order written and
     * the first one that finds nothing ends the search, so the error names the earliest missing
     * view rather than all of them.
     */
    public static FragmentDebugDetailsBinding bind( View rootView){
            // Holds the id of the lookup in progress. It is declared outside the labeled block so
            // the code after the block can report which id failed.
            int id;
            // Each break leaves this block and skips the final return, landing on the error code
            // below. Finishing the block normally always returns, so the error code runs only
            // after a break.
            missingId: {
                id = 2131361930;
                // findChildViewById searches the subtrees of rootView's children, not rootView
                // itself. The cast runs before the null check, so a view with this id but another
                // type throws ClassCastException instead of the missing-view error.
                AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                if (appBar == null) {
                    break missingId;
                }

                id = 2131362017;
                MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (button == null) {
                    break missingId;
                }

                id = 2131362022;
                MaterialButton button1 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (button1 == null) {
                    break missingId;
                }

                id = 2131362026;
                MaterialButton button2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (button2 == null) {
                    break missingId;
                }

                id = 2131362054;
                MaterialButton button3 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (button3 == null) {
                    break missingId;
                }

                id = 2131362056;
                MaterialButton button4 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (button4 == null) {
                    break missingId;
                }

                id = 2131362448;
                AutoCompleteTextView autoCompleteText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
                if (autoCompleteText == null) {
                    break missingId;
                }

                id = 2131362697;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView == null) {
                    break missingId;
                }

                id = 2131362966;
                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                if (scrollView == null) {
                    break missingId;
                }

                id = 2131363246;
                // seekBar and seekBar4 are cast to the platform SeekBar, which also accepts an
                // AppCompatSeekBar. seekBar1 to seekBar3 need the AppCompat type itself or a
                // subclass.
                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                if (seekBar == null) {
                    break missingId;
                }

                id = 2131363247;
                AppCompatSeekBar seekBar1 = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
                if (seekBar1 == null) {
                    break missingId;
                }

                id = 2131363248;
                AppCompatSeekBar seekBar2 = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
                if (seekBar2 == null) {
                    break missingId;
                }

                id = 2131363249;
                AppCompatSeekBar seekBar3 = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
                if (seekBar3 == null) {
                    break missingId;
                }

                id = 2131363258;
                SeekBar seekBar4 = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                if (seekBar4 == null) {
                    break missingId;
                }

                id = 2131363418;
                SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                if (switchMaterial == null) {
                    break missingId;
                }

                id = 2131363423;
                SwitchMaterial switchMaterial1 = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                if (switchMaterial1 == null) {
                    break missingId;
                }

                id = 2131363424;
                SwitchMaterial switchMaterial2 = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                if (switchMaterial2 == null) {
                    break missingId;
                }

                id = 2131363540;
                // appBar and toolbar are looked up with the same id values in each of the four
                // debug bindings, so those layouts share these two ids.
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                if (toolbar == null) {
                    break missingId;
                }

                id = 2131363668;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView == null) {
                    break missingId;
                }

                id = 2131363669;
                TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView1 == null) {
                    break missingId;
                }

                id = 2131363670;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView2 == null) {
                    break missingId;
                }

                id = 2131363671;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView3 == null) {
                    break missingId;
                }

                id = 2131363673;
                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView4 == null) {
                    break missingId;
                }

                // From here the lookups use R.id constants and the generic form of
                // findChildViewById, which takes its target type from the variable. A miss throws
                // at once with the same message format, and id is no longer updated, so the code
                // after the block never reports these views.
                SeekBar seekbarAmenities = ViewBindings.findChildViewById(rootView, R.id.seekbar_amenities);
                if (seekbarAmenities == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seekbar_amenities)));
                }
                SeekBar seekbarAreaDetailed = ViewBindings.findChildViewById(rootView, R.id.seekbar_area_detailed);
                if (seekbarAreaDetailed == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seekbar_area_detailed)));
                }
                SeekBar seekbarAreaSpaces = ViewBindings.findChildViewById(rootView, R.id.seekbar_area_spaces);
                if (seekbarAreaSpaces == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seekbar_area_spaces)));
                }
                SeekBar seekbarAreaSurfaces = ViewBindings.findChildViewById(rootView, R.id.seekbar_area_surfaces);
                if (seekbarAreaSurfaces == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seekbar_area_surfaces)));
                }
                SeekBar seekbarProximities = ViewBindings.findChildViewById(rootView, R.id.seekbar_proximities);
                if (seekbarProximities == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seekbar_proximities)));
                }
                TextView valueAmenities = ViewBindings.findChildViewById(rootView, R.id.value_amenities);
                if (valueAmenities == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.value_amenities)));
                }
                TextView valueAreaDetailed = ViewBindings.findChildViewById(rootView, R.id.value_area_detailed);
                if (valueAreaDetailed == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.value_area_detailed)));
                }
                TextView valueAreaSpaces = ViewBindings.findChildViewById(rootView, R.id.value_area_spaces);
                if (valueAreaSpaces == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.value_area_spaces)));
                }
                TextView valueAreaSurfaces = ViewBindings.findChildViewById(rootView, R.id.value_area_surfaces);
                if (valueAreaSurfaces == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.value_area_surfaces)));
                }
                TextView valueProximities = ViewBindings.findChildViewById(rootView, R.id.value_proximities);
                if (valueProximities == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.value_proximities)));
                }
                // Every lookup succeeded at this point. rootView is cast to CoordinatorLayout
                // here, so a root of any other type throws ClassCastException only after every
                // child was found.
                return new FragmentDebugDetailsBinding((CoordinatorLayout) rootView, appBar, button, button1,
                        button2, button3, button4, autoCompleteText, imageView, scrollView, seekBar,
                        seekBar1, seekBar2, seekBar3, seekBar4, switchMaterial, switchMaterial1,
                        switchMaterial2, toolbar, textView, textView1, textView2, textView3, textView4, seekbarAmenities, seekbarAreaDetailed, seekbarAreaSpaces, seekbarAreaSurfaces, seekbarProximities, valueAmenities, valueAreaDetailed, valueAreaSpaces, valueAreaSurfaces, valueProximities);
            }
        // Reached only through a break, with id still holding the value set just before the failed
        // lookup. For example, if appBar and button are found but button1 is not, id is the value
        // assigned for button1, and getResourceName turns it into the full resource name shown in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));    }
}
