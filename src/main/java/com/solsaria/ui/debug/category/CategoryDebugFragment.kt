/*
 * Shows three debug switches and a button for category behaviour, and forwards each user action to
 * CategoryDebugPresenter, which stores the choice and pushes the state back through the
 * CategoryDebugView methods. The presenter comes from the Toothpick debug flow scope, and the same
 * scope injects the fragment before super.onCreate. The show methods only move switch positions.
 * The toolbar arrow and the back key both end in presenter.goBack.
 */
package com.solsaria.ui.debug.category

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentDebugCategoryBinding
import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.mvp.MvpFragment
import app.di.FlowScopes
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.BackPressHandler
import toothpick.Toothpick

class CategoryDebugFragment : MvpFragment(R.layout.fragment_debug_category), CategoryDebugView, BackPressHandler {

    /**
     * Views are reached through this binding, so it is read only between onViewCreated and the
     * view's destruction.
     */
    private val binding: FragmentDebugCategoryBinding by viewBinding(FragmentDebugCategoryBinding::bind)

    @InjectPresenter
    lateinit var presenter: CategoryDebugPresenter

    @ProvidePresenter
    fun providePresenter(): CategoryDebugPresenter =
        Toothpick.openScope(FlowScopes.debugFlowScope)
                .getInstance(CategoryDebugPresenter::class.java)

    @Inject lateinit var debug: DebugSettingsHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies must be injected before the presenter is created in super.onCreate
        Toothpick.inject(this, Toothpick.openScope(FlowScopes.debugFlowScope))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // Switch mapping: first is details, second is SERP, third is cache use. Keep it in step
        // with the show methods below.
        binding.apply {
            secondSwitch.setOnCheckedChangeListener { _, isChecked -> presenter.setSerpEnabled(isChecked) }
            firstSwitch.setOnCheckedChangeListener { _, isChecked -> presenter.setDetailsEnabled(isChecked) }
            thirdSwitch.setOnCheckedChangeListener { _, isChecked -> presenter.setUseCache(isChecked) }
            button.setOnClickListener { presenter.onExtraAction() }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { presenter.goBack() }
    }

    /**
     * Handling back here sends the key through the same router exit as the toolbar arrow.
     */
    override fun onBackPressed() {
        presenter.goBack()
    }

    override fun showUseCache(value: Boolean) {
        binding.thirdSwitch.isChecked = value
    }

    override fun showDisabledInSerp(value: Boolean) {
        binding.secondSwitch.isChecked = value
    }

    override fun showDisabledInDetails(value: Boolean) {
        binding.firstSwitch.isChecked = value
    }

}
