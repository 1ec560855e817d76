/*
 * Shows an agent's about-me text in a switcher that fades between texts, and collapses long text
 * to a fixed height with a fade that a tap toggles. The fragment opens a Toothpick scope named by
 * its argument, injects itself and gets its presenter from that scope. It then applies the
 * presenter's commands: setText swaps the text, descSetExpanded either expands the text or
 * measures it to decide whether it needs collapsing, and setShownBlock hides the text area. The
 * tap listener is built in onViewCreated, so it must exist before any expand command runs.
 */
package com.solsaria.features.agent.ui.aboutme

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import args.withArguments
import app.errorlog.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.AgentpageComponentAboutmeBinding
import com.solsaria.utilities.dpToPx
import com.valsarex.system.mvp.MvpFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class AboutMeFragment : MvpFragment(R.layout.agentpage_component_aboutme), AboutMeView {

    @InjectPresenter
    lateinit var presenter: AboutMePresenter

    private val binding by viewBinding(AgentpageComponentAboutmeBinding::bind)

    /**
     * Read lazily because the arguments are only available after construction; newInstance stores
     * the value under this same key.
     */
    private val scopeName by lazy { requireArguments().getString("arg_scopeName") }
    private lateinit var descClickListener: View.OnClickListener

    /**
     * 8 lines times 25 dp gives 200 dp, converted to pixels; text shorter than this is shown in
     * full, with no fade and no tap toggle.
     */
    private val collapsedHeight = dpToPx(DESC_MAX_LINES * 25)
    private val endPadding = dpToPx(100)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so anything the superclass's setup needs from the
        // scope is already in place.
        Toothpick.inject(this, Toothpick.openScope(scopeName))

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // animation for change text
        val inFade = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        val outFade = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        // The old text fades out in 100 ms, faster than the new text fades in over 500 ms.
        inFade.duration = 500
        outFade.duration = 100
        binding.switcher.inAnimation = inFade
        binding.switcher.outAnimation = outFade

        // Assigned here and read by descSetExpanded and updateDescLayout, so expand commands must
        // not be applied before the view is created.
        descClickListener = View.OnClickListener {
            presenter.toggleExpanded()
        }
    }

    @ProvidePresenter
    fun createPresenter(): AboutMePresenter {
        // Resolved from the same scope that onCreate opened.
        return Toothpick.openScope(scopeName).getInstance(AboutMePresenter::class.java)
    }

    override fun setText(text: String) {
        binding.switcher.setText(text)
    }

    private fun updateDescLayout() {
        binding.switcher ?: return

        // Fixes the width and leaves the height unspecified to learn the text's full height. For
        // example, 300 dp of text against the 200 dp limit gets the fixed height, the fade and the
        // tap toggle, while 150 dp wraps its content and loses the listener.
        val parentWidth = binding.switcher.measuredWidth
        val parentWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.switcher.measure(parentWidthMeasureSpec, heightMeasureSpec)

        if (binding.switcher.measuredHeight < collapsedHeight) {
            binding.textWrapper.setFadeSizes(0, 0, 0, 0)
            binding.textWrapper.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.switcher.setOnClickListener(null)
        }
        else {
            binding.textWrapper.setFadeSizes(0, 0, endPadding, 0)
            binding.textWrapper.layoutParams?.height = collapsedHeight
            binding.switcher.setOnClickListener(descClickListener)
        }
        binding.textWrapper.requestLayout()
    }

    override fun descSetExpanded(expanded: Boolean) {
        if (expanded) {
            binding.textWrapper.setFadeSizes(0, 0, 0, 0)
            binding.textWrapper.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The listener stays attached while expanded, so a tap collapses the text again.
            binding.switcher.setOnClickListener(descClickListener)
            binding.textWrapper.requestLayout()
        }
        else {
            // A zero width means the switcher has not been laid out yet. The collapsed state is
            // applied for now, and the real measurement is posted to run after layout.
            if (binding.switcher.measuredWidth == 0) {
                binding.textWrapper.setFadeSizes(0, 0, endPadding, 0)
                binding.textWrapper.layoutParams.height = collapsedHeight
                binding.switcher.post { updateDescLayout() }
            }
            else {
                updateDescLayout()
            }
        }
    }

    override fun setShownBlock(shown: Boolean) {
        ViewUtils.setVisible(binding.textWrapper, shown)
        ViewUtils.setVisible(binding.constraintLayout, true)
        ViewUtils.setVisible(binding.tvTitle, true)
    }

    override fun showNextLangButton(shown: Boolean, lang: String?) {
        // only the binding is accessed here
        binding
    }

    companion object {
        const val DESC_MAX_LINES = 8

        fun newInstance(scopeName: String) = AboutMeFragment().withArguments("arg_scopeName" to scopeName)
    }
}
