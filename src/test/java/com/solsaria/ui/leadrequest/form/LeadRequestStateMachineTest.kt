/*
 * Builds a LeadRequestStateMachine whose four send factories and two load factories are lambdas
 * writing into one shared calls list, with a view that logs the form it shows, send errors and the
 * tour flag passed after a send. Each test drives reload and submit and compares the whole log, so
 * the order of entries proves which factory ran and when.
 */
package com.solsaria.ui.leadrequest.form

import com.solsaria.model.repository.lead.LeadRequestFormData
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lead form's request: it loads the form, then sends it down the path its flags pick. */
@RunWith(RobolectricTestRunner::class)
class LeadRequestStateMachineTest {

    private val calls = mutableListOf<String>()

    /**
     * Each factory records its path name and the phone it was given, then returns the same result
     * Single on every call.
     */
    private fun send(path: String, result: Single<Boolean>): (String?) -> Single<Boolean> =
        { phone -> calls += "$path $phone"; result }

    private fun machine(
        server: Single<LeadRequestFormData> = Single.just(LeadRequestFormData(fullName = "server")),
        local: Single<LeadRequestFormData> = Single.just(LeadRequestFormData(fullName = "local")),
        result: Single<Boolean> = Single.just(true)
    ) = LeadRequestStateMachine(
        sendRequestFactory = send("plain", result),
        sendTourRequestFactory = send("tour", result),
        sendAddressRequestFactory = send("address", result),
        sendProjectRequestFactory = send("project", result),
        dataFromServerFactory = { server },
        dataFromLocalFactory = { local },
        viewController = object : LeadRequestStateMachine.LeadRequestView {
            override fun showErrorMessage(show: Boolean, error: Throwable?) { if (show) calls += "error ${error?.message}" }
            override fun showSendProgress(show: Boolean) {}
            override fun setTourLead(isTourLead: Boolean?) { calls += "sent $isTourLead" }
            override fun showLoading(show: Boolean) {}
            override fun showData(data: LeadRequestFormData) { calls += "form ${data.fullName}" }
        })

    @Test
    fun loadedFormIsSentDownThePathItsFlagsPick() {
        val m = machine()
        // Submitted before reload has loaded the form, this call leaves no entry in the log, so a
        // send needs the form loaded first.
        m.submit(isTourLead = true, phone = "+41")
        m.reload()
        // The tour path logs "sent true" once it succeeds, while the address, project and plain
        // paths log "sent null", so setTourLead gets true only after a tour.
        m.submit(isTourLead = true, phone = "+41 79")
        m.submit(isAddressReq = true, phone = "1")
        m.submit(isProjectLead = true, phone = "2")
        m.submit(phone = "3")
        assertEquals(listOf("form server", "tour +41 79", "sent true", "address 1", "sent null",
            "project 2", "sent null", "plain 3", "sent null"), calls)
    }

    @Test
    fun failedServerLoadFallsBackToTheStoredForm() {
        // With the server load failing, the locally stored form is shown instead.
        machine(server = Single.error(Exception("down"))).reload()
        // With both loads failing nothing is shown, yet the later submit still goes down the plain
        // path and completes.
        machine(server = Single.error(Exception("down")), local = Single.error(Exception("none"))).apply {
            reload()
            submit(phone = "5")
        }
        assertEquals(listOf("form local", "plain 5", "sent null"), calls)
    }

    @Test
    fun failedSendShowsTheErrorAndTheFormCanBeSentAgain() {
        var fail = true
        // defer reads fail again at each subscription, so the first send fails with "500" and logs
        // the error without a "sent" entry, and the second, after fail is cleared, succeeds.
        val m = machine(result = Single.defer { if (fail) Single.error(Exception("500")) else Single.just(true) })
        m.reload()
        m.submit(phone = "7")
        fail = false
        m.submit(phone = "7")
        assertEquals(listOf("form server", "plain 7", "error 500", "plain 7", "sent null"), calls)
    }
}
