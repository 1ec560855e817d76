/*
 * Declares the calls a presenter makes on the search list screen, each taking a show flag, state
 * data or one-off dialog input. Moxy strategies decide how each call is kept for views that attach
 * later.
 */
package com.solsaria.ui.search.list

import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.search.RepoValue
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Unannotated methods keep only their latest call, which is replayed on attach.
 * SerpListView$$State fixes the same strategy per command, so a change here must be mirrored
 * there.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SerpListView : MvpView {

  /**
   * One-shot: opened once and not replayed when the screen is recreated.
   */
  @StateStrategyType(value = OneExecutionStateStrategy::class)
  fun showSearchTypeDialog(resultCode: Long, curSearchTypeKey: String?, isTypeSwitchAllowed: Boolean)

  @StateStrategyType(value = OneExecutionStateStrategy::class)
  fun showFiltersToggleBSheet(
    amenities: List<RepoValue>?,
    views: List<RepoValue>?,
    viewTypes: List<RepoValue>?
  )

  fun showEmptyData(show: Boolean, data: SerpListStateUI?)
  fun showRefreshError(show: Boolean, message: UserErrorMessage?)

  @StateStrategyType(value = OneExecutionStateStrategy::class)
  fun showErrorMessage(message: UserErrorMessage?)

  @StateStrategyType(value = OneExecutionStateStrategy::class)
  fun showSortDialog(resultCode: Long, curSort: String?)

  fun showData(show: Boolean, data: SerpListStateUI?)

  fun showPageError(show: Boolean, message: UserErrorMessage?)
  fun showEmptyError(show: Boolean, message: UserErrorMessage?)
  fun showEmptyProgress(show: Boolean)
  fun showRefreshProgress(show: Boolean)
  fun showPageProgress(show: Boolean)

  fun showSERPShortTopHeader(isShown: Boolean)
}
