/*
 * Builds Toothpick modules from a receiver lambda. Every entry point, including invoke and the
 * top-level module function, ends in create, which runs the bindings on a new Module.
 */
package modules

import toothpick.config.Module

/** Builds a Toothpick module from a block of bindings. */
object ModuleFactory {
    fun create(bindings: Module.() -> Unit): Module = Module().apply(bindings)
    fun module(bindings: Module.() -> Unit): Module = create(bindings)
    fun createModule(bindings: Module.() -> Unit): Module = create(bindings)
    operator fun invoke(bindings: Module.() -> Unit): Module = create(bindings)
}

fun module(bindings: Module.() -> Unit): Module = ModuleFactory.create(bindings)

