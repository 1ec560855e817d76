package inject

import toothpick.Toothpick
import toothpick.config.Module

/**
 * Builds one instance of [clazz] in a short-lived child of [scopeName] whose module [bind] fills
 * (e.g. with the screen's arguments). The child scope is closed again once the instance exists.
 */
fun <T> toothpickCreateInstance(scopeName: Any, clazz: Class<T>, bind: (Module) -> Unit): T {
    val childName = Any()
    val scope = Toothpick.openScopes(scopeName, childName)
    scope.installModules(Module().apply(bind))
    return try {
        scope.getInstance(clazz)
    } finally {
        Toothpick.closeScope(childName)
    }
}
