/*
 * Checks the mappings to TransactionType. Api names and slugs must match exactly, anything else
 * (null included) maps to Unknown, and each known type's key maps back through fromName.
 */
package com.solsaria.features.startpage

import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.fromApiName
import com.solsaria.features.startpage.domain.fromSlug
import com.solsaria.features.startpage.domain.getAnalyticsName
import com.solsaria.features.startpage.domain.key
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The transaction type a search runs under, read from filters (api names) and CMS pages (slugs). */
@RunWith(RobolectricTestRunner::class)
class TransactionTypeMappingsTest {

    @Test
    fun apiNamesAndSlugsMapToTypesAndUnknownOtherwise() {
        assertEquals(TransactionType.Rent, "Rent".fromApiName())
        assertEquals(TransactionType.Agents, fromApiName("Agents"))
        // Api names are matched with their capital, so "rent" gives Unknown.
        assertEquals(TransactionType.Unknown, "rent".fromApiName())
        assertEquals(TransactionType.Unknown, null.fromApiName())
        assertEquals(TransactionType.Sell, fromSlug("sell"))
        // Slugs are matched in lowercase, so "Sell" gives Unknown.
        assertEquals(TransactionType.Unknown, "Sell".fromSlug())
    }

    @Test
    fun keysRoundTripAndSellIsTrackedAsSale() {
        listOf(TransactionType.Sell, TransactionType.Rent, TransactionType.Agents).forEach {
            assertEquals(it, TransactionType.fromName(it.key))
        }
        // Unknown has no key, which is why the round trip above leaves it out.
        assertNull(TransactionType.Unknown.key)
        assertEquals("Sale", TransactionType.Sell.getAnalyticsName())
    }
}
