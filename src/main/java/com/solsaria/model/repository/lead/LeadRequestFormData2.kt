package com.solsaria.model.repository.lead

/**
 * The stored lead form of the current session, cleared when the session closes.
 */
interface LeadRequestFormData2 {
    fun clear()
}
