/*
 * Shows a project's incentives description as a passive view driven by ProjectIncentivesPresenter,
 * with an optional title, a line for switching language and a text body that can collapse. The
 * fragment's argument names a Toothpick scope. onCreate injects from that scope, and
 * providePresenter draws the presenter from the same scope, so the fragment must be built through
 * newInstance. The presenter pushes state in through the ProjectIncentivesView methods. Taps on
 * the language caption, the text or the see-more button go back to presenter calls. When
 * collapsing, the fragment measures the text to decide whether the fade and the button are needed
 * at all.
 */
package com.solsaria.features.projects.incentives

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentDescBinding
import com.solsaria.utilities.dpToPx
import com.solsaria.utilities.stripUnderlines
import com.valsarex.system.mvp.MvpFragment
import java.util.Locale
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

internal class ProjectIncentivesFragment : MvpFragment(R.layout.details_component_desc),
    ProjectIncentivesView {
    /**
     * Read on first use, in onCreate, from the bundle set by newInstance; requireArguments throws
     * if the fragment was created without arguments.
     */
    private val scopeName: String? by lazy {
        requireArguments().getString(ARG_SCOPE_NAME)
    }

    // region Presentation layer
    @InjectPresenter
    lateinit var presenter: ProjectIncentivesPresenter

    /**
     * Moxy reaches this through the presenters binder when it needs a new presenter; the instance
     * comes from the same scope that onCreate injects from.
     */
    @ProvidePresenter
    fun providePresenter(): ProjectIncentivesPresenter {
        return Toothpick
            .openScope(scopeName)
            .getInstance(ProjectIncentivesPresenter::class.java)
    }
    // endregion

    // region Viewbinding
    private val binding by viewBinding(DetailsComponentDescBinding::bind)
    // endregion

    // region ProjectIncentivesView
    override fun setShownBlock(shown: Boolean) {
        binding.constraintLayout.isVisible = shown
    }

    override fun setText(
        text: String,
        selectedTabPos: Int,
        tabTexts: List<String>
    ) {
        // Text holding escaped markup such as "&lt;b&gt;Hi&lt;/b&gt;" is parsed twice. The first
        // pass yields the literal "<b>Hi</b>", and the second renders it bold.
        val afterHtml =
            if (text.contains("&lt;", true)) {
                // Decoding once turns "&lt; b &gt;" into "< b >". The replacements then tighten it
                // to "<b>" so the second pass treats it as a tag.
                text.fromHtml().toString()
                    .replace("< ", "<")
                    .replace(" >", ">")
                    .replace("(\r\n|\r|\n)".toRegex(), "<br />")
                    .fromHtml()
            }
            else {
                // Line breaks become <br /> because HTML parsing would otherwise collapse them
                // into spaces.
                text.replace("(\r\n|\r|\n)".toRegex(), "<br />").fromHtml()
            }
        binding.textSwitcher.setText(afterHtml)
        binding.descText1.stripUnderlines()
        binding.descText2.stripUnderlines()
        binding.descTitle.isVisible = true

        // With two or more tabs, the line names the other language and the caption switches to it.
        // Example: with tabTexts ["en","de"] and position 0, the line names
        // Locale("de").displayLanguage ("German" in an English locale), and tapping selects tab 1.
        if ((tabTexts?.size ?: 0) > 1) {
            if (selectedTabPos == 0) {
                binding.translatedFromText.text = getString(
                    R.string.details_component_history_offering,
                    Locale(tabTexts!![1]).displayLanguage.replaceFirstChar { it.uppercaseChar() }
                )
                binding.translatedFromText.isVisible = true
                val captionText = getString(R.string.details_component_history_change)
                val captionSpan = SpannableString(captionText)
                // The underline spans the whole caption so it reads as a link; translateToText is
                // not passed through stripUnderlines, so the underline stays.
                captionSpan.setSpan(
                    UnderlineSpan(), 0, captionText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.translateToText.setText(captionSpan)
                binding.translateToText.setOnClickListener { presenter.selectTab(1) }
            }
            else {
                // On any tab other than the first, the line names tabTexts[0] and the caption
                // offers a return to tab 0.
                binding.translatedFromText.text = getString(
                    R.string.details_component_history_on,
                    Locale(tabTexts!![0]).displayLanguage.replaceFirstChar { it.uppercaseChar() }
                )
                binding.translatedFromText.isVisible = true
                val captionText =
                    getString(
                        R.string.details_component_history_offer,
                        Locale(tabTexts[0]).displayLanguage.replaceFirstChar { it.uppercaseChar() })
                val captionSpan = SpannableString(captionText)
                captionSpan.setSpan(
                    UnderlineSpan(), 0, captionText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.translateToText.setText(captionSpan)
                binding.translateToText.setOnClickListener { presenter.selectTab(0) }
            }
        }
        else {
            // With a single tab, the caption offers the presenter's selected language, and tapping
            // it loads incentives instead of switching tabs. With no tabs, neither line is changed
            // here.
            if ((tabTexts?.size ?: 0) == 1) {
                binding.translatedFromText.text = getString(
                    R.string.details_component_history_on,
                    Locale(tabTexts!![0]).displayLanguage.replaceFirstChar { it.uppercaseChar() }
                )
                binding.translatedFromText.isVisible = true
                val captionText =
                    getString(
                        R.string.details_component_history_offer,
                        Locale(presenter.getSelectedLanguage()).displayLanguage.replaceFirstChar { it.uppercaseChar() }
                    )
                val captionSpan = SpannableString(captionText)
                captionSpan.setSpan(
                    UnderlineSpan(), 0, captionText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.translateToText.setText(captionSpan)
                binding.translateToText.setOnClickListener { presenter.loadIncentives() }
            }
        }
    }

    override fun showLangTabs(
        shown: Boolean,
        tabTexts: List<String>?
    ) {
        if (shown && tabTexts != null) {
            when (tabTexts.size) {
                0, 1 -> {}
                else -> {}
            }
        }
        // Both lines follow shown no matter what tabTexts holds.
        binding.translatedFromText.isVisible = shown
        binding.translateToText.isVisible = shown
    }

    override fun showTranslateProgress(shown: Boolean) {
        binding.translateProgress.isVisible = shown
    }

    override fun showTranslateError(show: Boolean) {
        // The error and the caption swap places, so clearing the error brings the caption back.
        binding.translateToError.isVisible = show
        binding.translateToText.isVisible = !show
    }

    override fun setTitle(text: String) {
        if (text.isNotEmpty()) {
            binding.descTitle.text = text
            binding.descTitle.isVisible = true
        }
        else {
            binding.descTitle.isVisible = false
        }
        // The top margin is reset to 96dp on every call, whether or not the title is shown; the
        // other margins are kept.
        val mlp = binding.descTitle.layoutParams as ViewGroup.MarginLayoutParams
        mlp.setMargins(mlp.leftMargin, 96.dpToPx(), mlp.rightMargin, mlp.bottomMargin)
        binding.descTitle.layoutParams = mlp
    }

    override fun setSeeMoreButton(isExpanded: Boolean) {
        // The label names the next action, so expanded text offers to collapse.
        binding.btnSeeMore.text =
            if (isExpanded) {
                getString(R.string.collapse)
            }
            else {
                getString(R.string.see_more)
            }
    }

    override fun descSetExpanded(expanded: Boolean) {
        if (expanded) {
            // When expanded there is no fade and the height wraps the full text; tapping the text
            // still toggles back.
            binding.fadingEdgeLayout.setFadeSizes(0, 0, 0, 0)
            binding.fadingEdgeLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.textSwitcher.setOnClickListener(descClickListener)
            binding.fadingEdgeLayout.requestLayout()
        }
        else {
            // A zero measured width means the text has not been laid out yet. The collapsed size
            // is applied at once, and the real check is posted to run after layout.
            if (binding.textSwitcher.measuredWidth == 0) {
                binding.fadingEdgeLayout.setFadeSizes(0, 0, expandedPaddingEnd, 0)
                binding.fadingEdgeLayout.layoutParams?.height = collapsedHeight
                binding.textSwitcher.post { updateDescLayout() }
            }
            else {
                updateDescLayout()
            }
        }
    }
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate so the fields are filled before the base class's creation
        // work runs.
        val descScope = Toothpick.openScope(scopeName)
        Toothpick.inject(this, descScope)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The old text fades out in 100 ms and the new text fades in over 500 ms.
        val outAnim = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        val inAnim = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        outAnim.duration = 100L
        inAnim.duration = 500L
        binding.textSwitcher.inAnimation = inAnim
        binding.textSwitcher.outAnimation = outAnim

        binding.btnSeeMore.setOnClickListener { presenter.toggleExpanded() }
        // Kept for descSetExpanded and updateDescLayout, which attach it to the text or detach it
        // as the collapse state changes.
        descClickListener = View.OnClickListener { presenter.toggleExpanded() }
    }
    // endregion

    private val collapsedHeight = 200.dpToPx()

    private val expandedPaddingEnd = 100.dpToPx()

    private fun updateDescLayout() {
        // Re-measures at the current width with unbounded height to get the full text height.
        // Example: with collapsedHeight at 200dp, text measuring 150dp loses the fade and the
        // button, while text measuring 260dp stays in a 200dp box.
        val maxWidth = binding.textSwitcher.measuredWidth
        binding.textSwitcher.measure(
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        if (binding.textSwitcher.measuredHeight < collapsedHeight) {
            binding.fadingEdgeLayout.setFadeSizes(0, 0, 0, 0)
            binding.fadingEdgeLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.textSwitcher.setOnClickListener(null)
            binding.btnSeeMore.isVisible = false
        }
        else {
            // Only the third fade size is set, to expandedPaddingEnd, which hints that more text
            // is hidden.
            binding.fadingEdgeLayout.setFadeSizes(0, 0, expandedPaddingEnd, 0)
            binding.fadingEdgeLayout.layoutParams.height = collapsedHeight
            binding.textSwitcher.setOnClickListener(descClickListener)
            binding.btnSeeMore.isVisible = true
        }
        binding.fadingEdgeLayout.requestLayout()
    }

    /**
     * Legacy mode separates block elements with blank lines, as older Html.fromHtml does.
     */
    private fun String.fromHtml(): Spanned =
        HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * Set in onViewCreated. descSetExpanded and updateDescLayout throw if they run before that.
     */
    private lateinit var descClickListener: View.OnClickListener

    companion object {
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        const val DESC_MAX_LINES = 8

        /**
         * This is the shown way to supply the scope name; without it, requireArguments fails when
         * onCreate reads scopeName.
         */
        fun newInstance(scopeName: String) =
            ProjectIncentivesFragment().withArguments(ARG_SCOPE_NAME to scopeName)
    }
}
