/*
 * Gives typed access to the views of the fragment_search_bar layout. inflate builds the tree from
 * that layout, optionally adds it to a parent, and passes the root to bind, which resolves the
 * views by id in a fixed order. Views marked @Nullable are looked up without a check and may be
 * null. Each other lookup must succeed, and the first one that fails throws NullPointerException
 * naming that id. The root is stored twice, as rootView behind getRoot and as the public
 * rootLayout. All fields are final and are set once by the private constructor from the values
 * bind collects.
 */
package com.solsaria.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.solsaria.R;
import com.skydoves.powerspinner.PowerSpinnerView;

@SuppressWarnings("unused,deprecated")
public final class FragmentSearchBarBinding implements ViewBinding {
    /**
     * Holds the same object as rootLayout. getRoot returns it to satisfy the ViewBinding contract,
     * while rootLayout exposes it as a public field.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final MaterialButton backButton;

    @NonNull public final ImageView backgroundImage;

    /**
     * Typed as plain View, so only View methods are available without a cast; the same holds for
     * the divider, layer and indicator fields declared as View.
     */
    @NonNull public final View backgroundOverlay;

    @NonNull public final View bottomDivider;

    @NonNull public final LinearLayout bottomLayout;

    /**
     * May be null: bind looks it up without a check and passes on whatever it finds, so callers
     * must test it before use.
     */
    @Nullable public final View bottomShadow;

    @NonNull public final View chipDivider;

    /**
     * divider1, divider2 and divider3 are each required and are resolved by their own ids,
     * divider_1 to divider_3.
     */
    @NonNull public final View divider1;

    @NonNull public final View divider2;

    @NonNull public final View divider3;

    /**
     * Nullable like bottomShadow; if it is absent, bind does not stop.
     */
    @Nullable public final View dividerShadow;

    /**
     * dateContainer, dateCard and dateIcon are all required, and bind checks them in that order.
     */
    @NonNull public final LinearLayout dateContainer;

    @NonNull public final MaterialCardView dateCard;

    @NonNull public final ImageView dateIcon;

    /**
     * Optional; a null here is stored as is.
     */
    @Nullable public final View filterSpacer;

    /**
     * Required, unlike filterCard and filterSpacer next to it in the lookup order.
     */
    @NonNull public final FrameLayout filterContainer;

    /**
     * Nullable, while filterContainer and filterContent on either side of it are required. Code
     * using the card must handle its absence.
     */
    @Nullable public final MaterialCardView filterCard;

    @NonNull public final ConstraintLayout filterContent;

    @NonNull public final TextView filterCount;

    /**
     * Optional; looked up without touching the id used for error reports.
     */
    @Nullable public final View filterDivider;

    @NonNull public final ImageView filterIcon;

    @NonNull public final TextView filterLabel;

    /**
     * Nullable FrameLayout, separate from filterBadgeContainer, which is a required ImageView with
     * its own id.
     */
    @Nullable public final FrameLayout filterBadge;

    /**
     * Optional; null when the view with id filter_panel is not found.
     */
    @Nullable public final MaterialCardView filterPanel;

    /**
     * chipAll, chipArchived, chipFavorite and chipRecent are each nullable and are looked up
     * without checks. statusChipGroup and typeChipGroup, by contrast, are required.
     */
    @Nullable public final Chip chipAll;

    @Nullable public final Chip chipArchived;

    /**
     * Not found by id: bind casts the root passed to it, so this is the same object that getRoot
     * returns.
     */
    @NonNull public final ConstraintLayout rootLayout;

    @Nullable public final Chip chipFavorite;

    @Nullable public final Chip chipRecent;

    /**
     * Optional button; null is passed straight to the constructor.
     */
    @Nullable public final MaterialButton radiusButton;

    /**
     * statusChipGroup and typeChipGroup are required. chipGroup and popularChipGroup further down
     * are required too, each resolved by its own id.
     */
    @NonNull public final ChipGroup statusChipGroup;

    @NonNull public final ChipGroup typeChipGroup;

