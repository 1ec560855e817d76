/*
 * Gives typed access to the views of the fragment_save_search_bsheet layout. inflate builds the
 * view tree from that layout, optionally adds it to a parent, and hands the new root to bind. bind
 * looks up each view by id in a fixed order and throws NullPointerException naming the first id it
 * cannot find; otherwise it constructs the binding. The private constructor sets the references
 * once in final fields, and getRoot hands back the root ConstraintLayout. A binding therefore
 * stays tied to the one view tree it was bound to, and a second inflate produces a second,
 * independent binding.
 */
package com.solsaria.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solsaria.R;

@SuppressWarnings("unused,deprecated")
public final class FragmentSaveSearchBsheetBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind casts its argument to ConstraintLayout
     * only in the final constructor call, so a root of another class throws ClassCastException,
     * and only after every child lookup has passed.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * Each public field is non-null once bind returns, because bind throws before construction
     * when any of these views is missing. The declared class must match the view class in the
     * layout: the generic lookup's result is cast on assignment, so a mismatch throws
     * ClassCastException in bind rather than a NullPointerException.
     */
    @NonNull public final MaterialButton applyButton;

    @NonNull public final MaterialButton cancelButton;

    @NonNull public final MaterialButton saveButton;

    @NonNull public final MaterialButton closeButton;

    @NonNull public final TextInputEditText nameInput;

    @NonNull public final MaterialTextView nameLabel;

    @NonNull public final LinearLayout contentLayout;

    @NonNull public final CircularProgressIndicator progressIndicator;

    @NonNull public final TextView titleText;

    @NonNull public final TextView subtitleText;

    @NonNull public final TextView errorText;

    @NonNull public final TextView hintText;

    @NonNull public final TextView counterText;

    @NonNull public final TextInputLayout nameLayout;

    /**
     * deleteButton and the fields after it are checked in bind by an immediate throw instead of
     * the labeled break, but the exception type and message text are the same as for the earlier
     * fields.
     */
    @NonNull
    public final MaterialButton deleteButton;

    @NonNull
    public final TextInputEditText editUsername;

    @NonNull
    public final TextView emailSaveHint;

    @NonNull
    public final TextView tvFilterSubTitle;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextInputLayout username;

    private FragmentSaveSearchBsheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton applyButton, @NonNull MaterialButton cancelButton,
            @NonNull MaterialButton saveButton, @NonNull MaterialButton closeButton,
            @NonNull TextInputEditText nameInput, @NonNull MaterialTextView nameLabel,
            @NonNull LinearLayout contentLayout,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView errorText, @NonNull TextView hintText,
            @NonNull TextView counterText, @NonNull TextInputLayout nameLayout, @NonNull MaterialButton deleteButton, @NonNull TextInputEditText editUsername, @NonNull TextView emailSaveHint, @NonNull TextView tvFilterSubTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextInputLayout username) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.closeButton = closeButton;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.contentLayout = contentLayout;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.nameLayout = nameLayout;
        this.deleteButton = deleteButton;
        this.editUsername = editUsername;
        this.emailSaveHint = emailSaveHint;
        this.tvFilterSubTitle = tvFilterSubTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.username = username;
    }

    @Override
    @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Works on any already inflated tree, whether from inflate or built elsewhere. Lookups run in
     * field order and stop at the first missing view, so after one missing id is restored, the
     * next run can report a different one further down the list.
     */
    @NonNull
    public static FragmentSaveSearchBsheetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each failed check breaks out of this labeled block to the error code after it, with id
        // still holding the id that just failed. A successful run leaves only through the return
        // inside the block.
        missingId: {
            // id is assigned before each lookup so that it is current whenever a break fires. For
            // example, if apply_button is found but cancel_button is not, the break happens with
            // id equal to R.id.cancel_button.
            id = R.id.apply_button;
            MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.save_button;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.progress_indicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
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

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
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

            // From here, a missing view throws at once with its own resource name instead of
            // breaking out. The message matches the one built after the block, so callers see the
            // same form either way.
            MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, R.id.delete_button);
            if (deleteButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.delete_button)));
            }
            TextInputEditText editUsername = ViewBindings.findChildViewById(rootView, R.id.edit_username);
            if (editUsername == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edit_username)));
            }
            TextView emailSaveHint = ViewBindings.findChildViewById(rootView, R.id.email_save_hint);
            if (emailSaveHint == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.email_save_hint)));
            }
            TextView tvFilterSubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_filter_sub_title);
            if (tvFilterSubTitle == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_filter_sub_title)));
            }
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
            if (tvSubTitle == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_sub_title)));
            }
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_title)));
            }
            TextInputLayout username = ViewBindings.findChildViewById(rootView, R.id.username);
            if (username == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.username)));
            }
            // Reached only when every lookup has succeeded. The root is cast here, after the child
            // checks, so a missing child is reported ahead of a root of the wrong class.
            return new FragmentSaveSearchBsheetBinding((ConstraintLayout) rootView, applyButton,
                    cancelButton, saveButton, closeButton, nameInput, nameLabel, contentLayout,
                    progressIndicator, titleText, subtitleText, errorText, hintText, counterText,
                    nameLayout, deleteButton, editUsername, emailSaveHint, tvFilterSubTitle, tvSubTitle, tvTitle, username);
        }
        // getResourceName gives the full name, for example "com.solsaria:id/save_button" when
        // the save button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the inflater has no container to build layout params from, so the root's
     * layout_ attributes are dropped and the root is not attached anywhere; the caller attaches it
     * later.
     */
    @NonNull
    public static FragmentSaveSearchBsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, the inflater uses it only to turn the root's layout_ attributes into
     * layout params. Attaching is a separate addView call, so passing attachToParent true needs a
     * non-null parent.
     */
    @NonNull
    public static FragmentSaveSearchBsheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the new root itself. With true, the inflater
        // would return parent instead, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_save_search_bsheet, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs, so if a view is missing, the exception is
            // thrown after the root has already been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
