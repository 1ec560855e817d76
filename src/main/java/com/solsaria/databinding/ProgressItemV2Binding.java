/*
 * Binds a FrameLayout root and three children (a CircularProgressIndicator, a ProgressBar and a
 * nested FrameLayout) to typed fields. inflate inflates a fixed layout resource ID and passes the
 * root to bind, and bind can also take a view inflated elsewhere. The indicator is found by
 * numeric ID through a labelled-block exit, while loadingProgress and progressHolder use R.id
 * constants and throw at once. Each path that misses a view throws NullPointerException with the
 * resource name of the missing ID.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressItemV2Binding implements ViewBinding {
    /**
     * Inflated view of the layout.
     */
    private final FrameLayout rootView;

    /**
     * Holds the same object as rootView, set by casting the root.
     */
    public final FrameLayout progressContainer;

    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final FrameLayout progressHolder;

    /**
     * Called only from bind, after all four views have been found or cast; progressContainer comes
     * after progressIndicator in this parameter order.
     */
    private ProgressItemV2Binding(FrameLayout rootView,
                                  CircularProgressIndicator progressIndicator,
                                  FrameLayout progressContainer, @NonNull ProgressBar loadingProgress, @NonNull FrameLayout progressHolder) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.progressContainer = progressContainer;
        this.loadingProgress = loadingProgress;
        this.progressHolder = progressHolder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ProgressItemV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressItemV2Binding inflate(LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
        // false makes the inflater return the root for bind; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(2131558798, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout. The cast runs after the indicator is found and before the
     * two R.id lookups, so a root of another type fails with ClassCastException before those views
     * are searched.
     */
    public static ProgressItemV2Binding bind(View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        missingId: {
            // This numeric ID differs from the one ProgressItemBinding searches for.
            id = 2131362790;
            CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            FrameLayout progressContainer = (FrameLayout) rootView;

            // Uses an R.id constant and throws on a miss without touching id or the label exit;
            // the message format matches the shared exit below.
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, R.id.loading_progress);
            if (loadingProgress == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loading_progress)));
            }
            FrameLayout progressHolder = ViewBindings.findChildViewById(rootView, R.id.progress_holder);
            if (progressHolder == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_holder)));
            }
            return new ProgressItemV2Binding((FrameLayout) rootView, progressIndicator,
                    progressContainer, loadingProgress, progressHolder);
        }
        // Reached only when the indicator lookup breaks, so id here is always the indicator's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
