package com.solsaria.features.agentsperlocation

import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import com.solsaria.features.agentsperlocation.ui.container.AgentsContainerFragment
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchRequest
import com.solsaria.ui.common.SearchBarInfo
import com.solsaria.ui.details.ScreenTest
import di.modules.SearchModule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The agents tab of a search: the agents with listings in the searched place, from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AgentsPerLocationTest : ScreenTest() {

    @Test
    fun agentsOfTheSearchedPlaceAreListed() {
        show(SearchModule.create(SearchRequest(filter = Filter(placeId = "pl-geneva")))) {
            AgentsContainerFragment.newInstance(SearchBarInfo("Geneva", "Geneva"), it)
        }
        val list = { activity.findViewById<RecyclerView>(R.id.media_list) }
        waitFor("an agent of Geneva") {
            list().adapter?.let { list().scrollToPosition(it.itemCount - 1) }
            texts().any { "Claire Martin" in it }
        }
    }
}
