/*
 * Binds the views of a layout rooted in a CoordinatorLayout into one object of final fields, among
 * them two text views, an auto-complete field, two seek bars and a switch. inflate reads the
 * layout, can attach it to a parent, and passes the root to bind. bind finds each child by id in
 * the order written and constructs the binding only when none is missing. The first missing view
 * ends the search with a NullPointerException carrying its resource name.
 */
package com.solsaria.databinding;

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

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentDebugLeadrequestBinding implements ViewBinding {
    /**
     * Private root returned by getRoot. The public view fields are set once in the constructor and
     * are never null, because bind constructs only after checking each lookup.
     */
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final MaterialButton button;
    public final TextView textView;
    public final TextView textView1;
    public final AutoCompleteTextView autoCompleteText;
    public final ImageView imageView;
    public final NestedScrollView scrollView;
    public final SeekBar seekBar;
    public final SeekBar seekBar1;
    public final SwitchMaterial switchMaterial;
    public final Toolbar toolbar;
    private FragmentDebugLeadrequestBinding(CoordinatorLayout rootView, AppBarLayout appBar, MaterialButton button, TextView textView, TextView textView1, AutoCompleteTextView autoCompleteText, ImageView imageView, NestedScrollView scrollView, SeekBar seekBar, SeekBar seekBar1, SwitchMaterial switchMaterial, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.button = button;
        this.textView = textView;
        this.textView1 = textView1;
        this.autoCompleteText = autoCompleteText;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.seekBar = seekBar;
        this.seekBar1 = seekBar1;
        this.switchMaterial = switchMaterial;
        this.toolbar = toolbar;
    }

    /**
     * Inflate, and create the bindings.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * No parent means the root gets no layout parameters from a parent and is not attached, so the
     * caller places the returned root itself.
     */
    public static FragmentDebugLeadrequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     *  Inflate, create the bindings, and optionally attach to a parent.
     */
    public static FragmentDebugLeadrequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only to build layout parameters for its type. attach
        // stays false there so the call returns the layout's root, and attaching happens below,
        // which throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(2131558519, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the subtrees of rootView's children, not rootView itself, so a rootView
     * that is not a ViewGroup fails at the first lookup.
     */
    public static FragmentDebugLeadrequestBinding bind( View rootView){
            int id;
            // Breaking out of this block skips the return and goes to the error code. id is
            // declared outside the block so it still holds the value of the lookup that failed.
            missingId: {
                id = 2131361930;
                AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                if (appBar == null) {
                    break missingId;
                }

                id = 2131362054;
                MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (button == null) {
                    break missingId;
                }

                id = 2131362363;
                // The cast runs before the null check, so a view found with this id that is not a
                // TextView throws ClassCastException, not the missing-view error.
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView == null) {
                    break missingId;
                }

                id = 2131362364;
                TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView1 == null) {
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

                id = 2131363255;
                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                if (seekBar == null) {
                    break missingId;
                }

                id = 2131363256;
                SeekBar seekBar1 = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                if (seekBar1 == null) {
                    break missingId;
                }

                id = 2131363417;
                SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                if (switchMaterial == null) {
                    break missingId;
                }

                id = 2131363540;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                if (toolbar == null) {
                    break missingId;
                }

                // Reached only when all eleven lookups succeed. The final cast requires rootView
                // to be a CoordinatorLayout.
                return new FragmentDebugLeadrequestBinding((CoordinatorLayout) rootView, appBar, button,
                        textView, textView1, autoCompleteText, imageView, scrollView, seekBar, seekBar1,
                        switchMaterial, toolbar);
            }
        // For example, if appBar through imageView are found but scrollView is not, id holds the
        // value set for scrollView, and getResourceName turns it into the full name shown in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));    }
}
