/*
 * Implements the view interface as a recording proxy. Each call wraps its arguments in a command,
 * registers it with viewCommands, forwards it to every attached view, then lets the command's
 * strategy finish. AddToEndSingleStrategy commands stay queued, so a view attaching later is
 * brought up to date by replaying them, while the OneExecutionStateStrategy command is removed
 * once it has run. The nested command classes hold the arguments and repeat the same view call
 * during replay.
 */
package com.solsaria.ui.debug.details

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Both the queue owner inherited from MvpViewState and the DetailsDebugView the presenter calls,
 * which is why every view method is overridden here.
 */
class DetailsDebugViewState : MvpViewState<DetailsDebugView>(), DetailsDebugView {

    /**
     * Example: setAmenitiesCount(3) then setAmenitiesCount(5) while no view is attached leaves
     * only the command carrying 5 in the queue, so the next view gets 5 once and never 3.
     */
    override fun showAmenitiesCount(value: Int) {
        val command = ShowAmenitiesCountCommand(value)
        // Registering before the view check keeps the command even when nothing is attached.
        // Swapping the order would lose values sent while no view is present.
        viewCommands.beforeApply(command)
        // With no view, afterApply is also skipped, so the strategy's step after delivery waits
        // until the command is replayed.
        if (hasNotView()) return

        // Moxy lets a presenter have several views, and each attached one receives the same value.
        views.forEach {
            it.showAmenitiesCount(value)
        }
        // For AddToEndSingleStrategy the command stays queued here. The strategy already removed
        // older commands of the same type in beforeApply.
        viewCommands.afterApply(command)
    }

