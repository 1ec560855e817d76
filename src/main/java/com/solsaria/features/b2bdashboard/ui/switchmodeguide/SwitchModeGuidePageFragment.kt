/*
 * Shows one guide page. Its position, read from the arguments, decides which illustration, title
 * and description are bound into the layout once the view exists.
 */
package com.solsaria.features.b2bdashboard.ui.switchmodeguide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentSwitchModeGuidePageBinding
import com.solsaria.utilities.extensions.BundleExtractorDelegate

class SwitchModeGuidePageFragment : Fragment(R.layout.fragment_switch_mode_guide_page) {

    companion object {
        fun newInstance(pagePosition: Int) = SwitchModeGuidePageFragment()
            .withArguments(
                "arg_page_position" to pagePosition,
            )
    }

    /**
     * The position is read from the arguments under "arg_page_position", the key that newInstance
     * writes. A stored value of any type other than Int throws ClassCastException.
     */
    private val pagePosition: Int by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_page_position"
        val defaultValue: Any? = null
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && value !is Int) {
            throw ClassCastException("Property $key has different class type")
        }
        value as Int
    }

    private val binding by viewBinding(FragmentSwitchModeGuidePageBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    private fun bindContent() {
        // Position 0 binds the first illustration and its texts, and position 1 binds the second
        // set. Any other position leaves whatever the layout defines.
        when (pagePosition) {
            0 -> {
                binding.illustrationImage.setImageResource(R.drawable.img_switch_mode_gray)
                binding.descriptionText.text = getString(R.string.switch_b2c_mode_when)
                binding.titleText.text = getString(R.string.switch_b2c_mode_title)
            }
            1 -> {
                binding.illustrationImage.setImageResource(R.drawable.img_switch_mode_off_on_gray)
                binding.descriptionText.text = getString(R.string.switch_b2c_mode_description)
                binding.titleText.text = getString(R.string.switch_b2x_mode_new_mode_when)
            }
        }
    }
}
