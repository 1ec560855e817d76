/*
 * Hosts the my-home screen: onCreate takes the base view model from the scope named in the
 * arguments, and the first view creation places the menu and content fragments into their
 * containers, handing both the same scope name. While the view is started, view model events
 * toggle the content container, and back presses go to the view model.
 */
package com.solsaria.features.myhome.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.ScopeArgKeys
import app.errorlog.setVisible
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentMyhomeBaseBinding
import com.solsaria.features.myhome.ui.content.MyHomeContentFragment
import com.solsaria.features.myhome.ui.menu.MyHomeMenuFragment
import com.valsarex.system.base.RealDestroyFragment
import kotlinx.coroutines.launch
import navigation.BackPressHandler
import viewmodels.scopedViewModel

/**
 * My home: the searches menu below and the selected search's listings above it. A search picked
 * in the menu shows the listings (ShowMenu); the listings' menu button hides them again (HideMenu).
 */
class MyHomeBaseFragment :
    RealDestroyFragment(R.layout.fragment_myhome_base),
    BackPressHandler {

    /**
     * Read lazily, first in onCreate; a missing argument throws IllegalStateException.
     */
    private val parentScope: String by lazy {
        requireArguments().getString(ScopeArgKeys.parentScopeNameKey) ?: error("Need parent scope")
    }

    private lateinit var viewModel: MyHomeBaseViewModel
    private val binding by viewBinding(FragmentMyhomeBaseBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = scopedViewModel(parentScope, MyHomeBaseViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the children, and
        // replacing them again would discard the restored ones.
        if (savedInstanceState == null) {
            // Both replacements go in one transaction, so the containers are filled together.
            childFragmentManager.commit {
                replace(R.id.first_fragment_container, MyHomeMenuFragment.newInstance(parentScope))
                replace(R.id.second_fragment_container, MyHomeContentFragment.newInstance(parentScope))
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect { event ->
                    when (event) {
                        MyHomeBaseViewModel.UiEvent.ShowMenu -> binding.secondFragmentContainer.setVisible(true)
                        MyHomeBaseViewModel.UiEvent.HideMenu -> binding.secondFragmentContainer.setVisible(false)
                    }
                }
            }
        }
    }

    /**
     * Back is left entirely to the view model; this fragment adds no handling of its own.
     */
    override fun handleBack() {
        viewModel.goBack()
    }

    companion object {
        fun newInstance(parentScope: String): MyHomeBaseFragment =
            MyHomeBaseFragment().withArguments(ScopeArgKeys.parentScopeNameKey to parentScope)
    }
}
