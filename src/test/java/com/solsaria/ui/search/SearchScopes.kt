package com.solsaria.ui.search

import android.os.Looper
import app.di.createRouterModule
import com.github.terrakok.cicerone.Router
import com.solsaria.model.entity.SearchRequest
import modules.ModuleBuilders
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import toothpick.Scope
import toothpick.Toothpick

/** A search's scope as the search flow opens it: under a flow scope with its router, below ENV_SCOPE. */
fun openSearchScope(request: SearchRequest): Scope {
    val flow = Toothpick.openScopes("ENV_SCOPE", "TEST_FLOW_SCOPE")
    flow.installModules(createRouterModule(flow.getInstance(Router::class.java)))
    return Toothpick.openScopes("TEST_FLOW_SCOPE", "TEST_SEARCH_SCOPE")
        .installModules(ModuleBuilders.createSearchRequestModule(request))
}

/** Runs the main looper until the condition holds (network answers come on other threads). */
fun waitFor(what: String, condition: () -> Boolean) {
    repeat(3000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}
