package com.solsaria.authorization

import auth.AuthMode
import android.content.Context
import com.valsarex.system.sharedprefs.PrefDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Manages the stored authorization mode
 * */
class AuthModeManager @Inject constructor(context: Context) {
    companion object

    /**
     * Mutex for edit operations
     * */
    private val mutex = Mutex()

    /**
     * Storage settings
     * */
    private val storage = PrefDelegate(context, "B2C", "authMode")

    /**
     * Stored authorization mode name.
     * */
    private var stored by storage

    /**
     * State flow instance for the current authorization mode.
     * */
    private val stateFlow = MutableStateFlow(AuthMode.valueOf(stored))

    /**
     * Read-only view of the authorization mode state flow.
     * */
    private val modeFlow = stateFlow.asStateFlow()

    /**
     * Current authorization mode
     * */
    val currentMode: AuthMode
        get() = stateFlow.value

    /**
     * State flow that emits the current authorization mode
     * */
    val flow: StateFlow<AuthMode>
        get() = modeFlow

    /**
     * Sets and stores the authorization mode if it changed
     * */
    suspend fun setMode(value: AuthMode) = mutex.withLock {
        // Only a changed mode is written, so an equal value skips both the flow update and the
        // preference write.
        if (value != stateFlow.value) {
            // Both writes run under the mutex, so concurrent calls cannot interleave the flow
            // value and the stored name.
            stateFlow.value = value
            // The enum name is stored because startup reads it back with AuthMode.valueOf, which
            // throws for an unknown name.
            stored = value.name
        }
    }
}
