/*
 * Turns a Category into CategoryLogic flags through fixed membership checks. Luxury, Premium Ga
 * and Elit get every flag, while Basic, Basic Plus and Project get none.
 */
package com.solsaria.features.category.domain

import javax.inject.Inject

class CategoryLogicInteractor @Inject constructor() {

    fun buildLogic(category: Category): CategoryLogic {
        // Classic gets only this flag, which also applies to unknown ids because fromId maps them
        // to Classic.
        val linkToAgent = category is Category.ClassicCategory ||
                category is Category.PremiumCategory ||
                category is Category.PremiumPlusCategory ||
                category is Category.PremiumGaCategory ||
                category is Category.ElitCategory ||
                category is Category.LuxuryCategory

        val extendedAgent = category is Category.PremiumPlusCategory ||
                category is Category.LuxuryCategory ||
                category is Category.PremiumGaCategory ||
                category is Category.ElitCategory

        val agentSerp = category is Category.PremiumPlusCategory ||
                category is Category.PremiumGaCategory ||
                category is Category.ElitCategory ||
                category is Category.LuxuryCategory

        // Premium gets only this flag and linkToAgent.
        val agencySerp = category is Category.PremiumCategory ||
                category is Category.PremiumPlusCategory ||
                category is Category.PremiumGaCategory ||
                category is Category.ElitCategory ||
                category is Category.LuxuryCategory

        // This is the one flag that Premium Plus does not get.
        val label = category is Category.PremiumGaCategory ||
                category is Category.ElitCategory ||
                category is Category.LuxuryCategory

        val cta = category is Category.PremiumGaCategory ||
                category is Category.ElitCategory ||
                category is Category.LuxuryCategory ||
                category is Category.PremiumPlusCategory

        return CategoryLogic(
            linkToAgentProfileOnDetails = linkToAgent,
            extendedAgentBlockOnDetails = extendedAgent,
            agentBlockOnSerp = agentSerp,
            agencyBlockOnSerp = agencySerp,
            globalAgentLabel = label,
            agentCtaDisplay = cta
        )
    }
}
