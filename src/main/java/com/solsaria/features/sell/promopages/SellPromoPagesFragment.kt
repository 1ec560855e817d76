/*
 * Shows a four-page sell promo pager with a page indicator, a close image and one action button.
 * Its arguments hold a scope name and a property id. The scope name drives Toothpick injection,
 * the scoped view model lookup and every page fragment. Selecting a page rewrites the button's
 * label and click handler: on the first three pages it advances, and on the last it asks the view
 * model to open the contact form. Back press and the close image both end the whole flow through
 * the view model.
 */
package com.solsaria.features.sell.promopages

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import args.withArguments
import navigation.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentSellPromoPagerBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.sell.promopages.single.FragmentSellPromoSingle
import com.solsaria.model.common.TranslateManager
import com.solsaria.ui.details.units.standalone.UnitsPagerAdapter
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import javax.inject.Inject
import toothpick.Toothpick
import viewmodels.ScopedViewModels

class SellPromoPagesFragment : Fragment(R.layout.fragment_sell_promo_pager), BackPressHandler {

    @Inject
    lateinit var translator: TranslateManager

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    /**
     * Lazy, so the arguments are first read in onCreate, after newInstance has attached them; a
     * missing scope name throws there.
     */
    private val scopeName: String by lazy { readScopeName() }

    // Reads the property id from the fragment arguments, failing if it is missing or not a Long
    private val propertyId: Long by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_PROPERTY_ID)
        if (value != null && value !is Long) {
            throw ClassCastException("Property $ARG_PROPERTY_ID has different class type")
        }
        value as Long
    }

    private val binding by viewBinding(FragmentSellPromoPagerBinding::bind)

    private lateinit var pagerAdapter: UnitsPagerAdapter
    private lateinit var viewPager: ViewPager2

    private lateinit var viewModel: SellPromoPagesViewModel

    /**
     * Back closes the whole flow rather than stepping back one page.
     */
    override fun onBackPressed() {
        viewModel.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fields are injected from the scope named in the arguments before super.onCreate, and
        // the view model is then fetched under that same scope name, so scopeName must resolve
        // first.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)

        viewModel = ScopedViewModels.getViewModel(this, scopeName, SellPromoPagesViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewPager = binding.viewPager

        pagerAdapter = UnitsPagerAdapter(this)

        viewPager.adapter = pagerAdapter

        val pagerIndicator = binding.pagerIndicator
        // The indicator is attached before setupPager fills the adapter, so it follows the pages
        // added later.
        pagerIndicator.attachToPager(viewPager)
        setupPager()

        binding.imageView.setOnClickListener { viewModel.goBack() }

        // This is the starting handler; the page-change callback in setupPager replaces it with
        // goToNextPage or openPromoScreen once a page is selected.
        binding.button.setOnClickListener(::onNextClicked)
    }

    private fun setupPager() {
        val fragments = ArrayList<Fragment>()

        // pageNum runs 1 to 4, giving four pages at pager positions 0 to 3.
        for (pageNum in 1 until 5) {
            fragments.add(FragmentSellPromoSingle.newInstance(pageNum, scopeName))
        }

        pagerAdapter.setFragments(fragments)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    // Positions 0 to 2 are not the last page, so the button reads Next.
                    0, 1, 2 -> {
                        with(binding.button) {
                            setText(getString(R.string.general_next))
                            setOnClickListener(::goToNextPage)
                        }
                    }
                    else -> {
                        with(binding.button) {
                            setText(getString(R.string.get_quote))
                            setOnClickListener(::openPromoScreen)
                        }
                    }
                }
                super.onPageSelected(position)
            }
        })
        pagerAdapter.notifyDataSetChanged()
    }

    private fun openPromoScreen(v: View) {
        viewModel.openPromoScreen()
    }

    private fun onNextClicked(v: View) {
        if (viewPager.currentItem <= pagerAdapter.getFragmentCount()) {
            viewPager.setCurrentItem(viewPager.currentItem + 1)
        } else {
            viewModel.openPromoScreen()
        }
    }

    private fun goToNextPage(v: View) {
        // From position 1 this moves to 2; ViewPager2 clamps an index past the last page to the
        // last page.
        viewPager.setCurrentItem(viewPager.currentItem + 1)
    }

    private fun readScopeName(): String {
        // The scope name is required; without it the fragment cannot inject or find its view
        // model.
        return requireArguments().getString(ARG_SCOPE_NAME) ?: error("Need parent scope")
    }

    companion object {

        private const val ARG_SCOPE_NAME = "arg_scopeName"
        private const val ARG_PROPERTY_ID = "arg_property_id"

        /**
         * Use this factory so both arguments read by scopeName and propertyId are present.
         */
        fun newInstance(propertyId: Long, scopeName: String): SellPromoPagesFragment =
            SellPromoPagesFragment().withArguments(
                ARG_SCOPE_NAME to scopeName,
                ARG_PROPERTY_ID to propertyId
            )
    }
}
