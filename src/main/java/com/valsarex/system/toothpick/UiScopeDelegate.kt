package com.valsarex.system.toothpick

import android.os.Bundle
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
        // The name is kept in the owner's arguments, so a recreated owner finds its open scope,
        // which the screens restored under it still name.
        val scopeName = owner.arguments?.getString(SCOPE_NAME_KEY)
            ?: scopeName.also { (owner.arguments ?: Bundle().also { owner.arguments = it }).putString(SCOPE_NAME_KEY, it) }
        if (!Toothpick.isScopeOpen(scopeName)) {
            initScope(scopeName)
        }
        return scopeName
    }

    override fun release() {
        Toothpick.closeScope(owner.arguments?.getString(SCOPE_NAME_KEY) ?: scopeName)
    }

    private companion object {
        const val SCOPE_NAME_KEY = "ui_scope_name"
    }
}
