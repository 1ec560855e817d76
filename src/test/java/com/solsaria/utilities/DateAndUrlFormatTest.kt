/*
 * Sets the default locale to US and checks three things: API dates show as "May 31, 2024" and an
 * unparsed or null date gives null, counts keep one fraction digit with K or M, and extractHost
 * returns text that is not a URL unchanged.
 */
package com.solsaria.utilities

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import urls.extractHost
import java.util.Locale

class DateAndUrlFormatTest {

    /**
     * Read when the instance is made, so the after-hook can restore the JVM default that the tests
     * change.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun apiDatesShowInTheLocaleMediumStyle() {
        Locale.setDefault(Locale.US)
        assertEquals("May 31, 2024", localizeDate("2024-05-31"))
        assertEquals("May 31, 2024", "2024-05-31T10:15:00".toDisplayDate())
        assertNull(localizeDate("31/05/2024"))
        assertNull(localizeDate(null))
    }

    @Test
    fun largeCountsKeepTheirFraction() {
        Locale.setDefault(Locale.US)
        assertEquals("1.5M", 1_500_000.formatCount())
        assertEquals("2.5K", 2_500.formatCount())
    }

    @Test
    fun cookieDomainIsTheHostOfTheBaseUrl() {
        assertEquals("127.0.0.1", "http://127.0.0.1:8089/".extractHost())
        assertEquals("not a url", "not a url".extractHost())
    }
}
