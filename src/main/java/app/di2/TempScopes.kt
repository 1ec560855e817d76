package app.di2

import modules.ModuleFactory
import toothpick.Toothpick
import toothpick.config.Module

fun <T : Any> withTempScope(
    scopeName: Any,
    clazz: Class<T>,
    bindings: Module.() -> Unit
): T = Toothpick.f(scopeName, "tmpScope")
    .c(ModuleFactory.create { bindings() })
    .b(clazz)
    .also {
        // Runs after the instance is produced; also still returns that instance.
        Toothpick.a("tmpScope")
    }
