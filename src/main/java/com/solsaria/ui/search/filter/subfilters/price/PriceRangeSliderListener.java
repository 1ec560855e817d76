/*
 * Forwards Material slider value changes for the price sub-filter. Each change is cast to
 * RangeSlider and passed to PriceSliderLoader.applySlider, together with the binding and fragment
 * captured at construction.
 */
package com.solsaria.ui.search.filter.subfilters.price;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.RangeSlider;
import com.solsaria.databinding.FilterSubPriceBinding;

public final class PriceRangeSliderListener implements BaseOnChangeListener {
   public final FilterSubPriceBinding binding;
   public final FilterPriceFragment fragment;

   public PriceRangeSliderListener(FilterSubPriceBinding binding, FilterPriceFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public final void onValueChange(Object slider, float value, boolean fromUser) {
      onSliderValueChange((RangeSlider) slider, value, fromUser);
   }

   public final void onSliderValueChange(RangeSlider slider, float value, boolean fromUser) {
      PriceSliderLoader.INSTANCE.applySlider(this.binding, this.fragment, slider, value, fromUser);
   }
}
