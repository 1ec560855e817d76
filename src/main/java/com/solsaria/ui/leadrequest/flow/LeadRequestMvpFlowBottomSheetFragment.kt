/*
 * A bottom-sheet dialog hosts a multi-step lead request in a nested container. On creation it
 * opens a child Toothpick scope under the top flow scope and binds the listing and project ids
 * there. It then injects itself from that scope and, on a fresh start, navigates to one step
 * screen chosen from boolean arguments. The presenter is resolved from the same named scope. At
 * start the sheet is forced fully expanded, and the header text depends on whether the presenter
 * says a request can still be submitted.
 */
package com.solsaria.ui.leadrequest.flow

import android.os.Bundle
import android.view.View
import args.withArguments
import app.debug.ScreenFactory
import app.di.FlowScopes
import app.errorlog.ViewUtils
import navigation.navigateTo
import app.di.bottomSheetScope
import app.di.createRouterModule
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsaria.R
import com.solsaria.databinding.FragmentLeadBsheetContainerBinding
import com.solsaria.toothpick.ListingId
import com.solsaria.toothpick.ProjectId
import com.solsaria.utilities.extensions.argument
import com.valsarex.system.mvp.MvpFlowBSDialogFragment
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import toothpick.config.Module
import modules.module

/**
 * Flow dialog fragment for submitting lead requests
 * Hosts step screens via a nested navigator and exposes a close button
 */
class LeadRequestMvpFlowBottomSheetFragment : MvpFlowBSDialogFragment(), MvpView {
    @InjectPresenter lateinit var presenter: LeadRequestFlowPresenter
    private lateinit var binding: FragmentLeadBsheetContainerBinding

    // Opens the flow scope under the parent scope and installs the navigation and argument bindings
    private val scopeName: String by bottomSheetScope("LEAD_REQUEST_FLOW_SCOPE") { scopeName ->
        val scope = Toothpick.openScopes(FlowScopes.topFlowScope(), scopeName)
        val router = scope.getInstance(FlowRouter::class.java)
        // The FlowRouter taken from the new scope is wrapped by createRouterModule and installed
        // together with the id bindings from configureModule in a single call.
        scope.installModules(createRouterModule(router), module { configureModule(this) })
    }
    override fun getLayoutId(): Int = R.layout.fragment_lead_bsheet_container
    override fun getContainerId(): Int = R.id.container

    private val listingId: Long by argument(ARG_LISTING_ID)
    /**
     * The flags are nullable and default to null when the argument is missing. Every check
     * compares with == true, so null and false behave the same.
     */
    private val isTourLead: Boolean? by argument(ARG_IS_TOUR_LEAD, null)
    private val isAddReq: Boolean? by argument(ARG_IS_ADDRESS, null)
    private val isProjectLead: Boolean? by argument(ARG_IS_PROJECT, null)
    /**
     * projectId is read from ARG_UNIT_ID, the key newInstance stores it under. It defaults to 0L
     * when the caller passes no project.
     */
    private val projectId: Long by argument(ARG_UNIT_ID)
    private val isProjectBrochure: Boolean? by argument(ARG_IS_PROJECT_BROCHURE, null)
    private fun configureModule(module: Module) {
        with(module) {
            // Both bindings share the PrimitiveWrapper type, so only the ListingId and ProjectId
            // names tell them apart when they are injected.
            bind(PrimitiveWrapper::class.java).withName(ListingId::class.java).toInstance(PrimitiveWrapper(listingId))
            bind(PrimitiveWrapper::class.java).withName(ProjectId::class.java).toInstance(PrimitiveWrapper(projectId))
        }
    }
    fun setTitleText() {
        binding.textView.setText(getString(R.string.lead_request_sheet_title))
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        ViewUtils.resetState(this)
        // Injection runs before super.onCreate, using the scope name that the bottomSheetScope
        // delegate opened and configured.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        // Navigation runs only when the container has no child fragments. After recreation the
        // restored step is kept instead of a second first step being pushed on top.
        if (childFragmentManager.fragments.isEmpty()) {
            // Branch order sets priority: tour beats address, and address beats project. For
            // example, isTourLead=true with isProjectLead=true opens the alt screen. A project
            // lead opens the promo screen only when the brochure flag is true, and the project
            // screen otherwise. With no flags set, the plain screen opens.
            when {
                isTourLead == true -> navigator.navigateTo(ScreenFactory.LeadRequestScreens.leadRequestAltScreen())
                isAddReq == true -> navigator.navigateTo(ScreenFactory.LeadRequestScreens.leadRequestScreen())
                isProjectLead == true -> when(isProjectBrochure){
                    true -> navigator.navigateTo(ScreenFactory.LeadRequestScreens.leadRequestPromoScreen())
                    else -> navigator.navigateTo(ScreenFactory.LeadRequestScreens.leadRequestProjectScreen())
                }
                else -> navigator.navigateTo(ScreenFactory.LeadRequestScreens.leadRequestPlainScreen())
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // design_bottom_sheet is the Material dialog's sheet view. Setting STATE_EXPANDED opens it
        // fully rather than at peek height. Nothing happens if the dialog or view is null.
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            BottomSheetBehavior.from(sheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLeadBsheetContainerBinding.bind(view)
        binding.button.setOnClickListener(::onCloseClicked)
        binding.textView.run {
            // A tour lead always shows the generic title. Otherwise canSubmitRequest picks the
            // submit title when it returns true and the submitted title when it returns false.
            text = when{
                isTourLead == true -> getString(R.string.lead_request_sheet_title)
                presenter.canSubmitRequest() -> getString(R.string.lead_request_sheet_submit_title)
                else -> getString(R.string.lead_request_sheet_submitted_title)
            }
        }
    }
    override fun getTheme(): Int = R.style.AppTheme_BottomSheetDialogTheme
    /**
     * A back press at the root of the nested flow dismisses the whole sheet.
     */
    override fun onRootBack() { dismiss() }

    @ProvidePresenter
    fun createPresenter(): LeadRequestFlowPresenter {
        return Toothpick.openScope(scopeName).getInstance(LeadRequestFlowPresenter::class.java)
    }
    companion object {
        private const val ARG_LISTING_ID = "arg_listing_id"
        private const val ARG_IS_TOUR_LEAD = "arg_is_tour_lead"
        private const val ARG_IS_ADDRESS = "arg_is_address"
        private const val ARG_IS_PROJECT = "arg_is_project"
        private const val ARG_UNIT_ID = "arg_unit_id"
        private const val ARG_IS_PROJECT_BROCHURE = "arg_is_project_brochure"

        /**
         * Every flag defaults to false and projectId to 0L, so passing only a listingId leads to
         * the plain screen.
         */
        fun newInstance(listingId: Long,
                        isTourLead: Boolean = false,
                        isAddressReq: Boolean = false,
                        isProjectLead: Boolean = false,
                        projectId: Long = 0L,
                        isProjectBrochureReq: Boolean = false): LeadRequestMvpFlowBottomSheetFragment {
            return LeadRequestMvpFlowBottomSheetFragment().withArguments(
                ARG_LISTING_ID to listingId,
                ARG_IS_TOUR_LEAD to isTourLead,
                ARG_IS_ADDRESS to isAddressReq,
                ARG_IS_PROJECT to isProjectLead,
                ARG_UNIT_ID to projectId,
                ARG_IS_PROJECT_BROCHURE to isProjectBrochureReq
            )
        }
    }
}
