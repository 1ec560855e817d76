/*
 * Builds a UiScopeDelegate for each of three fragment base types from a scope name, the fragment
 * itself passed as both second and third argument, and a callback that receives the name. Only the
 * RealDestroyFragment path generates a name, via buildScopeName; the bottom-sheet and dialog
 * factories use the caller's name as given. The remaining functions and the object's members
 * forward to these factories.
 */
package app.di

import com.valsarex.system.base.RealDestroyBSDialogFragment
import com.valsarex.system.base.RealDestroyDialogFragment
import com.valsarex.system.base.RealDestroyFragment
import com.valsarex.system.toothpick.UiScopeDelegate

/**
 * The name starts with the runtime class's simple name, so each subclass gets its own prefix.
 */
fun RealDestroyFragment.fragmentScope(initScope: (scope: String) -> Unit): UiScopeDelegate<RealDestroyFragment> =
    fragmentScopeNamed(buildScopeName(this, this::class.java.simpleName), initScope)

/**
 * The scope name is passed through unchanged, with no timestamp or hash appended, so keeping it
 * distinct per instance is up to the caller.
 */
fun RealDestroyBSDialogFragment.bottomSheetScope(
    scopeName: String,
    initScope: (scope: String) -> Unit
): UiScopeDelegate<RealDestroyBSDialogFragment> =
    UiScopeDelegate(
        scopeName,
        this,
        this,
        initScope
    )

fun RealDestroyDialogFragment.dialogScope(
    scopeName: String,
    initScope: (scope: String) -> Unit
): UiScopeDelegate<RealDestroyDialogFragment> =
    UiScopeDelegate(
        scopeName,
        this,
        this,
        initScope
    )

/**
 * fragmentScope reaches this after generating its name; call it directly to supply a fixed name.
 */
fun RealDestroyFragment.fragmentScopeNamed(
    scopeName: String,
    initScope: (scope: String) -> Unit,
): UiScopeDelegate<RealDestroyFragment> = UiScopeDelegate(
    scopeName,
    this,
    this,
    initScope
)

/**
 * Joins the base name, current millis and hash code, e.g. "Foo_1000_42", so repeated instances of
 * one class get distinct names.
 */
fun <T : Any> buildScopeName(
    target: T,
    baseScopeName: String,
): String = "${baseScopeName}_${System.currentTimeMillis()}_${target.hashCode()}"

/**
 * Same as fragmentScope, so each call generates a fresh timestamped name.
 */
fun RealDestroyFragment.uiScope(initScope: (scope: String) -> Unit): UiScopeDelegate<RealDestroyFragment> =
    fragmentScope(initScope)

/**
 * Alias of bottomSheetScope with identical arguments.
 */
fun RealDestroyBSDialogFragment.scopeDelegate(
    scopeName: String,
    initScope: (scope: String) -> Unit
): UiScopeDelegate<RealDestroyBSDialogFragment> = bottomSheetScope(scopeName, initScope)

/** The factories above called like an object: `UiScopeDelegates.fragmentScope(this) { ... }`. */
object UiScopeDelegates {
    // initScope wins when both are given; with neither, an empty lambda is used. For example,
    // fragmentScope(f, moduleInstaller = m) passes m.
    fun fragmentScope(
        fragment: RealDestroyFragment,
        initScope: ((scope: String) -> Unit)? = null,
        moduleInstaller: ((scope: String) -> Unit)? = null,
    ): UiScopeDelegate<RealDestroyFragment> = fragment.fragmentScope(initScope ?: moduleInstaller ?: {})

    fun create(fragment: RealDestroyFragment, initScope: (scope: String) -> Unit) = fragment.fragmentScope(initScope)

    fun bottomSheetScope(fragment: RealDestroyBSDialogFragment, scopeName: String, initScope: (scope: String) -> Unit) =
        fragment.bottomSheetScope(scopeName, initScope)

    // Despite the name, this takes a bottom-sheet fragment and delegates to bottomSheetScope,
    // unlike the top-level uiScope, which takes a RealDestroyFragment.
    fun uiScope(fragment: RealDestroyBSDialogFragment, scopeName: String, initScope: (scope: String) -> Unit) =
        fragment.bottomSheetScope(scopeName, initScope)

    fun dialogScope(fragment: RealDestroyDialogFragment, scopeName: String, initScope: (scope: String) -> Unit) =
        fragment.dialogScope(scopeName, initScope)
}
