/*
 * Hosts the unit display fragment inside its own dependency scope. The scope name, project id and
 * selected unit id come from the fragment arguments. The fragment opens a child scope under the
 * parent scope and installs a module that binds the project id and a single
 * ProjectDetailsInteractor, so every object built from that scope shares the same details source.
 * onCreate injects and gets the wrapper view model. onViewCreated adds the child display fragment.
 * Back presses are handed to the view model.
 */
package com.solsaria.features.projects.units.standalone.wrapper

import viewmodels.ScopedViewModels
import navigation.BackPressHandler
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.di.fragmentScope
import com.solsaria.R
import com.solsaria.features.projects.units.standalone.ProjectUnitDisplayFragment
import com.solsaria.model.interactor.details.ProjectDetailsInteractor
import com.solsaria.toothpick.ProjectId
import com.solsaria.ui.common.BaseFragment
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import com.valsarex.system.toothpick.PrimitiveWrapper
import toothpick.Toothpick
import toothpick.config.Module

class ProjectUnitsDisplayWrapperFragment : BaseFragment(R.layout.projects_units_standalone_wrapper),
    BackPressHandler {

    /**
     * Each argument delegate throws ClassCastException when the key holds a value of another type;
     * a missing key instead makes the final cast fail.
     */
    private val parentScopeName: String by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_scopeName"
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is String) {
            throw ClassCastException("Property $key has different class type")
        }
        value as String
    }
    private val projectId: Long by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_listing_id"
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is Long) {
            throw ClassCastException("Property $key has different class type")
        }
        value as Long
    }
    private val selectedUnitId: Long by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_unit_id"
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is Long) {
            throw ClassCastException("Property $key has different class type")
        }
        value as Long
    }

    /**
     * The scope is opened on first access as a child of parentScopeName, and the module installed
     * here is what child objects resolve against.
     */
    private val scopeName: String by fragmentScope {
        val scope = Toothpick.openScopes(parentScopeName, it)
        scope.installModules(ProjectDetailsModule(projectId))
    }

    private lateinit var viewModel: ProjectsUnitsWrapperViewModel

    companion object {}

    override fun onBackPressed() {
        viewModel.close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading scopeName here opens the scope before super.onCreate, so restored child
        // fragments can find it by name.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)

        // The view model is stored under scopeName, so objects that use the same name get this
        // instance.
        viewModel = ScopedViewModels.get(
            this,
            scopeName,
            ProjectsUnitsWrapperViewModel::class.java,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child is added only on first creation; after recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                add(
                    R.id.pwUnits,
                    ProjectUnitDisplayFragment.newInstance(
                        selectedUnit = selectedUnitId,
                        scopeName = scopeName,
                        isWrapped = true,
                    ),
                )
            }.commit()
        }
    }

    /**
     * The named PrimitiveWrapper is what ProjectSingleUnitViewModel receives as its ProjectId
     * listingIdWrapper, and singleton gives one interactor for each scope.
     */
    private class ProjectDetailsModule(projectId: Long) : Module() {
        init {
            bind(PrimitiveWrapper::class.java)
                .withName(ProjectId::class.java)
                .toInstance(PrimitiveWrapper(projectId))

            bind(ProjectDetailsInteractor::class.java)
                .singleton()
        }
    }
}
