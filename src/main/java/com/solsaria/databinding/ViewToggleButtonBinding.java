/*
 * Binds a LinearLayout root and its single TextView child to typed fields. inflate inflates a
 * fixed layout resource ID and passes it to bind, which finds the TextView by the platform ID
 * android.R.id.text1 and throws NullPointerException with that ID's resource name if it is
 * missing.
 */
package com.solsaria.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ViewToggleButtonBinding implements ViewBinding {
    /**
     * Inflated view of the layout.
     */
    private final LinearLayout rootView;

    /**
     * View with ID {@code 'text1'}.
     */
    public final TextView labelText;

    private ViewToggleButtonBinding(LinearLayout rootView,
                                    TextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Nothing is attached; the caller adds getRoot() to a hierarchy itself.
     */
    public static ViewToggleButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewToggleButtonBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  boolean attachToParent) {
        // false returns the LinearLayout root itself for bind; parent must be non-null when
        // attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(2131558806, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout; otherwise the cast in the return throws ClassCastException,
     * after the text view has been found.
     */
    public static ViewToggleButtonBinding bind(View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        missingId: {
            // This ID comes from the platform's android.R rather than the app's R, so a missing
            // view is reported under the android package name.
            id = android.R.id.text1;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            return new ViewToggleButtonBinding((LinearLayout) rootView, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