    @NonNull public final MaterialButton resetButton;

    @NonNull public final MaterialCardView priceCard;

    @NonNull public final ImageView priceIcon;

    @NonNull public final MaterialButton filterButton;

    /**
     * searchCard, searchIcon, clearButton and searchHint are each optional, while searchLayout and
     * searchInput, checked right after them, are required.
     */
    @Nullable public final MaterialCardView searchCard;

    @Nullable public final ImageView searchIcon;

    @Nullable public final MaterialButton clearButton;

    @Nullable public final TextView searchHint;

    /**
     * Required, and it is also the view named in the existing failure example after bind's block.
     */
    @NonNull public final HorizontalScrollView chipScroll;

    @NonNull public final ConstraintLayout searchLayout;

    /**
     * Required edit field; clArrEdit is a second, separate required TextInputEditText.
     */
    @NonNull public final TextInputEditText searchInput;

    /**
     * sortButton and sortSpinner are independent optional lookups, so either may be null without
     * the other.
     */
    @Nullable public final MaterialButton sortButton;

    /**
     * PowerSpinnerView comes from the powerspinner library. This one is optional, unlike
     * pmsPropertyTypes and pmsTransactions.
     */
    @Nullable public final PowerSpinnerView sortSpinner;

    @NonNull public final TextView countText;

    @NonNull public final TextView emptyText;

    /**
     * categoryButton and categorySpinner are independent optional lookups, like the sort pair.
     */
    @Nullable public final MaterialButton categoryButton;

    @Nullable public final PowerSpinnerView categorySpinner;

    @NonNull public final LinearLayout footerLayout;

    /**
     * Last view that bind checks with the labeled break; every field after it is checked with an
     * immediate throw.
     */
    @NonNull public final ConstraintLayout locationLayout;

    /**
     * From this field down, each view is required and is checked in bind by throwing at once. The
     * exception type and message form are the same as for the earlier checks.
     */
    @NonNull
    public final View aromLayer;

    @NonNull
    public final MaterialButton btnAreaFilter;

    @NonNull
    public final MaterialButton btnClear;

    @NonNull
    public final MaterialButton btnClearFilters;

    @NonNull
    public final MaterialButton btnPriceFilter;

    @NonNull
    public final MaterialButton btnPropertyTypeFilter;

    @NonNull
    public final MaterialButton btnResetArea;

    @NonNull
    public final MaterialButton btnResetFiltersWide;

    @NonNull
    public final MaterialButton btnResetPrice;

    @NonNull
    public final MaterialButton btnResetRooms;

    @NonNull
    public final MaterialButton btnRoomsFilter;

    @NonNull
    public final MaterialButton btnSaveButton;

    @NonNull
    public final MaterialButton btnSaveWide;

    @NonNull
    public final MaterialButton btnSearchConfirm;

    /**
     * One of four required ChipGroup fields, with statusChipGroup, typeChipGroup and
     * popularChipGroup.
     */
    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final TextInputEditText clArrEdit;

    @NonNull
    public final MaterialButton clearBtnContainer;

    @NonNull
    public final MaterialCardView cvSearchContainerWide;

    @NonNull
    public final MaterialButton cvSearchMiniBtn;

    @NonNull
    public final ImageView dotStatus;

    /**
     * Declared ImageView, so the view with id filter_badge_container must be an ImageView or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final ImageView filterBadgeContainer;

    @NonNull
    public final TextView filterText;

    @NonNull
    public final TextView filterTextContainer;

    @NonNull
    public final ImageView ivLocationPin;

    @NonNull
    public final ImageView ivSaveIconWide;

    /**
     * Declared TextView, so the view with id ll_transaction_type_holder must be a TextView or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final TextView llTransactionTypeHolder;

    @NonNull
    public final View mainLayer;

    @NonNull
    public final TextView mainTitleLayout;

    /**
     * pmsPropertyTypes and pmsTransactions are required PowerSpinnerView fields, unlike the
     * optional sortSpinner and categorySpinner.
     */
    @NonNull
    public final PowerSpinnerView pmsPropertyTypes;

