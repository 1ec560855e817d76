/*
 * Search result page state that is handed to SerpListView's showData and showEmptyData.
 */
package com.solsaria.ui.search.list

import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SerpSort

/**
 * total, title and subtitle are var, so changing them alters equality and affects any queued
 * command still holding this instance.
 */
data class SerpListStateUI(
  val listings: List<SerpListingItemUI>,
  val projects: List<SerpProjectItemUI>,
  val filter: Filter,
  var total: Int = 0,
  var title: String = "",
  var subtitle: String = "",
  val searchId: Long,
  val sortBy: SerpSort,
  val hasMore: Boolean = false,
  val isSaved: Boolean,
  val emailNotification: Boolean,
  val unreadTotal: Int,
  val dropsTotal: Int,
  val increasesTotal: Int,
  val isTypeSwitchAllowed: Boolean? = true
)
