/*
 * Holds the target agent's user id, the form fields and an optional submit time.
 */
package com.solsaria.model.repository.lead

data class AgentLeadRequestUI(
    val agentUserId: Long,
    val formData: LeadRequestFormData,
    val formSubmitTime: Int? = null
)
