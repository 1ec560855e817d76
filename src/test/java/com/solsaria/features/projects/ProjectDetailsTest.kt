package com.solsaria.features.projects

import android.view.View
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentDescBinding
import com.solsaria.databinding.DetailsComponentDeveloperBinding
import com.solsaria.databinding.DetailsComponentUnitsBinding
import com.solsaria.features.projects.base.ProjectDetailsFragment
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.ui.details.ScreenTest
import com.solsaria.ui.details.units.recycler.UnitHeaderItem
import com.solsaria.ui.details.units.recycler.UnitListItem
import com.valsarex.system.ui.recycler.AsyncListDifferDelegationAdapterForListItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A project's details page, opened as the search flow opens it, against the stand-in backend: the project's
 * sections take it on the main thread (a project without incentives hides that section; the developer's block names its contact account).
 * Its units section groups the units for sale and for rent, each under its header, by the type's API name.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectDetailsTest : ScreenTest() {

    @Test
    fun projectPageShowsTheProject() {
        val page = show { ProjectDetailsFragment.newInstance(9001L, it) }
        waitFor("the project's name") { texts().any { "Lakeside Terraces" in it } }
        val incentives = DetailsComponentDescBinding.bind(page.childFragmentManager.findFragmentById(R.id.sectionPromotion)!!.requireView())
        waitFor("the empty incentives section hidden") { incentives.constraintLayout.visibility != View.VISIBLE }
        val developer = DetailsComponentDeveloperBinding.bind(page.childFragmentManager.findFragmentById(R.id.sectionBuilderDeveloper)!!.requireView())
        waitFor("the developer's name") { developer.name.text.toString() == "Alpine Developments" }
    }

    @Test
    fun unitsSectionGroupsSaleAndRentUnits() {
        val page = show { ProjectDetailsFragment.newInstance(9001L, it) }
        val list = DetailsComponentUnitsBinding.bind(page.childFragmentManager.findFragmentById(R.id.sectionUnitTypes)!!.requireView()).unitsList
        fun rows() = (list.adapter as AsyncListDifferDelegationAdapterForListItem?)?.items.orEmpty()
            .map { if (it is UnitHeaderItem) it.transactionType else (it as? UnitListItem)?.unit?.id }
        waitFor("the sale and rent groups") { rows() == listOf(TransactionType.Sell, 2001L, 2002L, 2003L, 2004L, TransactionType.Rent, 2008L) }
    }
}
