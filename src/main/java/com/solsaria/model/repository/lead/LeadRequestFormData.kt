/*
 * Mutable holder for the four contact fields of a lead request form.
 */
package com.solsaria.model.repository.lead

data class LeadRequestFormData(
        var fullName: String? = null,
        var email: String? = null,
        var phone: String? = null,
        var comments: String? = null
)
