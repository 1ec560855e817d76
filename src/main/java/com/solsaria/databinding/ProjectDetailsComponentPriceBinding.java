/*
 * Binds a ConstraintLayout-rooted price section to typed fields: four views found by numeric ID
 * and four found by R.id constants, all of them TextViews or ImageViews. inflate inflates a fixed
 * layout resource ID, optionally attaches the root by hand, and passes it to bind; bind may also
 * be called directly. bind casts the root first, then searches the numeric IDs in order through a
 * labelled-block exit, then the R.id views, which throw directly. Any missing view ends in
 * NullPointerException naming its resource, and a binding is built only once all eight are found.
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

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProjectDetailsComponentPriceBinding implements ViewBinding {
    /**
     * Inflated view of the layout.
     */
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, produced by casting the root at the start of bind.
     */
    public final ConstraintLayout contentLayout;

    public final TextView priceText;

    public final ImageView currencyIcon;

    public final ImageView dropIcon;

    public final TextView amountText;

    @NonNull
    public final TextView price;

    @NonNull
    public final ImageView priceOrigin;

    @NonNull
    public final ImageView priceOriginRent;

    @NonNull
    public final TextView priceRent;

    /**
     * Private, so only bind creates instances; the argument order must match the call in bind
     * exactly, because several neighbouring parameters share a type.
     */
    private ProjectDetailsComponentPriceBinding(ConstraintLayout rootView,
                                                ConstraintLayout contentLayout,
                                                TextView priceText,
                                                ImageView currencyIcon,
                                                ImageView dropIcon,
                                                TextView amountText, @NonNull TextView price, @NonNull ImageView priceOrigin, @NonNull ImageView priceOriginRent, @NonNull TextView priceRent) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
        this.currencyIcon = currencyIcon;
        this.dropIcon = dropIcon;
        this.amountText = amountText;
        this.price = price;
        this.priceOrigin = priceOrigin;
        this.priceOriginRent = priceOriginRent;
        this.priceRent = priceRent;
    }

    /**
     * Narrows the ViewBinding return type so callers get a ConstraintLayout directly.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false); the caller must place getRoot() in a hierarchy
     * itself.
     */
    public static ProjectDetailsComponentPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProjectDetailsComponentPriceBinding inflate(LayoutInflater inflater,
                                                              ViewGroup parent,
                                                              boolean attachToParent) {
        // false returns the layout root itself for bind, even when a parent is supplied.
        View root = inflater.inflate(2131558799, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout that contains all eight views.
     */
    public static ProjectDetailsComponentPriceBinding bind(View rootView) {
        // Done before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any child is searched.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        // A failed numeric lookup breaks out of this block past the return, leaving id set to the
        // failing ID. Example: if priceText and currencyIcon are found but dropIcon is not, id
        // holds the value assigned just before dropIcon's lookup, and that ID's name goes into the
        // message.
        missingId: {
            id = 2131363076;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131363091;
            ImageView currencyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (currencyIcon == null) {
                break missingId;
            }

            id = 2131363092;
            ImageView dropIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dropIcon == null) {
                break missingId;
            }

            id = 2131363095;
            TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            // From here on the lookups use R.id constants and throw inside the block on a miss; id
            // is not updated, so the label exit never reports these four.
            TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
            if (price == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price)));
            }
            ImageView priceOrigin = ViewBindings.findChildViewById(rootView, R.id.price_origin);
            if (priceOrigin == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price_origin)));
            }
            ImageView priceOriginRent = ViewBindings.findChildViewById(rootView, R.id.price_origin_rent);
            if (priceOriginRent == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price_origin_rent)));
            }
            TextView priceRent = ViewBindings.findChildViewById(rootView, R.id.price_rent);
            if (priceRent == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price_rent)));
            }
            // rootView is cast again and passed alongside contentLayout, so both fields hold the
            // same object.
            return new ProjectDetailsComponentPriceBinding((ConstraintLayout) rootView, contentLayout,
                    priceText, currencyIcon, dropIcon, amountText, price, priceOrigin, priceOriginRent, priceRent);
        }
        // Reached only through a break from one of the first four lookups. getResourceName throws
        // Resources.NotFoundException itself if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
