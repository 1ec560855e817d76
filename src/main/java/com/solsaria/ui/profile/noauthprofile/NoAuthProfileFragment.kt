/*
 * Shows the profile screen for a user who is not logged in, with a Moxy presenter taken from the
 * profile flow Toothpick scope. Each button and the settings menu item forwards to one presenter
 * method. The estimate button, the properties button and the valuation title are visible only when
 * the presenter reports valuation as available. The binder class below tells Moxy to fill the
 * presenter field from createPresenter.
 */
package com.solsaria.ui.profile.noauthprofile

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import navigation.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentNoAuthProfileBinding
import com.valsarex.system.mvp.MvpFragment
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.di.FlowScopes
import toothpick.Toothpick
import app.errorlog.setVisible

class NoAuthProfileFragment :
    MvpFragment(R.layout.fragment_no_auth_profile),
    MvpView, BackPressHandler {
    @InjectPresenter
    lateinit var presenter: NoAuthProfilePresenter

    @ProvidePresenter
    fun createPresenter(): NoAuthProfilePresenter {
        // Takes the presenter from the profile flow scope, so it uses that scope's bindings,
        // including the router that goBack exits through.
        return Toothpick.openScope(FlowScopes.profileFlowScope)
            .getInstance(NoAuthProfilePresenter::class.java)
    }

    private val binding by viewBinding(FragmentNoAuthProfileBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection uses the same profile flow scope as createPresenter, and it runs before
        // super.onCreate.
        Toothpick.inject(this, Toothpick.openScope(FlowScopes.profileFlowScope))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        // setupViews calls presenter.isValuationAvailable, so the presenter must already be bound
        // when the view is created.
        setupViews()
    }

    private fun setupViews() {
        binding.secondButton.setOnClickListener(::onLoginClick)
        binding.btnEstimate.setOnClickListener(::onEstimateClick)
        binding.btnProperties.setOnClickListener(::onPropertiesClick)
        // Checked once for each view creation, so a locale change shows up only after the view is
        // created again.
        val isValuationAvailable = presenter.isValuationAvailable()
        binding.btnEstimate.setVisible(isValuationAvailable)
        binding.btnProperties.setVisible(isValuationAvailable)
        binding.valuationTitle.setVisible(isValuationAvailable)
    }

    private fun onLoginClick(view: View) {
        presenter.openAuth()
    }

    private fun onEstimateClick(view: View) {
        presenter.openEstimate()
    }

    private fun onPropertiesClick(view: View) {
        presenter.openProperties()
    }

    private fun setupMenu() {
        binding.toolbar.inflateMenu(R.menu.profile_menu)
        binding.toolbar.setOnMenuItemClickListener(::onMenuItemClick)
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        // Returns true only for the settings item, which marks it as handled; every other item
        // returns false and stays unhandled.
        return when (item.itemId) {
            R.id.action_settings -> {
                presenter.openSettings()
                true
            }
            else -> false
        }
    }

    override fun navigateBack() {
        presenter.goBack()
    }
}

/** Moxy finds this binder by the fragment's class name plus "$$PresentersBinder". */
class `NoAuthProfileFragment$$PresentersBinder` : moxy.PresenterBinder<NoAuthProfileFragment>() {
    /**
     * Binds exactly one field, the presenter declared in the fragment.
     */
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in NoAuthProfileFragment>> = listOf(PresenterBinder())

    inner class PresenterBinder : moxy.presenter.PresenterField<NoAuthProfileFragment>("presenter", null, NoAuthProfilePresenter::class.java) {
        override fun bind(target: NoAuthProfileFragment, presenter: moxy.MvpPresenter<*>) {
            // The presenter Moxy hands over here comes from providePresenter below, so the cast
            // matches createPresenter's return type.
            target.presenter = presenter as NoAuthProfilePresenter
        }

        override fun providePresenter(delegated: NoAuthProfileFragment): moxy.MvpPresenter<*> = delegated.createPresenter()
    }
}
