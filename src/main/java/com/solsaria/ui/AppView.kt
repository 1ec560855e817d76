/*
 * Declares the calls the presenter side makes on AppActivity through Moxy. Each is a one-shot UI
 * action, such as a dialog, a bottom sheet, a permission request, a review request or a language
 * change, and each is routed through AppView$$State before reaching the activity.
 */
package com.solsaria.ui

import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.notifications.ui.NotificationsRequestTriggerType
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The class-level AddToEndSingleStrategy is only a default: all eleven methods override it with
 * OneExecutionStateStrategy, so none is replayed once it has run.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AppView : MvpView {
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun initReview()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun applyNewAppLanguage()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showFavoriteListingBottomSheet(listingIdWithClass: ListingIdWithClass)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSaveSearchBottomSheet(
        searchId: Long,
        title: String,
        subtitle: String,
        isEmailSubmitted: Boolean
    )

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSellPipeConfirmationBSheet()

    /**
     * Every parameter defaults to null; AppActivity swaps the nulls for empty values before
     * building the sheet.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showLoginBottomSheet(
        email: String? = null,
        searchId: Long? = null,
        listingIdWithClass: ListingIdWithClass? = null
    )

    /**
     * isRequestedBefore has no default, so callers that skip email must pass it by name.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun requestNotificationPermission(
        type: NotificationsRequestTriggerType,
        email: String? = null,
        isRequestedBefore: Boolean
    )

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun requestNotificationPermissionSystemOnly()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSaveFirstSearchBottomSheet(searchId: Long)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showTourBottomConfBSheet(
        confirmedBy: String?,
        email: String?,
        isTourLead: Boolean
    )

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showEmailMismatchDialog(
        linkEmail: String,
        userEmail: String,
        onLogout: () -> Unit,
        onCancel: () -> Unit
    )
}
