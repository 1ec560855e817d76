/*
 * Shows a listing's pictures in a ViewPager with a counter, a page indicator and optional preview
 * cards, and passes user actions to ImageSliderPresenter. The presenter comes from the Toothpick
 * scope named in the fragment arguments, so the fragment has to be created through newInstance.
 * onViewCreated builds the adapter with empty lists and routes page changes, card taps and arrow
 * taps to the presenter. The presenter then calls showSlider, setIndicatorText and
 * setImagePosition on this view through its view state.
 */
package com.solsaria.ui.details.images

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.errorlog.ViewUtils
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentImagesliderBinding
import com.solsaria.utilities.coil.clearImage
import com.solsaria.utilities.coil.loadRoundedImage
import com.valsarex.system.mvp.MvpFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

/**
 * The listing's image slider, in the details screen's scope named by "arg_scopeName".
 */
class ImageSliderFragment : MvpFragment(R.layout.details_component_imageslider), ImageSliderView {

    companion object {
        /**
         * The scope name is stored under the same key that scopeName reads.
         */
        fun newInstance(scopeName: String) = ImageSliderFragment().withArguments("arg_scopeName" to scopeName)
    }

    /**
     * Set in onViewCreated, then filled by showSlider through updateUrls.
     */
    private lateinit var sliderAdapter: ImageSliderAdapter

    private val binding: DetailsComponentImagesliderBinding by viewBinding(DetailsComponentImagesliderBinding::bind)

    /**
     * Read lazily, so the arguments are only read when createPresenter first needs them.
     */
    private val scopeName by lazy { requireArguments().getString("arg_scopeName") }

    @InjectPresenter
    lateinit var presenter: ImageSliderPresenter

    /**
     * Moxy calls this to build the presenter, which is resolved from the scope named in the
     * fragment's arguments.
     */
    @ProvidePresenter
    fun createPresenter(): ImageSliderPresenter =
        Toothpick.openScope(scopeName).getInstance(ImageSliderPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts with no pictures; the first callback opens the gallery at the given
        // page, and the second steps the pager back or forth.
        sliderAdapter = ImageSliderAdapter(
            requireContext(), emptyList(), emptyList(),
            { presenter.openFullscreen(it) },
            { forward ->
                val pos = binding.imageSlider.currentItem + if (forward) 1 else -1
                // Clamps to the valid pages: with 5 pages, forward on page 4 stays at 4 and back
                // on page 0 stays at 0; with no pages the range is 0..0.
                binding.imageSlider.setCurrentItem(pos.coerceIn(0, (sliderAdapter.count - 1).coerceAtLeast(0)), true)
            }
        )
        binding.imageSlider.adapter = sliderAdapter
        binding.imageSlider.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Each page change reports the position, and the presenter answers with the counter
            // text and the preview cards.
            override fun onPageSelected(position: Int) = presenter.showPosition(position)
        })
        // The cards are nullable bindings, so layouts without them skip these listeners; the taps
        // open the gallery one or two pictures ahead.
        binding.secondCard?.setOnClickListener { presenter.openNext() }
        binding.thirdCard?.setOnClickListener { presenter.openSecondNext() }
        binding.pagerIndicator.attachToPager(binding.imageSlider)
    }

    override fun setIndicatorText(text: String?) {
        // A null text leaves the previous counter text in place.
        text?.let { binding.counterText.text = it }
    }

    override fun showSlider(show: Boolean, urlList: List<String>?, mediasList: List<String>?) {
        ViewUtils.setVisible(binding.imageSlider, show)
        ViewUtils.setVisible(binding.zeroPlaceholder, !show)
        if (show) {
            // Null lists become empty lists before they reach the adapter.
            sliderAdapter.updateUrls(urlList ?: emptyList(), mediasList ?: emptyList())
            // A new picture list resets the pager to the first page and refreshes the previews.
            setImagePosition(0, urlList)
        }
    }

    override fun setImagePosition(pos: Int, urlList: List<String>?) {
        // Jumps without animation; the position comes from a page change, a gallery result or a
        // new picture list.
        binding.imageSlider.setCurrentItem(pos, false)
        // The preview cards show the next two pictures, wrapping around to the start.
        val urls = urlList.orEmpty()
        // Both previews are cleared first, so a short list leaves no stale picture.
        binding.firstImage?.clearImage()
        binding.secondImage?.clearImage()
        // With 4 pictures at position 3, the first card shows index 0 and the second index 1; two
        // pictures fill only the first card.
        if (urls.size > 1) binding.firstImage?.loadRoundedImage(urls[(pos + 1) % urls.size])
        if (urls.size > 2) binding.secondImage?.loadRoundedImage(urls[(pos + 2) % urls.size])
    }
}
