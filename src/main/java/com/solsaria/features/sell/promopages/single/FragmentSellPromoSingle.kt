/*
 * Shows one promo page of a pager. It reads a 1-based page number and a scope name from the
 * fragment arguments and injects members from the named Toothpick scope. When the view is created,
 * it fills the image, title and description from three parallel resource lists, indexed by page
 * minus one. A page outside 1..4 leaves the views as the layout defines them.
 */
package com.solsaria.features.sell.promopages.single

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentSellPromoSingleBinding
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import toothpick.Toothpick

class FragmentSellPromoSingle : Fragment(R.layout.fragment_sell_promo_single) {
    companion object {
        /**
         * The argument keys written here must match the keys read back by requireScopeName and
         * pageIndex.
         */
        fun newInstance(pageIndex: Int, scopeName: String): FragmentSellPromoSingle = FragmentSellPromoSingle().withArguments(
            "arg_scopeName" to scopeName,
            "arg_page" to pageIndex
        )
    }

    /**
     * Lazy, so the arguments are read on first use in onCreate rather than at construction, before
     * withArguments has attached them.
     */
    private val scopeName by lazy { requireScopeName() }
    private val binding by viewBinding(FragmentSellPromoSingleBinding::bind)

    // Reads the page number from the fragment arguments; a missing value fails the Int cast.
    private val pageIndex: Int by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("arg_page")
        // A value of another type, such as a String, fails here with a message naming the key.
        if (value != null && value !is Int) {
            throw ClassCastException("Property arg_page has different class type")
        }
        value as Int
    }

    /**
     * requireArguments throws if no arguments are set, and a missing scope name throws
     * IllegalStateException.
     */
    private fun requireScopeName(): String = requireArguments().getString("arg_scopeName")
        ?: throw IllegalStateException("Need parent scope")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so it completes before the base class restores any
        // saved state.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three lists are parallel: entry i of each belongs to page i + 1. Adding a page needs
        // an entry in all three lists and a wider range in the when below.
        val drawables = listOf(
            R.drawable.phone,
            R.drawable.buyers,
            R.drawable.admins,
            R.drawable.cashold
        )
        val titles = listOf(
            R.string.simple_pagers,
            R.string.trusted_service_3,
            R.string.trusted_service_5,
            R.string.tmobile_simple
        )
        val descriptions = listOf(
            R.string.simple_pagers_desc,
            R.string.trusted_service_3_desc,
            R.string.trusted_service_5_desc,
            R.string.tmobile_desc
        )
        binding.apply {
            // For example, pageIndex 2 gives index 1, which selects the buyers drawable and the
            // trusted_service_3 title and description. Any other page returns from apply without
            // touching the views.
            when (pageIndex) {
                in 1..4 -> {
                    imageView.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            drawables[pageIndex - 1],
                            null
                        )
                    )
                    textView2.text = getString(titles[pageIndex - 1])
                    textView1.text = getString(descriptions[pageIndex - 1])
                }
                else -> return@apply
            }
        }
    }
}
