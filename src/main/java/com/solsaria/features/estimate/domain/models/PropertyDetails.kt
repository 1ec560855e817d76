/*
 * Describes one property record with audit fields, location, rooms, area, price guesses,
 * valuations and flags, each nullable and defaulting to null. Two derived checks read these
 * fields: isNew spots records with neither id nor creation date, and isSellOfferEligible combines
 * origin with product offerings. shortInfo and saleTiming are the only fields that can be
 * reassigned after construction.
 */
package com.solsaria.features.estimate.domain.models

data class PropertyDetails(
    val id: Long? = null,
    val creationDate: String? = null,
    val createdByProfileId: Long? = null,
    val updatedByProfileId: Long? = null,
    val updateDate: String? = null,
    val createdByAccountId: Long? = null,
    val updatedByAccountId: Long? = null,
    val isArchived: Boolean? = null,
    val location: PropertyLocation? = null,
    val propertyType: String? = null,
    val propertySubType: String? = null,
    val numberOf: RoomsCount? = null,
    val area: PropertyArea? = null,
    val constructionYear: Int? = null,
    val condition: String? = null,
    val sellingIntent: String? = null,
    val price: PriceGuess? = null,
    val expectedPrice: List<ExpectedPrice>? = null,
    val amenities: List<String>? = null,
    val portalId: Long? = null,
    val sellingMode: String? = null,
    val qualificationStatus: String? = null,
    val origin: String? = null,
    val referer: String? = null,
    val latestValuation: Valuation? = null,
    val firstValuation: Valuation? = null,
    val productOfferings: List<String>? = null,
    val nextValuationDate: String? = null,
    var shortInfo: String? = null,
    var saleTiming: String? = null,
    val notificationsEnabled: Boolean? = null
) {
    /**
     * Both must be null, so a record with id 5 but no creationDate is not new.
     */
    val isNew: Boolean
        get() = id == null && creationDate == null

    // True when the property comes from one of the wizards or its product offerings include the sell offering
    fun isSellOfferEligible(): Boolean {
        val validOrigins = listOf("PowerBuyerWizard", "SellWithAnAgentWizard", "AgentProfileWizard")
        // Exact, case-sensitive string match; a null origin is not in the list and gives false.
        val isOriginValid = origin in validOrigins
        // Comparing with true turns a null offerings list into false rather than a null Boolean.
        val hasProduct = productOfferings?.contains("SellWithProperstar") == true
        // Either condition suffices: a null origin with the sell offering listed still returns
        // true.
        return isOriginValid || hasProduct
    }
}
