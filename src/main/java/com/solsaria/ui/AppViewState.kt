/*
 * Stands between the presenter and any attached AppView: each AppView call becomes a command
 * object that is recorded in viewCommands and then run on every attached view. Under
 * OneExecutionStateStrategy, Moxy keeps a command from beforeApply until afterApply removes it. A
 * call made while no view is attached therefore stays queued and is applied once, through the
 * command's apply method, when a view attaches. Each command class captures the call's arguments
 * and replays that one method.
 */
package com.solsaria.ui

import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.notifications.ui.NotificationsRequestTriggerType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Every override follows the same four steps, and their order decides delivery: checking
 * hasNotView before beforeApply, for example, would drop calls made while detached instead of
 * queuing them.
 */
open class `AppView$$State` : MvpViewState<AppView>(), AppView {
    override fun initReview() {
        val command = InitReviewCommand()
        this.viewCommands.beforeApply(command)
        // Returning here skips afterApply, which is what leaves the command queued for the next
        // view to attach.
        if (hasNotView()) {
            return
        }
        // Every attached view receives the call, not just one.
        for (view in this.views) {
            view.initReview()
        }
        // afterApply runs only after every view has handled the call; for these commands it
        // removes the command so it is not applied again.
        this.viewCommands.afterApply(command)
    }

    override fun applyNewAppLanguage() {
        val command = ApplyNewAppLanguageCommand()
        this.viewCommands.beforeApply(command)
        // A language change requested while no activity is attached is still delivered when one
        // attaches.
        if (hasNotView()) {
            return
        }
        for (view in this.views) {
            view.applyNewAppLanguage()
        }
        this.viewCommands.afterApply(command)
    }

    override fun showFavoriteListingBottomSheet(listingIdWithClass: ListingIdWithClass) {
        val command = ShowFavoriteListingBottomSheetCommand(listingIdWithClass)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in this.views) {
            view.showFavoriteListingBottomSheet(listingIdWithClass)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showSaveSearchBottomSheet(
        searchId: Long,
        title: String,
        subtitle: String,
        isEmailSubmitted: Boolean
    ) {
        // The four arguments are copied into the command, so a later replay uses the same values.
        val command =
            ShowSaveSearchBottomSheetCommand(searchId, title, subtitle, isEmailSubmitted)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in this.views) {
            view.showSaveSearchBottomSheet(searchId, title, subtitle, isEmailSubmitted)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showSellPipeConfirmationBSheet() {
        val command = ShowSellPipeConfirmationBottomSheetCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in this.views) {
            view.showSellPipeConfirmationBSheet()
        }
        this.viewCommands.afterApply(command)
    }

    override fun showLoginBottomSheet(
        email: String?,
        searchId: Long?,
        listingIdWithClass: ListingIdWithClass?
    ) {
        // Nulls are stored as they are; the view replaces them with empty values when it runs.
        val command = ShowLoginBottomSheetCommand(email, searchId, listingIdWithClass)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in this.views) {
            view.showLoginBottomSheet(email, searchId, listingIdWithClass)
        }
        this.viewCommands.afterApply(command)
    }