    @NonNull
    public final PowerSpinnerView pmsTransactions;

    @NonNull
    public final ChipGroup popularChipGroup;

    @NonNull
    public final View popularLayer;

    @NonNull
    public final HorizontalScrollView scrollFilter;

    /**
     * A TextView, not an edit field like searchInput; both are required.
     */
    @NonNull
    public final TextView searchBarInput;

    @NonNull
    public final View trTypeLayer;

    @NonNull
    public final TextView tvFilterCount;

    /**
     * Declared MaterialButton, so the view with id tv_save_btn_wide must be a MaterialButton or a
     * subclass.
     */
    @NonNull
    public final MaterialButton tvSaveBtnWide;

    @NonNull
    public final TextView tvSearchName;

    @NonNull
    public final TextView tvUnreadCount;

    @NonNull
    public final View vLeadingIndicator;

    /**
     * Private; only bind calls it. Parameters are positional and many share a type, so the
     * argument order in bind must follow this list exactly, or views land in the wrong fields
     * without a compile error.
     */
    private FragmentSearchBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backButton, @NonNull ImageView backgroundImage,
            @NonNull View backgroundOverlay, @NonNull View bottomDivider,
            @NonNull LinearLayout bottomLayout, @Nullable View bottomShadow,
            @NonNull View chipDivider, @NonNull View divider1, @NonNull View divider2,
            @NonNull View divider3, @Nullable View dividerShadow,
            @NonNull LinearLayout dateContainer, @NonNull MaterialCardView dateCard,
            @NonNull ImageView dateIcon, @Nullable View filterSpacer,
            @NonNull FrameLayout filterContainer, @Nullable MaterialCardView filterCard,
            @NonNull ConstraintLayout filterContent, @NonNull TextView filterCount,
            @Nullable View filterDivider, @NonNull ImageView filterIcon,
            @NonNull TextView filterLabel, @Nullable FrameLayout filterBadge,
            @Nullable MaterialCardView filterPanel, @Nullable Chip chipAll,
            @Nullable Chip chipArchived, @NonNull ConstraintLayout rootLayout,
            @Nullable Chip chipFavorite, @Nullable Chip chipRecent,
            @Nullable MaterialButton radiusButton, @NonNull ChipGroup statusChipGroup,
            @NonNull ChipGroup typeChipGroup, @NonNull MaterialButton resetButton,
            @NonNull MaterialCardView priceCard, @NonNull ImageView priceIcon,
            @NonNull MaterialButton filterButton, @Nullable MaterialCardView searchCard,
            @Nullable ImageView searchIcon, @Nullable MaterialButton clearButton,
            @Nullable TextView searchHint, @NonNull HorizontalScrollView chipScroll,
            @NonNull ConstraintLayout searchLayout, @NonNull TextInputEditText searchInput,
            @Nullable MaterialButton sortButton, @Nullable PowerSpinnerView sortSpinner,
            @NonNull TextView countText, @NonNull TextView emptyText,
            @Nullable MaterialButton categoryButton, @Nullable PowerSpinnerView categorySpinner,
            @NonNull LinearLayout footerLayout, @NonNull ConstraintLayout locationLayout, @NonNull View aromLayer, @NonNull MaterialButton btnAreaFilter, @NonNull MaterialButton btnClear, @NonNull MaterialButton btnClearFilters, @NonNull MaterialButton btnPriceFilter, @NonNull MaterialButton btnPropertyTypeFilter, @NonNull MaterialButton btnResetArea, @NonNull MaterialButton btnResetFiltersWide, @NonNull MaterialButton btnResetPrice, @NonNull MaterialButton btnResetRooms, @NonNull MaterialButton btnRoomsFilter, @NonNull MaterialButton btnSaveButton, @NonNull MaterialButton btnSaveWide, @NonNull MaterialButton btnSearchConfirm, @NonNull ChipGroup chipGroup, @NonNull TextInputEditText clArrEdit, @NonNull MaterialButton clearBtnContainer, @NonNull MaterialCardView cvSearchContainerWide, @NonNull MaterialButton cvSearchMiniBtn, @NonNull ImageView dotStatus, @NonNull ImageView filterBadgeContainer, @NonNull TextView filterText, @NonNull TextView filterTextContainer, @NonNull ImageView ivLocationPin, @NonNull ImageView ivSaveIconWide, @NonNull TextView llTransactionTypeHolder, @NonNull View mainLayer, @NonNull TextView mainTitleLayout, @NonNull PowerSpinnerView pmsPropertyTypes, @NonNull PowerSpinnerView pmsTransactions, @NonNull ChipGroup popularChipGroup, @NonNull View popularLayer, @NonNull HorizontalScrollView scrollFilter, @NonNull TextView searchBarInput, @NonNull View trTypeLayer, @NonNull TextView tvFilterCount, @NonNull MaterialButton tvSaveBtnWide, @NonNull TextView tvSearchName, @NonNull TextView tvUnreadCount, @NonNull View vLeadingIndicator) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.backgroundImage = backgroundImage;
        this.backgroundOverlay = backgroundOverlay;
        this.bottomDivider = bottomDivider;
        this.bottomLayout = bottomLayout;
        this.bottomShadow = bottomShadow;
        this.chipDivider = chipDivider;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.dividerShadow = dividerShadow;
        this.dateContainer = dateContainer;
        this.dateCard = dateCard;
        this.dateIcon = dateIcon;
        this.filterSpacer = filterSpacer;
        this.filterContainer = filterContainer;
        this.filterCard = filterCard;
        this.filterContent = filterContent;
        this.filterCount = filterCount;
        this.filterDivider = filterDivider;
        this.filterIcon = filterIcon;
        this.filterLabel = filterLabel;
        this.filterBadge = filterBadge;
        this.filterPanel = filterPanel;
        this.chipAll = chipAll;
        this.chipArchived = chipArchived;
        // bind passes the root both here and as rootView, so the two fields refer to one object.
        this.rootLayout = rootLayout;
        this.chipFavorite = chipFavorite;
        this.chipRecent = chipRecent;
        this.radiusButton = radiusButton;
        this.statusChipGroup = statusChipGroup;
        this.typeChipGroup = typeChipGroup;
        this.resetButton = resetButton;
        this.priceCard = priceCard;
        this.priceIcon = priceIcon;
        this.filterButton = filterButton;
        this.searchCard = searchCard;
        this.searchIcon = searchIcon;
        this.clearButton = clearButton;
        this.searchHint = searchHint;
        this.chipScroll = chipScroll;
        this.searchLayout = searchLayout;
        this.searchInput = searchInput;
        this.sortButton = sortButton;
        this.sortSpinner = sortSpinner;
        this.countText = countText;
        this.emptyText = emptyText;
        this.categoryButton = categoryButton;
        this.categorySpinner = categorySpinner;
        this.footerLayout = footerLayout;
        this.locationLayout = locationLayout;
        this.aromLayer = aromLayer;
        this.btnAreaFilter = btnAreaFilter;
        this.btnClear = btnClear;
        this.btnClearFilters = btnClearFilters;
        this.btnPriceFilter = btnPriceFilter;
        this.btnPropertyTypeFilter = btnPropertyTypeFilter;
        this.btnResetArea = btnResetArea;
        this.btnResetFiltersWide = btnResetFiltersWide;
        this.btnResetPrice = btnResetPrice;
        this.btnResetRooms = btnResetRooms;
        this.btnRoomsFilter = btnRoomsFilter;
        this.btnSaveButton = btnSaveButton;
        this.btnSaveWide = btnSaveWide;
        this.btnSearchConfirm = btnSearchConfirm;
        this.chipGroup = chipGroup;
        this.clArrEdit = clArrEdit;
        this.clearBtnContainer = clearBtnContainer;
        this.cvSearchContainerWide = cvSearchContainerWide;
        this.cvSearchMiniBtn = cvSearchMiniBtn;
        this.dotStatus = dotStatus;
        this.filterBadgeContainer = filterBadgeContainer;
        this.filterText = filterText;
        this.filterTextContainer = filterTextContainer;
        this.ivLocationPin = ivLocationPin;
        this.ivSaveIconWide = ivSaveIconWide;
        this.llTransactionTypeHolder = llTransactionTypeHolder;
        this.mainLayer = mainLayer;
        this.mainTitleLayout = mainTitleLayout;
        this.pmsPropertyTypes = pmsPropertyTypes;
        this.pmsTransactions = pmsTransactions;
        this.popularChipGroup = popularChipGroup;
        this.popularLayer = popularLayer;
        this.scrollFilter = scrollFilter;
        this.searchBarInput = searchBarInput;
        this.trTypeLayer = trTypeLayer;
        this.tvFilterCount = tvFilterCount;
        this.tvSaveBtnWide = tvSaveBtnWide;
        this.tvSearchName = tvSearchName;
        this.tvUnreadCount = tvUnreadCount;
        this.vLeadingIndicator = vLeadingIndicator;
    }

    @Override
    @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order. Optional ones never end the block, and required ones end it at
     * the first absence, so one run reports only one missing id.
     */
    @NonNull
    public static FragmentSearchBarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing;
        // optional views are looked up without a check.
        int id;
        // Success leaves only through the return inside the block, so the statements after it run
        // only for a failed required lookup.
        missingId: {
            // id is set before each required lookup so that a break reports the right view. For
            // example, with back_button present but background_image missing, id equals
            // R.id.background_image at the break.
            id = R.id.back_button;
            MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.background_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.background_overlay;
            View backgroundOverlay = ViewBindings.findChildViewById(rootView, id);
            if (backgroundOverlay == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // An optional lookup uses its id constant directly and leaves id untouched, so a later
            // failure still reports its own id rather than bottom_shadow.
            View bottomShadow = ViewBindings.findChildViewById(rootView, R.id.bottom_shadow);

            id = R.id.chip_divider;
            View chipDivider = ViewBindings.findChildViewById(rootView, id);
            if (chipDivider == null) {
                break missingId;
            }

            id = R.id.divider_1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider_2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider_3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            // Unchecked; a null result goes straight to the constructor.
            View dividerShadow = ViewBindings.findChildViewById(rootView, R.id.divider_shadow);

            id = R.id.date_container;
            LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
            if (dateContainer == null) {
                break missingId;
            }

            id = R.id.date_card;
            MaterialCardView dateCard = ViewBindings.findChildViewById(rootView, id);
            if (dateCard == null) {
                break missingId;
            }

            id = R.id.date_icon;
            ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
            if (dateIcon == null) {
                break missingId;
            }

            View filterSpacer = ViewBindings.findChildViewById(rootView, R.id.filter_spacer);

            id = R.id.filter_container;
            FrameLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
            if (filterContainer == null) {
                break missingId;
            }

            // Optional, sitting between two required lookups; a null here lets bind continue to
            // filter_content.
            MaterialCardView filterCard = ViewBindings.findChildViewById(rootView, R.id.filter_card);

            id = R.id.filter_content;
            ConstraintLayout filterContent = ViewBindings.findChildViewById(rootView, id);
            if (filterContent == null) {
                break missingId;
            }

            id = R.id.filter_count;
            TextView filterCount = ViewBindings.findChildViewById(rootView, id);
            if (filterCount == null) {
                break missingId;
            }

            View filterDivider = ViewBindings.findChildViewById(rootView, R.id.filter_divider);

            id = R.id.filter_icon;
            ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }

            id = R.id.filter_label;
            TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
            if (filterLabel == null) {
                break missingId;
            }

            // A run of optional lookups; none of them changes id or can end the block.
            FrameLayout filterBadge = ViewBindings.findChildViewById(rootView, R.id.filter_badge);
            MaterialCardView filterPanel = ViewBindings.findChildViewById(rootView, R.id.filter_panel);
            Chip chipAll = ViewBindings.findChildViewById(rootView, R.id.chip_all);
            Chip chipArchived = ViewBindings.findChildViewById(rootView, R.id.chip_archived);
            // The cast happens here, part-way through. A root that is not a ConstraintLayout
            // throws ClassCastException only if every required view before this point was found,
            // and before any later ones are checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            Chip chipFavorite = ViewBindings.findChildViewById(rootView, R.id.chip_favorite);
            Chip chipRecent = ViewBindings.findChildViewById(rootView, R.id.chip_recent);
            MaterialButton radiusButton = ViewBindings.findChildViewById(rootView, R.id.radius_button);

            // Checked lookups resume here; a missing status_chip_group sets id and then breaks.
            id = R.id.status_chip_group;
            ChipGroup statusChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (statusChipGroup == null) {
                break missingId;
            }

            id = R.id.type_chip_group;
            ChipGroup typeChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (typeChipGroup == null) {
                break missingId;
            }

            id = R.id.reset_button;
            MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.price_card;
            MaterialCardView priceCard = ViewBindings.findChildViewById(rootView, id);
            if (priceCard == null) {
                break missingId;
            }

            id = R.id.price_icon;
            ImageView priceIcon = ViewBindings.findChildViewById(rootView, id);
            if (priceIcon == null) {
                break missingId;
            }

            id = R.id.filter_button;
            MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            // The four search-related optional lookups here can each be null independently.
            MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, R.id.search_card);
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, R.id.search_icon);
            MaterialButton clearButton = ViewBindings.findChildViewById(rootView, R.id.clear_button);
            TextView searchHint = ViewBindings.findChildViewById(rootView, R.id.search_hint);

            id = R.id.chip_scroll;
            HorizontalScrollView chipScroll = ViewBindings.findChildViewById(rootView, id);
            if (chipScroll == null) {
                break missingId;
            }

            id = R.id.search_layout;
            ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.search_input;
            TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            // The sort pair is unchecked, so bind proceeds to count_text whatever they return.
            MaterialButton sortButton = ViewBindings.findChildViewById(rootView, R.id.sort_button);
            PowerSpinnerView sortSpinner = ViewBindings.findChildViewById(rootView, R.id.sort_spinner);

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The category pair is unchecked like the sort pair.
            MaterialButton categoryButton = ViewBindings.findChildViewById(rootView, R.id.category_button);
            PowerSpinnerView categorySpinner = ViewBindings.findChildViewById(rootView, R.id.category_spinner);

            id = R.id.footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // Last lookup that can break out of the block; later required views throw directly
            // instead.
            id = R.id.location_layout;
            ConstraintLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingId;
            }

            // From here, each required view throws at once with its own resource name, giving the
            // same exception type and text as the code after the block.
            View aromLayer = ViewBindings.findChildViewById(rootView, R.id.arom_layer);
            if (aromLayer == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.arom_layer)));
            }
            MaterialButton btnAreaFilter = ViewBindings.findChildViewById(rootView, R.id.btn_area_filter);
            if (btnAreaFilter == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_area_filter)));
            }
            MaterialButton btnClear = ViewBindings.findChildViewById(rootView, R.id.btn_clear);
            if (btnClear == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_clear)));
            }
            MaterialButton btnClearFilters = ViewBindings.findChildViewById(rootView, R.id.btn_clear_filters);
            if (btnClearFilters == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_clear_filters)));
            }
            MaterialButton btnPriceFilter = ViewBindings.findChildViewById(rootView, R.id.btn_price_filter);
            if (btnPriceFilter == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_price_filter)));
            }
            MaterialButton btnPropertyTypeFilter = ViewBindings.findChildViewById(rootView, R.id.btn_property_type_filter);
            if (btnPropertyTypeFilter == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_property_type_filter)));
            }
            MaterialButton btnResetArea = ViewBindings.findChildViewById(rootView, R.id.btn_reset_area);
            if (btnResetArea == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_reset_area)));
            }
            MaterialButton btnResetFiltersWide = ViewBindings.findChildViewById(rootView, R.id.btn_reset_filters_wide);
            if (btnResetFiltersWide == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_reset_filters_wide)));
            }
            MaterialButton btnResetPrice = ViewBindings.findChildViewById(rootView, R.id.btn_reset_price);
            if (btnResetPrice == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_reset_price)));
            }
            MaterialButton btnResetRooms = ViewBindings.findChildViewById(rootView, R.id.btn_reset_rooms);
            if (btnResetRooms == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_reset_rooms)));
            }
            MaterialButton btnRoomsFilter = ViewBindings.findChildViewById(rootView, R.id.btn_rooms_filter);
            if (btnRoomsFilter == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_rooms_filter)));
            }
            MaterialButton btnSaveButton = ViewBindings.findChildViewById(rootView, R.id.btn_save_button);
            if (btnSaveButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_save_button)));
            }
            MaterialButton btnSaveWide = ViewBindings.findChildViewById(rootView, R.id.btn_save_wide);
            if (btnSaveWide == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_save_wide)));
            }
            MaterialButton btnSearchConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_search_confirm);
            if (btnSearchConfirm == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_search_confirm)));
            }
            // Resolved by id chip_group, separate from the three other required chip groups.
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, R.id.chip_group);
            if (chipGroup == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.chip_group)));
            }
            TextInputEditText clArrEdit = ViewBindings.findChildViewById(rootView, R.id.cl_arr_edit);
            if (clArrEdit == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_arr_edit)));
            }
            MaterialButton clearBtnContainer = ViewBindings.findChildViewById(rootView, R.id.clear_btn_container);
            if (clearBtnContainer == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.clear_btn_container)));
            }
            MaterialCardView cvSearchContainerWide = ViewBindings.findChildViewById(rootView, R.id.cv_search_container_wide);
            if (cvSearchContainerWide == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cv_search_container_wide)));
            }
            MaterialButton cvSearchMiniBtn = ViewBindings.findChildViewById(rootView, R.id.cv_search_mini_btn);
            if (cvSearchMiniBtn == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cv_search_mini_btn)));
            }
            ImageView dotStatus = ViewBindings.findChildViewById(rootView, R.id.dot_status);
            if (dotStatus == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dot_status)));
            }
            // A view of a different class at filter_badge_container throws ClassCastException on
            // this assignment, not a NullPointerException.
            ImageView filterBadgeContainer = ViewBindings.findChildViewById(rootView, R.id.filter_badge_container);
            if (filterBadgeContainer == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.filter_badge_container)));
            }
            TextView filterText = ViewBindings.findChildViewById(rootView, R.id.filter_text);
            if (filterText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.filter_text)));
            }
            TextView filterTextContainer = ViewBindings.findChildViewById(rootView, R.id.filter_text_container);
            if (filterTextContainer == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.filter_text_container)));
            }
            ImageView ivLocationPin = ViewBindings.findChildViewById(rootView, R.id.iv_location_pin);
            if (ivLocationPin == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_location_pin)));
            }
            ImageView ivSaveIconWide = ViewBindings.findChildViewById(rootView, R.id.iv_save_icon_wide);
            if (ivSaveIconWide == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_save_icon_wide)));
            }
            TextView llTransactionTypeHolder = ViewBindings.findChildViewById(rootView, R.id.ll_transaction_type_holder);
            if (llTransactionTypeHolder == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_transaction_type_holder)));
            }
            View mainLayer = ViewBindings.findChildViewById(rootView, R.id.main_layer);
            if (mainLayer == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.main_layer)));
            }
            TextView mainTitleLayout = ViewBindings.findChildViewById(rootView, R.id.main_title_layout);
            if (mainTitleLayout == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.main_title_layout)));
            }
            // Both spinner lookups here are required, so a null makes bind throw with that
            // spinner's id.
            PowerSpinnerView pmsPropertyTypes = ViewBindings.findChildViewById(rootView, R.id.pms_property_types);
            if (pmsPropertyTypes == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pms_property_types)));
            }
            PowerSpinnerView pmsTransactions = ViewBindings.findChildViewById(rootView, R.id.pms_transactions);
            if (pmsTransactions == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pms_transactions)));
            }
            ChipGroup popularChipGroup = ViewBindings.findChildViewById(rootView, R.id.popular_chip_group);
            if (popularChipGroup == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_chip_group)));
            }
            View popularLayer = ViewBindings.findChildViewById(rootView, R.id.popular_layer);
            if (popularLayer == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_layer)));
            }
            HorizontalScrollView scrollFilter = ViewBindings.findChildViewById(rootView, R.id.scroll_filter);
            if (scrollFilter == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.scroll_filter)));
            }
            TextView searchBarInput = ViewBindings.findChildViewById(rootView, R.id.search_bar_input);
            if (searchBarInput == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search_bar_input)));
            }
            View trTypeLayer = ViewBindings.findChildViewById(rootView, R.id.tr_type_layer);
            if (trTypeLayer == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tr_type_layer)));
            }
            TextView tvFilterCount = ViewBindings.findChildViewById(rootView, R.id.tv_filter_count);
            if (tvFilterCount == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_filter_count)));
            }
            MaterialButton tvSaveBtnWide = ViewBindings.findChildViewById(rootView, R.id.tv_save_btn_wide);
            if (tvSaveBtnWide == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_save_btn_wide)));
            }
            TextView tvSearchName = ViewBindings.findChildViewById(rootView, R.id.tv_search_name);
            if (tvSearchName == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_search_name)));
            }
            TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, R.id.tv_unread_count);
            if (tvUnreadCount == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_unread_count)));
            }
            // Last required lookup; passing it means each non-null field other than rootLayout
            // holds a found view.
            View vLeadingIndicator = ViewBindings.findChildViewById(rootView, R.id.v_leading_indicator);
            if (vLeadingIndicator == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.v_leading_indicator)));
            }
            // rootLayout is passed twice, first as rootView and again in the rootLayout position.
            // The long positional list must mirror the constructor's order.
            return new FragmentSearchBarBinding(rootLayout, backButton, backgroundImage,
                    backgroundOverlay, bottomDivider, bottomLayout, bottomShadow, chipDivider,
                    divider1, divider2, divider3, dividerShadow, dateContainer, dateCard, dateIcon,
                    filterSpacer, filterContainer, filterCard, filterContent, filterCount,
                    filterDivider, filterIcon, filterLabel, filterBadge, filterPanel, chipAll,
                    chipArchived, rootLayout, chipFavorite, chipRecent, radiusButton,
                    statusChipGroup, typeChipGroup, resetButton, priceCard, priceIcon,
                    filterButton, searchCard, searchIcon, clearButton, searchHint, chipScroll,
                    searchLayout, searchInput, sortButton, sortSpinner, countText, emptyText,
                    categoryButton, categorySpinner, footerLayout, locationLayout, aromLayer, btnAreaFilter, btnClear, btnClearFilters, btnPriceFilter, btnPropertyTypeFilter, btnResetArea, btnResetFiltersWide, btnResetPrice, btnResetRooms, btnRoomsFilter, btnSaveButton, btnSaveWide, btnSearchConfirm, chipGroup, clArrEdit, clearBtnContainer, cvSearchContainerWide, cvSearchMiniBtn, dotStatus, filterBadgeContainer, filterText, filterTextContainer, ivLocationPin, ivSaveIconWide, llTransactionTypeHolder, mainLayer, mainTitleLayout, pmsPropertyTypes, pmsTransactions, popularChipGroup, popularLayer, scrollFilter, searchBarInput, trTypeLayer, tvFilterCount, tvSaveBtnWide, tvSearchName, tvUnreadCount, vLeadingIndicator);
        }
        // The message carries the full resource name, for example "com.solsaria:id/chip_scroll"
        // when the chip scroll view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException reports a missing view even though nothing was dereferenced. Both
        // failure paths in bind use this message form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the new root; with true, the inflater would
        // return parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_search_bar, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind throws, the root has already been
            // added to parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
