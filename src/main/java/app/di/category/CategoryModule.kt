/*
 * Builds a Toothpick module through ModuleFactory whose only binding is CategoryLogicInteractor.
 */
package app.di.category

import com.solsaria.features.category.domain.CategoryLogicInteractor
import modules.ModuleFactory
import toothpick.config.Module

fun createCategoryModule(): Module =
    ModuleFactory.module {
        bindCategoryLogic(this)
    }

private fun bindCategoryLogic(module: Module) {
    // The singleton binding makes injections share one interactor instance within the scope.
    module.bind(CategoryLogicInteractor::class.java).singleton()
}
