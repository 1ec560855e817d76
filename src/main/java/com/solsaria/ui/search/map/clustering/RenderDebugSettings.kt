/*
 * Holds map render debug flags, with clustering on unless set false.
 */
package com.solsaria.ui.search.map.clustering

data class RenderDebugSettings(
    val clusteringEnabled: Boolean = true
)
