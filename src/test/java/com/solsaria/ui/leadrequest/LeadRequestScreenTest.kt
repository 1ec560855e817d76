package com.solsaria.ui.leadrequest

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import app.di.FlowScopes
import com.solsaria.R
import com.solsaria.databinding.FragmentLrFormBinding
import com.solsaria.databinding.ItemTourleadDateBinding
import com.solsaria.features.projects.base.ProjectDetailsFragment
import com.solsaria.ui.details.ScreenTest
import com.solsaria.ui.details.base.DetailsFragment
import com.solsaria.ui.leadrequest.form.LeadRequestFragment
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The lead form, opened from a listing's details as the app opens it (its sheet under the top flow scope, which the
 * test's flow scope stands for), filled and sent to the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class LeadRequestScreenTest : ScreenTest() {
    private lateinit var details: Fragment

    private fun openForm(button: Int = R.id.button_request_info): FragmentLrFormBinding {
        details = show { FlowScopes.topFlowScope = it; DetailsFragment.newInstance(1001L, false, it, true) }
        waitFor("the listing's title") { texts().any { "Bright flat in Geneva" in it } }
        activity.findViewById<View>(button).performClick()
        idle()
        val sheet = details.parentFragmentManager.findFragmentByTag("LeadBSheet")!!
        val form = sheet.childFragmentManager.fragments.filterIsInstance<LeadRequestFragment>().single()
        return FragmentLrFormBinding.bind(form.requireView()).apply {
            editFullname.setText("Ann Lee")
            editEmail.setText("ann@example.com")
            phone.editText.setText("+41 22 555 01 01")
        }
    }

    /** The backend has the lead, the sheet closes and the app is asked to confirm it in the listing agent's name. */
    @Test
    fun filledFormIsSentAndConfirmed() {
        val form = openForm()
        var confirmed: Event.ShowLeadBottomConfirmation? = null
        env<EventDispatcher>().addListener(Event.ShowLeadBottomConfirmation::class) { confirmed = it as Event.ShowLeadBottomConfirmation }
        form.editComments.setText("Is it still free?")
        form.sendButton.performClick()

        waitFor("the lead at the backend") { server.leads().isNotEmpty() }
        val data = server.leads().last()["request"].asJsonObject["data"].asJsonObject
        assertEquals(listOf("Ann Lee", "ann@example.com", "Is it still free?"), listOf("fullName", "email", "message").map { data[it].asString })
        waitFor("the confirmation") { confirmed != null && details.parentFragmentManager.findFragmentByTag("LeadBSheet") == null }
        assertEquals(listOf("Claire Martin", "ann@example.com"), listOf(confirmed!!.confirmedBy, confirmed!!.email))
    }

    /** With the phone known from a first lead, the short form shows its chips; its chosen chip tapped again leaves it open. */
    @Test
    fun shortFormsChosenChipTappedAgainKeepsTheForm() {
        openForm().apply { editComments.setText("Is it still free?"); sendButton.performClick() }
        waitFor("the sheet closed") { details.parentFragmentManager.findFragmentByTag("LeadBSheet") == null }
        activity.findViewById<View>(R.id.button_request_info).performClick()
        idle()
        val sheet = details.parentFragmentManager.findFragmentByTag("LeadBSheet")!!
        val form = FragmentLrFormBinding.bind(sheet.childFragmentManager.fragments.filterIsInstance<LeadRequestFragment>().single().requireView())
        waitFor("the short form's chips") { form.simpleLeadLayout.isShown && form.chipGroup.childCount > 0 }
        (0 until form.chipGroup.childCount).map { form.chipGroup.getChildAt(it) as Chip }.single { it.isChecked }.performClick()
        idle()
        assertTrue(form.simpleLeadLayout.isShown && details.parentFragmentManager.findFragmentByTag("LeadBSheet") != null)
        stopBackend(); startBackend() // the other cases read the leads of fresh seed data
    }

    /** A project's form sent with the keyboard's send key goes out as the project's lead. */
    @Test
    fun projectFormSentFromTheKeyboardIsTheProjectsLead() {
        val page = show { FlowScopes.topFlowScope = it; ProjectDetailsFragment.newInstance(9001L, it) }
        waitFor("the project's title") { texts().any { "Lakeside Terraces" in it } }
        activity.findViewById<View>(R.id.button_request_info).performClick()
        idle()
        val sheet = page.parentFragmentManager.findFragmentByTag("LeadBSheet")!!
        FragmentLrFormBinding.bind(sheet.childFragmentManager.fragments.filterIsInstance<LeadRequestFragment>().single().requireView()).apply {
            editFullname.setText("Ann Lee")
            editEmail.setText("ann@example.com")
            phone.editText.setText("+41 22 555 01 01")
            editComments.setText("Is the 3.5-room unit free?")
            editComments.onEditorAction(EditorInfo.IME_ACTION_SEND)
        }
        waitFor("the project's lead at the backend") { server.leads().any { it["kind"].asString == "project" } }
        stopBackend(); startBackend()
    }

    /** A malformed email keeps the form open with its error shown, and nothing is sent. */
    @Test
    fun invalidFormIsNotSent() {
        val form = openForm()
        val sent = server.leads().size
        form.editEmail.setText("ann@")
        form.editComments.setText("Is it still free?")
        form.sendButton.performClick()
        waitFor("the form's error") { form.unifiedError.visibility == View.VISIBLE }
        assertEquals(sent, server.leads().size)
        assertTrue(details.parentFragmentManager.findFragmentByTag("LeadBSheet") != null)
    }

    /**
     * A tour: the date list shows its days, in the listing's own time zone; with one tapped and confirmed, the form
     * shows the chosen date, sends the tour lead with that date and closes.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun tourRequestSendsTheTappedDate() {
        val form = openForm(R.id.button_request_tour)
        waitFor("the days") { form.recyclerView.childCount > 1 }
        val day = ItemTourleadDateBinding.bind(form.recyclerView.getChildAt(1))
        assertTrue(day.dateText.isShown && day.dateText.text.isNotBlank() && day.monthText.text.isNotBlank())
        assertFalse(form.listSubtitleText.text.contains("(UTC)")) // Geneva's zone is never UTC's
        day.root.performClick()
        idle()
        assertTrue(form.footerButton.text.isNotBlank())
        form.footerButton.performClick()
        idle()
        assertTrue(form.footerHintText.isShown && form.footerHintText.height > 0 && day.dateText.text in form.footerHintText.text)
        form.sendButton.performClick()

        waitFor("the tour lead at the backend") { server.leads().any { it["kind"].asString == "tour" } }
        val request = server.leads().last()["request"].asJsonObject
        assertTrue(request["tourDate"].asString.endsWith("-" + day.dateText.text.toString().padStart(2, '0')))
        waitFor("the sheet closed") { details.parentFragmentManager.findFragmentByTag("LeadBSheet") == null }
    }
}
