/*
 * Supplies ViewPager2 with fragments taken from a list that the host fills through setPages.
 */
package com.solsaria.features.b2bdashboard.ui.switchmodeguide

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SwitchModeGuidePagerAdapter constructor(
    fm: Fragment,
) : FragmentStateAdapter(fm) {

    val pageCount: Int get() = pages.size

    private val pages = mutableListOf<Fragment>()

    override fun createFragment(position: Int): Fragment = pages[position]

    override fun getItemCount(): Int = pageCount

    /**
     * The list is replaced without notifying the adapter, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    fun setPages(fragments: List<Fragment>) {
        pages.clear()
        pages.addAll(fragments)
    }
}
