/*
 * Shows a payment-terms text block that can be collapsed or expanded, with labels and a link for
 * switching between languages. Its Moxy presenter comes from a Toothpick scope whose name is
 * passed in the fragment arguments. onViewCreated sets the text animations and sends every expand
 * tap to the presenter. The presenter then calls back through ProjectPTermsView: setText parses
 * the HTML and builds the language labels, descSetExpanded and updateDescriptionLayout switch the
 * fading container between a fixed height and wrap-content, and the other callbacks change
 * visibility or button text.
 */
package com.solsaria.features.projects.paymentterms

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.text.HtmlCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentDescBinding
import com.solsaria.utilities.dpToPx
import com.solsaria.utilities.stripUnderlines
import com.valsarex.system.mvp.MvpFragment
import args.withArguments
import java.util.Locale
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import app.errorlog.setVisible

class ProjectPTermsFragment : MvpFragment(R.layout.details_component_desc), ProjectPTermsView {
	private lateinit var descClickListener: View.OnClickListener
	
	/**
	 * The value is lazy, so the arguments are read only at first use, which is onCreate or
	 * providePresenter; requireArguments throws if the fragment was created without arguments.
	 */
	private val scopeName by lazy { readScopeName(this) }
	
	@InjectPresenter
	lateinit var presenter: ProjectPTermsPresenter
	
	/**
	 * The binding calls requireView, so it can be used only while the fragment's view exists.
	 */
	private val binding by viewBinding { fragment: ProjectPTermsFragment -> DetailsComponentDescBinding.bind(fragment.requireView()) }
	
	companion object {
		/**
		 * The key "arg_scopeName" must match the one readScopeName reads.
		 */
		fun newInstance(scopeName: String): ProjectPTermsFragment =
			ProjectPTermsFragment().withArguments("arg_scopeName" to scopeName)
	}
	
	/**
	 * This is both the height limit used while collapsed and the threshold for whether collapsing
	 * is needed at all.
	 */
	private val expandedHeight = dpToPx(200)
	/**
	 * Passed as the third fade size, which is the only edge that fades while the text is
	 * collapsed.
	 */
	private val sideMargin = dpToPx(100)
	
	/**
	 * The switcher is measured at its natural height. For example, text measuring 150 dp shows in
	 * full with no See more button, while 350 dp text is cut to 200 dp with a fade, and the text
	 * itself also responds to taps.
	 */
	private fun updateDescriptionLayout() {
		val measuredWidth = binding.textSwitcher.measuredWidth
		// The width is EXACTLY and the height UNSPECIFIED, so measuredHeight gives the full text
		// height and ignores the current cap.
		binding.textSwitcher.measure(
			View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
			View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
		)
		
		when {
			binding.textSwitcher.measuredHeight < expandedHeight -> {
				binding.fadingEdgeLayout.setFadeSizes(0, 0, 0, 0)
				binding.fadingEdgeLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
				binding.textSwitcher.setOnClickListener(null)
				binding.btnSeeMore.setVisible(false)
			}
			else -> {
				binding.fadingEdgeLayout.setFadeSizes(0, 0, sideMargin, 0)
				binding.fadingEdgeLayout.layoutParams.height = expandedHeight
				binding.textSwitcher.setOnClickListener(descClickListener)
				binding.btnSeeMore.setVisible(true)
			}
		}
		
		// layoutParams.height was changed in place, and that alone does not trigger a new layout.
		binding.fadingEdgeLayout.requestLayout()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		val anim_in: Animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
		val anim_out: Animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
		
		//анимация плавного появления текста
		anim_in.duration = 500
		//анимация плавного исчезновения текста
		anim_out.duration = 100
		
		binding.textSwitcher.inAnimation = anim_in
		binding.textSwitcher.outAnimation = anim_out
		// Toggling goes through the presenter; this fragment keeps no expanded flag of its own.
		binding.btnSeeMore.setOnClickListener { presenter.toggleExpanded() }
		
		// Kept in a field so updateDescriptionLayout and descSetExpanded can attach it. Being
		// lateinit, it must be set before either of them runs.
		descClickListener = View.OnClickListener { presenter.toggleExpanded() }
	}
	
	override fun setShownBlock(shown: Boolean) {
		binding.constraintLayout.setVisible(shown)
	}
	
	/**
	 * While expanded, the text keeps its click listener, so tapping it collapses the text again.
	 */
	override fun descSetExpanded(expanded: Boolean) {
		if (expanded) {
			binding.fadingEdgeLayout.setFadeSizes(0, 0, 0, 0)
			binding.fadingEdgeLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
			binding.textSwitcher.setOnClickListener(descClickListener)
			binding.fadingEdgeLayout.requestLayout()
		} else {
			// A width of 0 means the view has not been laid out yet. The cap is applied for now,
			// and the real measurement waits until post runs after layout.
			if (binding.textSwitcher.measuredWidth == 0) {
				binding.fadingEdgeLayout.setFadeSizes(0, 0, sideMargin, 0)
				binding.fadingEdgeLayout.layoutParams?.height = expandedHeight
				binding.textSwitcher.post { updateDescriptionLayout() }
			} else
				updateDescriptionLayout()
		}
	}
	
	override fun setTitle(title: String) {
		// An empty title leaves the label unchanged, but the 96 dp top margin is applied in every
		// case.
		if (title.isNotEmpty()) binding.labelView.text = title
		binding.descTitle.layoutParams = (binding.descTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
			setMargins(leftMargin, dpToPx(96), rightMargin, bottomMargin) }
	}
	
