/*
 * Sends lead forms to LeadsApi and reports each successful submission to analytics. Every submit
 * method copies the form fields into a request DTO, subscribes on the io scheduler, observes on
 * the main thread, runs a tracking step in doOnSuccess and maps the response to true. A failed
 * call therefore surfaces only as a Single error, and no tracking runs for it. Agent leads skip
 * tracking. Every other submit sends a stats event through sendContactStats, on its own
 * subscription, plus a GTM event. Form data starts as a default LeadRequestFormData and is never
 * stored.
 */
package com.solsaria.model.repository.lead

import lead.LeadRepository
import schedulers.SchedulerProvider
import api.services.LeadsApi
import app.config.AppConfig
import com.solsaria.data.api.auth_network.ActionsList
import com.solsaria.data.api.auth_network.AgentLeadsApiRequestDto
import com.solsaria.data.api.auth_network.LeadsApiProjectRequestDto
import com.solsaria.data.api.auth_network.LeadsApiRequestDto
import com.solsaria.data.api.auth_network.LeadsApiResponseDto
import com.solsaria.data.api.auth_network.LeadsDataDto
import com.solsaria.data.api.auth_network.LeadsListingDto
import com.solsaria.data.api.auth_network.LeadsUserDto
import com.solsaria.data.api.auth_network.SafeStatsApi
import com.solsaria.data.api.auth_network.StatsActionData
import com.solsaria.data.api.auth_network.TourTimeDto
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.ProfileAuthHolder
import estimate.mapping.EstimateMapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class LeadRepositoryImpl @Inject constructor(
    private val api: LeadsApi,
    private val statsApi: SafeStatsApi,
    private val profileData: ProfileAuthHolder,
    private val config: AppConfig,
    private val schedulers: SchedulerProvider,
    private val gtmTrackingRepo: GTMTrackingRepo,
    private val authInteractor: AuthInteractor
) : LeadRepository {

    /**
     * Used by submitContactForm; the response content is ignored, so true only means the call
     * succeeded.
     */
    private fun alwaysTrue(response: LeadsApiResponseDto): Boolean = true

    /**
     * Wrapped in the same io and main schedulers as the submits, so even this default arrives
     * asynchronously on the main thread.
     */
    override fun getDefaultFormData(): Single<LeadRequestFormData> {
        return Single.just(LeadRequestFormData())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
    }

    /**
     * Identifies the listing by listingId and originalId and tracks the result with
     * trackContactFormResult.
     */
    override fun submitLead(leadRequest: LeadRequestUI): Single<Boolean> {
        // portalId is the config's portal id, the same in every submit method.
        return api.submitLead(
            LeadsApiRequestDto(
                listing = LeadsListingDto(
                    listingId = leadRequest.listingId,
                    originalId = leadRequest.originalId
                ),
                data = LeadsDataDto(
                    name = leadRequest.formData.fullName,
                    email = leadRequest.formData.email,
                    phoneNumber = leadRequest.formData.phone,
                    message = leadRequest.formData.comments
                ),
                formSubmitTime = leadRequest.formSubmitTime,
                portalId = config.portalId
            )
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSuccess(::trackContactFormResult)
            .map(::alwaysTrueUpdate)
    }

    private fun alwaysTrueUpdate(response: LeadsApiResponseDto): Boolean = true

    override fun saveFormData(formData: LeadRequestFormData) {
        // Form data is not persisted
    }

    /**
     * Targets an agent rather than a listing: agentUserId is sent as a string user id, and no
     * listing or tour fields are set.
     */
    override fun submitAgentLead(leadRequest: AgentLeadRequestUI): Single<Boolean> {
        return api.submitAgentLead(
            AgentLeadsApiRequestDto(
                user = LeadsUserDto(
                    userId = leadRequest.agentUserId.toString()
                ),
                data = LeadsDataDto(
                    name = leadRequest.formData.fullName,
                    email = leadRequest.formData.email,
                    phoneNumber = leadRequest.formData.phone,
                    message = leadRequest.formData.comments
                ),
                portalId = config.portalId,
                formSubmitTime = leadRequest.formSubmitTime
            )
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSuccess(::ignoreAgentResponse)
            .map(::alwaysTrueAgent)
    }

    private fun ignoreAgentResponse(@Suppress("UNUSED_PARAMETER") response: LeadsApiResponseDto) {
        // Agent lead response is not tracked
    }

    private fun alwaysTrueAgent(response: LeadsApiResponseDto): Boolean = true

    /**
     * The request's listingId is sent as the project id and unitId picks the unit; tracking goes
     * through trackFallbackContactForm, which reports a different listing id to stats.
     */
    override fun submitProjectLead(leadRequest: LeadRequestUI): Single<Boolean> {
        return api.submitProjectLead(
            LeadsApiProjectRequestDto(
                projectId = leadRequest.listingId,
                unitId = leadRequest.unitId,
                data = LeadsDataDto(
                    name = leadRequest.formData.fullName,
                    email = leadRequest.formData.email,
                    phoneNumber = leadRequest.formData.phone,
                    message = leadRequest.formData.comments
                ),
                formSubmitTime = leadRequest.formSubmitTime,
                portalId = config.portalId
            )
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSuccess(::trackFallbackContactForm)
            .map(::alwaysTrueMessage)
    }

    private fun alwaysTrueMessage(response: LeadsApiResponseDto): Boolean {
        return true
    }

    /**
     * Adds tourDate and the tour slots; a null slot list stays null rather than becoming empty,
     * and each slot maps its start and end times one to one.
     */
    override fun submitTourRequest(leadRequest: LeadRequestUI): Single<Boolean> {
        return api.submitTourLead(
            LeadsApiRequestDto(
                listing = LeadsListingDto(
                    listingId = leadRequest.listingId,
                    originalId = leadRequest.originalId
                ),
                data = LeadsDataDto(
                    name = leadRequest.formData.fullName,
                    email = leadRequest.formData.email,
                    phoneNumber = leadRequest.formData.phone,
                    message = leadRequest.formData.comments
                ),
                tourDate = leadRequest.tourDate,
                tourTime = leadRequest.tourTime?.map { slot ->
                    TourTimeDto(
                        startTime = slot.startTime,
                        endTime = slot.endTime
                    )
                },
                formSubmitTime = leadRequest.formSubmitTime,
                portalId = config.portalId
            )
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSuccess(::trackTourRequest)
            .map(::alwaysTrueTour)
    }

    private fun alwaysTrueTour(response: LeadsApiResponseDto): Boolean = true

    /**
     * Builds the same request as submitLead but sends it to the listing-address endpoint and
     * tracks it with trackContactFormSubmit.
     */
    override fun submitContactForm(leadRequest: LeadRequestUI): Single<Boolean> {
        return api.submitListingAddressLead(
            LeadsApiRequestDto(
                listing = LeadsListingDto(
                    listingId = leadRequest.listingId,
                    originalId = leadRequest.originalId
                ),
                data = LeadsDataDto(
                    name = leadRequest.formData.fullName,
                    email = leadRequest.formData.email,
                    phoneNumber = leadRequest.formData.phone,
                    message = leadRequest.formData.comments
                ),
                formSubmitTime = leadRequest.formSubmitTime,
                portalId = config.portalId
            )
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSuccess(::trackContactFormSubmit)
            .map(::alwaysTrue)
    }

    /**
     * Runs in doOnSuccess after observeOn, so on the main thread; an exception thrown here turns
     * the submit into an error even though the server accepted the lead.
     */
    private fun trackContactFormSubmit(dto: LeadsApiResponseDto) {
        sendContactStats(dto.lead.leadId, dto.lead.listingId, null)
        gtmTrackingRepo.trackLeadRequestSent(
            dto.lead.listingId.toString(),
            dto.lead.leadId.toString(),
            "contactForm",
            dto.lead.unitId.toString(),
            dto.lead.originalListingId.toString()
        )
    }

    /**
     * Matches trackContactFormSubmit step for step; both tag the GTM event contactForm.
     */
    private fun trackContactFormResult(dto: LeadsApiResponseDto) {
        sendContactStats(dto.lead.leadId, dto.lead.listingId, null)
        gtmTrackingRepo.trackLeadRequestSent(
            dto.lead.listingId.toString(),
            dto.lead.leadId.toString(),
            "contactForm",
            dto.lead.unitId.toString(),
            dto.lead.originalListingId.toString()
        )
    }

    /**
     * Stats get originalListingId when it is set, else unitId, e.g. originalListingId null and
     * unitId "42" sends "42". GTM still receives listingId, and a null id reaches it as the text
     * "null" through toString.
     */
    private fun trackFallbackContactForm(dto: LeadsApiResponseDto) {
        sendContactStats(dto.lead.leadId, dto.lead.originalListingId ?: dto.lead.unitId, null)
        gtmTrackingRepo.trackLeadRequestSent(
            dto.lead.listingId.toString(),
            dto.lead.leadId.toString(),
            "contactForm",
            dto.lead.unitId.toString(),
            dto.lead.originalListingId.toString()
        )
    }

    /**
     * Uses the tour-specific GTM call with the contactFormTour tag; the stats event is the same as
     * for a contact form.
     */
    private fun trackTourRequest(dto: LeadsApiResponseDto) {
        sendContactStats(dto.lead.leadId, dto.lead.listingId, null)
        gtmTrackingRepo.trackTourLeadRequestSent(
            dto.lead.listingId.toString(),
            dto.lead.leadId.toString(),
            "contactFormTour",
            dto.lead.unitId.toString(),
            dto.lead.originalListingId.toString()
        )
    }

    /**
     * Sends a stats event when a contact form is submitted.
     * Fire-and-forget — errors are silently ignored.
     */
    private fun sendContactStats(
        leadId: String? = null,
        listingId: String? = null,
        categoryId: String? = null
    ): Disposable {
        // Prefers the signed-in profile's account id and falls back to the id read from the auth
        // token.
        val accountIdStr = profileData.profileAccount?.id?.toString()
            ?: authInteractor.getProfileIdFromToken()
        // Builds one ContactByForm action per call; every caller in this class passes null for
        // categoryId.
        val actions = listOf(
            StatsActionData(
                action = "ContactByForm",
                profileId = accountIdStr,
                source = "properstar_android",
                ipAddress = EstimateMapper.getLocalIpAddress(),
                leadId = leadId,
                listingId = listingId,
                categoryId = categoryId
            )
        )
        // Both scheduler calls use io, so the request and its completion callbacks stay off the
        // main thread.
        val completable: Completable = statsApi.trackEvents(ActionsList(actions))
            .observeOn(schedulers.io())
            .subscribeOn(schedulers.io())
        // The tracking methods do not keep the returned Disposable, so the stats request runs
        // independently of the submit's subscriber.
        return completable.subscribe({}, {})
    }
}
