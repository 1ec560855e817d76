/*
 * Shows a description block whose state DescPresenter drives through the DescView callbacks. The
 * presenter comes from a Toothpick scope whose name is passed as a fragment argument, and onCreate
 * injects the fragment from that same scope. Text is parsed as HTML and placed in a TextSwitcher
 * with fade animations. setExpanded and updateLayout either let the block wrap its content or clip
 * it to collapsedHeight with a fade and a See more button, depending on the measured text height.
 * Language labels under the text switch between original and translated tabs, or ask the presenter
 * to load a translation.
 */
package com.solsaria.ui.details.desc

import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.text.HtmlCompat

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

class DescFragment : MvpFragment(R.layout.details_component_desc), DescView {

	companion object {

		/**
		 * Stores the scope name under "arg_scopeName", and scopeName reads it back lazily, so the
		 * two keys must match.
		 */
		fun newInstance(scopeName: String) = DescFragment().withArguments(
			"arg_scopeName" to scopeName
		)
	}

	private val binding by viewBinding(DetailsComponentDescBinding::bind)

	@InjectPresenter
	internal lateinit var presenter: DescPresenter
	/**
	 * Works both as the threshold and as the fixed height of the collapsed block. Text measuring
	 * below it is shown in full without the See more button.
	 */
	private val collapsedHeight = 200.dpToPx()

	/**
	 * Passed as the third fade size whenever the block is clipped. Zero fades are used when the
	 * block is expanded or the text is short.
	 */
	private val paddingEnd = 100.dpToPx()

	/**
	 * The generated presenter binder calls this, so the presenter is resolved from the same
	 * Toothpick scope that injects the fragment.
	 */
	@ProvidePresenter
	fun createPresenter(): DescPresenter {
		val scope = Toothpick.openScope(scopeName)
		return scope.getInstance(DescPresenter::class.java)
	}


	private val scopeName by lazy {
		requireArguments().getString("arg_scopeName")
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection happens before the base onCreate runs. requireArguments throws if the fragment
		// was created without an argument bundle.
		Toothpick.inject(this, Toothpick.openScope(scopeName))
		super.onCreate(savedInstanceState)
	}

	/**
	 * onViewCreated assigns this, and setExpanded and updateLayout read it. Calling either of them
	 * before the view exists makes the lateinit access throw.
	 */
	private lateinit var descClickListener: View.OnClickListener

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val animationIn = AnimationUtils.loadAnimation(
			context,
			android.R.anim.fade_in
		)

		val animationOut = AnimationUtils.loadAnimation(
			context,
			android.R.anim.fade_out
		)

		// The fade-in runs for 500 ms and the fade-out for 100 ms, so old text leaves quickly
		// while new text fades in.
		animationIn.duration = 500
		animationOut.duration = 100

		binding.textSwitcher.inAnimation = animationIn
		binding.textSwitcher.outAnimation = animationOut

