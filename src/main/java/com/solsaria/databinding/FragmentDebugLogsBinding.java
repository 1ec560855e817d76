/*
 * Binds a small layout rooted in a CoordinatorLayout, with an app bar, a toolbar and one text
 * view, into an object holding those three views plus the root. inflate reads the layout and hands
 * its root to bind, which finds the three children by id in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.solsaria.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentDebugLogsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final TextView textView;
    private FragmentDebugLogsBinding(CoordinatorLayout rootView, AppBarLayout appBar, Toolbar toolbar, TextView textView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.textView = textView;
    }

    /**
     * Inflate, and create the bindings.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentDebugLogsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     *  Inflate, create the bindings, and optionally attach to a parent.
     */
    public static FragmentDebugLogsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens afterwards and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558520, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDebugLogsBinding bind( View rootView){
            int id;
            // A break skips the return below and leaves id set to the lookup that failed. For
            // example, a missing toolbar after a found appBar reports the toolbar's resource name.
            missingId: {
                id = 2131361930;
                AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                if (appBar == null) {
                    break missingId;
                }

                id = 2131363540;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                if (toolbar == null) {
                    break missingId;
                }

                id = 2131363610;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView == null) {
                    break missingId;
                }

                // The cast requires the layout's root to be a CoordinatorLayout.
                return new FragmentDebugLogsBinding((CoordinatorLayout) rootView, appBar, toolbar,
                        textView);
            }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));    }
}
