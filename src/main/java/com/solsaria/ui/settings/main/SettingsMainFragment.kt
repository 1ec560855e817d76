/*
 * Shows the main settings screen. Two rows open the locale picker and the currency picker through
 * the presenter, and showSelectedLocale fills in their text. Moxy gets the presenter through the
 * binder class below, which calls providePresenter, so the presenter comes from the Toothpick
 * settings flow scope. On each onResume the fragment asks the presenter to push the current values
 * again, so a change made on a picker screen shows up when the user comes back.
 */
package com.solsaria.ui.settings.main

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentSettingsBinding
import com.solsaria.features.localization.SelectedLocale
import com.solsaria.ui.common.BaseFragment
import app.di.FlowScopes
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import java.util.Currency

class SettingsMainFragment : BaseFragment(R.layout.fragment_settings), SettingsMainView {
  private val scopeName = FlowScopes.settingsFlowScope

  @InjectPresenter
  lateinit var presenter: SettingsMainPresenter

  @ProvidePresenter
  fun providePresenter(): SettingsMainPresenter =
    Toothpick.openScope(scopeName).getInstance(SettingsMainPresenter::class.java)

  private val binding: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind)

  override fun onResume() {
    super.onResume()
    presenter.updateViewState()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindListeners()
  }

  private fun bindListeners() {
    binding.toolbar.setNavigationOnClickListener { presenter.navigateBack() }
    // The row ids give no hint of their meaning. The presenter calls show that constraintLayout2
    // is the locale row and constraintLayout1 is the currency row.
    binding.constraintLayout2.setOnClickListener {
      presenter.openLocaleScreen()
    }
    binding.constraintLayout1.setOnClickListener {
      presenter.openCurrencyScreen()
    }
  }

  override fun showSelectedLocale(selectedLocale: SelectedLocale, currencyCode: String) {
    // Language and country are both named in the locale's own language, so fr_FR gives "Français,
    // France". A locale with no country gives text that ends in ", ".
    with(selectedLocale) {
      binding.textView2.text =
        "${locale.getDisplayLanguage(locale).capitalize(locale)}, ${locale.getDisplayCountry(locale)}"
    }
    try {
      // This throws for a code that is not a supported ISO 4217 code. The catch below then shows
      // the bare code.
      val currencyObj = Currency.getInstance(currencyCode)
      // The symbol is only shown when it differs from the code itself
      val currencyDisplayCode =
        if (currencyCode != currencyObj.symbol) "$currencyCode (${currencyObj.symbol})" else currencyCode
      binding.textView1.text =
        "${currencyObj.getDisplayName(selectedLocale.locale).capitalize(selectedLocale.locale)}, $currencyDisplayCode"
    } catch (ex: Exception) {
      binding.textView1.text = currencyCode
    }
  }

  override fun onBackPressed() {
    presenter.navigateBack()
  }
}

/** Moxy finds this binder by the fragment's class name plus "$$PresentersBinder". */
class `SettingsMainFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsMainFragment>() {
    /**
     * Moxy calls this to learn which fields to fill. The only entry covers the presenter property.
     */
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in SettingsMainFragment>> = listOf(PresenterBinder())

    inner class PresenterBinder : moxy.presenter.PresenterField<SettingsMainFragment>("presenter", null, SettingsMainPresenter::class.java) {
        override fun bind(target: SettingsMainFragment, presenter: moxy.MvpPresenter<*>) {
            target.presenter = presenter as SettingsMainPresenter
        }

        // Moxy gets the presenter through the fragment's method, so it comes from the Toothpick
        // scope.
        override fun providePresenter(delegated: SettingsMainFragment): moxy.MvpPresenter<*> = delegated.providePresenter()
    }
}
