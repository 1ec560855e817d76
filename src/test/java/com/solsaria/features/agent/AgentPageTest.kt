package com.solsaria.features.agent

import com.solsaria.R
import com.solsaria.features.agent.ui.agency.AgentAgencyFragment
import com.solsaria.features.agent.ui.base.AgentFragment
import com.solsaria.ui.details.ScreenTest
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An agent's page, as a listing's details or the agents list open it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AgentPageTest : ScreenTest() {

    @Test
    fun agentPageShowsTheAgent() {
        val fragment = show { AgentFragment.newInstance(301L, it) }
        assertNotNull(fragment.presenter)
        assertNotNull(fragment.titlePresenter)
        assertNotNull(fragment.childFragmentManager.fragments.filterIsInstance<AgentAgencyFragment>().single().presenter)
        waitFor("the agent's name") { texts().any { "Claire Martin" in it } }
    }

    @Test
    fun unknownAgentShowsTheError() {
        show { AgentFragment.newInstance(999L, it) }
        waitFor("the error view") { activity.getString(R.string.error_unknown) in texts() }
    }
}
