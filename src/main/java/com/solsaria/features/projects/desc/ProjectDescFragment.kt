/*
 * Shows a project description in a panel that can collapse and fade, with links to switch between
 * the original and translated text. A presenter taken from a Toothpick scope drives the view by
 * calling setText, descSetExpanded, setSeeMoreButton and the show methods. Clicks go back to the
 * presenter as toggleExpanded, selectTab or loadDescription. When collapsed, the fragment measures
 * the full text height and either shows it all or clips it to a fixed height. descClickListener is
 * set in onViewCreated and must exist before any expand or collapse call.
 */
package com.solsaria.features.projects.desc

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.updateLayoutParams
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
import app.errorlog.setVisible

class ProjectDescFragment : MvpFragment(R.layout.details_component_desc), ProjectDescView {

    @InjectPresenter
    lateinit var presenter: ProjectDescPresenter

    /**
     * Lazy, so the arguments are read only on first use, which is in onCreate. It may be null if
     * the "arg_scopeName" key is absent.
     */
    private val scopeName: String? by lazy { readScopeName() }

    private val binding: DetailsComponentDescBinding by viewBinding { b: ProjectDescFragment ->
        DetailsComponentDescBinding.bind(b.requireView())
    }

    /**
     * Panel height used when the text is clipped, and the threshold below which no clipping
     * happens.
     */
    private val collapsedHeight = 200.dpToPx()
    /**
     * Third fade size passed to setFadeSizes while the text is clipped.
     */
    private val collapsedPadding = 100.dpToPx()

    /**
     * Created once in onViewCreated so the collapse logic can attach and detach the same listener.
     * Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var descClickListener: View.OnClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        // The scope is opened and members injected before super.onCreate, so injected members are
        // ready for whatever the base class does there.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    /**
     * The presenter comes from the same named scope, so it shares that scope's bindings and is not
     * built directly.
     */
    @ProvidePresenter
    fun providePresenter(): ProjectDescPresenter =
        Toothpick.openScope(scopeName).getInstance(ProjectDescPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A slow 500 ms fade-in over a fast 100 ms fade-out is played whenever textSwitcher swaps
        // its two children.
        val animIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        val animOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        animIn.duration = 500
        animOut.duration = 100

        binding.textSwitcher.inAnimation = animIn
        binding.textSwitcher.outAnimation = animOut

        binding.btnSeeMore.setOnClickListener(::onSeeMoreClick)
        descClickListener = View.OnClickListener { onDescriptionClick(it) }
    }

    override fun setShownBlock(shown: Boolean) {
        binding.constraintLayout.setVisible(shown)
    }

