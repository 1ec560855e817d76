/*
 * Binds the views of an inflated contact page rooted at a NestedScrollView to typed final fields:
 * a title, icon pairs, two guidelines, and value and label rows. inflate inflates a fixed layout
 * resource ID, optionally adds the root to a parent by hand, and passes it to bind; bind can also
 * be called alone on a view inflated elsewhere. bind searches for eleven children by numeric ID in
 * a fixed order and stops at the first one it cannot find, throwing NullPointerException with that
 * ID's resource name, so a binding is built only when all of them exist.
 */
package com.solsaria.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

public final class ProfilePageContactBinding implements ViewBinding {
    /**
     * Inflated view of the layout.
     */
    private final NestedScrollView rootView;

    /**
     * Holds the same object as rootView; bind fills it by casting the root, not by a child lookup.
     */
    public final NestedScrollView contentScroll;

    public final TextView titleText;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final TextView valueText;

    public final ImageView valueIcon;

    public final ImageView valueExtraIcon;

    public final TextView labelText;

    public final ImageView labelIcon;

    public final ImageView labelExtraIcon;

    /**
     * Private, so instances come only from bind once every argument has been found. contentScroll
     * sits among the view parameters rather than next to rootView, and bind must keep this
     * positional order.
     */
    private ProfilePageContactBinding(NestedScrollView rootView,
                                      TextView titleText, ImageView firstIcon,
                                      ImageView secondIcon,
                                      Guideline guidelineStart,
                                      Guideline guidelineEnd, TextView valueText,
                                      ImageView valueIcon,
                                      ImageView valueExtraIcon,
                                      NestedScrollView contentScroll,
                                      TextView labelText, ImageView labelIcon,
                                      ImageView labelExtraIcon) {
        this.rootView = rootView;
        this.contentScroll = contentScroll;
        this.titleText = titleText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.valueText = valueText;
        this.valueIcon = valueIcon;
        this.valueExtraIcon = valueExtraIcon;
        this.labelText = labelText;
        this.labelIcon = labelIcon;
        this.labelExtraIcon = labelExtraIcon;
    }

    /**
     * Narrows the ViewBinding return type so callers get a NestedScrollView without casting.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): nothing is attached, and the caller places getRoot()
     * itself.
     */
    public static ProfilePageContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfilePageContactBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {
        // false stops the inflater from attaching, so the returned view is the layout root that
        // bind expects even when a parent is given.
        View root = inflater.inflate(2131558795, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a NestedScrollView that contains all eleven IDs searched below; a root of
     * the wrong type shows up as ClassCastException, and only after the first eight lookups
     * succeed.
     */
    public static ProfilePageContactBinding bind(View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labelled block past the return and reaches the throw
        // below, with id still set to the ID that failed. Example: if the first four views are
        // found but guidelineEnd is not, id holds the value assigned just before guidelineEnd's
        // lookup.
        missingId: {
            id = 2131362472;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362474;
            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = 2131362475;
            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = 2131362624;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = 2131362625;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = 2131362886;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131362887;
            ImageView valueIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (valueIcon == null) {
                break missingId;
            }

            id = 2131362888;
            ImageView valueExtraIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (valueExtraIcon == null) {
                break missingId;
            }

            // This cast falls in the middle of the sequence: it throws ClassCastException for a
            // root of another type before labelText and the two label icons are searched.
            NestedScrollView contentScroll = (NestedScrollView) rootView;

            id = 2131363052;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131363057;
            ImageView labelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (labelIcon == null) {
                break missingId;
            }

            id = 2131363058;
            ImageView labelExtraIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (labelExtraIcon == null) {
                break missingId;
            }

            // The root is cast again and passed as both rootView and contentScroll.
            return new ProfilePageContactBinding((NestedScrollView) rootView, titleText, firstIcon,
                    secondIcon, guidelineStart, guidelineEnd, valueText, valueIcon, valueExtraIcon,
                    contentScroll, labelText, labelIcon, labelExtraIcon);
        }
        // Reached only through a break. The message carries the full resource name of the last ID
        // tried, and getResourceName throws Resources.NotFoundException itself for an ID that has
        // no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
