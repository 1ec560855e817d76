/*
 * Screen tests of the agent page, built on ScreenTest's show, waitFor, texts and activity helpers.
 * show() hosts the fragment from the lambda, and each test then polls the visible texts or views
 * until the data has loaded. The WeChat test reaches into the section's Toothpick scope, found by
 * the scope name in its arguments, to publish its own page data and to collect the Notifier's
 * messages.
 */
package com.solsaria.features.agent

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import com.solsaria.R
import com.solsaria.features.agent.ui.agency.AgentAgencyFragment
import com.solsaria.databinding.AgentpageComponentLetsconnectBinding
import com.solsaria.features.agent.domain.AgentInteractor
import com.solsaria.features.agent.ui.base.AgentFragment
import com.solsaria.features.agent.ui.letsconnect.LetsConnectFragment
import com.solsaria.model.entity.AgentInfo
import com.solsaria.model.entity.AgentPageData
import com.solsaria.ui.details.ScreenTest
import com.solsaria.utilities.notifier.Notifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toothpick.Toothpick

/** An agent's page, as a listing's details or the agents list open it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AgentPageTest : ScreenTest() {

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun agentPageShowsTheAgent() {
        // Agent 301 is one the backend knows.
        val fragment = show { AgentFragment.newInstance(301L, it) }
        assertNotNull(fragment.presenter)
        assertNotNull(fragment.titlePresenter)
        // The agency section is a child fragment, and it must hold exactly one instance with its
        // presenter injected.
        assertNotNull(fragment.childFragmentManager.fragments.filterIsInstance<AgentAgencyFragment>().single().presenter)
        waitFor("the agent's name") { texts().any { "Claire Martin" in it } }
        // The layout check needs a fixed screen, hence the qualifiers: 780dp tall at xhdpi is 1560
        // px, so the row may be at most 390 px high.
        waitFor("the count beside the sort order, in one short row over the agent's listings") {
            val count = activity.findViewById<TextView?>(R.id.tv_detail)
            val sort = activity.findViewById<TextView?>(R.id.tv_subtitle)
            // count.right <= sort.left means the count sits to the left of the sort label on one
            // line, with no overlap.
            count != null && sort != null && count.isShown && count.text.isNotBlank() && sort.text.isNotBlank() &&
                count.right <= sort.left && (count.parent as View).height in 1..activity.resources.displayMetrics.heightPixels / 4
        }
    }

    @Test
    fun unknownAgentShowsTheError() {
        // No agent has id 999, so the page must fall back to its error view.
        show { AgentFragment.newInstance(999L, it) }
        waitFor("the error view") { activity.getString(R.string.error_unknown) in texts() }
    }

    /** An agent with only a WeChat ID: it shows, is revealed and then copied; it lands on the clipboard and the user is told so. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun copyingTheWeChatIdSaysItIsCopied() {
        val page = show { AgentFragment.newInstance(301L, it) }
        waitFor("the agent's name") { texts().any { "Claire Martin" in it } }
        val section = page.childFragmentManager.fragments.filterIsInstance<LetsConnectFragment>().single()
        // The section's scope name travels in its arguments under arg_scopeName; opening it gives
        // the same instances the section uses.
        val scope = Toothpick.openScope(section.requireArguments().getString("arg_scopeName"))
        val posted = mutableListOf<String?>()
        // Dispatchers.Unconfined starts collecting at once on the calling thread, so no message
        // posted later is missed.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { scope.getInstance(Notifier::class.java).messages.collect { posted += it.text } }
        // Only weChat is set, and every other contact is empty or null, so the WeChat button is
        // the only contact shown.
        val info = AgentInfo("Claire Martin", null, emptyList(), emptyList(), null, null, null,
            socialContacts = emptyList(), weChat = "claire_wx")
        // Publishing replaces the loaded page data with this agent info.
        scope.getInstance(AgentInteractor::class.java).publishPageData(AgentPageData(301L, info))
        val view = AgentpageComponentLetsconnectBinding.bind(section.requireView())
        waitFor("the WeChat button") { view.btnShowWeChat.isShown }
        // The first click reveals the full ID in btnWeChat; the second click copies it.
        view.btnShowWeChat.performClick()
        waitFor("the whole ID") { view.btnWeChat.text.toString() == "claire_wx" }
        view.btnShowWeChat.performClick()
        waitFor("a message") { posted.isNotEmpty() }
        // The collector is cancelled once a message has arrived so it does not outlive the test.
        job.cancel()
        assertEquals("claire_wx", activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals(listOf(activity.getString(R.string.wechat_id_copied)), posted)
    }
}
