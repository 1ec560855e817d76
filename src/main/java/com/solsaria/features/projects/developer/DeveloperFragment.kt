/*
 * Shows a project's developer (agency) block and takes its commands from DeveloperPresenter
 * through DeveloperView. The presenter and the injected fields both come from the Toothpick scope
 * whose name newInstance puts in the arguments. showLoadingProgress shows a spinner and hides
 * every content row. showBlock hides the spinner and binds each row from the agency data.
 * hideBlock collapses the whole container. Taps on the logo, the call button and the all-listings
 * button are passed back to the presenter, which holds the data they act on.
 */
package com.solsaria.features.projects.developer

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentDeveloperBinding
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.entity.AgancyInfo
import com.solsaria.utilities.coil.loadProjectLogo
import com.solsaria.utilities.dpToPx
import com.valsarex.system.mvp.MvpFragment
import app.extensions.nullIfEmpty
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import app.errorlog.setVisible

class DeveloperFragment : MvpFragment(R.layout.details_component_developer), DeveloperView {

    companion object {

        private const val ARGUMENT_SCOPE = "arg_scopeName"

        /**
         * The scope name must come through this factory, because scopeName below cannot resolve
         * without it.
         */
        fun newInstance(scopeName: String) = DeveloperFragment()
            .withArguments(ARGUMENT_SCOPE to scopeName)
    }

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    /**
     * Lazy, so it is first read in onCreate. requireArguments throws if there are no arguments,
     * and requireNotNull throws if the key is absent.
     */
    private val scopeName: String by lazy { requireNotNull(requireArguments().getString(ARGUMENT_SCOPE)) }

    @InjectPresenter
    lateinit var presenter: DeveloperPresenter

    private val binding: DetailsComponentDeveloperBinding by viewBinding { fragment: DeveloperFragment -> DetailsComponentDeveloperBinding.bind(fragment.requireView()) }

    @ProvidePresenter
    fun createPresenter(): DeveloperPresenter =
        Toothpick.openScope(scopeName).getInstance(DeveloperPresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before super.onCreate, so regionalSettingsHolder is set before any
        // later callback or view command reads it.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showBlock(data: AgancyInfo, isShowAgencySearch: Boolean, websiteUrl: String?) {
        with(binding) {
            // Undoes the spinner state left by showLoadingProgress. The bind calls below then
            // decide each row's visibility again.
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

        // A null or whitespace-only URL hides the row. The text is still assigned, so a hidden row
        // holds the blank value.
        val isHide = websiteUrl.isNullOrBlank()
        binding.website.setVisible(!isHide)
        binding.website.text = websiteUrl
    }

    override fun hideBlock() {
        // Only the container is hidden. Inner rows keep their last visibility until the next
        // showBlock or showLoadingProgress.
        binding.constraintLayout.setVisible(false)
    }

    override fun showLoadingProgress() {
        with(binding) {
            constraintLayout.setVisible(true)
            progressHolder1.setVisible(true)

            // Content rows stay hidden until showBlock binds them again.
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

    private fun bindLogo(agencyInfo: AgancyInfo) {
        agencyInfo.logo?.let {
            with(binding) {
                logo.setVisible(true)
                logo.loadProjectLogo(it)
                // The logo opens all listings even when bindAllListingsButton hides that button.
                logo.setOnClickListener { presenter.openAllListings() }
            }
        } ?: run {
            binding.logo.setVisible(false)
        }
    }

    private fun bindName(agencyInfo: AgancyInfo) {
        val language = regionalSettingsHolder.settings.language
        // Prefer the name in the current language, otherwise take the first one
        val localizedName = agencyInfo.name.firstOrNull { it.language == language } ?: agencyInfo.name.firstOrNull()
        val role = localizedName?.text

        with(binding) {
            role.let {
                name.setVisible(!it.isNullOrEmpty())
                name.text = it.orEmpty()
            }

            (sectionTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The top margin is set to 96dp on every bind and the other margins are kept.
                // Assigning layoutParams back makes the view re-layout with the change.
                setMargins(leftMargin, dpToPx(96), rightMargin, bottomMargin)
            }.also {
                sectionTitle.layoutParams = it
            }
        }
    }

    private fun bindPhone(agencyInfo: AgancyInfo) {
        // Null numbers are dropped and equal ones merged before joining with newlines. Phone "123"
        // with mobile "123" shows one line. With both null, the text is empty and the row is
        // hidden.
        val contacts = listOf(agencyInfo.phone, agencyInfo.mobile)
            .asSequence()
            .filter { it != null }
            .distinct()
            .joinToString("\n")
            .nullIfEmpty()

        with(binding) {
            phone.setVisible(!contacts.isNullOrEmpty())
            phone.text = contacts.orEmpty()
        }
    }

    private fun bindAddress(agencyInfo: AgancyInfo) {
        agencyInfo.address.let {
            with(binding) {
                address.setVisible(!it.isNullOrEmpty())
                address.text = it.orEmpty()
            }
        }
    }

    private fun bindReference(agencyInfo: AgancyInfo) {
        // The reference row is hidden on every bind, whatever the agency data holds.
        binding.reference.setVisible(false)
    }

    private fun bindCallButton(agencyInfo: AgancyInfo) {
        // Shown when either number exists. Clearing the listener otherwise keeps a handler from an
        // earlier bind off the hidden button.
        val isVisible = agencyInfo.phone != null || agencyInfo.mobile != null

        with(binding.btnCall) {
            setVisible(isVisible)
            if (isVisible) setOnClickListener { presenter.callAgency() } else setOnClickListener(null)
        }
    }

    private fun bindAllListingsButton(isAllListingsVisible: Boolean) {
        with(binding.butAllListings) {
            setVisible(isAllListingsVisible)
            if (isAllListingsVisible) setOnClickListener { presenter.openAllListings() } else setOnClickListener(null)
        }
    }
}
