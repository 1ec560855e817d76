/*
 * Handles RangeSlider change events for the price sheet using the fragment's current sliderStep. A
 * user drag snaps both thumbs, fills the two edits and sends the bounds to the presenter. A thumb
 * at either end counts as no limit. A programmatic change only re-snaps the thumbs.
 */
package com.solsaria.ui.search.filter.subfilters.price

import com.google.android.material.slider.RangeSlider
import com.solsaria.R
import com.solsaria.databinding.FilterSubPriceBinding
import kotlin.math.min
import kotlin.math.roundToInt

object PriceSliderLoader {

    fun applySlider(
        binding: FilterSubPriceBinding,
        fragment: FilterPriceFragment,
        slider: RangeSlider,
        value: Float,
        fromUser: Boolean
    ) {
        applySliderState(binding, fragment, slider, value, fromUser)
    }


    private fun applySliderState(
        binding: FilterSubPriceBinding,
        fragment: FilterPriceFragment,
        slider: RangeSlider,
        value: Float,
        fromUser: Boolean
    ) {
        if (fromUser) {
            // Snap both thumbs to multiples of the current price step
            val snappedValues = slider.values.map {
                ((it / fragment.sliderStep).roundToInt()) * fragment.sliderStep
            }

            // roundToInt rounds halves up, e.g. step 10000 turns 14999 into 10000 and 15000 into
            // 20000. A snapped value equal to the slider's end becomes null and shows the
            // placeholder string.
            val left =
                if (slider.valueFrom == snappedValues[0]) null else snappedValues[0].toInt()
            val right =
                if (slider.valueTo == snappedValues[1]) null else snappedValues[1].toInt()

            binding.maxPriceEdit.setText(left?.toString() ?: fragment.getString(R.string.Ot))
            binding.minPriceEdit.setText(right?.toString() ?: fragment.getString(R.string.K))

            fragment.presenter.setMinPrice(left)
            fragment.presenter.setMaxPrice(right)
        } else {
            val snappedValues = slider.values.map {
                ((it / fragment.sliderStep).roundToInt()) * fragment.sliderStep
            }

            // Snapping can round past the end, e.g. valueTo 525000 with step 10000 rounds to
            // 530000, so the right thumb is capped back to 525000.
            slider.setValues(snappedValues[0], min(snappedValues[1], slider.valueTo))
        }
    }
}