		binding.btnSeeMore.setOnClickListener {
			presenter.toggleExpanded()
		}
		// This is the same toggle as the button, so tapping the text also expands or collapses the
		// block. It is attached only while the text overflows or is expanded.
		descClickListener = View.OnClickListener { presenter.toggleExpanded() }
	}

	override fun showLanguageTabs(shown: Boolean, languages: List<String>?) {
		if (shown) languages?.size
		binding.translatedFromText.setVisible(shown)
		binding.translateToText.setVisible(shown)
	}

	override fun setBlockShown(shown: Boolean) {
		binding.constraintLayout.setVisible(shown)
	}

	override fun setExpanded(expanded: Boolean) {
		// When expanded, the fade is removed, the height wraps the full text, and tapping the text
		// collapses it again. The See more button's visibility is left as it was.
		if (expanded) {
			binding.fadingEdgeLayout.setFadeSizes(0, 0, 0, 0)
			binding.fadingEdgeLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
			binding.textSwitcher.setOnClickListener(descClickListener)
			binding.fadingEdgeLayout.requestLayout()
		} else {
			// A zero width means the switcher has not been laid out yet, so a measurement would be
			// meaningless. The collapsed height is applied at once, and the overflow check is
			// deferred with post until after layout.
			if (binding.textSwitcher.measuredWidth == 0) {
				binding.fadingEdgeLayout.setFadeSizes(0, 0, paddingEnd, 0)
				binding.fadingEdgeLayout.layoutParams?.height = collapsedHeight

				binding.textSwitcher.post {
					updateLayout()
				}

			} else {
				updateLayout()
			}
		}
	}

	override fun setTitle(text: String) {
		// An empty title leaves the label's current text in place.
		if (text.isNotEmpty()) binding.labelView.text = text
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// Posted so the check runs after layout for the new configuration, when the width may have
		// changed. It then reapplies the presenter's current expanded state.
		binding.fadingEdgeLayout.post {
			setExpanded(presenter.isExpanded)
		}
	}

	// Measures the full text height to decide whether the collapsed state is needed
	private fun updateLayout() {
		val width = binding.textSwitcher.measuredWidth
		// Measuring at the exact current width with an unspecified height gives the text's natural
		// height, whatever fixed height the parent currently has.
		binding.textSwitcher.measure(
			View.MeasureSpec.makeMeasureSpec(
				width,
				View.MeasureSpec.EXACTLY
			), View.MeasureSpec.makeMeasureSpec(
				0,
				View.MeasureSpec.UNSPECIFIED
			)
		)
		// For example, with collapsedHeight at 300 px, text measuring 250 px is shown whole with
		// no fade or button. Text measuring 450 px is clipped to 300 px and gets the fade and the
		// See more button.
		if (binding.textSwitcher.measuredHeight < collapsedHeight) {
			binding.fadingEdgeLayout.setFadeSizes(0, 0, 0, 0)
			binding.fadingEdgeLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
			binding.textSwitcher.setOnClickListener(null)
			binding.btnSeeMore.setVisible(false)
		} else {
			binding.fadingEdgeLayout.setFadeSizes(0, 0, paddingEnd, 0)
			binding.fadingEdgeLayout.layoutParams.height = collapsedHeight
			binding.textSwitcher.setOnClickListener(descClickListener)
			binding.btnSeeMore.setVisible(true)
		}

		// Needed because layoutParams.height was changed in place, and that change alone does not
		// trigger a new layout.
		binding.fadingEdgeLayout.requestLayout()
	}

	override fun setText(text: String, index: Int, languages: List<String>) {
		// Escaped markup is decoded once, spaces inside brackets are dropped, and the result is
		// parsed again. For example, "&lt; b &gt;" becomes "<b>".
		val spanText: Spanned = if (text.contains("&lt;", true)) {
			val stripped = getSpannedText(text).toString().replace("< ", "<").replace(" >", ">")
			val stripedBr = stripped.replace(Regex("(\r\n|\r|\n)"), "<br />")
			getSpannedText(stripped)
		} else {
			// fromHtml treats raw line breaks as plain whitespace, so they are first turned into
			// <br /> tags to survive parsing.
			getSpannedText(text.replace(Regex("(\r\n|\r|\n)"), "<br />"))
		}

		with(binding.textSwitcher) {
			setText(spanText)
		}
		binding.descText1.stripUnderlines()
		binding.descText2.stripUnderlines()

		val size = languages?.size ?: 0
		// With two or more languages, index 0 means the original text: the label names
		// languages[1] and the link switches to tab 1. Any other index shows the text as
		// translated from languages[0], and the link switches back to tab 0.
		if (size > 1) {
			if (index == 0) {
				binding.translatedFromText.text = getString(R.string.lang_original,
					Locale(languages!![1]).displayLanguage.let {
						if (it.isEmpty()) {
							it
						} else {
							it.replaceFirstChar(Char::uppercaseChar)
						}
					}
				)

				binding.translatedFromText.setVisible(true)

				val translateText = getString(R.string.translate_map_to_left)
				val spanString = SpannableString(translateText)
				// The underline spans the whole link text, from index 0 to its length.
				spanString.setSpan(UnderlineSpan(), 0, translateText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
				binding.translateToText.text = spanString

				binding.translateToText.setOnClickListener {
					presenter.selectTab(1)
				}
			} else {
				binding.translatedFromText.text = getString(R.string.lang_translated_by_google,
					languages!![0].let {
						Locale(it).displayLanguage
					}.let {
						if (it.isEmpty()) {
							it
						} else {
							it.replaceFirstChar(Char::uppercaseChar)
						}
					}
				)
				binding.translatedFromText.setVisible(true)

				val translateText = getString(R.string.translate_map_to_right,
					languages[0].let {
						Locale(it).displayLanguage
					}.let {
						if (it.isEmpty()) {
							it
						} else {
							it.replaceFirstChar(Char::uppercaseChar)
						}
					}
				)
				val spanString = SpannableString(translateText)
				spanString.setSpan(UnderlineSpan(), 0, translateText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
				binding.translateToText.text = spanString

				binding.translateToText.setOnClickListener {
					presenter.selectTab(0)
				}
			}

		} else if (size == 1) {
			// With exactly one language, the label names languages[0] as the source and the link
			// offers the presenter's languageCode. Tapping the link asks the presenter to load the
			// description instead of switching tabs. With no languages at all, both labels keep
			// their previous text.
			binding.translatedFromText.text = getString(R.string.lang_translated_by_google,
				languages!![0].let {
					Locale(it).displayLanguage
				}.let {
					if (it.isEmpty()) {
						it
					} else {
						it.replaceFirstChar(Char::uppercaseChar)
					}
				}
			)
			binding.translatedFromText.setVisible(true)

			val translateText = getString(R.string.translate_map_to_right,
				presenter.languageCode.let {
					Locale(it).displayLanguage
				}.let {
					if (it.isEmpty()) {
						it
					} else {
						it.replaceFirstChar(Char::uppercaseChar)
					}
				}
			)
			val spanString = SpannableString(translateText)
			spanString.setSpan(UnderlineSpan(), 0, translateText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			binding.translateToText.text = spanString

			binding.translateToText.setOnClickListener {
				presenter.loadDescription()
			}
		}
	}

	override fun setSeeMoreButton(isExpanded: Boolean) {
		// The button reads as close while expanded and as see more while collapsed.
		binding.btnSeeMore.text = getString(if (isExpanded) R.string.close_text else R.string.see_more_text)
	}

	override fun showTranslateProgress(shown: Boolean) {
		binding.translateProgress.setVisible(shown)

	}

	override fun showTranslateError(show: Boolean) {
		binding.translateToError.setVisible(show)
		// The error message and the translate link are never visible at the same time.
		binding.translateToText.setVisible(!show)
	}

	private fun getSpannedText(html: String): Spanned {
		// Legacy mode separates block-level elements with blank lines, as the older Html.fromHtml
		// did.
		return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
	}
}
