package modules

import toothpick.config.Module

/** Modules built from a value. */
object ModuleBuilders {
    /** A search flow's scope: the search it opens with, its result list and menu state. */
    fun createSearchRequestModule(searchRequest: com.solsaria.model.entity.SearchRequest): Module =
        di.modules.SearchModule.create(searchRequest)
}
