/*
 * Serves ViewPager2 pages from a held fragment list that setFragments replaces; both the item
 * count and each position's fragment read that list.
 */
package com.solsaria.ui.details.units.standalone

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class UnitsPagerAdapter(fm: Fragment) : FragmentStateAdapter(fm) {

    private val fragments = ArrayList<Fragment>()

    override fun getItemCount(): Int {
        return getFragmentCount()
    }

    fun getFragmentCount(): Int {
        return fragments.size
    }

    fun setFragments(fragments: List<Fragment>) {
        // Clearing first makes a repeated call replace the list instead of appending to it.
        this.fragments.clear()
        this.fragments.addAll(fragments)
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
