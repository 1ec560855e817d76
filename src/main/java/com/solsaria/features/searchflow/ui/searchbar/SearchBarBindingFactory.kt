package com.solsaria.features.searchflow.ui.searchbar

import androidx.fragment.app.Fragment
import com.solsaria.databinding.FragmentSearchBarBinding

/**
 * Binds the SearchBar fragment layout using binding.
 */
class SearchBarBindingFactory : (Fragment) -> FragmentSearchBarBinding {
    /**
     * @param fragment The fragment whose view is being bound.
     * @return The generated binding for the fragment's root view.
     */
    override fun invoke(fragment: Fragment): FragmentSearchBarBinding =
        FragmentSearchBarBinding.bind(fragment.requireView())
}
