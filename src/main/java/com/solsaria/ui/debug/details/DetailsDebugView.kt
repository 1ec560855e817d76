/*
 * Declares the calls the debug presenter makes on its screen. Under the interface-level strategy,
 * each command replaces the earlier one of its type, so a re-attached view gets only the latest
 * value of each.
 */
package com.solsaria.ui.debug.details

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface DetailsDebugView : MvpView {
    fun showAmenitiesCount(value: Int)

    fun showAmenitiesMax(max: Int)

    /**
     * The command is delivered once and then dropped, so a view that attaches later does not
     * receive the id again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setLastListingId(listingId: Long)

    fun showFakeDetailsData(value: Boolean)

    fun showListingInSerpCache(value: Boolean)

    fun showListingInDetailsCache(value: Boolean)

    fun showMaxAreaSpaces(max: Int)

    fun showMaxAreaSurfaces(max: Int)

    fun showMaxDetailedAreas(max: Int)

    fun showProximitiesCount(value: Int)

    fun showProximitiesMax(max: Int)

    fun showAreaSpacesCount(value: Int, max: Int? = null)

    fun showAreaDetailedCount(value: Int, max: Int? = null)

    fun showAreaSurfacesCount(value: Int, max: Int? = null)

    fun showUseDebugJsonListing(value: Boolean)

    fun showViewStateDebug(value: Boolean)
}
