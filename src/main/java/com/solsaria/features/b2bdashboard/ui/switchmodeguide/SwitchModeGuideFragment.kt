/*
 * Shows a two-page guide in a ViewPager2 and ends the surrounding navigation flow when the user
 * presses the button on the last page. In onCreate, the fragment opens the Toothpick scope named
 * in its arguments, injects itself and gets the view model stored under that same scope name. In
 * onViewCreated, it builds the adapter, gives it the two page fragments and links page changes to
 * the label of the next button. A click moves to the following page, and on the last page the
 * click goes to the view model instead.
 */
package com.solsaria.features.b2bdashboard.ui.switchmodeguide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import args.withArguments
import app.errorlog.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentSwitchModeGuideBinding
import kotlinx.coroutines.launch
import toothpick.Toothpick
import viewmodels.scopedViewModel

class SwitchModeGuideFragment : Fragment(R.layout.fragment_switch_mode_guide) {

    companion object {
        /**
         * The scope name is stored under "arg_scopeName", which is the key resolveScopeName reads
         * back.
         */
        fun newInstance(scopeName: String) = SwitchModeGuideFragment()
            .withArguments(
                "arg_scopeName" to scopeName,
            )
    }

    private val binding by viewBinding(FragmentSwitchModeGuideBinding::bind)

    /**
     * The name is read lazily, on first use in onCreate, and by then the arguments set in
     * newInstance are attached.
     */
    private val scopeName by lazy { resolveScopeName() }
    private lateinit var viewPager: ViewPager2
    private lateinit var pagerAdapter: SwitchModeGuidePagerAdapter

    private lateinit var viewModel: SwitchModeGuideViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The scope is opened and injection runs before super.onCreate, so injected members are
        // already set while the superclass restores its state.
        val currentScope = Toothpick.openScope(scopeName)
        Toothpick.inject(this, currentScope)

        super.onCreate(savedInstanceState)

        // The view model is tied to the same scope name, so it lives in the same scope that was
        // opened for injection.
        viewModel = scopedViewModel(scopeName, SwitchModeGuideViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewPager = binding.guidePager
        pagerAdapter = SwitchModeGuidePagerAdapter(this)
        viewPager.adapter = pagerAdapter
        // Passing null removes any page transformer, so pages move with the default slide only.
        viewPager.setPageTransformer(null)

        setupViewPager()
        collectViewModelState()
        bindNextButton()
    }

    private fun setupViewPager() {
        val pageFragments = listOf(
            SwitchModeGuidePageFragment.newInstance(0),
            SwitchModeGuidePageFragment.newInstance(1)
        )
        // Pages must be set before setCurrentItem and notifyDataSetChanged, because the adapter's
        // item count comes from this list.
        pagerAdapter.setPages(pageFragments)

        viewPager.setCurrentItem(0, false)
        binding.pageIndicator.attachToPager(viewPager)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateNextButton(position)
                super.onPageSelected(position)
            }
        })
        // setPages does not notify the adapter itself, so this call makes ViewPager2 see the two
        // new items.
        pagerAdapter.notifyDataSetChanged()
        // The first page's label is set here directly instead of relying on the callback
        // registered above to report the initial position.
        updateNextButton(0)
    }

    private fun bindNextButton() {
        binding.nextButton.setOnClickListener {
            onNextClicked(it)
        }
    }

    /**
     * Page 0 shows "next" and page 1 shows "finish". Any other position leaves the button as it
     * was.
     */
    private fun updateNextButton(page: Int) {
        when (page) {
            0 -> {
                ViewUtils.setVisible(binding.nextButton, true)
                binding.nextButton.text = getString(R.string.navigation_button_next)
            }
            1 -> {
                ViewUtils.setVisible(binding.nextButton, true)
                binding.nextButton.text = getString(R.string.navigation_button_finish)
            }
            else -> Unit
        }
    }

    private fun onNextClicked(view: View) {
        // With two pages, a click on page 0 checks 0 < 1, which is true, so the pager moves to
        // page 1. On page 1 the check 1 < 1 is false, so the view model finishes the flow.
        if (viewPager.currentItem < pagerAdapter.pageCount - 1) {
            viewPager.currentItem = viewPager.currentItem + 1
        } else {
            viewModel.onFinishClicked()
        }
    }

    private fun collectViewModelState() {
        lifecycleScope.launch {
            // The collection runs only while the view lifecycle is at least STARTED. It is
            // cancelled when the view stops and starts again when the view returns.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { }
            }
        }
    }

    /**
     * A missing scope name throws IllegalStateException, which stops onCreate before any injection
     * happens.
     */
    private fun resolveScopeName(): String = requireArguments().getString("arg_scopeName")
        ?: throw IllegalStateException("Need parent scope")
}
