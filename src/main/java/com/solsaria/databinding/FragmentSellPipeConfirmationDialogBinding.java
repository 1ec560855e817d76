/*
 * Binds a ConstraintLayout-rooted layout with an image, a MaterialButton and a text view. The
 * inflate overloads inflate the layout resource and call bind, which finds the three children by
 * ID in order, reports the first missing one through a NullPointerException naming its resource,
 * and otherwise builds the binding with the root cast to ConstraintLayout.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class FragmentSellPipeConfirmationDialogBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ImageView imageView1;
    public final MaterialButton button;
    public final TextView textView;

    private FragmentSellPipeConfirmationDialogBinding(ConstraintLayout constraintLayout, ImageView imageView, MaterialButton materialButton, TextView textView) {
        this.rootView = constraintLayout;
        this.imageView1 = imageView;
        this.button = materialButton;
        this.textView = textView;
    }

    /**
     * i starts at the image's ID and is updated before each lookup; for example, a missing text
     * view leaves i at 2131362388 for the final throw.
     */
    public static FragmentSellPipeConfirmationDialogBinding bind(View view) {
        int i = 2131362156;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362156);
        if (imageView != null) {
            i = 2131362198;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362198);
            if (materialButton != null) {
                i = 2131362388;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362388);
                if (textView != null) {
                    // The root is cast last, so a root of another type fails with a
                    // ClassCastException only after all three children have been found.
                    return new FragmentSellPipeConfirmationDialogBinding((ConstraintLayout) view, imageView, materialButton, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentSellPipeConfirmationDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /** Returns the root view of this binding. */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * When z is true, viewGroup must be non-null because addView is called on it, and bind runs
     * after attaching.
     */
    public static FragmentSellPipeConfirmationDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558597, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