    override fun setText(desc: String?, index: Int, languages: List<String>) {
        val text = desc.orEmpty()
        // Escaped markup such as "&lt;b&gt;Hi&lt;/b&gt;" takes two passes: the first decodes it to
        // the literal "<b>Hi</b>", and the second parses those tags into spans.
        val textHtml = if (text.contains("&lt;", true)) {
            // After the first decode, spaces beside brackets are dropped, so "< b >" becomes "<b>"
            // and the second pass parses it as a tag.
            val str = toHtml(text)
                .toString()
                .replace("< ", "<")
                .replace(" >", ">")
            // Line breaks become <br /> before parsing, because HTML parsing treats raw newlines
            // as plain whitespace.
            val withBreaks = "(\r\n|\r|\n)".toRegex().replace(str, "<br />")
            toHtml(withBreaks)
        } else {
            toHtml("(\r\n|\r|\n)".toRegex().replace(text, "<br />"))
        }

        binding.textSwitcher.setText(textHtml)
        // Both switcher children are processed because either one may be the visible one after the
        // swap.
        binding.descText1.stripUnderlines()
        binding.descText2.stripUnderlines()
        binding.descTitle.setVisible(true)

        // Label choice: with two or more languages the tab index picks which pair of labels to
        // show. With exactly one, a retry link is shown. With an empty list, the translation views
        // are left as they were.
        when {
            languages != null && languages.size > 1 -> {

                when (index) {
                    0 -> {

                        // On tab 0 the label names languages[1], shown in the default locale's
                        // language name with its first letter capitalised, e.g. "German" for "de".
                        binding.translatedFromText.text = getString(
                            R.string.original,
                            Locale(languages[1]).displayLanguage.replaceFirstChar { it.uppercaseChar() }
                        )
                        binding.translatedFromText.setVisible(true)

                        val label = getString(R.string.translate)
                        val btn = SpannableString(label)
                        // The underline covers the whole label so it reads as a link.
                        btn.setSpan(UnderlineSpan(), 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        binding.translateToText.text = btn
                        // Tab 0 links forward to tab 1, and any other index links back to tab 0.
                        binding.translateToText.setOnClickListener(::onTranslateToClick)
                    }

                    else -> {

                        binding.translatedFromText.text = getString(
                            R.string.translated,
                            Locale(languages[0]).displayLanguage.replaceFirstChar { it.uppercaseChar() }
                        )
                        binding.translatedFromText.setVisible(true)

                        val label = getString(
                            R.string.original_language,
                            Locale(languages[0]).displayLanguage.replaceFirstChar { it.uppercaseChar() }
                        )
                        val btn = SpannableString(label)
                        btn.setSpan(UnderlineSpan(), 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        binding.translateToText.text = btn
                        binding.translateToText.setOnClickListener(::onTranslateFromClick)
                    }
                }
            }

            (languages != null && languages.size == 1) -> {
                binding.translatedFromText.text = getString(
                    R.string.translated, Locale(languages[0]).displayLanguage.replaceFirstChar { it.uppercaseChar() }
                )
                binding.translatedFromText.setVisible(true)

                // The link names the language returned by the presenter, not an entry of the list.
                val label = getString(
                    R.string.original_language,
                    Locale(presenter.getRegionalLanguage()).displayLanguage.replaceFirstChar { it.uppercaseChar() }
                )
                val btn = SpannableString(label)
                btn.setSpan(UnderlineSpan(), 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                binding.translateToText.text = btn
                // Here the link asks the presenter to reload the description instead of switching
                // tabs.
                binding.translateToText.setOnClickListener(::onRetryTranslateClick)
            }
        }
    }

    private fun toHtml(html: String): Spanned {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun setSeeMoreButton(isExpanded: Boolean) {
        binding.btnSeeMore.text = getString(
            when (isExpanded) {
                true -> R.string.hide_description
                else -> R.string.see_more
            }
        )
    }

    /**
     * An expanded panel drops its fade, wraps its content and still toggles on a text tap. A
     * collapsed panel is measured first, so the clipping depends on the text's real height.
     */
    override fun descSetExpanded(expanded: Boolean) {
        when {
            expanded -> {
                binding.fadingEdgeLayout.setFadeSizes(0, 0, 0, 0)
                // Changing layoutParams.height in place takes effect only after the requestLayout
                // below.
                binding.fadingEdgeLayout.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                binding.textSwitcher.setOnClickListener(descClickListener)
                binding.fadingEdgeLayout.requestLayout()
            }

            // Not laid out yet: collapse for now and measure once the view has a width
            binding.textSwitcher.measuredWidth == 0 -> {
                binding.fadingEdgeLayout.setFadeSizes(0, 0, collapsedPadding, 0)
                binding.fadingEdgeLayout.layoutParams?.height = collapsedHeight
                binding.textSwitcher.post { runCollapsibleUpdate() }
            }

            else -> updateCollapsible()
        }
    }

    // Measures the full text height to decide whether the description needs collapsing
    private fun updateCollapsible() {
        // An exact width with an unspecified height gives the text's full natural height, whatever
        // clipping is in place now.
        val w = binding.textSwitcher.measuredWidth
        binding.textSwitcher.measure(
            makeMeasureSpec(w, EXACTLY),
            makeMeasureSpec(0, UNSPECIFIED)
        )
        val viewHeight = binding.textSwitcher.measuredHeight

        when {
            // E.g. text 150 dp tall is under 200 dp, so it shows in full with no button. Text 400
            // dp tall is clipped to 200 dp with a fade and a "see more" button.
            viewHeight < collapsedHeight -> {
                binding.fadingEdgeLayout.setFadeSizes(0, 0, 0, 0)
                binding.fadingEdgeLayout.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                binding.textSwitcher.setOnClickListener(null)
                binding.btnSeeMore.setVisible(false)
            }

            else -> {
                binding.fadingEdgeLayout.setFadeSizes(0, 0, collapsedPadding, 0)
                binding.fadingEdgeLayout.layoutParams.height = collapsedHeight
                binding.textSwitcher.setOnClickListener(descClickListener)
                binding.btnSeeMore.setVisible(true)
            }
        }

        binding.fadingEdgeLayout.requestLayout()
    }

    /**
     * Empty text keeps the current label. The title's top margin is always set to 96 dp while the
     * other margins are kept.
     */
    override fun setTitle(text: String) {
        binding.run {
            if (text.isNotEmpty()) {
                labelView.text = text
            }
            descTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(
                    leftMargin, 96.dpToPx(), rightMargin, bottomMargin
                )
            }
        }
    }

    override fun showTranslateProgress(shown: Boolean) {
        binding.translateProgress.setVisible(shown)
    }

    /**
     * The error and the translate link replace each other, so only one is visible at a time.
     */
    override fun showTranslateError(show: Boolean) {
        binding.translateToError.setVisible(show)
        binding.translateToText.setVisible(!show)
    }

    /**
     * The two language labels always share one visibility.
     */
    override fun showLangTabs(shown: Boolean, languages: List<String>?) {
        binding.translatedFromText.setVisible(shown)
        binding.translateToText.setVisible(shown)
    }

    private fun onSeeMoreClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.toggleExpanded()
    }

    private fun onDescriptionClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.toggleExpanded()
    }

    /**
     * These tab numbers match the index that setText receives.
     */
    private fun onTranslateToClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.selectTab(1)
    }

    private fun onTranslateFromClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.selectTab(0)
    }

    private fun onRetryTranslateClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.loadDescription()
    }

    /**
     * Posted from descSetExpanded so the measurement runs after layout.
     */
    private fun runCollapsibleUpdate() {
        updateCollapsible()
    }

    companion object {

        /**
         * Stores the scope name under the key that readScopeName reads. An instance created
         * without arguments makes requireArguments throw.
         */
        fun newInstance(scopeName: String) = ProjectDescFragment().withArguments("arg_scopeName" to scopeName)
    }

    private fun readScopeName() = requireArguments().getString("arg_scopeName")
}
