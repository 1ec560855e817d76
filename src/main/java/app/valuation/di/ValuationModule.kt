package app.valuation.di

import com.solsaria.features.estimate.data.ValuationConfigRepo
import com.solsaria.features.estimate.data.ValuationRepo
import com.solsaria.features.estimate.domain.ValuationInteractor
import modules.ModuleFactory
import toothpick.config.Module

/** The valuation (estimate) wizard's state: one repo, config and interactor for the scope that installs it. */
object ValuationModule {
    fun createModule(): Module = ModuleFactory.create {
        bind(ValuationRepo::class.java).singleton()
        bind(ValuationConfigRepo::class.java).singleton()
        bind(ValuationInteractor::class.java).singleton()
    }
}
