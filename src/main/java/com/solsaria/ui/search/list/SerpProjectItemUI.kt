/*
 * Wraps a SerpProject as a search result tile, fixing the members a project does not supply: empty
 * short info, no display price and ProjectCategory. As a data class, equals and hashCode use only
 * the constructor parameters, so these fixed members and agentBlock never affect comparison.
 */
package com.solsaria.ui.search.list

import com.solsaria.features.category.domain.Category
import com.solsaria.model.entity.DisplayPriceSerp
import com.solsaria.model.entity.SerpProject
import com.solsaria.model.entity.TimeAgo
import com.solsaria.model.interactor.search.RepoValue

data class SerpProjectItemUI(
    val source: SerpProject,
    val projectId: Long,
    override val isFavorite: Boolean,
    private val imageUrl: String? = null,
    override val imageUrls: List<String>,
    private val imageCount: Int = 0,
    override val title: String? = null,
    override val address: String = "",
    override val isNew: Boolean = false,
    override val timeAgo: TimeAgo? = null,
    override val listingClass: String?,
    override val missingAmenities: List<RepoValue>? = null,
    override val missingViews: List<RepoValue>? = null,
    override val missingViewTypes: List<RepoValue>? = null
) : SerpItem {
    override val id: Long
        get() = projectId

    override val shortInfo: String = ""

    /**
     * Always null, so tile code reading displayPrice must cope with a missing price for projects.
     */
    override val displayPrice: DisplayPriceSerp?
        get() = null

    /**
     * Fixed to ProjectCategory whatever the source holds.
     */
    override val category: Category
        get() = Category.ProjectCategory

    /**
     * Built anew from source on every read: the project logo stands as the block's picture, with
     * no agency logo and no global-agent mark.
     */
    val agentBlock: AgentBlock
        get() = AgentBlock(
            agentName = null,
            agentPictureUrl = source.projectLogo ?: source.developerLogo,
            isGlobalAgent = false,
            agencyLogoUrl = null,
        )
}
