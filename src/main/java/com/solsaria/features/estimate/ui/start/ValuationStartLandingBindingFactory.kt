/*
 * Builds the screen's generated view binding by binding it to the fragment's existing view, which
 * must already be created.
 */
package com.solsaria.features.estimate.ui.start

import androidx.fragment.app.Fragment
import com.solsaria.databinding.FragmentValuationStartLandingBinding

class ValuationStartLandingBindingFactory : (Fragment) -> FragmentValuationStartLandingBinding {

    override operator fun invoke(fragment: Fragment): FragmentValuationStartLandingBinding =
        FragmentValuationStartLandingBinding.bind(fragment.requireView())
}
