package app.di2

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
    // Both lines below draw on this single Cicerone instance, built around a FlowRouter that wraps
    // appRouter.
    val cicerone: Cicerone<FlowRouter> = Cicerone.b.b(FlowRouter(router))
    module.a(FlowRouter::class.java).c(cicerone.b())
    module.a(NavigatorHolder::class.java).c(cicerone.a())
}
