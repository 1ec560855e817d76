package com.solsaria.features.agent

import android.view.View
import android.widget.TextView
import com.solsaria.R
import com.solsaria.features.agent.ui.agency.AgentAgencyFragment
import com.solsaria.features.agent.ui.base.AgentFragment
import com.solsaria.ui.details.ScreenTest
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An agent's page, as a listing's details or the agents list open it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AgentPageTest : ScreenTest() {

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun agentPageShowsTheAgent() {
        val fragment = show { AgentFragment.newInstance(301L, it) }
        assertNotNull(fragment.presenter)
        assertNotNull(fragment.titlePresenter)
        assertNotNull(fragment.childFragmentManager.fragments.filterIsInstance<AgentAgencyFragment>().single().presenter)
        waitFor("the agent's name") { texts().any { "Claire Martin" in it } }
        waitFor("the count beside the sort order, in one short row over the agent's listings") {
            val count = activity.findViewById<TextView?>(R.id.tv_detail)
            val sort = activity.findViewById<TextView?>(R.id.tv_subtitle)
            count != null && sort != null && count.isShown && count.text.isNotBlank() && sort.text.isNotBlank() &&
                count.right <= sort.left && (count.parent as View).height in 1..activity.resources.displayMetrics.heightPixels / 4
        }
    }

    @Test
    fun unknownAgentShowsTheError() {
        show { AgentFragment.newInstance(999L, it) }
        waitFor("the error view") { activity.getString(R.string.error_unknown) in texts() }
    }
}
