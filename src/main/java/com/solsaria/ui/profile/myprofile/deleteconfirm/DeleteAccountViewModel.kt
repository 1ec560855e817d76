/*
 * Turns the confirm sheet's delete tap into Event.DeleteAccountRequested sent through the injected
 * EventDispatcher. It holds no state and deletes nothing itself.
 */
package com.solsaria.ui.profile.myprofile.deleteconfirm

import androidx.lifecycle.ViewModel
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import javax.inject.Inject

class DeleteAccountViewModel @Inject constructor(
    private val eventDispatcher: EventDispatcher,
) : ViewModel() {


    fun requestAccountDeletion() {
        eventDispatcher.dispatch(Event.DeleteAccountRequested)

    }

}
