/*
 * Bundles fetched listings with total and hasMore for one id list.
 */
package com.solsaria.features.fav.domain

data class FavLoadMoreResult<Item>(
  val list: List<Item>,
  val total: Int,
  val hasMore: Boolean
)
