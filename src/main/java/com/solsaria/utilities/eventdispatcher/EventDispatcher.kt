package com.solsaria.utilities.eventdispatcher

import android.os.Handler
import android.os.Looper
import android.util.Log
import javax.inject.Inject
import kotlin.reflect.KClass

class EventDispatcher @Inject constructor() {
    private val listenersByName: HashMap<String, MutableList<EventListener>> = HashMap()
    /**
     * Holds at most one event per class. A later dispatch with no listeners replaces the earlier
     * one.
     */
    private val pendingEvents: HashMap<String, Event> = HashMap()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun interface EventListener {
        fun onEvent(event: Event)
    }

    /**
     * Add a listener for a custom event. When somebody dispatches an event,
     * all listeners that were previously added with this function will be notified
     */
    fun addListener(
        customEventClass: KClass<out Event>, listener: EventListener
    ): EventListener {
        val listeners = listenersByName.getOrPut(customEventClass.java.name) {
            mutableListOf()
        }
        // Adding the same listener twice makes it receive each event twice.
        listeners.add(listener)

        // Check if there's a pending event for this class and deliver it
        val key = customEventClass.java.name
        // Only the first listener added after the dispatch gets a pending event. It is removed at
        // once, so later listeners do not see it.
        val pendingEvent = pendingEvents[key]
        if (pendingEvent != null) {
            // Deliver pending event on main thread
            mainHandler.post {
                deliverToListener(listener, pendingEvent)
            }
            // Remove the pending event once its delivery is posted
            pendingEvents.remove(key)
        }

        return listener
    }

    private fun deliverToListener(listener: EventListener, event: Event) {
        try {
            listener.onEvent(event)
        } catch (e: Exception) {
            Log.w("EventDispatcher", "Error delivering event ${event::class.java.simpleName} to listener: ${e.message}")
            // If the fragment is detached, remove it from listeners
            if (e is IllegalStateException && e.message?.contains("not attached to an activity") == true) {
                Log.d("EventDispatcher", "Removing detached fragment listener")
                removeListener(listener)
            }
        }
    }

    /**
     * Remove a listener added through addListener
     */
    fun removeListener(listener: EventListener) {
        // Remove from all possible event classes that this listener might be listening to
        listenersByName.values.forEach { listeners ->
            listeners.remove(listener)
        }
    }

    /**
     * Dispatch a custom event
     */
    fun dispatch(customEvent: Event) {
        val key = customEvent::class.java.name
        val listeners = listenersByName[key]

        // A list emptied by removals also counts as having no listeners, so the event is kept as
        // pending.
        if (listeners.isNullOrEmpty()) {
            // No active listeners, store the event for later delivery
            pendingEvents[key] = customEvent
            return
        }

        // Post events on main thread for Fragment listeners
        listeners.forEach { listener ->
            mainHandler.post {
                deliverToListenerAsync(listener, customEvent)
            }
        }
    }

    private fun deliverToListenerAsync(listener: EventListener, event: Event) {
        try {
            listener.onEvent(event)
        } catch (e: Exception) {
            Log.w("EventDispatcher", "Error delivering event ${event::class.java.simpleName} to listener: ${e.message}")
            // If the fragment is detached, remove it from listeners
            if (e is IllegalStateException && e.message?.contains("not attached to an activity") == true) {
                Log.d("EventDispatcher", "Removing detached fragment listener")
                removeListener(listener)
            }
        }
    }
}
