/*
 * Sends lead requests through LeadRequestInteractor to the test backend and inspects what the
 * server recorded. lastLead takes the last recorded lead, checks its kind, and returns its request
 * body for field checks.
 */
package com.solsaria.model.interactor.lead

import app.config.AppConfig
import com.google.gson.JsonObject
import com.solsaria.BackendAppTest
import com.solsaria.data.api.errors.ApiException
import com.solsaria.model.repository.lead.LeadRequestFormData
import com.solsaria.model.repository.lead.LeadRequestUI
import com.solsaria.model.repository.lead.TimeRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeadRequestTest : BackendAppTest() {
    /**
     * The positional fields are full name, email, phone and message, in the order the first test
     * reads them back.
     */
    private val form = LeadRequestFormData("Ann Lee", "ann@example.com", "+41 22 555 01 01", "Is it still free?")

    private fun lastLead(kind: String): JsonObject {
        val sent = server.leads().last()
        assertEquals(kind, sent["kind"].asString)
        return sent["request"].asJsonObject
    }

    @Test
    fun theLeadFormIsSentAsTheLeadBody() {
        // The call must answer true, and the first argument goes out as listing.id.
        assertTrue(env<LeadRequestInteractor>().requestLeadCallback(LeadRequestUI("1001", formData = form, formSubmitTime = 42)).await())
        val body = lastLead("leads")
        assertEquals("1001", body["listing"].asJsonObject["id"].asString)
        val data = body["data"].asJsonObject
        assertEquals(listOf("Ann Lee", "ann@example.com", "+41 22 555 01 01", "Is it still free?"),
            listOf("fullName", "email", "phone", "message").map { data[it].asString })
        // formSubmitTime is sent as given, here 42, and portalId comes from AppConfig.
        assertEquals(42, body["formSubmitTime"].asInt)
        assertEquals(env<AppConfig>().portalId, body["portalId"].asLong)
    }

    @Test
    fun tourAndProjectLeadsCarryTheirOwnFields() {
        val leads = env<LeadRequestInteractor>()
        // An update with a tour date and a time range is recorded as a "tour" lead, with the range
        // sent as objects holding its times.
        leads.updateLeadRequest(LeadRequestUI("1002", formData = form, tourDate = "2026-12-20",
            tourTime = listOf(TimeRange("09:00", "12:00")))).await()
        val tour = lastLead("tour")
        assertEquals("2026-12-20", tour["tourDate"].asString)
        assertEquals("12:00", tour["tourTime"].asJsonArray[0].asJsonObject["endTime"].asString)

        // The cancel with a unit id is recorded as a "project" lead, and its first argument goes
        // out as projectId.
        leads.cancelLeadRequest(LeadRequestUI("9001", formData = form, unitId = "2001")).await()
        val project = lastLead("project")
        assertEquals("9001", project["projectId"].asString)
        assertEquals("2001", project["unitId"].asString)
    }

    @Test
    fun aLeadWithoutAValidEmailIsRefused() {
        try {
            env<LeadRequestInteractor>().requestLeadCallback(LeadRequestUI("1001", formData = form.copy(email = "ann"))).await()
            fail("the lead was accepted")
        } catch (e: ApiException) {
            // The server's refusal reaches the caller as an ApiException carrying HTTP 400.
            assertEquals(400, e.httpCode)
        }
    }
}
