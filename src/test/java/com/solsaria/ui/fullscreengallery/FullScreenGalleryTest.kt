package com.solsaria.ui.fullscreengallery

import com.solsaria.databinding.FragmentFullscreenGalleryBinding
import com.solsaria.model.navigation.ResultBus
import com.solsaria.ui.details.ScreenTest
import org.junit.Assert.assertEquals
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
}
