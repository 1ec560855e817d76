/*
 * Builds a Toothpick module that wraps the app router in a FlowRouter inside a new Cicerone, then
 * binds that FlowRouter and its NavigatorHolder as fixed instances.
 */
package app.di

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.valsarex.system.navigation.FlowRouter
import modules.ModuleFactory
import com.github.terrakok.cicerone.NavigatorHolder
import toothpick.config.Module

fun createRouterModule(appRouter: Router): Module = ModuleFactory.create {
    bindRouter(appRouter, this)
}

private fun bindRouter(router: Router, module: Module) {
    // Both bindings come from this one Cicerone, so a navigator set on the bound holder receives
    // this FlowRouter's commands.
    val cicerone: Cicerone<FlowRouter> = Cicerone.create(FlowRouter(router))
    module.bind(FlowRouter::class.java).toInstance(cicerone.router)
    module.bind(NavigatorHolder::class.java).toInstance(cicerone.getNavigatorHolder())
}

/** The factory above called like an object: `RouterModule.createRouterModule(router)`. */
object RouterModule {
    fun createRouterModule(appRouter: Router): Module = app.di.createRouterModule(appRouter)
}
