/*
 * Binds a search screen's view tree, whose root is a MotionLayoutExt, and exposes each child it
 * looks up as a public final field. Callers use one of the inflate overloads, which inflate the
 * layout resource and pass the result to bind, or they call bind directly on a root that is
 * already inflated. bind finds the children by ID in a fixed order and throws a
 * NullPointerException naming the first one that is missing. Only when every lookup succeeds does
 * it pass all views by position to the private constructor. Fields never change after
 * construction, and getRoot returns the same MotionLayoutExt object that the motionLayout field
 * holds.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import androidx.annotation.NonNull;

import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.solsaria.utilities.ui.motion.MotionLayoutExt;

/**
 * Keeps direct references to the layout's views so callers need no repeated lookups. The root is
 * private and is returned by getRoot as its concrete MotionLayoutExt type, which the ViewBinding
 * interface allows as a covariant return.
 */
public final class FragmentSearchFlowBinding implements ViewBinding {

    /**
     * Set from the view passed to bind after it is cast to MotionLayoutExt, so it is the same
     * instance as motionLayout rather than a child found by ID.
     */
    private final MotionLayoutExt rootView;

    /**
     * A fragment host found in bind's first lookup phase; bind never returns a binding without it.
     */
    public final FragmentContainerView toolTipNavHost;

    /**
     * Looked up as a plain View with no cast, so the lookup only checks that some view exists at
     * this ID, whatever its type.
     */
    public final View toolTipView1;

    /**
     * Like toolTipView1, only its presence is checked, because no cast is applied in bind.
     */
    public final View toolTipView2;

    public final FragmentContainerView searchTypeSwitcherContainer;

    /**
     * Not a lookup result: bind casts the root itself into this field, so motionLayout and
     * getRoot() refer to one object, and a root of any other type ends bind with a
     * ClassCastException.
     */
    public final MotionLayoutExt motionLayout;

    /**
     * Cast to plain Button in bind, so any Button subclass at that ID, MaterialButton included,
     * passes the cast.
     */
    public final Button shareSearchButton;

    public final TextView shareSearchText;

    public final CardView shareSearchTextCard;

    public final ConstraintLayout shareSearchTextLayout;

    /**
     * Receives the constructor parameter named materialCardView; the field named materialCardView
     * is filled from materialCardView_ instead.
     */
    public final MaterialCardView shareToolTipCard;

    /**
     * Stored with no cast, like the tool-tip views, so only the existence of a view at its ID is
     * required.
     */
    public final View shareToolTipTargetView;

    /**
     * Filled from bind's local frameLayout, the first FrameLayout looked up; the other FrameLayout
     * fields come from the second, R.id-based phase.
     */
    public final FrameLayout shareSearchView;

    public final TabLayout tabLayout;

    /**
     * Another uncast lookup; it is the last child resolved through the shared ID tracker in bind.
     */
    public final View tabLineView;
    /**
     * The three search-term rows, the marker icon and the terms container are the first five
     * lookups in bind, so a missing one of these is reported before any later view.
     */
    public final LinearLayout searchTermLl1;
    public final LinearLayout searchTermLl2;
    public final LinearLayout searchTermLl3;
    public final AppCompatImageView searchTermMarkerIcon;
    public final ConstraintLayout searchTermsLl;
    /**
     * The four guidelines are looked up one after another and each needs its own ID in the layout,
     * because they are found like any other child.
     */
    public final Guideline searchToolTipGuideline1;
    public final Guideline searchToolTipGuideline2;
    public final Guideline searchToolTipGuideline3;
    public final Guideline searchToolTipGuideline4;

    /**
     * The fields from here on are found in bind's second phase by R.id constants rather than
     * numeric literals, and each one throws at its own check instead of through the shared tracker
     * i.
     */
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final LinearLayout debugButtonsLayout;

