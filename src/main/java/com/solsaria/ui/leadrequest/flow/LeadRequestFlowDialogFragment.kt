/*
 * Shows lead-request screens inside a dialog, on their own dependency scope. The scopeName
 * delegate's callback builds that scope under the top flow scope. It installs the scope's
 * FlowRouter and named bindings for the listing and project ids. onCreate injects the fragment
 * from that scope, and providePresenter takes the presenter from the same scope. On first
 * creation, onCreate picks the starting screen from the boolean arguments. onViewCreated then sets
 * the title from the tour flag or from the presenter's phone check.
 */
package com.solsaria.ui.leadrequest.flow

import android.os.Bundle
import android.view.View
import args.withArguments
import app.debug.ScreenFactory
import app.di.FlowScopes
import modules.ModuleFactory
import app.di.RouterModule
import app.di.UiScopeDelegates
import app.errorlog.ViewUtils
import navigation.navigateTo
import com.solsaria.R
import com.solsaria.databinding.FragmentLeadDialogContainerBinding
import com.solsaria.toothpick.ListingId
import com.solsaria.toothpick.ProjectId
import com.solsaria.utilities.extensions.argument
import com.valsarex.system.mvp.MvpFlowDialogFragment
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import toothpick.config.Module

class LeadRequestFlowDialogFragment : MvpFlowDialogFragment(),
        MvpView {

    override fun getLayoutId(): Int = R.layout.fragment_lead_dialog_container

    override fun getContainerId(): Int = R.id.container

    override fun getTheme(): Int = R.style.LeadRequestDialogTheme

    @InjectPresenter
    lateinit var presenter: LeadRequestFlowPresenter

    /**
     * Dismisses the whole dialog instead of navigating within the container.
     */
    override fun onRootBack() {
        dismiss()
    }

    /**
     * Looks up the same named scope used in onCreate, so the presenter gets that scope's
     * FlowRouter.
     */
    @ProvidePresenter
    fun providePresenter(): LeadRequestFlowPresenter {
        return Toothpick
            .openScope(scopeName)
            .getInstance(LeadRequestFlowPresenter::class.java)
    }

    private val listingId by argument<Long>(ARG_LISTING_ID)
    private val projectId by argument<Long>(ARG_UNIT_ID)
    /**
     * These flags are nullable and always compared with == true, so a missing or null value counts
     * as false.
     */
    private val isTourLead by argument<Boolean?>(ARG_IS_TOUR_LEAD)
    private val isAddReq by argument<Boolean?>(ARG_IS_ADDRESS)
    private val isProjectLead by argument<Boolean?>(ARG_IS_PROJECT)
    private val isProjectBrochure by argument<Boolean?>(ARG_IS_PROJECT_BROCHURE)

    private lateinit var binding: FragmentLeadDialogContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        ViewUtils.resetState(this)

        // Reading scopeName here goes through the dialogScope delegate, whose callback builds the
        // scope with createFlowScope.
        Toothpick.inject(this, Toothpick.openScope(scopeName))

        super.onCreate(savedInstanceState)

        // Navigates only when no child fragment exists yet. After recreation the restored screen
        // is already in the container, and navigating again would add a second one.
        if (childFragmentManager.fragments.isEmpty()) {

            // The flags are checked in a fixed order: tour, then address, then project, with the
            // brochure flag only mattering for projects. For example, tour=true and address=true
            // opens the alt screen, and project=true with brochure=false opens the project screen.
            if (isTourLead == true) {
                navigator.navigateTo(ScreenFactory.LeadRequestScreens.leadRequestAltScreen())
            }
            else {
                if (isAddReq == true) {
                    navigator.navigateTo(ScreenFactory.LeadRequestScreens.leadRequestScreen())
                }
                else {
                    if (isProjectLead == true) {
                        if (isProjectBrochure == true)
                            navigator.navigateTo(ScreenFactory.LeadRequestScreens.leadRequestPromoScreen())
                        else
                            navigator.navigateTo(ScreenFactory.LeadRequestScreens.leadRequestProjectScreen())
                    }
                    else
                        navigator.navigateTo(ScreenFactory.LeadRequestScreens.leadRequestPlainScreen())
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentLeadDialogContainerBinding.bind(view)
        binding.imageView.setOnClickListener(::onCloseClick)

        // The tour title takes precedence. Otherwise the title depends on whether the presenter
        // reports a phone number: msg_title if so, the phone-required title if not.
        binding
            .messageTextView
            .text = if (isTourLead == true) {

                getString(R.string.msg_title_tour)
        }
        else if (presenter.canSubmitRequest()) {

            getString(R.string.msg_title)
        }
        else {

            getString(R.string.msg_title_phone_required)
        }
    }

    /**
     * Always sets the tour title, whatever arguments the dialog was created with. It needs
     * binding, so call it only after onViewCreated.
     */
    fun updateTitle() {
        binding
            .messageTextView
            .text = getString(R.string.msg_title_tour)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * getInstance runs before installModules, so the FlowRouter is resolved through the parent
     * scopes and then bound again in this scope by RouterModule.
     */
    private fun createFlowScope(scopeName: String) {
        val scope = Toothpick
            .openScopes(FlowScopes.topFlowScope, scopeName)

        val router = scope
            .getInstance(FlowRouter::class.java)

        scope.installModules(
            RouterModule.createRouterModule(router),
            ModuleFactory.createModule(::configureModule)
        )
    }

    /**
     * Both ids share the PrimitiveWrapper type and are told apart only by the ListingId and
     * ProjectId names.
     */
    private fun configureModule(module: Module) {
        module
            .bind(PrimitiveWrapper::class.java)
            .withName(ListingId::class.java)
            .toInstance(PrimitiveWrapper(listingId))

        module
            .bind(PrimitiveWrapper::class.java)
            .withName(ProjectId::class.java)
            .toInstance(PrimitiveWrapper(projectId))
    }

    private val scopeName by UiScopeDelegates.dialogScope(this, SCOPE_NAME) { scopeName ->
        createFlowScope(scopeName)
    }

    companion object {

        private const val ARG_LISTING_ID = "arg_listing_id"
        private const val ARG_IS_TOUR_LEAD = "arg_is_tour_lead"
        private const val ARG_IS_ADDRESS = "arg_is_address"
        private const val ARG_IS_PROJECT = "arg_is_project"
        private const val ARG_IS_PROJECT_BROCHURE = "arg_is_project_brochure"
        private const val ARG_UNIT_ID = "arg_unit_id"

        /**
         * Every flag defaults to false and projectId to 0L, and all six arguments are always
         * written, so each argument read finds a value.
         */
        fun create(
            listingId: Long,
            isTourLead: Boolean = false,
            isAddressReq: Boolean = false,
            isProjectLead: Boolean = false,
            projectId: Long = 0L,
            isProjectBrochureReq: Boolean = false): LeadRequestFlowDialogFragment {
            return LeadRequestFlowDialogFragment()
                .withArguments(
                    ARG_LISTING_ID to listingId,
                    ARG_IS_TOUR_LEAD to isTourLead,
                    ARG_IS_ADDRESS to isAddressReq,
                    ARG_IS_PROJECT to isProjectLead,
                    ARG_UNIT_ID to projectId,
                    ARG_IS_PROJECT_BROCHURE to isProjectBrochureReq)
        }

        const val SCOPE_NAME = "LEAD_REQUEST_FLOW_SCOPE"
    }
}
