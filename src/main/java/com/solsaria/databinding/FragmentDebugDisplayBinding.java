/*
 * Binds the views of a layout with a CoordinatorLayout root, a toggle group, four buttons and two
 * linear layouts into one object of final fields. inflate reads the layout, can attach it to a
 * parent, and then calls bind. bind looks up each view by id in order and builds the binding only
 * when all are found. If any lookup finds nothing, bind throws a NullPointerException naming that
 * view's resource id.
 */
package com.solsaria.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class FragmentDebugDisplayBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and returned by getRoot as ViewBinding requires. The public
     * fields are each set once by the private constructor, which only bind calls.
     */
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final MaterialButton button;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout1;
    public final NestedScrollView scrollView;
    public final MaterialButtonToggleGroup toggleGroup;
    public final Toolbar toolbar;
    private FragmentDebugDisplayBinding(CoordinatorLayout rootView, AppBarLayout appBar, MaterialButton button, MaterialButton button1, MaterialButton button2, MaterialButton button3, LinearLayout linearLayout, LinearLayout linearLayout1, NestedScrollView scrollView, MaterialButtonToggleGroup toggleGroup, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.button = button;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.linearLayout = linearLayout;
        this.linearLayout1 = linearLayout1;
        this.scrollView = scrollView;
        this.toggleGroup = toggleGroup;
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

    public static FragmentDebugDisplayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     *  Inflate, create the bindings, and optionally attach to a parent.
     */
    public static FragmentDebugDisplayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout parameters
        // for that parent and still return the root itself. Attaching is then done by hand so bind
        // receives the root, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(2131558518, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order written and search the subtrees of rootView's children. The first
     * miss breaks out of the labeled block with id still set to the failing value, so only that
     * one view is named.
     */
    public static FragmentDebugDisplayBinding bind( View rootView){
            int id;
            missingId: {
                id = 2131361930;
                AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                if (appBar == null) {
                    break missingId;
                }

                id = 2131362135;
                MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (button == null) {
                    break missingId;
                }

                id = 2131362136;
                MaterialButton button1 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (button1 == null) {
                    break missingId;
                }

                id = 2131362141;
                MaterialButton button2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (button2 == null) {
                    break missingId;
                }

                id = 2131362142;
                MaterialButton button3 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (button3 == null) {
                    break missingId;
                }

                id = 2131362676;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout == null) {
                    break missingId;
                }

                id = 2131362677;
                LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout1 == null) {
                    break missingId;
                }

                id = 2131362966;
                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                if (scrollView == null) {
                    break missingId;
                }

                id = 2131363220;
                // If the view with this id is not a MaterialButtonToggleGroup, the cast throws
                // ClassCastException rather than reaching the missing-view error.
                MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, id);
                if (toggleGroup == null) {
                    break missingId;
                }

                id = 2131363540;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                if (toolbar == null) {
                    break missingId;
                }

                // Every lookup succeeded here, and rootView must be a CoordinatorLayout or this
                // cast throws.
                return new FragmentDebugDisplayBinding((CoordinatorLayout) rootView, appBar, button,
                        button1, button2, button3, linearLayout, linearLayout1, scrollView, toggleGroup,
                        toolbar);
            }
        // Reached only by a break. For example, if only toolbar is absent, id holds the toolbar's
        // value and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));    }
}