    /**
     * Found by R.id.fragmentContainer, the one second-phase constant without the layout-name
     * prefix its neighbours share.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView imageView4;

    /**
     * Typed FrameLayout and filled from the constructor parameter linearLayout2_, while the
     * parameter named linearLayout2 goes to searchTermLl2.
     */
    @NonNull
    public final FrameLayout linearLayout2;

    /**
     * Same arrangement as linearLayout2: filled from linearLayout3_, while the parameter named
     * linearLayout3 feeds searchTermLl3.
     */
    @NonNull
    public final FrameLayout linearLayout3;

    /**
     * Filled from materialCardView_; the parameter named materialCardView goes to
     * shareToolTipCard.
     */
    @NonNull
    public final MaterialCardView materialCardView;

    /**
     * The last view that bind looks up, so it can only be missing once every other child has been
     * found.
     */
    @NonNull
    public final FrameLayout saveSearchPanel;

    /**
     * Private, so instances come only from bind, which checks every argument for null first.
     * Arguments are positional, and several names differ from the bind locals passed in: for
     * example, bind's constraintLayout arrives as constraintLayout2 and lands in searchTermsLl.
     * Reordering arguments of equal type would therefore compile and quietly bind views to the
     * wrong fields.
     */
    private FragmentSearchFlowBinding(MotionLayoutExt rootMotionLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, FragmentContainerView fragmentContainerView, View view, View view2, FragmentContainerView fragmentContainerView2, MotionLayoutExt motionLayoutExt, Button button, TextView textView, CardView cardView, ConstraintLayout constraintLayout3, MaterialCardView materialCardView, View view3, FrameLayout frameLayout, TabLayout tabLayout, View view4, @NonNull MaterialButton button_, @NonNull LinearLayout debugButtonsLayout, @NonNull FrameLayout fragmentContainer, @NonNull ImageView imageView4, @NonNull FrameLayout linearLayout2_, @NonNull FrameLayout linearLayout3_, @NonNull MaterialCardView materialCardView_, @NonNull FrameLayout saveSearchPanel) {
        this.rootView = rootMotionLayout;
        this.searchTermLl1 = linearLayout;
        this.searchTermLl2 = linearLayout2;
        this.searchTermLl3 = linearLayout3;
        this.searchTermMarkerIcon = appCompatImageView;
        this.searchTermsLl = constraintLayout2;
        this.searchToolTipGuideline1 = guideline;
        this.searchToolTipGuideline2 = guideline2;
        this.searchToolTipGuideline3 = guideline3;
        this.searchToolTipGuideline4 = guideline4;
        this.toolTipNavHost = fragmentContainerView;
        this.toolTipView1 = view;
        this.toolTipView2 = view2;
        this.searchTypeSwitcherContainer = fragmentContainerView2;
        // rootMotionLayout and motionLayoutExt receive the same reference from bind, so rootView
        // and motionLayout always match.
        this.motionLayout = motionLayoutExt;
        this.shareSearchButton = button;
        this.shareSearchText = textView;
        this.shareSearchTextCard = cardView;
        this.shareSearchTextLayout = constraintLayout3;
        this.shareToolTipCard = materialCardView;
        this.shareToolTipTargetView = view3;
        this.shareSearchView = frameLayout;
        this.tabLayout = tabLayout;
        this.tabLineView = view4;
        // The trailing-underscore parameters exist because Java forbids duplicate parameter names,
        // and button, linearLayout2, linearLayout3 and materialCardView are already used by
        // earlier parameters of other types.
        this.button = button_;
        this.debugButtonsLayout = debugButtonsLayout;
        this.fragmentContainer = fragmentContainer;
        this.imageView4 = imageView4;
        this.linearLayout2 = linearLayout2_;
        this.linearLayout3 = linearLayout3_;
        this.materialCardView = materialCardView_;
        this.saveSearchPanel = saveSearchPanel;
    }

