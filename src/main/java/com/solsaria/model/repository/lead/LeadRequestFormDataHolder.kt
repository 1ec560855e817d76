package com.solsaria.model.repository.lead

/**
 * The stored lead form of the current session, cleared when the session closes.
 */
interface LeadRequestFormDataHolder {
    fun clear()
}
