/*
 * Resolves one instance of a class from a short-lived child scope named "tmpScope" under the given
 * scope, with extra bindings installed, then closes that child scope while leaving the parent
 * scope open.
 */
package app.di

import modules.ModuleFactory
import toothpick.Toothpick
import toothpick.config.Module

fun <T : Any> withTempScope(
    scopeName: Any,
    clazz: Class<T>,
    bindings: Module.() -> Unit
): T = Toothpick.openScopes(scopeName, "tmpScope")
    .installModules(ModuleFactory.create { bindings() })
    .getInstance(clazz)
    .also {
        // The instance already exists by this point, so the caller still gets it after the scope
        // closes.
        Toothpick.closeScope("tmpScope")
    }

/** The helper above called like an object: `TempScopes.withTempScope(scope, X::class.java) { ... }`. */
object TempScopes {
    fun <T : Any> withTempScope(scopeName: Any, clazz: Class<T>, bindings: Module.() -> Unit): T =
        app.di.withTempScope(scopeName, clazz, bindings)
}