    /**
     * Looks up the children of view in a fixed order and returns only when all succeed. Until the
     * R.id phase starts, i holds the ID of the lookup in progress, so when a null falls through
     * the nested ifs, the final throw names that view. Example: if the first four lookups succeed
     * but the ConstraintLayout at 2131362615 is missing, i is 2131362615 when control reaches the
     * last line, and the message names that resource.
     */
    public static FragmentSearchFlowBinding bind(View view) {
        // Set to the first ID before any lookup so the error path names the right view even when
        // the very first lookup returns null.
        int i = 2131362151;
        // A view that exists but has the wrong type fails at this cast with a ClassCastException,
        // not with the missing-view NullPointerException.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362151);
        if (linearLayout != null) {
            i = 2131362152;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362152);
            if (linearLayout2 != null) {
                i = 2131362153;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362153);
                if (linearLayout3 != null) {
                    i = 2131362199;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362199);
                    if (appCompatImageView != null) {
                        i = 2131362615;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362615);
                        if (constraintLayout != null) {
                            i = 2131362762;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131362762);
                            if (guideline != null) {
                                i = 2131362763;
                                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, 2131362763);
                                if (guideline2 != null) {
                                    i = 2131362764;
                                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, 2131362764);
                                    if (guideline3 != null) {
                                        i = 2131362765;
                                        Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(view, 2131362765);
                                        if (guideline4 != null) {
                                            i = 2131362775;
                                            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, 2131362775);
                                            if (fragmentContainerView != null) {
                                                i = 2131362776;
                                                // Kept as a plain View, so this step only tests for
                                                // presence.
                                                View toolTipView1 = ViewBindings.findChildViewById(view, 2131362776);
                                                if (toolTipView1 != null) {
                                                    i = 2131362777;
                                                    View toolTipView2 = ViewBindings.findChildViewById(view, 2131362777);
                                                    if (toolTipView2 != null) {
                                                        i = 2131362831;
                                                        FragmentContainerView fragmentContainerView2 = (FragmentContainerView) ViewBindings.findChildViewById(view, 2131362831);
                                                        if (fragmentContainerView2 != null) {
                                                            // The root itself is cast here, after the first
                                                            // thirteen lookups, so a root of the wrong type is
                                                            // reported only if those all succeed. The same
                                                            // reference later fills both rootView and
                                                            // motionLayout.
                                                            MotionLayoutExt motionLayoutExt = (MotionLayoutExt) view;
                                                            i = 2131363206;
                                                            // Second half of the numeric phase; i is still
                                                            // updated before each lookup so the shared throw at
                                                            // the end stays accurate.
                                                            Button button = (Button) ViewBindings.findChildViewById(view, 2131363206);
                                                            if (button != null) {
                                                                i = 2131363207;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363207);
                                                                if (textView != null) {
                                                                    i = 2131363208;
                                                                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, 2131363208);
                                                                    if (cardView != null) {
                                                                        i = 2131363209;
                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363209);
                                                                        if (constraintLayout2 != null) {
                                                                            i = 2131363227;
                                                                            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, 2131363227);
                                                                            if (materialCardView != null) {
                                                                                i = 2131363229;
                                                                                View targetView = ViewBindings.findChildViewById(view, 2131363229);
                                                                                if (targetView != null) {
                                                                                    i = 2131363411;
                                                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131363411);
                                                                                    if (frameLayout != null) {
                                                                                        i = 2131363433;
                                                                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131363433);
                                                                                        if (tabLayout != null) {
                                                                                            i = 2131363434;
                                                                                            View lineView = ViewBindings.findChildViewById(view, 2131363434);
                                                                                            if (lineView != null) {
                                                                                                // From here the style changes: each view comes from
                                                                                                // a generic lookup by R.id constant, needs no cast,
                                                                                                // and throws at once with that constant's name, so i
                                                                                                // is no longer updated and these misses never reach
                                                                                                // the final throw.
                                                                                                MaterialButton button_ = ViewBindings.findChildViewById(view, R.id.fragment_search_flow_button);
                                                                                                if (button_ == null) {
                                                                                                    // getResourceName turns the R.id constant into its
                                                                                                    // resource name for the message.
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragment_search_flow_button)));
                                                                                                }
                                                                                                LinearLayout debugButtonsLayout = ViewBindings.findChildViewById(view, R.id.fragment_search_flow_debug_buttons_layout);
                                                                                                if (debugButtonsLayout == null) {
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragment_search_flow_debug_buttons_layout)));
                                                                                                }
                                                                                                FrameLayout fragmentContainer = ViewBindings.findChildViewById(view, R.id.fragmentContainer);
                                                                                                if (fragmentContainer == null) {
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragmentContainer)));
                                                                                                }
                                                                                                ImageView imageView4 = ViewBindings.findChildViewById(view, R.id.fragment_search_flow_image_view4);
                                                                                                if (imageView4 == null) {
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragment_search_flow_image_view4)));
                                                                                                }
                                                                                                FrameLayout linearLayout2_ = ViewBindings.findChildViewById(view, R.id.fragment_search_flow_linear_layout2);
                                                                                                if (linearLayout2_ == null) {
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragment_search_flow_linear_layout2)));
                                                                                                }
                                                                                                FrameLayout linearLayout3_ = ViewBindings.findChildViewById(view, R.id.fragment_search_flow_linear_layout3);
                                                                                                if (linearLayout3_ == null) {
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragment_search_flow_linear_layout3)));
                                                                                                }
                                                                                                MaterialCardView materialCardView_ = ViewBindings.findChildViewById(view, R.id.fragment_search_flow_material_card_view);
                                                                                                if (materialCardView_ == null) {
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragment_search_flow_material_card_view)));
                                                                                                }
                                                                                                FrameLayout saveSearchPanel = ViewBindings.findChildViewById(view, R.id.fragment_search_flow_save_search_panel);
                                                                                                // Passing this check is the last condition before
                                                                                                // the binding is built; every earlier check, numeric
                                                                                                // or R.id, has already passed.
                                                                                                if (saveSearchPanel == null) {
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragment_search_flow_save_search_panel)));
                                                                                                }
                                                                                                // motionLayoutExt is passed twice, as the root and
                                                                                                // as the motionLayout field. bind's constraintLayout
                                                                                                // and constraintLayout2 map to searchTermsLl and
                                                                                                // shareSearchTextLayout, and targetView and lineView
                                                                                                // map to shareToolTipTargetView and tabLineView.
                                                                                                return new FragmentSearchFlowBinding(motionLayoutExt, linearLayout, linearLayout2, linearLayout3, appCompatImageView, constraintLayout, guideline, guideline2, guideline3, guideline4, fragmentContainerView, toolTipView1, toolTipView2, fragmentContainerView2, motionLayoutExt, button, textView, cardView, constraintLayout2, materialCardView, targetView, frameLayout, tabLayout, lineView, button_, debugButtonsLayout, fragmentContainer, imageView4, linearLayout2_, linearLayout3_, materialCardView_, saveSearchPanel);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the twenty-two numeric lookups returns null. i then holds that
        // lookup's ID, which getResourceName turns into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no parent-derived layout
     * params and the caller must add it to a view hierarchy itself.
     */
    public static FragmentSearchFlowBinding inflate(LayoutInflater layoutInflater) {
        // Passing null with false avoids the addView branch in the three-argument overload, which
        // needs a real parent.
        return inflate(layoutInflater, null, false);
    }

    /** Returns the root view of this binding. */
    @Override
    public MotionLayoutExt getRoot() {
        // The same object as the public motionLayout field.
        return this.rootView;
    }

    /**
     * Inflates the layout against viewGroup without attaching, so layout params are generated from
     * the parent when one is given, then attaches by hand when z is true. bind runs only after
     * that, on the freshly inflated root.
     */
    public static FragmentSearchFlowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558593, viewGroup, false);
        // z true with a null viewGroup throws a NullPointerException here, so callers asking to
        // attach must pass a parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
