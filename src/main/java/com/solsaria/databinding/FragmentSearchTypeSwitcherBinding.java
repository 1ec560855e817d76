/*
 * Binds a ConstraintLayout-rooted layout holding a MaterialButton, a RecyclerView and a TextView.
 * The inflate overloads inflate the layout resource and delegate to bind, which finds the three
 * children in order, throws a NullPointerException naming the first missing ID, and otherwise
 * passes them, with the root cast, to the private constructor.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class FragmentSearchTypeSwitcherBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final MaterialButton button;
    public final RecyclerView recyclerView;
    public final TextView textView;

    private FragmentSearchTypeSwitcherBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, RecyclerView recyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.button = materialButton;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    /**
     * i always holds the ID being looked up, so the final throw names the missing view; for
     * example, if the button and the list are found but the text view is not, i is 2131363512.
     */
    public static FragmentSearchTypeSwitcherBinding bind(View view) {
        int i = 2131362198;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362198);
        if (materialButton != null) {
            i = 2131363147;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363147);
            if (recyclerView != null) {
                i = 2131363512;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363512);
                if (textView != null) {
                    // The root is cast last, so a root that is not a ConstraintLayout fails with a
                    // ClassCastException only after all three children have been found.
                    return new FragmentSearchTypeSwitcherBinding((ConstraintLayout) view, materialButton, recyclerView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentSearchTypeSwitcherBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /** Returns the root view of this binding. */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * When z is true, viewGroup must be non-null because addView is called on it after inflation,
     * and bind runs only after that step.
     */
    public static FragmentSearchTypeSwitcherBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558594, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
