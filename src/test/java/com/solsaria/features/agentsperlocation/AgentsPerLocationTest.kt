package com.solsaria.features.agentsperlocation

import com.solsaria.databinding.FragmentAgentsListBinding
import com.solsaria.features.agentsperlocation.ui.container.AgentsContainerFragment
import com.solsaria.features.agentsperlocation.ui.list.AgentListFragment
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor
import com.solsaria.features.startpage.ui.base.StartPageBaseFragment
import com.solsaria.features.startpage.ui.place.PlaceSuggestionsFragment
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchRequest
import com.solsaria.ui.common.SearchBarInfo
import com.solsaria.ui.details.ScreenTest
import di.modules.SearchModule
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toothpick.Toothpick

/** Agents: the start page's "Find an agent" CMS page, and the agents with listings in a searched place, from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class AgentsPerLocationTest : ScreenTest() {

    @Test
    fun agentsOfTheSearchedPlaceAreListed() {
        val page = show(SearchModule.create(SearchRequest(filter = Filter(placeId = "pl-geneva")))) {
            AgentsContainerFragment.newInstance(SearchBarInfo("Geneva", "Geneva"), it)
        }
        // The count header leaves the first agent cards on screen, with no scrolling.
        waitFor("an agent of Geneva") { texts().any { "Claire Martin" in it } }
        // The first load's spinner goes once the agents show.
        val list = page.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<AgentListFragment>().single()
        assertFalse(FragmentAgentsListBinding.bind(list.requireView()).progressBar.isShown)
    }

    @Test
    fun theFindAnAgentPageShowsItsPlaces() {
        val page = show { StartPageBaseFragment.newInstance(it) }
        waitFor("the start page") { texts().any { "Popular places" in it } }
        val pageScope = page.childFragmentManager.fragments.filterIsInstance<PlaceSuggestionsFragment>().single().requireArguments().getString("arg_scopeName")
        // Picking a place with the agents type pushes that type.
        Toothpick.openScope(pageScope).getInstance(SearchRequestInteractor::class.java).pushType(TransactionType.Agents)
        waitFor("the agents page's places") { texts().any { "Find an agent in" in it } }
    }
}
