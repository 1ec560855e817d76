/*
 * Binds a layout rooted in a NestedScrollView that holds two RecyclerViews, images, guidelines, a
 * MaterialCardView, a MotionLayoutExt, text views and two included layouts, each turned into its
 * own nested binding. bind finds all fourteen children by numeric ID in a fixed order, keeping the
 * current ID in i, so a missing view is reported by name in a single NullPointerException at the
 * end. The inflate overloads inflate the layout resource and route through bind, and the private
 * constructor only stores what bind found.
 */
package com.solsaria.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.utilities.ui.motion.MotionLayoutExt;

/**
 * Exposes the views as final fields and returns the root through getRoot as its concrete
 * NestedScrollView type.
 */
public final class FragmentSellLandingBinding implements ViewBinding {

    private final NestedScrollView rootView;
    public final AppCompatImageView imageView1;
    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerView1;
    public final Guideline guideline1;
    /**
     * Nested binding built from the first included view; the included view itself is not kept.
     */
    public final LayoutEstimateWrongaddressBinding wrongAddressLayout;
    /**
     * Nested binding for the second include, built only after the first one succeeded.
     */
    public final ProgressItemV2Binding progressItem;
    public final ImageView imageView2;
    /**
     * A child found by ID and cast to MotionLayoutExt; the root of this layout is the
     * NestedScrollView, not this view.
     */
    public final MotionLayoutExt motionLayout;
    public final ImageView imageView3;
    public final MaterialCardView materialCardView;
    public final Guideline guideline2;
    public final MaterialTextView materialTextView1;
    public final RecyclerView recyclerView2;
    public final MaterialTextView materialTextView2;

    /**
     * Positional and private: bind's imageView goes to imageView2 and bind's imageView2 to
     * imageView3, while the AppCompatImageView becomes imageView1. Swapping arguments of equal
     * type would compile and bind views to the wrong fields.
     */
    private FragmentSellLandingBinding(NestedScrollView nestedScrollView, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, RecyclerView recyclerView, Guideline guideline, LayoutEstimateWrongaddressBinding layoutEstimateWrongaddressBinding, ProgressItemV2Binding progressItemV2Binding, ImageView imageView, MotionLayoutExt motionLayoutExt, ImageView imageView2, MaterialCardView materialCardView, Guideline guideline2, MaterialTextView materialTextView, RecyclerView recyclerView2, MaterialTextView materialTextView2) {
        this.rootView = nestedScrollView;
        this.imageView1 = appCompatImageView;
        this.constraintLayout = constraintLayout;
        this.recyclerView1 = recyclerView;
        this.guideline1 = guideline;
        this.wrongAddressLayout = layoutEstimateWrongaddressBinding;
        this.progressItem = progressItemV2Binding;
        this.imageView2 = imageView;
        this.motionLayout = motionLayoutExt;
        this.imageView3 = imageView2;
        this.materialCardView = materialCardView;
        this.guideline2 = guideline2;
        this.materialTextView1 = materialTextView;
        this.recyclerView2 = recyclerView2;
        this.materialTextView2 = materialTextView2;
    }

    /**
     * Looks up the fourteen children in order. Before each lookup, i is set to its ID, so when any
     * result is null, control drops out of the nested ifs to one throw that names i. Example: if
     * everything up to the card is found but the guideline at 2131363353 is missing, i is
     * 2131363353 at the throw.
     */
    public static FragmentSellLandingBinding bind(View view) {
        int i = 2131362199;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362199);
        if (appCompatImageView != null) {
            i = 2131362277;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362277);
            if (constraintLayout != null) {
                i = 2131362286;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362286);
                if (recyclerView != null) {
                    i = 2131362482;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131362482);
                    if (guideline != null) {
                        i = 2131362704;
                        // The include is checked for null before
                        // LayoutEstimateWrongaddressBinding.bind receives it. A missing include is
                        // reported through i, while a failure inside the nested bind propagates
                        // from that call instead.
                        View wrongAddressView = ViewBindings.findChildViewById(view, 2131362704);
                        if (wrongAddressView != null) {
                            LayoutEstimateWrongaddressBinding wrongAddressBinding = LayoutEstimateWrongaddressBinding.bind(wrongAddressView);
                            i = 2131362707;
                            // The second include is handled the same way, and only after the first
                            // nested binding has been built.
                            View progressItemView = ViewBindings.findChildViewById(view, 2131362707);
                            if (progressItemView != null) {
                                ProgressItemV2Binding progressItemBinding = ProgressItemV2Binding.bind(progressItemView);
                                i = 2131362755;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362755);
                                if (imageView != null) {
                                    i = 2131362897;
                                    // A view at this ID of any type other than MotionLayoutExt
                                    // fails with a ClassCastException rather than the missing-view
                                    // exception.
                                    MotionLayoutExt motionLayoutExt = (MotionLayoutExt) ViewBindings.findChildViewById(view, 2131362897);
                                    if (motionLayoutExt != null) {
                                        i = 2131363180;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131363180);
                                        if (imageView2 != null) {
                                            i = 2131363227;
                                            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, 2131363227);
                                            if (materialCardView != null) {
                                                i = 2131363353;
                                                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, 2131363353);
                                                if (guideline2 != null) {
                                                    i = 2131363407;
                                                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131363407);
                                                    if (materialTextView != null) {
                                                        i = 2131363411;
                                                        // Cast to RecyclerView; the view at this ID must be
                                                        // a list for the cast to pass.
                                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, 2131363411);
                                                        if (recyclerView2 != null) {
                                                            i = 2131363502;
                                                            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, 2131363502);
                                                            if (materialTextView2 != null) {
                                                                // The root is cast last, so a root that is not a
                                                                // NestedScrollView fails only after all fourteen
                                                                // children, and both nested bindings, have been
                                                                // built.
                                                                return new FragmentSellLandingBinding((NestedScrollView) view, appCompatImageView, constraintLayout, recyclerView, guideline, wrongAddressBinding, progressItemBinding, imageView, motionLayoutExt, imageView2, materialCardView, guideline2, materialTextView, recyclerView2, materialTextView2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into a readable
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and without attaching; the caller must place the root in a
     * hierarchy.
     */
    public static FragmentSellLandingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /** Returns the root view of this binding. */
    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates against viewGroup without attaching, so layout params come from the parent when one
     * is given, then attaches only if z is true, which needs a non-null viewGroup. bind runs
     * afterwards on the inflated root.
     */
    public static FragmentSellLandingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558596, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
