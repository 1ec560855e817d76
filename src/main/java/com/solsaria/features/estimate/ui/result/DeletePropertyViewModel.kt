/*
 * Holds no state: it gets an EventDispatcher by injection and forwards a confirmed deletion to it,
 * and the confirmation sheet obtains it through a named scope.
 */
package com.solsaria.features.estimate.ui.result

import androidx.lifecycle.ViewModel
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import javax.inject.Inject

class DeletePropertyViewModel @Inject constructor(
    private val eventDispatcher: EventDispatcher
): ViewModel() {

    /**
     * No deletion happens here; it only dispatches Event.DeleteProperty.
     */
    fun dispatchDeleteEvent() {
        eventDispatcher.dispatch(Event.DeleteProperty)
    }
}
