/*
 * Shows a project's feature description as HTML in a text switcher, with collapse/expand and links
 * for switching between original and translated text. The presenter comes from a Toothpick scope
 * whose name is passed as a fragment argument, and it drives the view through calls such as
 * setText, descSetExpanded and setSeeMoreButton. onViewCreated builds descClickListener, which
 * descSetExpanded and updateDescLayout attach to the text, so the presenter must not ask for an
 * expand state before the view exists. Taps on the button or the clipped text go back to
 * presenter.toggleExpanded, and the language links call selectTab or loadFeatures.
 */
package com.solsaria.features.projects.pfeatures

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AnimationUtils
import androidx.core.text.HtmlCompat
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentDescBinding
import com.solsaria.utilities.dpToPx
import com.solsaria.utilities.stripUnderlines
import com.valsarex.system.mvp.MvpFragment
import app.errorlog.setVisible
import java.util.Locale
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

internal class ProjectFeaturesFragment : MvpFragment(R.layout.details_component_desc),
    ProjectFeaturesView {

    private val binding by viewBinding(DetailsComponentDescBinding::bind)

    @InjectPresenter
    lateinit var presenter: ProjectFeaturesPresenter

    /**
     * Read lazily from the arguments, and null if newInstance was not used; both providePresenter
     * and onCreate open the scope with this same name.
     */
    private val scopeName: String? by lazy { requireArguments().getString(ARG_SCOPE_NAME) }
    /**
     * Height of the clipped description box, compared against the text's measured pixel height in
     * updateDescLayout.
     */
    private val collapsedHeight = 200.dpToPx()
    private val rightPadding = 100.dpToPx()
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException,
     * so expand-state calls must come after the view is created.
     */
    private lateinit var descClickListener: View.OnClickListener

    companion object {

        private const val ARG_SCOPE_NAME = "arg_scopeName"

        /**
         * Storing the scope name in the arguments lets a recreated fragment reopen the same scope.
         */
        fun newInstance(scopeName: String) = ProjectFeaturesFragment().withArguments(
            ARG_SCOPE_NAME to scopeName,
        )
    }

    @ProvidePresenter
    fun providePresenter(): ProjectFeaturesPresenter {
        // The presenter is taken from the scope rather than constructed here, so it shares that
        // scope's bindings.
        return Toothpick.openScope(scopeName)
            .getInstance(ProjectFeaturesPresenter::class.java)
    }

    override fun setShownBlock(shown: Boolean) {
        binding.constraintLayout.setVisible(shown)
    }

    /**
     * Expanded means full height with no fade, while a tap on the text still collapses it. The
     * collapsed case needs a real width before it can measure the text.
     */
    override fun descSetExpanded(expanded: Boolean) {
        if (expanded) {
            with(binding) {
                fadingEdgeLayout.setFadeSizes(0, 0, 0, 0)
                fadingEdgeLayout.layoutParams.height = WRAP_CONTENT
                textSwitcher.setOnClickListener(descClickListener)
            }
            binding.fadingEdgeLayout.requestLayout()
        } else {
            // A measured width of 0 means no layout pass has happened yet, so the collapsed size
            // is applied now and measuring is deferred with post until the view has a width.
            if (binding.textSwitcher.measuredWidth == 0) {
                binding.fadingEdgeLayout.run {
                    setFadeSizes(0, 0, rightPadding, 0)
                    layoutParams?.height = collapsedHeight
                }

                binding.textSwitcher.post { updateDescLayout() }
            } else updateDescLayout()
        }
    }

    /**
     * Measures the text at its current width with unbounded height to get its full height. With
     * collapsedHeight at 200px, a 150px text is shown whole, with no click and no button; a 450px
     * text is clipped to 200px and gets the fade, the tap listener and the button.
     */
    private fun updateDescLayout() {
        val width = binding.textSwitcher.measuredWidth
        binding.textSwitcher.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val textHeight = binding.textSwitcher.measuredHeight
        if (textHeight < collapsedHeight) {
            with(binding) {
                fadingEdgeLayout.run {
                    setFadeSizes(0, 0, 0, 0)
                    layoutParams.height = WRAP_CONTENT
                }
                textSwitcher.setOnClickListener(null)
                btnSeeMore.setVisible(false)
            }
        } else {
            with(binding) {
                fadingEdgeLayout.run {
                    setFadeSizes(0, 0, rightPadding, 0)
                    layoutParams.height = collapsedHeight
                }
                textSwitcher.setOnClickListener(descClickListener)
                btnSeeMore.setVisible(true)
            }
        }
        // Changing layoutParams.height in place does not relayout the view by itself, so a layout
        // is requested explicitly.
        binding.fadingEdgeLayout.requestLayout()
    }

    override fun setTitle(text: String) {
        if (text.isNotEmpty()) binding.labelView.text = text
        binding.descTitle.run {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            // Only the top margin changes; assigning layoutParams back makes the view apply the
            // edited margins.
            lp.setMargins(lp.leftMargin, 96.dpToPx(), lp.rightMargin, lp.bottomMargin)
            layoutParams = lp
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Members are injected from the same scope before super.onCreate runs.
        val scope = Toothpick.openScope(scopeName)
        Toothpick.inject(this, scope)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inAnim = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        val outAnim = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        // Incoming text fades in over 500 ms and outgoing text fades out over 100 ms.
        inAnim.duration = 500L
        outAnim.duration = 100L
        binding.textSwitcher.inAnimation = inAnim
        binding.textSwitcher.outAnimation = outAnim

        binding.btnSeeMore.setOnClickListener { presenter.toggleExpanded() }
        // The button and the clipped text both toggle through the presenter, which then calls back
        // descSetExpanded and setSeeMoreButton.
        descClickListener = View.OnClickListener { presenter.toggleExpanded() }
    }

    override fun showLangTabs(shown: Boolean, languages: List<String>?) {
        with(binding) {
            if (shown) languages?.size
            translatedFromText.setVisible(shown)
            translateToText.setVisible(shown)
        }
    }

    /**
     * Legacy mode parses the markup with the older block spacing of Html.fromHtml.
     */
    private fun String.fromHtml(): Spanned =
        HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

    override fun setText(text: String, type: Int, languages: List<String>) {
        // Escaped markup is decoded once into real tags, spaces inside tag brackets are trimmed,
        // then it is parsed again. For example, "&lt; b &gt;" becomes "< b >", then "<b>".
        val htmlString = if (text.contains("&lt;", true)) {
            val htmlText = text.fromHtml().toString().replace("< ", "<").replace(" >", ">")

            val regex = "(\r\n|\r|\n)".toRegex()
            // line breaks become <br /> before the second parse
            htmlText.replace(regex, "<br />")
                .fromHtml()

        } else {
            var strHtml = text
            // HTML parsing folds raw line breaks into spaces, so each break becomes a tag first.
            // For example, "a\r\nb" becomes "a<br />b".
            val regex = "(\r\n|\r|\n)".toRegex()
            strHtml = strHtml.replace(regex, "<br />")
            strHtml.fromHtml()
        }

        // The text switcher shows the new text on its other child view, running the fade
        // animations set in onViewCreated.
        binding.textSwitcher.setText(htmlString)

        // The underline stripping is run on both child text views because either one may be the
        // visible one after a switch.
        binding.descText1.stripUnderlines()
        binding.descText2.stripUnderlines()
        binding.descTitle.setVisible(true)
        binding.descTitle.text = getString(R.string.project_features_description)

        // With two or more languages, type 0 selects the branch that names languages[1] and links
        // to tab 1. Any other type names languages[0] and links to tab 0.
        if (!languages.isNullOrEmpty() && languages.size > 1) {
            if (type == 0) {
                // The language name is given in the device's default locale with its first letter
                // uppercased, so "français" becomes "Français". The isNotEmpty check keeps an
                // empty name from being indexed.
                var lang = Locale(languages[1]).displayLanguage
                if (lang.isNotEmpty()) lang =
                    Character.toUpperCase(lang[0]).toString() + lang.substring(1)
                binding.translatedFromText.text =
                    getString(R.string.project_features_translate_original, lang)
                binding.translatedFromText.setVisible(true)
                val underlineText =
                    getString(R.string.project_features_translate_show)
                // The whole link text is underlined so that it reads as a tappable link.
                val spannableString = SpannableString(underlineText)
                spannableString.setSpan(
                    UnderlineSpan(),
                    0,
                    underlineText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.translateToText.text = spannableString
                binding.translateToText.setOnClickListener { presenter.selectTab(1) }
            } else {
                var lang = Locale(languages[0]).displayLanguage
                if (lang.isNotEmpty()) lang =
                    Character.toUpperCase(lang[0]).toString() + lang.substring(1)
                binding.translatedFromText.text =
                    getString(R.string.project_features_translate_header, lang)
                binding.translatedFromText.setVisible(true)

                lang = Locale(languages[0]).displayLanguage
                if (lang.isNotEmpty()) lang =
                    Character.toUpperCase(lang[0]).toString() + lang.substring(1)
                val underlineText =
                    getString(R.string.project_features_translate_details, lang)
                val spannableString = SpannableString(underlineText)
                spannableString.setSpan(
                    UnderlineSpan(),
                    0,
                    underlineText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.translateToText.text = spannableString
                binding.translateToText.setOnClickListener { presenter.selectTab(0) }
            }
        } else if (!languages.isNullOrEmpty() && languages.size == 1) {
            var lang = Locale(languages[0]).displayLanguage
            if (lang.isNotEmpty()) lang =
                Character.toUpperCase(lang[0]).toString() + lang.substring(1)
            binding.translatedFromText.text =
                getString(R.string.project_features_translate_header, lang)
            binding.translatedFromText.setVisible(true)

            lang = Locale(presenter.getSelectedLanguage()).displayLanguage
            if (lang.isNotEmpty())
                lang = Character.toUpperCase(lang[0]).toString() + lang.substring(1)
            val underlineText =
                getString(R.string.project_features_translate_details, lang)
            val spannableString = SpannableString(underlineText)
            spannableString.setSpan(
                UnderlineSpan(),
                0,
                underlineText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.translateToText.text = spannableString
            binding.translateToText.setOnClickListener { presenter.loadFeatures() }
        }
    }

    /**
     * The button text follows the expand state: the "less" string when expanded and the "more"
     * string when collapsed.
     */
    override fun setSeeMoreButton(isExpanded: Boolean) {
        binding.btnSeeMore.text =
            if (isExpanded) getString(R.string.project_features_translate_text_less) else
                getString(R.string.project_features_translate_text_more)
    }

    override fun showTranslateProgress(shown: Boolean) {
        binding.translateProgress.setVisible(shown)
    }

    /**
     * The error text and the translate link are shown one at a time, never both together.
     */
    override fun showTranslateError(show: Boolean) {
        binding.translateToError.setVisible(show)
        binding.translateToText.setVisible(!show)
    }
}
