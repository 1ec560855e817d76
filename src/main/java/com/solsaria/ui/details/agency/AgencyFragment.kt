/*
 * Shows an agency contact block as the view side of AgencyPresenter: logo, name, phones, address,
 * reference, website, and call and all-listings buttons. Its dependencies and its presenter both
 * come from a Toothpick scope whose name is passed in the arguments by newInstance. The presenter
 * drives the block through hideBlock, showLoadingProgress and showBlock. Click handlers call back
 * into presenter.openCall or openAllListings.
 */
package com.solsaria.ui.details.agency

import android.os.Bundle
import android.view.View
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentAgencyBinding
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.entity.AgancyInfo
import com.solsaria.utilities.coil.loadImageWithMode
import com.valsarex.system.mvp.MvpFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.extensions.nullIfEmpty
import toothpick.Toothpick
import app.errorlog.setVisible

class AgencyFragment : MvpFragment(R.layout.details_component_agency), AgencyView {

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    @InjectPresenter
    lateinit var presenter: AgencyPresenter

    private val binding by viewBinding(DetailsComponentAgencyBinding::bind)
    /**
     * Read lazily, so the argument bundle is consulted once, when onCreate or providePresenter
     * first needs the scope.
     */
    private val scopeName by lazy { requireArguments().getString(ARG_SCOPE_NAME) }

    @ProvidePresenter
    fun providePresenter(): AgencyPresenter {
        return Toothpick.openScope(scopeName).getInstance(AgencyPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects regionalSettingsHolder from the same scope before super.onCreate runs, so it is
        // already set when later lifecycle steps read it.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun hideBlock() {
        binding.constraintLayout.setVisible(false)
    }

    /**
     * Shows the container with only the progress indicator and hides every content view, so data
     * from an earlier showBlock does not stay on screen.
     */
    override fun showLoadingProgress() {
        with(binding) {
            constraintLayout.setVisible(true)

            progressHolder1.setVisible(true)

            logo.setVisible(false)
            name.setVisible(false)
            phone.setVisible(false)
            address.setVisible(false)
            reference.setVisible(false)
            btnCall.setVisible(false)
            website.setVisible(false)
            butAllListings.setVisible(false)
        }
    }

    override fun showBlock(data: AgancyInfo, isShowAgencySearch: Boolean) {
        with(binding) {
            constraintLayout.setVisible(true)

            progressHolder1.setVisible(false)
        }

        bindLogo(data)
        bindName(data)
        bindPhone(data)
        bindAddress(data)
        bindReference(data)
        bindCallButton(data)
        bindAllListingsButton(isShowAgencySearch)
        // The website uses isNullOrBlank, so a whitespace-only URL is hidden, while the other
        // fields only check isNullOrEmpty.
        binding.website.setVisible(!data.websiteUrl.isNullOrBlank())
        binding.website.text = data.websiteUrl
    }

    private fun bindLogo(data: AgancyInfo) {
        val hasLogo = data.logo != null

        binding.logo.setVisible(hasLogo)

        if (hasLogo) {
            binding.logo.loadImageWithMode(data.logo)
            binding.logo.setOnClickListener { onLogoClick(it) }
        }
    }

    private fun onLogoClick(view: View) = presenter.openAllListings()

    private fun bindName(data: AgancyInfo) {
        // Picks the name whose language matches the current regional setting and falls back to the
        // first entry. With names en "Acme" and de "Akme" and language fr, it shows "Acme". An
        // empty list hides the view.
        val language = regionalSettingsHolder.settings.language
        val text = data.name.firstOrNull { it.language == language }
            ?: data.name.firstOrNull()

        binding.name.setVisible(!text?.text.isNullOrEmpty())

        binding.name.text = text?.text ?: ""
    }

    private fun bindPhone(data: AgancyInfo) {
        // Phone and mobile are joined one per line with duplicates removed. Phone "123" with
        // mobile "123" gives one line; null phone with mobile "456" gives "456". Both null give an
        // empty joined string, and the view is hidden either way because isNullOrEmpty covers null
        // and empty.
        val text = listOf(data.phone, data.mobile)
            .asSequence()
            .filter { it != null }
            .distinct()
            .joinToString(separator = "\n")
            .nullIfEmpty()

        binding.phone.setVisible(!text.isNullOrEmpty())

        binding.phone.text = text ?: ""
    }

    private fun bindAddress(data: AgancyInfo) {
        binding.address.setVisible(!data.address.isNullOrEmpty())
        binding.address.text = data.address ?: ""
    }

    private fun bindReference(data: AgancyInfo) {
        val hasReference = !data.reference.isNullOrEmpty()

        binding.reference.setVisible(hasReference)

        if (hasReference) {
            binding.reference.text = "Reference: ${data.reference}"
        }
    }

    private fun bindCallButton(data: AgancyInfo) {
        // The button shows when either number is non-null. Otherwise its listener is cleared, so a
        // hidden button keeps no handler from an earlier binding.
        val hasMobile = (data.phone != null || data.mobile != null)

        binding.btnCall.setVisible(hasMobile)

        if (hasMobile) {
            binding.btnCall.setOnClickListener { onCallClick(it) }
        } else {
            binding.btnCall.setOnClickListener(null)
        }
    }

    private fun onCallClick(view: View) = presenter.openCall()

    private fun bindAllListingsButton(showAgencySearch: Boolean) {
        binding.butAllListings.setVisible(showAgencySearch)

        if (showAgencySearch) {
            binding.butAllListings.setOnClickListener { onAllListingsClick(it) }
        } else {
            binding.butAllListings.setOnClickListener(null)
        }
    }

    private fun onAllListingsClick(view: View) = presenter.openAllListings()

    companion object {
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        // The arguments set here are the only source of scopeName. A fragment created without them
        // makes requireArguments throw.
        fun newInstance(scopeName: String) = AgencyFragment().withArguments(
            ARG_SCOPE_NAME to scopeName
        )
    }
}
