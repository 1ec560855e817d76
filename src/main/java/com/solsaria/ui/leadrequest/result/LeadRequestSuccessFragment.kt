/*
 * Shows the lead-request result screen, where the toolbar navigation, the action button and the
 * system back press all exit the same way. Both click handlers call onBackPressed, which hands
 * control to the presenter's goBack. The Moxy presenter is resolved from the Toothpick scope named
 * LEAD_REQUEST_FLOW_SCOPE, so that scope must be able to supply the presenter and its FlowRouter.
 */
package com.solsaria.ui.leadrequest.result

import navigation.BackPressHandler
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentLrResultBinding
import com.solsaria.ui.common.BaseFragment
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class LeadRequestSuccessFragment : BaseFragment(R.layout.fragment_lr_result), BackPressHandler, ILeadRequestSuccessView {

    @InjectPresenter
    lateinit var presenter: LeadRequestSuccessPresentor

    override fun onBackPressed() {
        presenter.goBack()
    }

    @ProvidePresenter
    fun createPresenter(): LeadRequestSuccessPresentor =
        Toothpick.openScope("LEAD_REQUEST_FLOW_SCOPE").getInstance(LeadRequestSuccessPresentor::class.java)

    private val binding: FragmentLrResultBinding by viewBinding(FragmentLrResultBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The method references fit View.OnClickListener, and both handlers ignore the clicked
            // view.
            toolbar.setNavigationOnClickListener(::onNavigationClick)
            actionButton.setOnClickListener(::onActionClick)
        }
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    private fun onActionClick(view: View) {
        onBackPressed()
    }
}
