/*
 * Immutable request payload that pairs a listing id with the entered form data and optional tour
 * and unit details.
 */
package com.solsaria.model.repository.lead

data class LeadRequestUI(
        val listingId: String,
        val originalId: String? = null,
        val formData: LeadRequestFormData,
        val formSubmitTime: Int? = null,
        val tourDate: String? = null,
        val tourTime: List<TimeRange>? = null,
        val unitId:String?=null)
