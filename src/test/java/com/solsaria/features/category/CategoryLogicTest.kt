/*
 * Checks CategoryLogicInteractor.buildLogic, which turns a Category into boolean display flags for
 * the result list and the details page. Each test builds the flags for one category and asserts
 * only the ones that set it apart.
 */
package com.solsaria.features.category

import com.solsaria.features.category.domain.Category
import com.solsaria.features.category.domain.CategoryLogicInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which agent and agency blocks a listing's category buys on the result list and the details page. */
@RunWith(RobolectricTestRunner::class)
class CategoryLogicTest {
    /**
     * buildLogic takes no state from the interactor, so one instance serves every test.
     */
    private val interactor = CategoryLogicInteractor()

    @Test
    fun classicLinksTheAgentButShowsNoBlocksOnTheList() {
        val logic = interactor.buildLogic(Category.ClassicCategory)
        assertTrue(logic.linkToAgentProfileOnDetails)
        assertFalse(logic.agentBlockOnSerp)
        assertFalse(logic.agencyBlockOnSerp)
        assertFalse(logic.agentCtaDisplay)
    }

    @Test
    fun premiumShowsTheAgencyOnlyAndLuxuryShowsEverything() {
        val premium = interactor.buildLogic(Category.PremiumCategory)
        assertTrue(premium.agencyBlockOnSerp)
        assertFalse(premium.agentBlockOnSerp)
        assertFalse(premium.extendedAgentBlockOnDetails)
        val luxury = interactor.buildLogic(Category.LuxuryCategory)
        // All four luxury flags share one assertion, so a failure does not say which one was
        // false.
        assertTrue(luxury.agentBlockOnSerp && luxury.agencyBlockOnSerp && luxury.globalAgentLabel && luxury.agentCtaDisplay)
    }

    @Test
    fun theProjectIdGivesTheProjectCategoryWhichLinksNoAgent() {
        // fromId must map this id to ProjectCategory, and that category must not link to an agent
        // profile.
        assertEquals(Category.ProjectCategory, Category.fromId(11))
        assertFalse(interactor.buildLogic(Category.fromId(11)).linkToAgentProfileOnDetails)
    }
}
