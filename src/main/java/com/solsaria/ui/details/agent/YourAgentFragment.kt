/*
 * Shows an agent's contact card on a details screen and passes taps on it to YourAgentPresenter.
 * The Toothpick scope named in the fragment's arguments serves twice: once to inject this
 * fragment's fields and once to build the presenter. The presenter drives the display through
 * showData. One AgentInfoOnDetailsUi value rebinds the avatar, name, phone numbers, WeChat id,
 * comment and know-more button. Phone, mobile and WeChat values start shortened through truncate,
 * and per-instance flags remember which ones the user revealed, so later rebinds show them in
 * full.
 */
package com.solsaria.ui.details.agent

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import app.args.truncate
import args.withArguments
import app.errorlog.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentContactBinding
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.utilities.coil.clearImage
import com.solsaria.utilities.coil.loadUserAvatar
import com.valsarex.system.mvp.MvpFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class YourAgentFragment : MvpFragment(R.layout.details_component_contact), YourAgentView {

    companion object {

        /**
         * The scope name goes into the arguments bundle, so a fragment the system re-creates can
         * still find its scope.
         */
        fun newInstance(scopeName: String): YourAgentFragment {
            return YourAgentFragment().withArguments(
                "arg_scopeName" to scopeName
            )
        }
    }

    private val binding by viewBinding(DetailsComponentContactBinding::bind)
    /**
     * requireArguments throws if the fragment was built without newInstance.
     */
    private val scopeName: String? by lazy { requireArguments().getString("arg_scopeName") }

    @InjectPresenter
    lateinit var presenter: YourAgentPresenter

    @ProvidePresenter
    fun providePresenter(): YourAgentPresenter {
        val scope = Toothpick.openScope(scopeName)
        return scope.getInstance(YourAgentPresenter::class.java)
    }

    /**
     * These flags live only in this instance and are not written to any saved state, so they start
     * false again after re-creation.
     */
    private var phoneExpanded = false
    private var mobileExpanded = false
    private var weChatExpanded = false

    @Inject lateinit var regionalSettingsHolder: RegionalSettingsHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so regionalSettingsHolder is set before
        // bindComment can read it.
        val scope = Toothpick.openScope(scopeName)
        Toothpick.inject(this, scope)
        super.onCreate(savedInstanceState)
    }

    /**
     * With show false the views keep their previous bindings and are only hidden. With show true
     * and null data, the last bound content becomes visible unchanged.
     */
    override fun showData(show: Boolean, data: AgentInfoOnDetailsUi?) {
        setVisible(binding.constraintLayout, show)
        if (show && data != null) {
            bindAvatar(data.agentInfo)
            bindName(data.agentInfo)
            bindPhones(data.agentInfo)
            bindWeChat(data.agentInfo)
            bindComment(data)
            bindKnowMoreButton(data)
        }
    }

    private fun bindComment(data: AgentInfoOnDetailsUi) {
        if (data.showComments) {
            // Prefer the comment in the current language, otherwise take the first one
            val comment = data.agentInfo.comment
                ?.firstOrNull { it.language == regionalSettingsHolder.settings.language }
                ?.text
                ?: data.agentInfo.comment?.firstOrNull()?.text

            setVisible(binding.comment, comment != null)
            if (comment != null) {
                binding.comment.text = comment
            }
        } else {
            setVisible(binding.comment, false)
        }
    }

    private fun bindAvatar(data: AgentInfo) {
        val avatar = data.avatar
        if (avatar != null) {
            binding.avatar.loadUserAvatar(avatar)
        } else {
            binding.avatar.clearImage()
            binding.avatar.setImageResource(R.drawable.avatar)
        }
        // The listener is cleared when there is no id, so a rebind does not leave a click handler
        // from earlier data.
        if (data.agentUserId != null) {
            binding.avatar.setOnClickListener { presenter.openContact() }
        } else {
            binding.avatar.setOnClickListener(null)
        }
    }

    private fun bindKnowMoreButton(data: AgentInfoOnDetailsUi) {
        // The button needs both the flag and an agent id, the same id check that makes the avatar
        // tappable.
        val show = data.showKnowMoreButton && data.agentInfo.agentUserId != null
        if (show) {
            binding.btnKnownMore.text = resources.getString(R.string.know_more_about_agent, data.agentInfo.name)
            binding.btnKnownMore.setOnClickListener { presenter.openContact() }
            setVisible(binding.btnKnownMore, show)
        } else {
            binding.btnKnownMore.setOnClickListener(null)
            setVisible(binding.btnKnownMore, show)
        }
    }

    private fun bindName(data: AgentInfo) {
        // A null name becomes empty, which hides the view and clears its text.
        val name = data.name.orEmpty()
        setVisible(binding.name, name.isNotEmpty())
        binding.name.text = name
    }

    private fun bindPhones(data: AgentInfo) {
        val phone = data.phone
        if (phone != null) {
            setVisible(binding.btnPhone, true)
            // The first tap shows the full number and relabels the button, and later taps call
            // openPhone. Each rebind resets the listener to the reveal step, even when the number
            // is already expanded.
            binding.btnPhone.text = if (phoneExpanded) phone else phone.truncate(5)

            setVisible(binding.btnShowPhone, true)
            binding.btnShowPhone.setOnClickListener {
                phoneExpanded = true
                binding.btnPhone.text = phone
                binding.btnShowPhone.setText(R.string.details_reveal)
                binding.btnShowPhone.setOnClickListener { presenter.openPhone() }
            }
        } else {
            setVisible(binding.btnPhone, false)
            setVisible(binding.btnShowPhone, false)
        }

        val mobile = data.mobile
        // A mobile equal to the phone is hidden. For example, phone 123 and mobile 123 leave only
        // the phone row.
        if (mobile != null && mobile != phone) {
            setVisible(binding.btnPhoneMobile, true)
            binding.btnPhoneMobile.text = if (mobileExpanded) mobile else mobile.truncate(5)

            setVisible(binding.btnShowMobPhone, true)
            binding.btnShowMobPhone.setOnClickListener {
                mobileExpanded = true
                binding.btnPhoneMobile.text = mobile
                binding.btnShowMobPhone.setText(R.string.details_reveal)
                binding.btnShowMobPhone.setOnClickListener { presenter.openMobilePhone() }
            }
        } else {
            setVisible(binding.btnPhoneMobile, false)
            setVisible(binding.btnShowMobPhone, false)
        }

        // The title still shows when the mobile row is hidden as a duplicate, because the phone is
        // present.
        setVisible(binding.phoneTitle, phone != null || mobile != null)
    }

    private fun bindWeChat(data: AgentInfo) {
        val weChat = data.weChat
        // Blank WeChat ids are hidden, whereas an empty phone string still shows its row.
        if (!weChat.isNullOrBlank()) {
            setVisible(binding.btnWeChat, true)
            binding.btnWeChat.text = if (weChatExpanded) weChat else weChat.truncate(3)

            setVisible(binding.btnShowWeChat, true)
            setVisible(binding.weChatTitle, true)
            binding.btnShowWeChat.apply {
                // First tap reveals the full id, then the button copies it to the clipboard
                setOnClickListener {
                    weChatExpanded = true
                    binding.btnWeChat.text = weChat
                    // After the reveal, the button loses its label and shows a copy icon.
                    binding.btnShowWeChat.text = ""
                    binding.btnShowWeChat.icon = ResourcesCompat.getDrawable(this@YourAgentFragment.resources, R.drawable.ic_copy, null)
                    binding.btnShowWeChat.setOnClickListener {
                        // Each later tap copies the full id as plain text labelled weChat, then
                        // asks the presenter to confirm the copy.
                        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("weChat", weChat)
                        clipboard.setPrimaryClip(clip)
                        presenter.showCopiedMessage()
                    }
                }
            }
        } else {
            setVisible(binding.btnWeChat, false)
            setVisible(binding.btnShowWeChat, false)
            setVisible(binding.weChatTitle, false)
        }
    }
}
