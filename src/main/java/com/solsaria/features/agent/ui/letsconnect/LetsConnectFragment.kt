/*
 * Shows an agent's contact section, made up of social network icons, a website link and a WeChat
 * ID, each hidden when the agent data lacks it. The presenter pushes data through showAgentPage,
 * which looks up each network by type among the agent's social contacts and binds taps to
 * presenter.openLink. The WeChat button starts shortened and switches to the full ID and copy mode
 * on its first tap, a change tracked in showFullWeChat. The presenter and localizer come from the
 * Toothpick scope whose name is passed in the fragment arguments, so the fragment is meant to be
 * built with newInstance.
 */
package com.solsaria.features.agent.ui.letsconnect

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import app.args.truncate
import args.withArguments
import app.errorlog.setVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import com.solsaria.R
import com.solsaria.databinding.AgentpageComponentLetsconnectBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.entity.AgentInfo
import com.solsaria.model.entity.AgentPageData
import com.solsaria.model.entity.ScoialContact
import com.valsarex.system.mvp.MvpFragment

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import toothpick.Toothpick

class LetsConnectFragment : MvpFragment(R.layout.agentpage_component_letsconnect), LetsConnectView {

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    private val binding: AgentpageComponentLetsconnectBinding by viewBinding(AgentpageComponentLetsconnectBinding::bind)

    @InjectPresenter
    lateinit var presenter: LetsConnectPresenter

    /**
     * Opens the same named scope that onCreate injects from, so the presenter and the injected
     * fields share one scope.
     */
    @ProvidePresenter
    fun providePresenter(): LetsConnectPresenter = Toothpick
        .openScope(scopeName)
        .getInstance(LetsConnectPresenter::class.java)

    /**
     * Lazy, so the arguments are read only on first use; requireArguments throws if the fragment
     * has no arguments, as with the plain constructor.
     */
    private val scopeName: String? by lazy { resolveScopeName(this) }

    /**
     * Stays true after the first reveal, so a later showAgentPage keeps showing the full WeChat ID
     * instead of the shortened one.
     */
    private var showFullWeChat = false


    override fun showAgentPage(show: Boolean, data: AgentPageData?) {
        // Visibility is first set from show, then replaced below by whether any contact exists;
        // with show true but null data, the container stays visible with its earlier contents.
        binding.constraintLayout.setVisible(show)

        if (!show) return
        val data = data ?: return

        bindWeChat(data.agentInfo)

        val socialContacts: List<ScoialContact> = data.agentInfo.socialContacts
        // Type matching ignores case and takes the first contact of each type, so if "Facebook"
        // and "facebook" both exist, only the first one's contact is used.
        val facebookLink = socialContacts.firstOrNull { it.type.lowercase() == "facebook" }?.contact
        val linkedinLink = socialContacts.firstOrNull { it.type.lowercase() == "linkedin" }?.contact
        val instagramLink = socialContacts.firstOrNull { it.type.lowercase() == "instagram" }?.contact
        val telegramLink = socialContacts.firstOrNull { it.type.lowercase() == "telegram" }?.contact
        val twitterLink = socialContacts.firstOrNull { it.type.lowercase() == "twitter" }?.contact
        val skypeLink = socialContacts.firstOrNull { it.type.lowercase() == "skype" }?.contact
        val snapchatLink = socialContacts.firstOrNull { it.type.lowercase() == "snapchat" }?.contact
        val website = socialContacts.firstOrNull { it.type.lowercase() == "website" }?.contact

        // WeChat is not a social icon, but a WeChat ID alone still keeps the container shown.
        val hasSocial = listOfNotNull(
            facebookLink, linkedinLink, instagramLink, telegramLink, twitterLink, skypeLink, snapchatLink
        ).isNotEmpty()
        val hasWebsite = website != null

        // For example, no social contacts and no website but a non-blank weChat still shows the
        // container with only the WeChat row; if all three are missing, the section hides even
        // though show was true.
        binding.constraintLayout.setVisible(hasSocial || hasWebsite || !data.agentInfo.weChat.isNullOrBlank())
        binding.socialIcons.setVisible(hasSocial)
        binding.titleSocialnetworks.setVisible(hasSocial)

        // Inside a shown row, bindSocialLink hides each icon that has no link on its own.
        if (hasSocial) {
            bindSocialLink(facebookLink, binding.socialFacebook)
            bindSocialLink(linkedinLink, binding.socialLinkedin)
            bindSocialLink(instagramLink, binding.socialInstagram)
            bindSocialLink(telegramLink, binding.socialTelegram)
            bindSocialLink(twitterLink, binding.socialTwitter)
            bindSocialLink(skypeLink, binding.socialSkype)
            bindSocialLink(snapchatLink, binding.socialSnapchat)
        }

        binding.titleWebsite.setVisible(hasWebsite)
        binding.tvWebsiteLink.setVisible(hasWebsite)

        // The shown text drops the http or https prefix, but a tap opens the full original value.
        if (website != null) {
            binding.tvWebsiteLink.text = stripScheme(website)
            binding.tvWebsiteLink.setOnClickListener { presenter.openLink(website) }
            // Runs after the text is set because it wraps the current text; the span has an empty
            // URL and gives link styling, while the click listener does the opening.
            applyLinkSpan(binding.tvWebsiteLink)
        }
    }


