package lead

import com.solsaria.model.repository.lead.AgentLeadRequestUI
import com.solsaria.model.repository.lead.LeadRequestFormData
import com.solsaria.model.repository.lead.LeadRequestUI
import io.reactivex.Single

/** Sends lead requests (to an agent, for a listing or a project, for a tour) and keeps the form data. */
interface LeadRepository {
    fun getDefaultFormData(): Single<LeadRequestFormData>
    fun submitLead(leadRequest: LeadRequestUI): Single<Boolean>
    fun saveFormData(formData: LeadRequestFormData)
    fun submitAgentLead(leadRequest: AgentLeadRequestUI): Single<Boolean>
    fun submitProjectLead(leadRequest: LeadRequestUI): Single<Boolean>
    fun submitTourRequest(leadRequest: LeadRequestUI): Single<Boolean>
    fun submitContactForm(leadRequest: LeadRequestUI): Single<Boolean>
}
