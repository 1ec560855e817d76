package com.solsaria.ui.fullscreengallery

import com.solsaria.databinding.FragmentFullscreenGalleryBinding
import com.solsaria.model.navigation.Coordinator
import com.solsaria.model.navigation.ResultBus
import com.solsaria.ui.details.ScreenTest
import com.solsaria.ui.details.base.DetailsFragment
import com.solsaria.ui.details.images.ImageSliderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The full-screen gallery: opens on the tapped picture, pages through, and hands back the last one. */
@RunWith(RobolectricTestRunner::class)
class FullScreenGalleryTest : ScreenTest() {

    @Test
    fun pagingThroughThePicturesReportsTheLastOneOnClose() {
        var result: Any? = null
        val code = env<ResultBus>().register { result = it }
        val urls = listOf("a", "b", "c").map { "${server.baseUrl()}/pictures/$it.jpg" }
        val fragment = show { FSGFragment.newInstance(FSGParams(urls, 1, code, emptyList()), it) }
        val binding = FragmentFullscreenGalleryBinding.bind(fragment.requireView())
        assertEquals("2/3", binding.counterText.text.toString())

        binding.pager.currentItem = 2
        idle()
        assertEquals("3/3", binding.counterText.text.toString())

        fragment.handleBackPress()
        assertEquals(2, result)
    }

    /** From the app's start: a listing's picture opens the gallery over the app, and Back closes it onto the listing. */
    @Test
    fun backClosesTheGalleryOpenedFromAListing() {
        val app = startApp()
        env<Coordinator>().openListingSearch(1001L, false)
        waitFor("the listing's title") { texts().any { "Bright flat in Geneva" in it } }
        // The slider's picture click, as its adapter hands it to the presenter.
        app.supportFragmentManager.all().filterIsInstance<ImageSliderFragment>().single().presenter.openFullscreen(1)
        waitFor("the gallery") { app.supportFragmentManager.all().any { it is FSGFragment && it.isResumed } }

        app.onBackPressedDispatcher.onBackPressed()
        waitFor("the listing again") {
            app.supportFragmentManager.all().none { it is FSGFragment } && app.supportFragmentManager.all().any { it is DetailsFragment && it.isResumed }
        }
        assertFalse(app.isFinishing)
    }
}
