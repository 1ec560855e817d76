/*
 * Shows an agent's agency card with logo, name, phone numbers, address and reference, hiding each
 * part whose value is missing, plus a button that opens the agency. The fragment opens the
 * Toothpick scope named in its arguments, injects itself from it and builds its Moxy presenter
 * from that same scope, so both share the caller's bindings. The presenter pushes data through
 * showBlock. Taps on the logo or the button go back to the presenter's openAgency.
 */
package com.solsaria.features.agent.ui.agency

import android.os.Bundle
import args.withArguments
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.AgentpageComponentAgencyBinding
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.entity.AgancyInfo
import com.solsaria.utilities.coil.loadImageWithMode
import com.valsarex.system.mvp.MvpFragment
import app.extensions.nullIfEmpty
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import app.errorlog.setVisible

class AgentAgencyFragment : MvpFragment(R.layout.agentpage_component_agency), AgentAgencyView {

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    @InjectPresenter
    lateinit var presenter: AgentAgencyPresenter

    /**
     * Read lazily from the arguments that newInstance stores. getString yields null if the key is
     * absent.
     */
    private val scopeName: String? by lazy { requireArguments().getString(ARG_SCOPE_NAME) }

    @ProvidePresenter
    fun createPresenter(): AgentAgencyPresenter {
        val scope = Toothpick.openScope(scopeName)
        return scope.getInstance(AgentAgencyPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so regionalSettingsHolder is filled before the
        // base class's creation steps run.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    private val bindingDelegate: ViewBindingProperty<AgentAgencyFragment, AgentpageComponentAgencyBinding> =
        viewBinding(AgentpageComponentAgencyBinding::bind)
    private val binding by bindingDelegate

    companion object {
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        /**
         * The fragment must be built here so that requireArguments finds the scope name.
         */
        fun newInstance(scopeName: String) = AgentAgencyFragment().withArguments(
            ARG_SCOPE_NAME to scopeName
        )
    }

    /**
     * If show is false or data is null, the whole block is hidden. Otherwise each bind step sets
     * the visibility of its own part.
     */
    override fun showBlock(show: Boolean, data: AgancyInfo?) = with(binding) {
        constraintLayout.setVisible(true)

        if (show && data != null) {
            constraintLayout.setVisible(true)
            bindLogo(data)
            bindName(data)
            bindPhones(data)
            bindAddress(data)
            bindReference(data)
            bindAgencyButton()
        } else {
            constraintLayout.setVisible(false)
        }
    }

    private fun bindAddress(data: AgancyInfo) = with(binding) {
        val address = data.address
        this.address.setVisible(!address.isNullOrEmpty())
        this.address.text = address.orEmpty()
    }

    private fun bindAgencyButton() = with(binding) {
        btnAgencyPage.setVisible(true)
        btnAgencyPage.setOnClickListener { presenter.openAgency() }
    }

    private fun bindLogo(data: AgancyInfo) = with(binding) {
        // The logo is shown, loaded and made clickable only when the entity has one.
        val hasLogo = data.logo != null
        logo.setVisible(hasLogo)

        if (hasLogo) {
            this.logo.loadImageWithMode(data.logo)

            logo.setOnClickListener {
                presenter.openAgency()
            }
        }
    }

    private fun bindName(data: AgancyInfo) {
        val regionLang = regionalSettingsHolder.settings.language
        // Picks the name entry whose language matches the regional setting, else the first entry.
        // For example, entries in languages A and B with region B give B's text. An empty list
        // gives null, which hides the view.
        val name = (data.name.firstOrNull { it.language == regionLang }
            ?: data.name.firstOrNull())?.text

        binding.name.setVisible(!name.isNullOrEmpty())
        binding.name.text = name.orEmpty()
    }

    private fun bindPhones(data: AgancyInfo) {
        // Null numbers are dropped, duplicates removed and the rest joined one per line, so the
        // same number in phone and mobile shows once. When both are null the empty string becomes
        // null and the view is hidden.
        val phone = listOf(data.phone, data.mobile)
            .asSequence()
            .filter { it != null }
            .distinct()
            .joinToString("\n")
            .nullIfEmpty()

        binding.phone.setVisible(!phone.isNullOrEmpty())
        binding.phone.text = phone.orEmpty()
    }

    private fun bindReference(data: AgancyInfo) {
        val reference = data.reference
        binding.reference.setVisible(!reference.isNullOrEmpty())
        // The label prefix is added only when a reference exists.
        if (!reference.isNullOrEmpty()) {
            binding.reference.text = "Reference: $reference"
        }
    }
}
