package com.valsarex.system.toothpick

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import listeners.FavStateProcessor
import listeners.ResultListener
import toothpick.Toothpick

/**
 * Gives a screen the name of its Toothpick scope. The first read opens the scope through
 * [initScope] (unless it is open already, e.g. after a configuration change); the scope is closed
 * when [owner] is really destroyed, which [resultListener] reports through [release].
 */
class UiScopeDelegate<T : Fragment>(
    private val scopeName: String,
    private val owner: T,
    resultListener: ResultListener,
    private val initScope: (scope: String) -> Unit,
) : ReadOnlyProperty<Any?, String>, FavStateProcessor {

    init {
        resultListener.onResult(this)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        if (!Toothpick.isScopeOpen(scopeName)) {
            initScope(scopeName)
        }
        return scopeName
    }

    override fun release() {
        Toothpick.closeScope(scopeName)
    }
}