    override fun showAmenitiesMax(max: Int) {
        val command = ShowAmenitiesMaxCommand(max)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showAmenitiesMax(max)
        }
        viewCommands.afterApply(command)
    }

    /**
     * With a view attached, OneExecutionStateStrategy removes this command in afterApply right
     * after delivery. Without one, the command waits in the queue, is applied once to the next
     * view, and is then removed.
     */
    override fun setLastListingId(listingId: Long) {
        val command = SetLastListingIdCommand(listingId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setLastListingId(listingId)
        }
        viewCommands.afterApply(command)
    }

    override fun showFakeDetailsData(value: Boolean) {
        val command = ShowFakeDetailsDataCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showFakeDetailsData(value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both cache flags follow this path. Each call from onListingIdChanged replaces the previous
     * flag in the queue, so a restored view shows only the flags for the latest id.
     */
    override fun showListingInSerpCache(value: Boolean) {
        val command = ShowListingInSerpCacheCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showListingInSerpCache(value)
        }
        viewCommands.afterApply(command)
    }

    override fun showListingInDetailsCache(value: Boolean) {
        val command = ShowListingInDetailsCacheCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showListingInDetailsCache(value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Limit commands are sent only from onFirstViewAttach, so after that they stay in the queue
     * only to be replayed to later views.
     */
    override fun showMaxAreaSpaces(max: Int) {
        val command = ShowMaxAreaSpacesCommand(max)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showMaxAreaSpaces(max)
        }
        viewCommands.afterApply(command)
    }

    override fun showMaxAreaSurfaces(max: Int) {
        val command = ShowMaxAreaSurfacesCommand(max)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showMaxAreaSurfaces(max)
        }
        viewCommands.afterApply(command)
    }

    override fun showMaxDetailedAreas(max: Int) {
        val command = ShowMaxDetailedAreasCommand(max)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showMaxDetailedAreas(max)
        }
        viewCommands.afterApply(command)
    }

    override fun showProximitiesCount(value: Int) {
        val command = ShowProximitiesCountCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showProximitiesCount(value)
        }
        viewCommands.afterApply(command)
    }

    override fun showProximitiesMax(max: Int) {
        val command = ShowProximitiesMaxCommand(max)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showProximitiesMax(max)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The optional max is stored in the command, so replay repeats exactly the pair given. Every
     * presenter call leaves it null.
     */
    override fun showAreaSpacesCount(value: Int, max: Int?) {
        val command = ShowAreaSpacesCountCommand(value, max)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showAreaSpacesCount(value, max)
        }
        viewCommands.afterApply(command)
    }

    override fun showAreaDetailedCount(value: Int, max: Int?) {
        val command = ShowAreaDetailedCountCommand(value, max)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showAreaDetailedCount(value, max)
        }
        viewCommands.afterApply(command)
    }

    override fun showAreaSurfacesCount(value: Int, max: Int?) {
        val command = ShowAreaSurfacesCountCommand(value, max)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showAreaSurfacesCount(value, max)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Boolean toggles use the same queue. After setUseDebugJsonListing(true), a re-attached view
     * shows true even though onFirstViewAttach does not run again.
     */
    override fun showUseDebugJsonListing(value: Boolean) {
        val command = ShowUseDebugJsonListingCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showUseDebugJsonListing(value)
        }
        viewCommands.afterApply(command)
    }

    override fun showViewStateDebug(value: Boolean) {
        val command = ShowViewStateDebugCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showViewStateDebug(value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class stores only its call's arguments. apply is used when the queue replays to
     * a view, while live delivery above calls the view directly.
     */
    inner class ShowAmenitiesCountCommand(val value: Int) :
        ViewCommand<DetailsDebugView>(
            "showAmenitiesCount",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailsDebugView) {
            view.showAmenitiesCount(value)
        }
    }

    /**
     * Replays the amenity bound captured at first attach, which is the size of the full amenity
     * list.
     */
    inner class ShowAmenitiesMaxCommand(val value: Int) :
        ViewCommand<DetailsDebugView>(
            "showAmenitiesMax",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailsDebugView) {
            view.showAmenitiesMax(value)
        }
    }

    /**
     * Keeps the nullable max beside the count, so replay passes both arguments unchanged, null
     * included.
     */
    inner class ShowAreaDetailedCountCommand(val value: Int, val max: Int?) :
        ViewCommand<DetailsDebugView>(
            "showAreaDetailedCount",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailsDebugView) {
            view.showAreaDetailedCount(value, max)
        }
    }

    inner class ShowAreaSpacesCountCommand(val value: Int, val max: Int?) :
        ViewCommand<DetailsDebugView>(
            "showAreaSpacesCount",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailsDebugView) {
            view.showAreaSpacesCount(value, max)
        }
    }

    inner class ShowAreaSurfacesCountCommand(val value: Int, val max: Int?) :
        ViewCommand<DetailsDebugView>(
            "showAreaSurfacesCount",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailsDebugView) {
            view.showAreaSurfacesCount(value, max)
        }
    }

    inner class ShowFakeDetailsDataCommand(val value: Boolean) :
        ViewCommand<DetailsDebugView>(
            "showFakeDetailsData",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailsDebugView) {
            view.showFakeDetailsData(value)
        }
    }

    /**
     * The queue looks up the strategy class passed here, so this class must stay
     * OneExecutionStateStrategy, as declared for setLastListingId in DetailsDebugView, for the id
     * to be delivered only once.
     */
    inner class SetLastListingIdCommand(val listingId: Long) :
        ViewCommand<DetailsDebugView>(
            "setLastListingId",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: DetailsDebugView) {
            view.setLastListingId(listingId)
        }
    }

    inner class ShowListingInDetailsCacheCommand(val value: Boolean) :
        ViewCommand<DetailsDebugView>(
            "showListingInDetailsCache",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailsDebugView) {
            view.showListingInDetailsCache(value)
        }
    }

    inner class ShowListingInSerpCacheCommand(val value: Boolean) :
        ViewCommand<DetailsDebugView>(
            "showListingInSERPCache",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailsDebugView) {
            view.showListingInSerpCache(value)
        }
    }

    inner class ShowMaxAreaSpacesCommand(val value: Int) :
        ViewCommand<DetailsDebugView>(
            "showMaxAreaSpaces",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailsDebugView) {
            view.showMaxAreaSpaces(value)
        }
    }

    inner class ShowMaxAreaSurfacesCommand(val value: Int) :
        ViewCommand<DetailsDebugView>(
            "showMaxAreaSurfaces",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailsDebugView) {
            view.showMaxAreaSurfaces(value)
        }
    }

    /**
     * Area limit commands replay values the presenter has already capped at 20.
     */
    inner class ShowMaxDetailedAreasCommand(val value: Int) :
        ViewCommand<DetailsDebugView>(
            "showMaxDetailedAreas",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailsDebugView) {
            view.showMaxDetailedAreas(value)
        }
    }

    /**
     * Proximity count commands replace each other in the queue, so only the last slider value is
     * replayed.
     */
    inner class ShowProximitiesCountCommand(val value: Int) :
        ViewCommand<DetailsDebugView>(
            "showProximitiesCount",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailsDebugView) {
            view.showProximitiesCount(value)
        }
    }

    inner class ShowProximitiesMaxCommand(val value: Int) :
        ViewCommand<DetailsDebugView>(
            "showProximitiesMax",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailsDebugView) {
            view.showProximitiesMax(value)
        }
    }

    inner class ShowUseDebugJsonListingCommand(val value: Boolean) :
        ViewCommand<DetailsDebugView>(
            "showUseDebugJsonListing",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailsDebugView) {
            view.showUseDebugJsonListing(value)
        }
    }

    /**
     * Like the others, it is replayed after a re-attach, so the view-state debug switch matches
     * the last value the presenter set and stored.
     */
    inner class ShowViewStateDebugCommand(val value: Boolean) :
        ViewCommand<DetailsDebugView>(
            "showViewStateDebug",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailsDebugView) {
            view.showViewStateDebug(value)
        }
    }
}
