package com.solsaria.features.fav

import app.di.FlowScopes
import com.solsaria.features.fav.domain.FavRepo
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.databinding.FragmentFavListBinding
import com.solsaria.features.fav.ui.list.FavListFragment
import com.solsaria.ui.search.list.recyclerview.SERPAdapter
import com.solsaria.ui.search.list.recyclerview.items.SERPCardComposeItem
import com.solsaria.ui.details.ScreenTest
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The favourites tab's list, in the favourites flow's scope, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class FavouritesListTest : ScreenTest() {

    @Test
    fun favouritesListShowsTheSavedListing() {
        startSession()
        env<FavStore>().setFavorite(ListingIdWithClass(1001, "PropertyListing"), true)
        // as when the heart was tapped on another screen: the list opens once the server has it
        val saved = { env<FavRepo>().fetchFavIds(50, "CHF").await().list.any { it.listingId == 1001L } }
        var tries = 0
        while (!saved() && tries++ < 100) idle()
        val fragment = show { FlowScopes.favoritesFlowScope = it; FavListFragment() }
        assertNotNull(fragment.presenter)
        val cards = { (FragmentFavListBinding.bind(fragment.requireView()).recyclerView.adapter as SERPAdapter).items.filterIsInstance<SERPCardComposeItem>() }
        waitFor("the favourite's card") { cards().any { it.item.listingId == 1001L && it.item.isFavorite } }
    }
}
