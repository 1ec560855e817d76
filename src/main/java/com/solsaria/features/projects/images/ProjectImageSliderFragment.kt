/*
 * Shows a project's images in a ViewPager with a page counter and, where the layout includes them,
 * two preview cards of the images that follow. The presenter comes from a Toothpick scope whose
 * name is passed as a fragment argument. The presenter pushes lists in through showSlider and
 * positions through setImagePosition. Page swipes, adapter taps and preview-card clicks go back to
 * it as showPosition, openFullscreen, openNext and openSecondNext. The adapter is built in
 * onViewCreated, so showSlider and scrollToAdjacent depend on the view already existing.
 */
package com.solsaria.features.projects.images

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import args.withArguments
import app.errorlog.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentImagesliderBinding
import com.solsaria.ui.details.images.ImageSliderAdapter
import com.solsaria.ui.details.images.ImageSliderView
import com.solsaria.utilities.coil.clearImage
import com.solsaria.utilities.coil.loadRoundedImage
import com.valsarex.system.mvp.MvpFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class ProjectImageSliderFragment :
    MvpFragment(R.layout.details_component_imageslider),
    ImageSliderView {

    private lateinit var sliderAdapter: ImageSliderAdapter

    private val binding: DetailsComponentImagesliderBinding by viewBinding(DetailsComponentImagesliderBinding::bind)
    /**
     * Read lazily from the arguments set by newInstance. createPresenter and onCreate both open
     * the scope with this name.
     */
    private val scopeName by lazy { requireArguments().getString("arg_scopeName") }

    @InjectPresenter
    lateinit var presenter: ProjectImageSliderPresenter

    @ProvidePresenter
    fun createPresenter(): ProjectImageSliderPresenter {
        val scope = Toothpick.openScope(scopeName)
        return scope.getInstance(ProjectImageSliderPresenter::class.java)
    }

    override fun setIndicatorText(text: String?) {
        text?.let {
            binding.counterText.text = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fragment's dependencies are filled before
        // the base class does its own creation work.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    private fun scrollToAdjacent(forward: Boolean) {
        val currentPos = binding.imageSlider.currentItem
        val itemsCount = sliderAdapter.count
        // The new position is clamped to the ends of the list. With 4 items at index 3, a forward
        // step stays at 3, and a backward step from 0 stays at 0.
        val newPos = if (forward) {
            (currentPos + 1).coerceAtMost(itemsCount - 1)
        } else {
            (currentPos - 1).coerceAtLeast(0)
        }
        binding.imageSlider.setCurrentItem(newPos, true)
    }

    override fun showSlider(show: Boolean, urlList: List<String>?, mediasList: List<String>?) {
        ViewUtils.setVisible(binding.imageSlider, show)
        ViewUtils.setVisible(binding.zeroPlaceholder, !show)
        if (show) {
            // Null lists become empty lists, so the adapter always receives real lists.
            sliderAdapter.updateUrls(urlList ?: emptyList(), mediasList ?: emptyList())
            loadAdjacentImages(0, urlList)

            // The layout is chosen from images plus medias together. For example, 2 items put the
            // end guideline at .66 and the start guideline at 1. The guidelines are nullable, so
            // layouts without them skip this.
            val totalCount = (urlList?.size ?: 0) + (mediasList?.size ?: 0)
            when (totalCount) {
                1 -> {
                    binding.endGuideline?.setGuidelinePercent(1f)
                }

                2 -> {
                    binding.endGuideline?.setGuidelinePercent(.66f)
                    binding.startGuideline?.setGuidelinePercent(1f)
                }

                else -> {
                    binding.endGuideline?.setGuidelinePercent(.66f)
                    binding.startGuideline?.setGuidelinePercent(.5f)
                }
            }
        }
    }

    override fun setImagePosition(pos: Int, urlList: List<String>?) {
        // This jump is not animated, unlike scrollToAdjacent, because it follows a page selection
        // or a position reported back by the gallery.
        binding.imageSlider.setCurrentItem(pos, false)
        loadAdjacentImages(pos, urlList)
    }

    // Preview cards show the next two images, wrapping around to the start of the list
    private fun loadAdjacentImages(pos: Int, urlList: List<String>?) {
        binding.firstImage?.clearImage()
        // With 3 URLs at position 1 this card gets url[2]. At position 2 it wraps around to
        // url[0].
        binding.firstImage?.let { iv ->
            when {
                (urlList?.size ?: 0) > pos + 1 -> iv.loadRoundedImage(
                    urlList?.get(pos + 1)
                )

                !urlList.isNullOrEmpty() -> iv.loadRoundedImage(urlList[0])
            }
        }
        binding.secondImage?.clearImage()
        binding.secondImage?.let {
            when {
                (urlList?.size ?: 0) > pos + 2 -> it.loadRoundedImage(
                    urlList?.get(pos + 2)
                )

                // With 3 URLs, position 1 gives url[0] and position 2 gives url[1]. With a single
                // URL, none of the branches match, so the card stays cleared.
                !urlList.isNullOrEmpty() && urlList.size > pos + 1 -> it.loadRoundedImage(urlList[0])
                !urlList.isNullOrEmpty() && urlList.size > 1 -> it.loadRoundedImage(urlList[1])
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first callback opens the fullscreen gallery at the tapped index. The second receives
        // a direction flag and steps the pager forward or back.
        sliderAdapter = ImageSliderAdapter(
            requireContext(), emptyList(), emptyList(),
            { presenter.openFullscreen(it) },
            { scrollToAdjacent(it) }
        )

        binding.imageSlider.adapter = sliderAdapter
        binding.imageSlider.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Every selection goes to the presenter, which updates the counter and then calls
                // back into setImagePosition to refresh the previews.
                presenter.showPosition(position)
            }
        })
        binding.secondCard?.setOnClickListener { presenter.openNext() }
        binding.thirdCard?.setOnClickListener { presenter.openSecondNext() }
        binding.pagerIndicator.attachToPager(binding.imageSlider)
    }

    companion object {

        const val SLIDER_LIMIT = 8

        fun newInstance(scopeName: String): ProjectImageSliderFragment {
            // The key here must match the one scopeName reads back in the fragment.
            return ProjectImageSliderFragment().withArguments("arg_scopeName" to scopeName)
        }
    }
}
