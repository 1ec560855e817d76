/*
 * Shows an agent's avatar, name, a label and a job title, where the title can end in a tappable
 * agency name that asks the presenter to open that agency. The presenter comes from a Toothpick
 * scope whose name travels in the fragment arguments, and it drives the screen through showData.
 * showData toggles the whole container and then runs the avatar, name and job-title bind steps.
 * Field injection into the same scope runs before super.onCreate.
 */
package com.solsaria.features.agent.ui.about

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.AgentpageComponentAboutBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.entity.AgentPageData
import com.solsaria.model.entity.LocalizedText
import com.solsaria.utilities.coil.clearImage
import com.solsaria.utilities.coil.loadUserAvatar
import com.valsarex.system.mvp.MvpFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import app.errorlog.ViewUtils

class AboutAgentFragment : MvpFragment(R.layout.agentpage_component_about), AboutAgentView {

    @InjectPresenter
    lateinit var presenter: AboutAgentPresenter

    @Inject lateinit var uiLocalizer: UiLocalizer
    /**
     * Its current language decides which of the agency's localized names goes into the title.
     */
    @Inject lateinit var regionalSettingsHolder: RegionalSettingsHolder

    private val binding by viewBinding(AgentpageComponentAboutBinding::bind)

    companion object {

        // The scope name goes into the arguments so that scopeName can read it back, including
        // after the fragment is recreated from saved state.
        fun newInstance(scopeName: String): AboutAgentFragment {
            return AboutAgentFragment().withArguments(Args.SCOPE_NAME to scopeName)
        }
    }

    // Prefers the text in the current language, otherwise the first one.
    private fun List<LocalizedText>.findLocalizedText(): LocalizedText? {
        // Returns null only for an empty list.
        return firstOrNull { it.language == regionalSettingsHolder.settings.language } ?: firstOrNull()
    }

    private fun bindJobInfo(data: AgentPageData) {
        val agentTitle = data.agentInfo.jobTitle
        // Null when agancyInfo is missing or its name list is empty, which leads to a plain title
        // with no link.
        val agencyName = data.agancyInfo?.name?.findLocalizedText()

        // Set before the early return below, so the label updates even when there is no job title.
        ViewUtils.setVisible(binding.tvGaLabel, data.agentInfo.hasGlobalAgentLebel)

        // With no title, the agency link is skipped even if the agency is known.
        if (agentTitle.isNullOrEmpty()) {
            ViewUtils.setVisible(binding.tvJobTitle, false)
            return
        }

        ViewUtils.setVisible(binding.tvJobTitle, true)

        if (agencyName != null) {
            val fullTitle = resources.getString(R.string.valsarex_agentpage_hello_with_office, agentTitle, agencyName.text)

            // The agency name at the end of the title opens the agency.
            val title: SpannableString = SpannableString(fullTitle)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    this@AboutAgentFragment.presenter.openAgency()
                }
            }
            // The span covers the last agencyName.text.length characters. For example, a
            // 20-character title with a 5-character agency name gets a span from 15 to 20, and
            // EXCLUSIVE_EXCLUSIVE keeps text added at either edge out of the link.
            title.setSpan(clickableSpan, fullTitle.length - agencyName.text.length, fullTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.tvJobTitle.text = title
            // Without LinkMovementMethod, touches never reach the ClickableSpan. The transparent
            // highlight stops a coloured box from appearing on press.
            binding.tvJobTitle.movementMethod = LinkMovementMethod.getInstance()
            binding.tvJobTitle.highlightColor = Color.TRANSPARENT
        } else {
            binding.tvJobTitle.text = agentTitle
        }
    }

    private fun bindAvatar(data: AgentPageData) {
        val avatar = data.agentInfo.avatarUrl

        // This runs on every showData, so the null branch must also clear whatever an earlier
        // avatar load left in the view.
        if (avatar != null) {
            binding.avatar.loadUserAvatar(avatar)
        } else {
            binding.avatar.clearImage()
            binding.avatar.setImageResource(R.drawable.agentpage_avatar_placeholder)
        }
    }

    private fun bindName(data: AgentPageData) {
        val name = data.agentInfo.fullName
        // An empty name hides the view, but the text is still assigned.
        ViewUtils.setVisible(binding.tvName, name.isNotEmpty())
        binding.tvName.text = name
    }

    /**
     * show=false only hides the container and leaves old content bound. show=true with null data
     * shows the container without rebinding.
     */
    override fun showData(show: Boolean, data: AgentPageData?) {
        val container = binding.constraintLayout
        ViewUtils.setVisible(container, show)
        if (show && data != null) {
            bindAvatar(data)
            bindName(data)
            bindJobInfo(data)
        }
    }

    @ProvidePresenter
    fun createPresenter(): AboutAgentPresenter = Toothpick.openScope(scopeName).getInstance(AboutAgentPresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Done before super.onCreate, so the injected fields are set before any later lifecycle
        // callback runs.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    /**
     * Lazy, so the arguments are read on first use. requireArguments throws if the fragment was
     * created without arguments.
     */
    private val scopeName: String? by lazy { requireArguments().getString(Args.SCOPE_NAME) }

    private object Args {
        /**
         * The key that newInstance writes and scopeName reads.
         */
        const val SCOPE_NAME = "arg_scopeName"
    }
}
