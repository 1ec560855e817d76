/*
 * Holds direct references to the views of one inflated profile page whose root is a
 * NestedScrollView, so callers reach the avatar, name text, icons, guidelines and groups without
 * doing their own lookups. A caller either calls inflate, which inflates a fixed layout resource
 * ID and hands the root to bind, or calls bind on a view inflated elsewhere. bind searches for
 * each child by ID in a fixed order and throws NullPointerException naming the first one it cannot
 * find. Only when every lookup succeeds does it call the private constructor, which stores the
 * views in final fields that getRoot and the public fields then expose.
 */
package com.solsaria.databinding;

import com.solsaria.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once by the constructor, so a binding never changes which views it
 * points at; a new view tree needs a new inflate or bind call.
 */
public final class ProfilePageAboutBinding implements ViewBinding {
    /**
     * Inflated view of the layout.
     */
    private final NestedScrollView rootView;

    /**
     * Holds the same object as rootView, because bind fills it by casting the root rather than by
     * searching for a child.
     */
    public final NestedScrollView scrollContainer;

    public final CircleImageView avatar;

    public final TextView nameText;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final Guideline guidelineStart;

    public final Guideline guidelineCenter;

    public final Guideline guidelineEnd;

    public final Group primaryGroup;

    public final Group secondaryGroup;

    public final TextView infoText;

    public final ImageView infoIcon;

    public final ImageView extraIcon;

    @NonNull
    public final Group groupFullName;

    @NonNull
    public final Group groupISpeak;

    /**
     * Private, so instances come only from bind after every argument has been found. The parameter
     * order differs from the field order, with scrollContainer near the end, and bind passes its
     * arguments in exactly this order.
     */
    private ProfilePageAboutBinding(NestedScrollView rootView,
                                    CircleImageView avatar, TextView nameText,
                                    ImageView firstIcon, ImageView secondIcon,
                                    Guideline guidelineStart,
                                    Guideline guidelineCenter,
                                    Guideline guidelineEnd, Group primaryGroup,
                                    Group secondaryGroup, TextView infoText,
                                    ImageView infoIcon, ImageView extraIcon,
                                    NestedScrollView scrollContainer, @NonNull Group groupFullName, @NonNull Group groupISpeak) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.guidelineStart = guidelineStart;
        this.guidelineCenter = guidelineCenter;
        this.guidelineEnd = guidelineEnd;
        this.primaryGroup = primaryGroup;
        this.secondaryGroup = secondaryGroup;
        this.infoText = infoText;
        this.infoIcon = infoIcon;
        this.extraIcon = extraIcon;
        this.scrollContainer = scrollContainer;
        this.groupFullName = groupFullName;
        this.groupISpeak = groupISpeak;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView so callers need no cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): nothing is attached, and the caller must add
     * getRoot() to a view hierarchy itself.
     */
    public static ProfilePageAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfilePageAboutBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing false here while still giving parent means the inflater returns the layout root
        // itself rather than the parent, which is what bind needs.
        View root = inflater.inflate(2131558794, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // without a check; the view is added before bind runs, so it is already in the parent if a
        // lookup then fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a NestedScrollView, or the cast further down throws ClassCastException, and
     * that cast runs only after all twelve numeric-ID lookups have succeeded.
     */
    public static ProfilePageAboutBinding bind(View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        // A break out of this labelled block skips the construction and return and lands on the
        // code that turns id into a name and throws. Example: if avatar is found but nameText is
        // not, id still holds the value assigned just before the nameText lookup, so that ID is
        // the one reported.
        missingId: {
            id = 2131361954;
            CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = 2131362608;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131362609;
            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = 2131362610;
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
            Guideline guidelineCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenter == null) {
                break missingId;
            }

            id = 2131362626;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = 2131362638;
            Group primaryGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (primaryGroup == null) {
                break missingId;
            }

            id = 2131362639;
            Group secondaryGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (secondaryGroup == null) {
                break missingId;
            }

            id = 2131362662;
            TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = 2131362663;
            ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = 2131362664;
            ImageView extraIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (extraIcon == null) {
                break missingId;
            }

            // The root is cast, not searched, so a root of another type fails here with
            // ClassCastException rather than with the missing-view message.
            NestedScrollView scrollContainer = (NestedScrollView) rootView;

            // These two groups use R.id constants, and each miss throws right here with the same
            // message format instead of going through the label exit; they are checked only after
            // every numeric-ID lookup has passed.
            Group groupFullName = ViewBindings.findChildViewById(rootView, R.id.group_full_name);
            if (groupFullName == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.group_full_name)));
            }
            Group groupISpeak = ViewBindings.findChildViewById(rootView, R.id.group_ispeak);
            if (groupISpeak == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.group_ispeak)));
            }
            // The root is cast a second time and passed both as rootView and as scrollContainer.
            return new ProfilePageAboutBinding((NestedScrollView) rootView, avatar, nameText,
                    firstIcon, secondIcon, guidelineStart, guidelineCenter, guidelineEnd,
                    primaryGroup, secondaryGroup, infoText, infoIcon, extraIcon, scrollContainer, groupFullName, groupISpeak);
        }
        // Reached only through a break. getResourceName turns the last ID tried into its full
        // package:type/entry name, and it throws Resources.NotFoundException itself if that ID has
        // no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
