package com.solsaria.features.startpage.ui.searchbar

import androidx.fragment.app.Fragment
import com.solsaria.databinding.FragmentStartPageSearchBarBinding

/**
 * Binds the StartPage SearchBar fragment layout using binding.
 */
class SearchBarBindingFactory : (Fragment) -> FragmentStartPageSearchBarBinding {
    /**
     * @param fragment The fragment whose view is being bound.
     * @return The generated binding for the fragment's root view.
     */
    override fun invoke(fragment: Fragment): FragmentStartPageSearchBarBinding =
        FragmentStartPageSearchBarBinding.bind(fragment.requireView())
}
