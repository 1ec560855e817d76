/*
 * Binds a layout rooted in a NestedScrollView that holds text inputs, a PhoneInputLayout, text
 * views, a MaterialButton and an included progress layout, which is turned into its own
 * ProgressItemV2Binding. bind first finds eleven views by numeric ID through one shared error
 * path, then two more by R.id constants, each with its own check, and passes everything to the
 * private constructor. Any missing view stops construction with a NullPointerException naming its
 * resource, and the inflate overloads always go through bind, so they fail the same way.
 */
package com.solsaria.databinding;

import androidx.annotation.NonNull;

import com.solsaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.lamudi.phonefield.PhoneInputLayout;

public final class FragmentSellContactFormBinding implements ViewBinding {

    private final NestedScrollView rootView;
    public final ImageView imageView;
    public final TextInputEditText textInputEditText;
    public final ConstraintLayout textInputEditTextsL;
    public final TextInputLayout textInputLayout;
    /**
     * Holds the nested binding built from the included view, not the included view itself.
     */
    public final ProgressItemV2Binding progressItem;
    public final MaterialTextView materialTextView1;
    public final MaterialButton button;
    public final PhoneInputLayout phoneInputLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final MaterialTextView materialTextView2;

    /**
     * Found only after all eleven numeric lookups succeed; a miss throws at its own check with the
     * R.id name.
     */
    @NonNull
    public final TextInputEditText editFullname;

    /**
     * The last lookup in bind, handled like editFullname with its own immediate throw.
     */
    @NonNull
    public final TextView unifiedError;

    /**
     * Positional and private: bind's textView and textView2 land in textView1 and textView2, and
     * materialTextView in materialTextView1. Swapping arguments of equal type would compile and
     * bind views to the wrong fields.
     */
    private FragmentSellContactFormBinding(NestedScrollView nestedScrollView, ImageView imageView, TextInputEditText textInputEditText, ConstraintLayout constraintLayout, TextInputLayout textInputLayout, ProgressItemV2Binding progressItemV2Binding, MaterialTextView materialTextView, MaterialButton materialButton, PhoneInputLayout phoneInputLayout, TextView textView, TextView textView2, MaterialTextView materialTextView2, @NonNull TextInputEditText editFullname, @NonNull TextView unifiedError) {
        this.rootView = nestedScrollView;
        this.imageView = imageView;
        this.textInputEditText = textInputEditText;
        this.textInputEditTextsL = constraintLayout;
        this.textInputLayout = textInputLayout;
        this.progressItem = progressItemV2Binding;
        this.materialTextView1 = materialTextView;
        this.button = materialButton;
        this.phoneInputLayout = phoneInputLayout;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.materialTextView2 = materialTextView2;
        this.editFullname = editFullname;
        this.unifiedError = unifiedError;
    }

    /**
     * Resolves children in a fixed order, keeping the current numeric ID in i so the shared throw
     * at the end names the first missing view. Example: if the image, input, container and input
     * layout are found but the include at 2131362707 is absent, i is 2131362707 when the throw
     * runs.
     */
    public static FragmentSellContactFormBinding bind(View view) {
        int i = 2131361956;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131361956);
        if (imageView != null) {
            i = 2131362446;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362446);
            if (textInputEditText != null) {
                i = 2131362596;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362596);
                if (constraintLayout != null) {
                    i = 2131362613;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362613);
                    if (textInputLayout != null) {
                        i = 2131362707;
                        // The include is located as a plain View and checked for null before
                        // ProgressItemV2Binding.bind receives it. A failure inside that nested
                        // bind propagates out of this call, not through the shared throw below.
                        View progressItemView = ViewBindings.findChildViewById(view, 2131362707);
                        if (progressItemView != null) {
                            ProgressItemV2Binding progressItemBinding = ProgressItemV2Binding.bind(progressItemView);
                            // i moves on only after the nested binding is built, so a later miss
                            // is not blamed on the include.
                            i = 2131362929;
                            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362929);
                            if (materialTextView != null) {
                                i = 2131362976;
                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362976);
                                if (materialButton != null) {
                                    i = 2131363052;
                                    // Cast to the library's PhoneInputLayout; a view of another
                                    // type at this ID fails here with a ClassCastException.
                                    PhoneInputLayout phoneInputLayout = (PhoneInputLayout) ViewBindings.findChildViewById(view, 2131363052);
                                    if (phoneInputLayout != null) {
                                        i = 2131363410;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363410);
                                        if (textView != null) {
                                            i = 2131363512;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363512);
                                            if (textView2 != null) {
                                                i = 2131363641;
                                                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, 2131363641);
                                                if (materialTextView2 != null) {
                                                    // From here a miss throws at once with the R.id
                                                    // name; i is left at the last numeric ID and is not
                                                    // used.
                                                    TextInputEditText editFullname = ViewBindings.findChildViewById(view, R.id.edit_fullname);
                                                    if (editFullname == null) {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.edit_fullname)));
                                                    }
                                                    TextView unifiedError = ViewBindings.findChildViewById(view, R.id.unified_error);
                                                    if (unifiedError == null) {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.unified_error)));
                                                    }
                                                    // The root is cast last, so a root that is not a
                                                    // NestedScrollView fails with a ClassCastException
                                                    // only after every child has been found.
                                                    return new FragmentSellContactFormBinding((NestedScrollView) view, imageView, textInputEditText, constraintLayout, textInputLayout, progressItemBinding, materialTextView, materialButton, phoneInputLayout, textView, textView2, materialTextView2, editFullname, unifiedError);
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
        // Reached only through a failed numeric lookup, with i naming it via getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * No parent and no attaching, so the caller must add the returned root to a hierarchy.
     */
    public static FragmentSellContactFormBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /** Returns the root view of this binding. */
    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates against viewGroup without attaching, so layout params come from the parent when one
     * is given. It attaches by hand only when z is true, which then requires a non-null viewGroup,
     * and binds afterwards.
     */
    public static FragmentSellContactFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558595, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
