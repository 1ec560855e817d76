/*
 * Gives typed access to the views of the fragment_save_search_dialog layout through an
 * inflate-then-bind path. inflate creates the tree from that layout and optionally adds it to a
 * parent. bind then resolves each view by id in a fixed order and either builds the binding or
 * throws NullPointerException for the first missing id. Fields are final and set once by the
 * private constructor, and getRoot hands back the root ConstraintLayout.
 */
package com.solsaria.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

@SuppressWarnings("unused,deprecated")
public final class FragmentSaveSearchDialogBinding implements ViewBinding {
    /**
     * Root ConstraintLayout. The cast in bind comes only in the constructor call, after every
     * lookup has passed.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final MaterialButton saveButton;

    /**
     * Declared as ImageView, so the view with id close_button in this layout must be an ImageView
     * or a subclass. Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull public final ImageView closeButton;

    @NonNull public final TextInputEditText nameInput;

    @NonNull public final MaterialTextView nameLabel;

    @NonNull public final LinearLayout contentLayout;

    @NonNull public final TextView titleText;

    @NonNull public final TextView subtitleText;

    @NonNull public final TextView hintText;

    @NonNull public final TextView counterText;

    @NonNull public final TextInputLayout nameLayout;

    /**
     * Private, so only bind creates instances. It stores references without checks and depends on
     * bind having rejected any null.
     */
    private FragmentSaveSearchDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton saveButton, @NonNull ImageView closeButton,
            @NonNull TextInputEditText nameInput, @NonNull MaterialTextView nameLabel,
            @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView hintText,
            @NonNull TextView counterText, @NonNull TextInputLayout nameLayout) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.closeButton = closeButton;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.nameLayout = nameLayout;
    }

    @Override
    @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Required views are checked in this order, and the first one missing ends the block. The
     * error names that view, for example "com.solsaria:id/name_input".
     */
    @NonNull
    public static FragmentSaveSearchDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Because success returns from inside the block, the statements after it run only when a
        // lookup has failed.
        missingId: {
            id = R.id.save_button;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // id is overwritten before each lookup. If close_button is missing, the break
            // therefore reports close_button, even though save_button was checked first.
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.name_input;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.name_label;
            MaterialTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.counter_text;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = R.id.name_layout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            // Arguments are positional and several share a type, so their order must follow the
            // constructor's parameter list exactly. A swap would still compile but would put views
            // in the wrong fields.
            return new FragmentSaveSearchDialogBinding((ConstraintLayout) rootView, saveButton,
                    closeButton, nameInput, nameLabel, contentLayout, titleText, subtitleText,
                    hintText, counterText, nameLayout);
        }
        // getResourceName throws Resources.NotFoundException if the id has no name in the root's
        // resources, and that exception would then replace the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSaveSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSaveSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the new root; with true it would return parent,
        // and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_save_search_dialog, parent, false);
        if (attachToParent) {
            // The root is added before bind, so a missing view throws after the root is already in
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
