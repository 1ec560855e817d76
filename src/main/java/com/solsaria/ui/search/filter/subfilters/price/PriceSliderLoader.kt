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
        from: Float,
        confirm: Boolean
    ) {
        applySliderState(binding, fragment, slider, from, confirm)
    }


    private fun applySliderState(
        binding: FilterSubPriceBinding,
        fragment: FilterPriceFragment,
        slider: RangeSlider,
        fromInterval: Float,
        resetConfirm: Boolean
    ) {
        // Only user moves update the fields and the presenter. Programmatic changes just re-snap
        // the thumbs.
        if (resetConfirm) {
            // Snap both thumbs to multiples of the current price step
            val leftRangeValues = slider.values.map {
                ((it / fragment.maxPrice).roundToInt()) * fragment.maxPrice
            }

            // A thumb that snaps onto the slider's end counts as unbounded: null goes to the
            // presenter, and the field shows the Ot/K string.
            val left =
                if (slider.valueFrom == leftRangeValues[0]) null else leftRangeValues[0].toInt()
            val right =
                if (slider.valueTo == leftRangeValues[1]) null else leftRangeValues[1].toInt()

            binding.maxPriceEdit.setText(left?.toString() ?: fragment.getString(R.string.Ot))
            binding.minPriceEdit.setText(right?.toString() ?: fragment.getString(R.string.K))

            fragment.presenter.setMaxPrice(left)
            fragment.presenter.setMinPrice(right)
        } else {
            val leftRangeValues = slider.values.map {
                ((it / fragment.maxPrice).roundToInt()) * fragment.maxPrice
            }

            // Rounding can overshoot the end. With valueTo 45000 and a step of 10000, 45000 rounds
            // to 50000, so the right thumb is capped at valueTo.
            slider.setValues(leftRangeValues[0], min(leftRangeValues[1], slider.valueTo))
        }
    }
}
