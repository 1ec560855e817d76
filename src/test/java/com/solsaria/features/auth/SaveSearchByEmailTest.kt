package com.solsaria.features.auth

import com.solsaria.BackendAppTest
import com.solsaria.features.auth.ui.submitmailandsavesearch.SaveSearchDialogViewModel
import com.solsaria.features.estimate.waitFor
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import filter.SearchRepository
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A guest saves the search on screen with an e-mail: the sheet's view model gives it to the guest's profile and offers sign-in, which saves the search. */
@RunWith(RobolectricTestRunner::class)
class SaveSearchByEmailTest : BackendAppTest() {

    @Test
    fun aGuestsEmailReachesTheirProfileAndSignInIsOfferedForTheSearch() {
        val sheets = CopyOnWriteArrayList<Pair<String, Long?>>()
        env<EventDispatcher>().addListener(Event.ShowLoginBottomSheet::class) { (it as Event.ShowLoginBottomSheet).run { sheets += email to searchId } }
        val searchId = env<SearchRepository>().searchByPage(SearchRequest(filter = Filter(placeId = "pl-zurich")), 1, 20).await().searchId

        suspending { env<SaveSearchDialogViewModel>().submitEmailAndSave("guest@example.com", searchId) }
        assertEquals("guest@example.com", suspending { env<UserProfileInteractor>().resolveUserEmail() })
        waitFor("the sign-in sheet") { sheets.isNotEmpty() }
        assertEquals(listOf("guest@example.com" to searchId), sheets)
    }
}
