/*
 * Gathers lead form data and submits lead requests through LeadRepository, adding optional debug
 * delays taken from DebugSettingsHolder. The form is prefilled from the user's record when they
 * are logged in by some means other than a URL token, and from the repository's default form data
 * otherwise. Each submit method passes one request to a different repository endpoint and returns
 * that endpoint's Single<Boolean>. When debug delays are on, the shared delayLeadRequestSend
 * setting delays the result.
 */
package com.solsaria.model.interactor.lead

import lead.LeadRepository
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.repository.lead.AgentLeadRequestUI
import com.solsaria.model.repository.lead.LeadRequestFormData
import com.solsaria.model.repository.lead.LeadRequestUI
import com.solsaria.model.repository.users.UsersRepo
import com.solsaria.ui.debug.DebugSettingsHolder
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LeadRequestInteractor @Inject constructor(
    private val repo: LeadRepository,
    private val debugSettingsHolder: DebugSettingsHolder,
    private val authInteractor: AuthInteractor,
    private val usersRepo: UsersRepo,
    private val userProfileInteractor: UserProfileInteractor
) {
    /**
     * Both login checks run once, when this method is called, not when the returned Single is
     * subscribed.
     */
    fun loadLeadFormData(): Single<LeadRequestFormData> {
        val userId = authInteractor.getUserIdIfLoggedIn()
        val loggedWithURLToken = authInteractor.isLoggedWithURLToken()
        if (userId != null && !loggedWithURLToken) {
            return usersRepo.getUser(userId)
                .map {
                    // Only name and email come from the user record; phone is always left empty in
                    // this prefill.
                    LeadRequestFormData(
                        fullName = it.fullName,
                        email = it.email,
                        phone = "",
                    )
                }
                .let {
                    // The delay applies only when debug delays are on and the configured seconds
                    // are positive; zero or a negative value leaves the stream unchanged. For
                    // example, delayLeadRequestInitFormData = 3 postpones the form data by three
                    // seconds.
                    if (debugSettingsHolder.delaysOn && debugSettingsHolder.delayLeadRequestInitFormData > 0) {
                        it.delay(debugSettingsHolder.delayLeadRequestInitFormData.toLong(), TimeUnit.SECONDS)
                    } else it
                }
        } else {
            // Reached by guests and by URL-token sessions, even when a user id is present.
            return getDefaultLeadFormData()
        }
    }

    fun getDefaultLeadFormData(): Single<LeadRequestFormData> = repo.getDefaultFormData()

    /**
     * A null, empty or whitespace-only phone counts as no phone number.
     */
    fun hasPhoneNumber(): Boolean {
        return !userProfileInteractor.phone.isNullOrBlank()
    }

    /**
     * Returns nothing, so the caller gets no completion or error signal from the repository.
     */
    fun saveLeadFormData(formData: LeadRequestFormData) {
        repo.saveFormData(formData)
    }

    /**
     * Goes through submitContactForm. The same delayLeadRequestSend value controls all five submit
     * methods, so changing it affects each of them.
     */
    fun sendLeadRequest(leadRequest: LeadRequestUI): Single<Boolean> =
        repo.submitContactForm(leadRequest)
            .let {
                if (debugSettingsHolder.delaysOn && debugSettingsHolder.delayLeadRequestSend > 0) {
                    it.delay(debugSettingsHolder.delayLeadRequestSend.toLong(), TimeUnit.SECONDS)
                } else it
            }

    fun sendAgentLeadRequest(leadRequest: AgentLeadRequestUI): Single<Boolean> =
        repo.submitAgentLead(leadRequest)
            .let {
                if (debugSettingsHolder.delaysOn && debugSettingsHolder.delayLeadRequestSend > 0) {
                    it.delay(debugSettingsHolder.delayLeadRequestSend.toLong(), TimeUnit.SECONDS)
                } else it
            }

    /**
     * Routes the request to submitLead and returns its Boolean result, with the shared send delay.
     */
    fun requestLeadCallback(leadRequest: LeadRequestUI): Single<Boolean> =
        repo.submitLead(leadRequest)
            .let {
                if (debugSettingsHolder.delaysOn && debugSettingsHolder.delayLeadRequestSend > 0) {
                    it.delay(debugSettingsHolder.delayLeadRequestSend.toLong(), TimeUnit.SECONDS)
                } else it
            }

    /**
     * Routes the request to submitProjectLead and returns whatever Boolean that endpoint reports,
     * with the shared send delay.
     */
    fun cancelLeadRequest(leadRequest: LeadRequestUI): Single<Boolean> =
        repo.submitProjectLead(leadRequest)
            .let {
                if (debugSettingsHolder.delaysOn && debugSettingsHolder.delayLeadRequestSend > 0) {
                    it.delay(debugSettingsHolder.delayLeadRequestSend.toLong(), TimeUnit.SECONDS)
                } else it
            }

    /**
     * Routes the request to submitTourRequest and returns that endpoint's Boolean, with the shared
     * send delay.
     */
    fun updateLeadRequest(leadRequest: LeadRequestUI): Single<Boolean> =
        repo.submitTourRequest(leadRequest)
            .let {
                if (debugSettingsHolder.delaysOn && debugSettingsHolder.delayLeadRequestSend > 0) {
                    it.delay(debugSettingsHolder.delayLeadRequestSend.toLong(), TimeUnit.SECONDS)
                } else it
            }

}
