/*
 * Runs SellContactStateMachine against a view that records each call as a string in calls, so a
 * test checks the exact order of view updates. The three lambdas read server, local and send when
 * they are called, so a test can swap those after the machine is built. With Single.just and
 * Single.error the callbacks run before the call returns, so asserts can follow directly.
 */
package com.solsaria.features.sell

import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.features.sell.promopages.sellcontacform.state.SellContactStateMachine
import com.solsaria.model.repository.lead.LeadRequestFormData
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sell contact form's flow: load the form (server, then the local copy), edit, send the phone. */
@RunWith(RobolectricTestRunner::class)
class SellContactFormTest {
    private val calls = mutableListOf<String>()
    private var server: Single<LeadRequestFormData> = Single.just(LeadRequestFormData(fullName = "Ann", phone = "+41 1"))
    private var local: Single<LeadRequestFormData> = Single.just(LeadRequestFormData(fullName = "Local"))
    private var send: Single<PropertyDetails> = Single.just(PropertyDetails(id = 7))
    /**
     * Every phone the machine hands to its send lambda, in order; a phone missing here was never
     * sent.
     */
    private val sentPhones = mutableListOf<String>()

    private val machine = SellContactStateMachine(
        { phone -> sentPhones += phone; send },
        { server },
        { local },
        object : SellContactStateMachine.SellContactView {
            override fun showErrorMessage(show: Boolean, error: Throwable?) { calls += "error $show ${error?.message}" }
            override fun setSendInProgress(show: Boolean) { calls += "sending $show" }
            override fun showSendSuccess() { calls += "success" }
            override fun setLoading(show: Boolean) { calls += "loading $show" }
            override fun setFormData(data: LeadRequestFormData) { calls += "form ${data.fullName}" }
        }
    )

    @Test
    fun formLoadsFromTheServerAndASentPhoneReportsSuccess() {
        machine.startLoading()
        machine.sendPhone("+41 79 000 00 00")
        assertEquals(listOf("+41 79 000 00 00"), sentPhones)
        assertEquals(
            listOf("error false null", "loading true", "form Ann", "loading false",
                "error false null", "sending true", "sending false", "success"),
            calls
        )
    }

    @Test
    fun serverFailureFallsBackToTheLocalCopyAndALocalFailureStillAllowsEditing() {
        // With the server failing, loading is shown a second time for the local copy, whose name
        // then fills the form.
        server = Single.error(IllegalStateException("offline"))
        machine.startLoading()
        assertEquals(listOf("error false null", "loading true", "loading true", "form Local", "loading false"), calls)

        calls.clear()
        // With both sources failing the form gets no data, yet loading ends and a phone can still
        // be sent. Unlike the first load, this record opens with "loading true".
        local = Single.error(IllegalStateException("no copy"))
        machine.startLoading()
        machine.sendPhone("1")
        assertEquals(listOf("loading true", "loading true", "loading false", "error false null", "sending true", "sending false", "success"), calls)
    }

    @Test
    fun failedSendShowsTheErrorAndTheFormCanBeSentAgainButNotAfterRelease() {
        machine.startLoading()
        calls.clear()
        send = Single.error(IllegalStateException("rejected"))
        machine.sendPhone("1")
        assertEquals(listOf("error false null", "sending true", "sending false", "error true rejected"), calls)

        calls.clear()
        // A SingleSubject that has not emitted yet keeps this send in flight, so cancel runs
        // before its result.
        val pending = SingleSubject.create<PropertyDetails>()
        send = pending
        machine.sendPhone("2")
        machine.cancel()
        pending.onSuccess(PropertyDetails(id = 1))
        // The success emitted after cancel reaches no view: the record ends with "sending false"
        // and has no "success".
        assertEquals(listOf("error false null", "sending true", "sending false"), calls)

        // After release, neither sendPhone nor startLoading reaches the lambdas, so phone 3 is
        // never recorded.
        machine.release()
        machine.sendPhone("3")
        machine.startLoading()
        assertEquals(listOf("1", "2"), sentPhones)
    }
}
