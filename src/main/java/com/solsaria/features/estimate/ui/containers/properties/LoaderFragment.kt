/*
 * Shows the loader screen's layout and binds its views through a view-binding delegate, with no
 * other behavior.
 */
package com.solsaria.features.estimate.ui.containers.properties

import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.LoaderFragmentBinding

class LoaderFragment : Fragment(R.layout.loader_fragment) {

    private val binding by viewBinding(LoaderFragmentBinding::bind)

}
