package com.solsaria.ui.details

import android.widget.TextSwitcher
import android.widget.TextView
import com.solsaria.R
import com.solsaria.ui.details.base.DetailsFragment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A listing's details page, opened as the search flow opens it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ListingDetailsTest : ScreenTest() {

    @Test
    fun detailsPageLoadsTheListing() {
        val fragment = show { DetailsFragment.newInstance(1001L, false, it, true) }
        assertNotNull(fragment.presenter)
        waitFor("the listing's title") { texts().any { "Bright flat in Geneva" in it } }
        // The description goes into the section's text switcher (Robolectric's switcher keeps its own shown index).
        val switcher = activity.findViewById<TextSwitcher>(R.id.text_switcher)
        waitFor("its description") { (0..1).any { "close to shops" in (switcher.getChildAt(it) as TextView).text } }
    }

    @Test
    fun unknownListingShowsNotFound() {
        show { DetailsFragment.newInstance(999999L, false, it, true) }
        waitFor("the not-found message") { texts().any { activity.getString(R.string.users_error_title) in it } }
    }
}