	override fun showLangTabs(show: Boolean, items: List<String>?) {
		// Both labels stay hidden when there are no language items, even if show is true.
		val visible = show && !items.isNullOrEmpty()
		binding.translatedFromText.setVisible(visible)
		binding.translateToText.setVisible(visible)
	}
	
	override fun setText(desc: String?, tabIndex: Int, items: List<String>) {
		val text = desc.orEmpty()
		
		fun fromHtml(htmlString: String): Spanned {
			return HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY)
		}
		
		val textHtml: Spanned = when {
			// Text holding "&lt;" is escaped markup. It is decoded once to get the tags, the
			// spaces left inside brackets are trimmed, and it is parsed a second time.
			text.contains("&lt;", ignoreCase = true) -> {
				var newStr = fromHtml(text).toString()
				newStr = newStr.replace("< ", "<").replace(" >", ">")
				// Raw line breaks become <br /> because the HTML parser treats them as plain
				// whitespace.
				newStr = newStr.replace("(\r\n|\r|\n)".toRegex(), "<br />")
				fromHtml(newStr)
			}
			else -> {
				val newText = text.replace("(\r\n|\r|\n)".toRegex(), "<br />")
				fromHtml(newText)
			}
		}
		
		binding.textSwitcher.setText(textHtml)
		// A TextSwitcher alternates between its two children, and either one may be showing the
		// new text, so both are stripped.
		binding.descText1.stripUnderlines()
		binding.descText2.stripUnderlines()
		binding.descTitle.setVisible(true)
		binding.descTitle.text = getString(R.string.payment_terms)
		
		// With two or more items, tabIndex picks which label and link to show. With exactly one
		// item, the link loads the payment terms again. With no items, the labels are left as they
		// are.
		when {
			(items?.size ?: 0) > 1 -> {
				when (tabIndex) {
					0 -> {
						// displayLanguage is rendered in the default locale and can start in
						// lowercase, for example "français", so the first letter is upper-cased to
						// give "Français". An unknown code yields an empty string, which the check
						// skips.
						var language = Locale(items!![1]).displayLanguage
						if (language.isNotEmpty()) {
							val l = Character.toUpperCase(language[0])
							language = l + language.substring(1)
						}
						binding.translatedFromText.text = getString(R.string.translated_langName, language)
						binding.translatedFromText.setVisible(true)
						
						val forkMessage = getString(R.string.show_orig)
						val span = SpannableString(forkMessage)
						// The whole message is underlined so it reads as a link.
						span.setSpan(UnderlineSpan(), 0, forkMessage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
						
						binding.translateToText.text = span
						binding.translateToText.setOnClickListener { presenter.selectTab(1) }
					}
					else -> {
						var language = Locale(items!![0]).displayLanguage
						if (language.isNotEmpty()) {
							val l = Character.toUpperCase(language[0])
							language = l + language.substring(1)
						}
						binding.translatedFromText.text = getString(R.string.translated_from_langName, language)
						binding.translatedFromText.setVisible(true)
						
						var tLanguage = Locale(items[0]).displayLanguage
						if (tLanguage.isNotEmpty()) {
							val l = Character.toUpperCase(tLanguage[0])
							tLanguage = l + tLanguage.substring(1)
						}
						val forkMessage = getString(R.string.show_translated, tLanguage)
						val span = SpannableString(forkMessage)
						span.setSpan(UnderlineSpan(), 0, forkMessage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
						
						binding.translateToText.text = span
						binding.translateToText.setOnClickListener { presenter.selectTab(0) }
					}
				}
			}
			(items?.size ?: 0) == 1 -> {
				var language = Locale(items!![0]).displayLanguage
				if (language.isNotEmpty()) {
					val l = Character.toUpperCase(language[0])
					language = l + language.substring(1)
				}
				binding.translatedFromText.text = getString(R.string.translated_from_langName, language)
				binding.translatedFromText.setVisible(true)
				
				var oLanguage = Locale(presenter.getSelectedLanguage()).displayLanguage
				if (oLanguage.isNotEmpty()) {
					val l = Character.toUpperCase(oLanguage[0])
					oLanguage = l + oLanguage.substring(1)
				}
				val forkMessage = getString(R.string.show_translated, oLanguage)
				val span = SpannableString(forkMessage)
				span.setSpan(UnderlineSpan(), 0, forkMessage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
				
				binding.translateToText.text = span
				binding.translateToText.setOnClickListener { presenter.loadPaymentTerms() }
			}
		}
	}
	
	override fun setSeeMoreButton(isExpanded: Boolean) {
		// The button names the next action: "show more" while collapsed, "show less" while
		// expanded.
		binding.btnSeeMore.text = getString(if (!isExpanded) R.string.show_more_desc else R.string.show_less_desc)
	}
	
	override fun showTranslateProgress(show: Boolean) {
		binding.translateProgress.setVisible(show)
	}
	
	/**
	 * The error text and the translate link replace each other and are never visible together.
	 */
	override fun showTranslateError(show: Boolean) {
		binding.translateToError.setVisible(show)
		binding.translateToText.setVisible(!show)
	}
	
	/**
	 * The presenter comes from the same scope that onCreate injects from.
	 */
	@ProvidePresenter
	fun providePresenter(): ProjectPTermsPresenter =
		Toothpick.openScope(scopeName).getInstance(ProjectPTermsPresenter::class.java)
	
	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate, so the injected fields are already set when the
		// base class's onCreate runs.
		Toothpick.inject(this, Toothpick.openScope(scopeName))
		super.onCreate(savedInstanceState)
	}
	
	// Private methods
	private fun readScopeName(fragment: ProjectPTermsFragment): String? =
		fragment.requireArguments().getString("arg_scopeName")
}
