package com.solsaria.features.projects

import android.view.View
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentDescBinding
import com.solsaria.databinding.DetailsComponentDeveloperBinding
import com.solsaria.features.projects.base.ProjectDetailsFragment
import com.solsaria.ui.details.ScreenTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A project's details page, opened as the search flow opens it, against the stand-in backend: the project's
 * sections take it on the main thread (a project without incentives hides that section; the developer's block names its contact account).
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
}
