/*
 * Reads the valuation wizard's step definitions from a bundled raw JSON resource with Gson, and
 * serves fixed lists of field names, supported country codes and eurozone countries. Steps are
 * parsed again from the resource on every call, including each getStepFields lookup, since nothing
 * is cached.
 */
package com.solsaria.features.estimate.data

import com.google.gson.Gson
import com.solsaria.R
import com.solsaria.system.ResourceManager

import javax.inject.Inject

import com.google.gson.reflect.TypeToken

class ValuationConfigRepo @Inject constructor(
    private val resourceManager: ResourceManager,
    private val gson: Gson
) {
    /**
     * Returns null when no step has that name; if names repeat, the first match wins.
     */
    fun getStepFields(step: String) = loadSteps().firstOrNull { it.name == step }?.fields

    fun loadSteps(): List<ValuationStepDto> {
        return resourceManager.openRawResource(R.raw.estimate_steps).bufferedReader().use {
            // The anonymous TypeToken keeps the List element type, so Gson builds ValuationStepDto
            // objects instead of generic maps.
            gson.fromJson(it, object : TypeToken<List<ValuationStepDto>>() {}.type)
        }
    }

    fun getFieldNames() = fieldNames

    fun getFieldsCount() = fieldNames.size

    fun getCountryCodes() = countryCodes

    fun getEuroCountries() = eurozoneCountries

    companion object {
        private val fieldNames = listOf("address", "type", "subtype", "rooms", "areas", "year", "condition", "saletiming", "saleprice", "amenities", "email", "fullname", "phone")
        private val countryCodes = listOf("CH", "FR", "PT", "ES")
        private val eurozoneCountries = listOf("FR", "PT", "ES")
        private val currencyByCountry = mapOf("CH" to "CHF", "FR" to "EUR", "PT" to "EUR", "ES" to "EUR")
        private val wizardTypes = listOf("PropertyValuationWizard", "PowerBuyerWizard", "SellWithAnAgentWizard")
        private val userTypes = listOf("Unknown", "PowerBuyer", "SellWithAnAgent")
    }
}
