/*
 * Shows a project's agent section. Toothpick injects the fragment from the scope named in its
 * arguments, and Moxy attaches AgentPresenter from the same scope. The presenter's showData calls
 * decide whether the section is visible and, when it is, fill in the name, phone button and
 * comment. Both injection and presenter creation read the scope name, so the fragment must be
 * built through newInstance.
 */
package com.solsaria.features.projects.agent

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.updateMargins
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentProjectagentBinding
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.ui.details.agent.AgentInfo
import com.solsaria.ui.details.agent.AgentInfoOnDetailsUi
import com.solsaria.utilities.dpToPx
import com.valsarex.system.mvp.MvpFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import app.errorlog.setVisible

class AgentFragment : MvpFragment(R.layout.details_component_projectagent), AgentView {

    @InjectPresenter
    lateinit var presenter: AgentPresenter

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    private val binding by viewBinding(DetailsComponentProjectagentBinding::bind)

    /**
     * If the comment list is null or empty, or the chosen entry has null text, the view is hidden
     * and keeps whatever text it had before.
     */
    private fun showComment(data: AgentInfoOnDetailsUi) {
        with(binding) {
            if (data.showComments) {
                // Prefer the comment in the current language, otherwise the first one
                val commentText: String? = data.agentInfo.comment
                    ?.find { it.language == regionalSettingsHolder.settings.language }
                    ?.text
                    ?: data.agentInfo.comment?.firstOrNull()?.text
                comment.setVisible(commentText != null)
                commentText?.let { comment.text = it }
            } else {
                comment.setVisible(false)
            }
        }
    }

    private fun showName(info: AgentInfo) {
        with(binding.name) {
            // Null or empty names hide the view, but the text is still set, using an empty string
            // when the name is null.
            setVisible(info.name.isNullOrEmpty().not())
            text = info.name ?: ""
        }

        // Any non-null name, even an empty one, moves the section title down to 96 dp from the top
        // and keeps its other margins; no later call here puts the old top margin back.
        info.name?.let {
            val params = (binding.sectionTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
                updateMargins(
                    left = leftMargin,
                    top = 96.dpToPx(),
                    right = rightMargin,
                    bottom = bottomMargin
                )
            }
            binding.sectionTitle.layoutParams = params
        }
    }


    /**
     * With a phone, the main button shows the number and a click asks the presenter to open the
     * dialer; the mobile button is hidden in both branches.
     */
    private fun showPhoneButton(info: AgentInfo) {
        with(binding) {
            info.phone?.let {
                btnPhone.setVisible(true)
                btnPhone.text = it
                btnPhone.setOnClickListener { presenter.openPhone() }
                btnPhoneMobile.setVisible(false)
            } ?: kotlin.run {
                btnPhone.setVisible(false)
                btnPhoneMobile.setVisible(false)
            }
        }

    }

    /**
     * Section visibility follows show alone, and the content is refilled only when data is also
     * given, so showData(false) leaves the last filled views hidden underneath.
     */
    override fun showData(show: Boolean, data: AgentInfoOnDetailsUi?) {
        binding.constraintLayout.setVisible(show)
        if (show && data != null) {
            renderInfo(data.agentInfo)
            showName(data.agentInfo)
            showPhoneButton(data.agentInfo)
            showComment(data)
            renderExtras(data)
        }
    }

    private fun renderExtras(data: AgentInfoOnDetailsUi) {

    }

    private fun renderInfo(info: AgentInfo) {

    }

    @ProvidePresenter
    fun createPresenter(): AgentPresenter {
        // Opens the same scope as onCreate, so the presenter comes from the injector tree that
        // supplied the fragment's fields.
        return Toothpick.openScope(this.scopeName).getInstance(AgentPresenter::class.java)
    }

    /**
     * Read lazily; requireArguments throws if the fragment has no argument bundle.
     */
    private val scopeName: String? by lazy { requireArguments().getString(ARG_KEY_SCOPE_NAME) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that regionalSettingsHolder is already set
        // before the base class begins its own creation work.
        Toothpick.inject(this, Toothpick.openScope(this.scopeName))
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun newInstance(scopeName: String) = AgentFragment().withArguments(ARG_KEY_SCOPE_NAME to scopeName)

        private const val ARG_KEY_SCOPE_NAME = "arg_scopeName"
    }
}
