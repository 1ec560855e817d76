/*
 * Hosts a lead-request flow of child screens. newInstance packs a listing id, a project id and
 * four flags into the fragment arguments, and type-checked property delegates read them back. A
 * named Toothpick scope is set up as a child of the top flow scope, binding the flow router and
 * the two ids. onCreate injects from that scope before calling super, then picks one root screen
 * from the flags if no child fragment exists yet. The Moxy presenter comes from the same scope and
 * handles back presses at the root.
 */
package com.solsaria.ui.leadrequest.flow

import android.os.Bundle
import androidx.fragment.app.Fragment
import args.withArguments
import com.github.terrakok.cicerone.Router
import com.solsaria.toothpick.ListingId
import com.solsaria.toothpick.ProjectId
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import com.valsarex.system.mvp.MvpFlowFragment
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import app.di.createRouterModule
import app.di.fragmentScopeNamed
import modules.module
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.setRootScreen
import app.di.FlowScopes
import app.debug.ScreenFactory
import toothpick.Toothpick
import toothpick.config.Module
import app.errorlog.ViewUtils

class LeadRequestMvpFlowFragment : MvpFlowFragment(), MvpView {

    companion object {
        /**
         * projectId is stored under the "arg_unit_id" key. With only listingId given, every flag
         * defaults to false and onCreate opens the plain screen.
         */
        fun newInstance(
            listingId: Long, isTourLead: Boolean = false,
            isAddressReq: Boolean = false,
            isProjectLead: Boolean = false, projectId: Long = 0,
            isProjectBrochureReq:Boolean = false
        ) =
            LeadRequestMvpFlowFragment()
                .withArguments(
                    "arg_listing_id" to listingId,
                    "arg_is_tour_lead" to isTourLead,
                    "arg_is_address" to isAddressReq,
                    "arg_is_project" to isProjectLead,
                    "arg_unit_id" to projectId,
                    "arg_is_project_brochure" to isProjectBrochureReq,
                )
    }

    // Each argument is read from the fragment's bundle; a value of another type fails.
    private val listingId: Long by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("arg_listing_id")
        // A missing key passes this check but then fails the non-null cast below, so listingId
        // must come from newInstance. projectId works the same way.
        if (value != null && value !is Long) {
            throw ClassCastException("Property arg_listing_id has different class type")
        }
        value as Long
    }
    /**
     * The flags are nullable, so a missing key reads as null, and onCreate's `== true` checks
     * treat it like false.
     */
    private val isTourLead: Boolean? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("arg_is_tour_lead")
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property arg_is_tour_lead has different class type")
        }
        value as Boolean?
    }
    private val isAddReq: Boolean? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("arg_is_address")
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property arg_is_address has different class type")
        }
        value as Boolean?
    }
    private val isProjectLead: Boolean? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("arg_is_project")
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property arg_is_project has different class type")
        }
        value as Boolean?
    }
    private val isProjectBrochure: Boolean? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("arg_is_project_brochure")
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property arg_is_project_brochure has different class type")
        }
        value as Boolean?
    }
    private val projectId: Long by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("arg_unit_id")
        if (value != null && value !is Long) {
            throw ClassCastException("Property arg_unit_id has different class type")
        }
        value as Long
    }


    /**
     * fragmentScopeNamed receives initScope as the setup for the scope it names. It is given the
     * resolved name.
     */
    private val scopeDelegate = fragmentScopeNamed("LEAD_REQUEST_FLOW_SCOPE") { name ->
        initScope(name)
    }
    private val scopeName by scopeDelegate

    @InjectPresenter
    lateinit var presenter: LeadRequestFlowPresenter

    @ProvidePresenter
    fun providePresenter(): LeadRequestFlowPresenter {
        // Reading scopeName goes through scopeDelegate, so the presenter is resolved from the same
        // scope that initScope fills.
        return Toothpick.openScope(scopeName).getInstance(LeadRequestFlowPresenter::class.java)
    }

    private fun initScope(name: String) {
        // Opening the parent and then the name makes the flow scope a child of topFlowScope. That
        // is how FlowRouter can be resolved here.
        val scope = Toothpick.openScopes(FlowScopes.topFlowScope, name)
        val router: Router = scope.getInstance(FlowRouter::class.java)
        // The router module and the id bindings go into the child scope. Screens in this flow
        // therefore see this flow's router and ids.
        scope.installModules(
            createRouterModule(router), module {
                installModule(this)
            }
        )
    }

    private fun installModule(module: Module) {
        // Both ids share the PrimitiveWrapper type, so the ListingId and ProjectId names keep the
        // two bindings apart. Consumers must ask for the type by name.
        module.bind(PrimitiveWrapper::class.java)
            .withName(ListingId::class.java)
            .toInstance(PrimitiveWrapper(listingId))

        module.bind(PrimitiveWrapper::class.java)
            .withName(ProjectId::class.java)
            .toInstance(PrimitiveWrapper(projectId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ViewUtils.resetState(this)
        // Injection happens before super.onCreate, so the scope and its bindings must be ready
        // before the base class runs.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        // Opens the first screen of the flow only when none is shown yet.
        if (childFragmentManager.fragments.isEmpty()) {
            // Branches are checked in order, so the first true flag wins. For example, isTourLead
            // = true and isAddReq = true opens the alt screen. isProjectBrochure is only read when
            // isProjectLead is true.
            when {
                isTourLead == true -> {
                    navigator.setRootScreen(ScreenFactory.LeadRequestScreens.leadRequestAltScreen())
                }
                isAddReq == true -> {
                    navigator.setRootScreen(ScreenFactory.LeadRequestScreens.leadRequestScreen())
                }
                isProjectLead == true -> {
                    if (isProjectBrochure == true) {
                        navigator.setRootScreen(ScreenFactory.LeadRequestScreens.leadRequestPromoScreen())
                    } else {
                        navigator.setRootScreen(ScreenFactory.LeadRequestScreens.leadRequestProjectScreen())
                    }

                }
                else -> {
                    navigator.setRootScreen(ScreenFactory.LeadRequestScreens.leadRequestPlainScreen())
                }
            }
        }
    }

    override fun onRootBack() {
        // A back press on the root screen leaves the whole flow through the presenter, not just a
        // single screen.
        presenter.exitFlow()
    }
}
