/*
 * Fills DebugSettingsHolder with listing ids and deep links, then reads its lists back, both from
 * the same holder and from a fresh one built on the same application.
 */
package com.solsaria.ui.debug

import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The debug screens' recent ids: newest first, each once, at most RECENT_LIMIT, kept across instances. */
@RunWith(RobolectricTestRunner::class)
class DebugSettingsHolderTest {

    @Test
    fun recentListingIdsMoveToFrontAndStayCapped() {
        val holder = DebugSettingsHolder(RuntimeEnvironment.getApplication(), Gson())
        (1L..9L).forEach { holder.addListingId(it) }
        // Adding 5 again moves it to the front instead of adding a copy; with nine ids and a cap
        // of eight, id 1 is the one that drops.
        holder.addListingId(5L)
        val expected = listOf(5L, 9L, 8L, 7L, 6L, 4L, 3L, 2L)
        assertEquals(expected, holder.lastListingIdsList)
        // A second holder over the same application reads the same list back, so the list outlives
        // the instance.
        assertEquals(expected, DebugSettingsHolder(RuntimeEnvironment.getApplication(), Gson()).lastListingIdsList)
    }

    @Test
    fun deepLinksKeepOnlyTheLastFive() {
        val holder = DebugSettingsHolder(RuntimeEnvironment.getApplication(), Gson())
        listOf("a", "b", "c", "d", "e", "f").forEach { holder.addDeepLink(it) }
        // Six links against a cap of five: the oldest, "a", drops, and the newest comes first.
        assertEquals(listOf("f", "e", "d", "c", "b"), holder.lastDeepLinksList)
    }
}
