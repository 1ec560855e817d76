package com.solsaria.features.startpage

import com.solsaria.features.startpage.ui.base.StartPageBaseFragment
import com.solsaria.features.startpage.ui.place.PlaceSuggestionsFragment
import com.solsaria.ui.details.ScreenTest
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start page as its tab shows it: the CMS page's popular places, from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class StartPageScreenTest : ScreenTest() {

    @Test
    fun startPageShowsThePopularPlaces() {
        val fragment = show { StartPageBaseFragment.newInstance(it) }
        assertNotNull(fragment.presenter)
        assertNotNull(fragment.childFragmentManager.fragments.filterIsInstance<PlaceSuggestionsFragment>().single().presenter)
        waitFor("the popular places") { texts().any { "Popular places" in it } }
    }
}
