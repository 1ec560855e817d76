/*
 * Shows the agent's spoken languages as a comma-separated line and hides that block when there are
 * none. The fragment reads a Toothpick scope name from its arguments, injects itself from that
 * scope, and builds its SkillsPresenter from the same scope. The presenter sends data through
 * showLanguages.
 */
package com.solsaria.features.agent.ui.skills

import android.os.Bundle
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.AgentpageComponentSkillsBinding
import com.solsaria.features.localization.UiLocalizer
import com.valsarex.system.mvp.MvpFragment
import java.util.Locale
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import app.errorlog.ViewUtils

class SkillsFragment : MvpFragment(R.layout.agentpage_component_skills), SkillsView {

    /**
     * Lazy, so the arguments are read only on first use. requireArguments throws if the fragment
     * was not built through newInstance.
     */
    private val scopeName: String? by lazy { requireArguments().getString(ARG_SCOPE_NAME) }

    @InjectPresenter
    lateinit var presenter: SkillsPresenter

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    @ProvidePresenter
    fun createPresenter(): SkillsPresenter = Toothpick.openScope(scopeName).getInstance(SkillsPresenter::class.java)

    private val binding by viewBinding(AgentpageComponentSkillsBinding::bind)

    override fun showLanguages(show: Boolean, langs: List<String>?) {
        // The block is visible only when show is true and the list is non-null.
        ViewUtils.setVisible(binding.constraintLayout, show && langs != null)
        // The text is set even when show is false, as long as the list exists. For example, ["en",
        // "de"] becomes "English, German" under an English default locale.
        langs?.let {
            // Language codes shown as their display names, first letter capitalized
            binding.skillText2.text = it.joinToString(", ") { lang ->
                Locale(lang).displayLanguage.replaceFirstChar { first -> first.uppercaseChar() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the scope name must already be in the
        // arguments at this point.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    companion object {
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        /**
         * The scope name is the only argument, stored under ARG_SCOPE_NAME.
         */
        fun newInstance(scopeName: String): SkillsFragment = SkillsFragment().withArguments(
            ARG_SCOPE_NAME to scopeName
        )
    }
}
