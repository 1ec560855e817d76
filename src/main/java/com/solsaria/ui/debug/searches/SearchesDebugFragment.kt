/*
 * Debug screen with a toolbar and three buttons that hand every user action straight to
 * SearchesDebugPresenter and keep no state of their own. Dependencies come from the debug flow
 * Toothpick scope, which serves both the fragment's fields and the presenter built for Moxy. The
 * back key and the toolbar arrow both end in the presenter's goBack.
 */
package com.solsaria.ui.debug.searches

import android.os.Bundle
import android.view.View
import app.di.FlowScopes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentDebugSearchesBinding
import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.mvp.MvpFragment
import toothpick.Toothpick
import javax.inject.Inject
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.BackPressHandler

class SearchesDebugFragment : MvpFragment(R.layout.fragment_debug_searches), SearchesDebugView, BackPressHandler {

    @Inject
    lateinit var debug: DebugSettingsHolder

    @InjectPresenter
    lateinit var presenter: SearchesDebugPresenter

    @ProvidePresenter
    fun providePresenter(): SearchesDebugPresenter {
        // Moxy calls this through the generated binder; Toothpick builds the presenter from the
        // debug flow scope with its constructor dependencies.
        return Toothpick.openScopes(FlowScopes.debugFlowScope).getInstance(SearchesDebugPresenter::class.java)
    }

    /**
     * The delegate ties the binding to the fragment's view, so it is touched only from
     * onViewCreated on.
     */
    private val binding by viewBinding(FragmentDebugSearchesBinding::bind)

    override fun onBackPressed() {
        presenter.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the @Inject fields are already set when the
        // base class's onCreate runs.
        Toothpick.inject(this, Toothpick.openScopes(FlowScopes.debugFlowScope))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindToolbar()
        bindClickListeners()
    }

    private fun bindToolbar() {
        binding.toolbar.setNavigationOnClickListener { onToolbarNavigationClicked() }
    }

    private fun bindClickListeners() {
        with(binding) {
            // The first button clears the home cache, the second refreshes searches and the third
            // goes to clearSavedSearches.
            thirdButton.setOnClickListener { onClearSearchesClicked() }
            secondButton.setOnClickListener { onRefreshClicked() }
            firstButton.setOnClickListener { onClearCacheClicked() }
        }
    }

    private fun onRefreshClicked() {
        presenter.refreshSearches()
    }

    private fun onClearSearchesClicked() {
        presenter.clearSavedSearches()
    }

    private fun onClearCacheClicked() {
      presenter.clearHomeCache()
    }

    private fun onToolbarNavigationClicked() {
        presenter.goBack()
    }
}
