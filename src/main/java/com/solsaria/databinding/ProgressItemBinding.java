/*
 * Wraps a layout with a FrameLayout root and a single CircularProgressIndicator child, exposed as
 * a typed field. inflate inflates a fixed layout resource ID and passes the root to bind, which
 * finds the indicator by ID or throws NullPointerException carrying that ID's resource name.
 */
package com.solsaria.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressItemBinding implements ViewBinding {
    /**
     * Inflated view of the layout.
     */
    private final FrameLayout rootView;

    public final CircularProgressIndicator progressIndicator;

    private ProgressItemBinding(FrameLayout rootView,
                                CircularProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Nothing is attached; the caller adds getRoot() to a hierarchy itself.
     */
    public static ProgressItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressItemBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the FrameLayout root that bind needs; when
        // attachToParent is true, parent must be non-null for the addView call that follows.
        View root = inflater.inflate(2131558796, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout, or the cast in the return throws ClassCastException after
     * the indicator has been found.
     */
    public static ProgressItemBinding bind(View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block past the return, so the code after it always
        // reports the indicator's ID.
        missingId: {
            id = 2131363106;
            CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            return new ProgressItemBinding((FrameLayout) rootView, progressIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