    override fun requestNotificationPermission(
        type: NotificationsRequestTriggerType,
        email: String?,
        isRequestedBefore: Boolean
    ) {
        val command =
            RequestNotificationPermissionCommand(type, email, isRequestedBefore)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in this.views) {
            view.requestNotificationPermission(type, email, isRequestedBefore)
        }
        this.viewCommands.afterApply(command)
    }

    override fun requestNotificationPermissionSystemOnly() {
        val command = RequestNotificationPermissionSystemOnlyCommand()
        this.viewCommands.beforeApply(command)
        // A permission request made while detached is delivered on the next attach rather than
        // lost.
        if (hasNotView()) {
            return
        }
        for (view in this.views) {
            view.requestNotificationPermissionSystemOnly()
        }
        this.viewCommands.afterApply(command)
    }

    override fun showSaveFirstSearchBottomSheet(searchId: Long) {
        val command = ShowSaveFirstSearchBottomSheetCommand(searchId)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in this.views) {
            view.showSaveFirstSearchBottomSheet(searchId)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showTourBottomConfBSheet(
        confirmedBy: String?,
        email: String?,
        isTourLead: Boolean
    ) {
        val command =
            ShowTourBottomConfBottomSheetCommand(confirmedBy, email, isTourLead)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in this.views) {
            view.showTourBottomConfBSheet(confirmedBy, email, isTourLead)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showEmailMismatchDialog(
        linkEmail: String,
        userEmail: String,
        onLogout: () -> Unit,
        onCancel: () -> Unit
    ) {
        // The command holds both callbacks, so they and whatever they capture stay alive until the
        // command has been applied.
        val command = ShowEmailMismatchDialogCommand(
            linkEmail,
            userEmail,
            onLogout,
            onCancel
        )
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in this.views) {
            view
                .showEmailMismatchDialog(
                    linkEmail,
                    userEmail,
                    onLogout,
                    onCancel
                )
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Each command's tag names the AppView method it replays, and its strategy is
     * OneExecutionStateStrategy, matching the annotations on AppView.
     */
    open inner class InitReviewCommand :
        ViewCommand<AppView>("initReview", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AppView) {
            view.initReview()
        }
    }

    open inner class ApplyNewAppLanguageCommand :
        ViewCommand<AppView>("applyNewAppLanguage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AppView) {
            view.applyNewAppLanguage()
        }
    }

    open inner class ShowFavoriteListingBottomSheetCommand(@JvmField val listingIdWithClass: ListingIdWithClass) :
        ViewCommand<AppView>("showFavoriteListingBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AppView) {
            view.showFavoriteListingBottomSheet(listingIdWithClass)
        }
    }

    open inner class ShowSaveSearchBottomSheetCommand(
        @JvmField val searchId: Long,
        @JvmField val title: String,
        @JvmField val subtitle: String,
        @JvmField val isEmailSubmitted: Boolean
    ) : ViewCommand<AppView>("showSaveSearchBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AppView) {
            view.showSaveSearchBottomSheet(searchId, title, subtitle, isEmailSubmitted)
        }
    }

    /**
     * The tag is the method name, not the class name.
     */
    open inner class ShowSellPipeConfirmationBottomSheetCommand :
        ViewCommand<AppView>("showSellPipeConfirmationBSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AppView) {
            view.showSellPipeConfirmationBSheet()
        }
    }

    open inner class ShowLoginBottomSheetCommand(
        @JvmField val email: String?,
        @JvmField val searchId: Long?,
        @JvmField val listingIdWithClass: ListingIdWithClass?
    ) : ViewCommand<AppView>("showLoginBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AppView) {
            view.showLoginBottomSheet(email, searchId, listingIdWithClass)
        }
    }

    open inner class RequestNotificationPermissionCommand(
        @JvmField val type: NotificationsRequestTriggerType,
        @JvmField val email: String?,
        @JvmField val isRequestedBefore: Boolean
    ) : ViewCommand<AppView>("requestNotificationPermission", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AppView) {
            view.requestNotificationPermission(type, email, isRequestedBefore)
        }
    }

    open inner class RequestNotificationPermissionSystemOnlyCommand :
        ViewCommand<AppView>("requestNotificationPermissionSystemOnly", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AppView) {
            view.requestNotificationPermissionSystemOnly()
        }
    }

    open inner class ShowSaveFirstSearchBottomSheetCommand(@JvmField val searchId: Long) :
        ViewCommand<AppView>("showSaveFirstSearchBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AppView) {
            view.showSaveFirstSearchBottomSheet(searchId)
        }
    }

    open inner class ShowTourBottomConfBottomSheetCommand(
        @JvmField val confirmedBy: String?,
        @JvmField val email: String?,
        @JvmField val isTourLead: Boolean
    ) : ViewCommand<AppView>("showTourBottomConfBSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AppView) {
            view.showTourBottomConfBSheet(confirmedBy, email, isTourLead)
        }
    }

    /**
     * apply passes the stored lambdas back unchanged, so the dialog gets the same onLogout and
     * onCancel as the original call.
     */
    open inner class ShowEmailMismatchDialogCommand(
        @JvmField val linkEmail: String,
        @JvmField val userEmail: String,
        @JvmField val onLogout: () -> Unit,
        @JvmField val onCancel: () -> Unit
    ) : ViewCommand<AppView>("showEmailMismatchDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AppView) {
            view.showEmailMismatchDialog(
                linkEmail,
                userEmail,
                onLogout,
                onCancel
            )
        }
    }
}