    private fun bindWeChat(data: AgentInfo) {
        val weChat = data.weChat
        // A null or blank ID hides the title, the ID and the button together.
        if (weChat.isNullOrBlank()) {
            binding.btnWeChat.setVisible(false)
            binding.btnShowWeChat.setVisible(false)
            binding.weChatTitle.setVisible(false)
            return
        }

        binding.btnWeChat.setVisible(true)
        // Shows the full ID once it has been revealed, otherwise the form returned by truncate(3).
        binding.btnWeChat.text = if (showFullWeChat) weChat else weChat.truncate(3)
        binding.btnShowWeChat.setVisible(true)
        binding.weChatTitle.setVisible(true)
        // The first tap reveals the full ID, later taps copy it to the clipboard.
        binding.btnShowWeChat.setOnClickListener {
            showFullWeChat = true
            binding.btnWeChat.text = weChat
            // Clearing the text leaves the button showing only the copy icon.
            binding.btnShowWeChat.text = ""
            binding.btnShowWeChat.icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_contact_copy, null)
            // Replaces the reveal listener, so revealing happens once per binding; a later
            // bindWeChat call sets the reveal listener again.
            binding.btnShowWeChat.setOnClickListener {
                val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // LABEL_WECHAT becomes the clip's label, and the clip text is the full ID.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(LABEL_WECHAT, weChat))
                presenter.showCopiedMessage()
            }
        }
    }

    private fun bindSocialLink(url: String?, view: View) {
        if (url != null) {
            view.setVisible(true)
            view.setOnClickListener { presenter.openLink(url) }
        } else {
            view.setVisible(false)
        }
    }

    private fun applyLinkSpan(textView: TextView) {
        val spannable = SpannableString(textView.text)
        spannable.setSpan(URLSpan(""), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    private fun stripScheme(value: String): String = when {
        value.startsWith("https://") -> value.removePrefix("https://")
        value.startsWith("http://") -> value.removePrefix("http://")
        else -> value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects from the scope named in the arguments before super.onCreate, so uiLocalizer is
        // already set when the base class's onCreate runs.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    companion object {
        private const val ARG_SCOPE_NAME = "arg_scopeName"
        private const val LABEL_WECHAT = "weChat"

        /**
         * The only place here that sets ARG_SCOPE_NAME, which resolveScopeName reads back.
         */
        fun newInstance(scopeName: String) = LetsConnectFragment().withArguments(
            ARG_SCOPE_NAME to scopeName
        )


        private fun resolveScopeName(fragment: LetsConnectFragment): String? =
            fragment.requireArguments().getString(ARG_SCOPE_NAME)
    }
}
