/*
 * Binds a FrameLayout root and its one CircularProgressIndicator child to typed fields. inflate
 * inflates a fixed layout resource ID, optionally adds the root to a parent, and passes it to
 * bind, which finds the indicator by ID or throws NullPointerException naming that ID. Its bind
 * searches for the same numeric ID as ProgressItemBinding's bind does.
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

public final class ProgressItemHorisontalBinding implements ViewBinding {
    /**
     * Inflated view of the layout.
     */
    private final FrameLayout rootView;

    public final CircularProgressIndicator progressIndicator;

    private ProgressItemHorisontalBinding(FrameLayout rootView,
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
     * Nothing is attached; the caller must add getRoot() to a hierarchy.
     */
    public static ProgressItemHorisontalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressItemHorisontalBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent,
                                                        boolean attachToParent) {
        // false keeps the returned view as the layout root for bind; parent must be non-null when
        // attachToParent is true, since addView is called on it directly.
        View root = inflater.inflate(2131558797, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout; otherwise the cast in the return throws ClassCastException,
     * and only after the indicator lookup has succeeded.
     */
    public static ProgressItemHorisontalBinding bind(View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        // The only break here comes from the indicator lookup, so the exit below always reports
        // the indicator's ID.
        missingId: {
            id = 2131363106;
            CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            return new ProgressItemHorisontalBinding((FrameLayout) rootView, progressIndicator);
        }
        // getResourceName turns the ID into its full package:type/entry name and throws
        // Resources.NotFoundException for an ID that has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
