/*
 * Queues and forwards SerpListView calls, so a presenter can call the view whether or not a screen
 * is attached. Each override wraps its arguments in a command and lets that command's strategy
 * record it in viewCommands. It then calls the method on every attached view and lets the strategy
 * prune the command. The inner command classes carry the arguments and replay them through apply
 * when a view attaches later. Each command's strategy matches the annotation on the same
 * SerpListView method.
 */
package com.solsaria.ui.search.list

import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.search.RepoValue
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts as both the view contract and MvpViewState's holder of attached views and queued commands,
 * so presenters call it exactly like a SerpListView.
 */
class `SerpListView$$State` : MvpViewState<SerpListView>(), SerpListView {
  /**
   * With OneExecution, beforeApply queues the command and afterApply removes it once it is
   * delivered, so the dialog opens once. With no view attached, the command stays queued and opens
   * on the next attach.
   */
  override fun showSearchTypeDialog(resultCode: Long, curSearchTypeKey: String?, isTypeSwitchAllowed: Boolean) = ShowSearchTypeDialogCommand(resultCode, curSearchTypeKey, isTypeSwitchAllowed).run {
    // Runs before the view check, so the command is recorded even when there is no view to receive
    // it.
    viewCommands.beforeApply(this)
    if (hasNotView()) return@run
    views.forEach { it.showSearchTypeDialog(resultCode, curSearchTypeKey, isTypeSwitchAllowed) }
    // Reached only after delivery; the early return skips it, which is what leaves undelivered
    // one-shot commands in the queue.
    viewCommands.afterApply(this)
  }

  override fun showFiltersToggleBSheet(amenities: List<RepoValue>?, views: List<RepoValue>?, viewTypes: List<RepoValue>?) = ShowFiltersToggleBSheetCommand(amenities, views, viewTypes).run {
    viewCommands.beforeApply(this)
    if (hasNotView()) return@run
    // The qualified receiver is needed because the parameter views shadows the attached-views set;
    // plain views would refer to the RepoValue list.
    this@`SerpListView$$State`.views.forEach { it.showFiltersToggleBSheet(amenities, views, viewTypes) }
    viewCommands.afterApply(this)
  }

  /**
   * AddToEndSingle: a new call replaces any queued showEmptyData command, so a newly attached view
   * gets only the latest flag and data.
   */
  override fun showEmptyData(show: Boolean, data: SerpListStateUI?) = ShowEmptyDataCommand(show, data).run {
    viewCommands.beforeApply(this)
    if (hasNotView()) return@run
    views.forEach { it.showEmptyData(show, data) }
    viewCommands.afterApply(this)
  }

  override fun showRefreshError(show: Boolean, message: UserErrorMessage?) = ShowRefreshErrorCommand(show, message).run {
    viewCommands.beforeApply(this)
    if (hasNotView()) return@run
    views.forEach { it.showRefreshError(show, message) }
    viewCommands.afterApply(this)
  }

  /**
   * One-shot, so a returning view does not show the same error again, unlike showRefreshError,
   * which stays queued.
   */
  override fun showErrorMessage(message: UserErrorMessage?) = ShowErrorMessageCommand(message).run {
    viewCommands.beforeApply(this)
    if (hasNotView()) return@run
    views.forEach { it.showErrorMessage(message) }
    viewCommands.afterApply(this)
  }

  override fun showSortDialog(resultCode: Long, curSort: String?) = ShowSortDialogCommand(resultCode, curSort).run {
    viewCommands.beforeApply(this)
    if (hasNotView()) return@run
    views.forEach { it.showSortDialog(resultCode, curSort) }
    viewCommands.afterApply(this)
  }

  /**
   * Keeps only the newest showData. It is queued apart from showEmptyData and the progress and
   * error commands, so a reattaching view gets each kind's latest call, in the order they were
   * last issued.
   */
  override fun showData(show: Boolean, data: SerpListStateUI?) = ShowDataCommand(show, data).run {
    viewCommands.beforeApply(this)
    if (hasNotView()) return@run
    views.forEach { it.showData(show, data) }
    viewCommands.afterApply(this)
  }

  override fun showPageError(show: Boolean, message: UserErrorMessage?)= ShowPageErrorCommand(show, message).run {
    viewCommands.beforeApply(this)
    if (hasNotView()) return@run
    views.forEach { it.showPageError(show, message) }
    viewCommands.afterApply(this)
  }

  override fun showEmptyError(show: Boolean, message: UserErrorMessage?) = ShowEmptyErrorCommand(show, message).run {
    viewCommands.beforeApply(this)
    if (hasNotView()) return@run
    views.forEach { it.showEmptyError(show, message) }
    viewCommands.afterApply(this)
  }

  override fun showEmptyProgress(show: Boolean) = ShowEmptyProgressCommand(show).run {
    viewCommands.beforeApply(this)
    if (hasNotView()) return@run
    views.forEach { it.showEmptyProgress(show) }
    viewCommands.afterApply(this)
  }

  override fun showRefreshProgress(show: Boolean) = ShowRefreshProgressCommand(show).run {
    viewCommands.beforeApply(this)
    if (hasNotView()) return@run
    views.forEach { it.showRefreshProgress(show) }
    viewCommands.afterApply(this)
  }

  override fun showPageProgress(show: Boolean) = ShowPageProgressCommand(show).run {
    viewCommands.beforeApply(this)
    if (hasNotView()) return@run
    views.forEach { it.showPageProgress(show) }
    viewCommands.afterApply(this)
  }

  override fun showSERPShortTopHeader(isShown: Boolean) = ShowSERPShortTopHeaderCommand(isShown).run {
    viewCommands.beforeApply(this)
    if (hasNotView()) return@run
    views.forEach { it.showSERPShortTopHeader(isShown) }
    viewCommands.afterApply(this)
  }

  /**
   * apply replays the stored flag on a view attached after the call. The strategy class decides
   * how the command is kept in the queue.
   */
  inner class ShowRefreshProgressCommand(val show: Boolean) : ViewCommand<SerpListView>("showRefreshProgress", AddToEndSingleStrategy::class.java) {
    override fun apply(view: SerpListView) = view.showRefreshProgress(show)
  }

  inner class ShowEmptyProgressCommand(val show: Boolean) : ViewCommand<SerpListView>("showEmptyProgress", AddToEndSingleStrategy::class.java) {
    override fun apply(view: SerpListView) = view.showEmptyProgress(show)
  }

  inner class ShowPageProgressCommand(val show: Boolean) : ViewCommand<SerpListView>("showPageProgress", AddToEndSingleStrategy::class.java) {
    override fun apply(view: SerpListView) = view.showPageProgress(show)
  }

  inner class ShowPageErrorCommand(val show: Boolean, val message: UserErrorMessage?) : ViewCommand<SerpListView>("showPageError", AddToEndSingleStrategy::class.java) {
    override fun apply(view: SerpListView) = view.showPageError(show, message)
  }

  inner class ShowRefreshErrorCommand(val show: Boolean, val message: UserErrorMessage?) : ViewCommand<SerpListView>("showRefreshError", AddToEndSingleStrategy::class.java) {
    override fun apply(view: SerpListView) = view.showRefreshError(show, message)
  }

  inner class ShowEmptyErrorCommand(val show: Boolean, val message: UserErrorMessage?) : ViewCommand<SerpListView>("showEmptyError", AddToEndSingleStrategy::class.java) {
    override fun apply(view: SerpListView) = view.showEmptyError(show, message)
  }

  /**
   * data is held by reference, so later changes to its var fields show up when the command is
   * replayed.
   */
  inner class ShowDataCommand(val show: Boolean, val data: SerpListStateUI?) : ViewCommand<SerpListView>("showData", AddToEndSingleStrategy::class.java) {
    override fun apply(view: SerpListView) = view.showData(show, data)
  }

  inner class ShowEmptyDataCommand(val show: Boolean, val data: SerpListStateUI?) : ViewCommand<SerpListView>("showEmptyData", AddToEndSingleStrategy::class.java) {
    override fun apply(view: SerpListView) = view.showEmptyData(show, data)
  }

  /**
   * This command and the three after it use OneExecutionStateStrategy, so each is dropped after
   * one delivery.
   */
  inner class ShowErrorMessageCommand(val message: UserErrorMessage?) : ViewCommand<SerpListView>("showErrorMessage", OneExecutionStateStrategy::class.java) {
    override fun apply(view: SerpListView) = view.showErrorMessage(message)
  }

  inner class ShowSortDialogCommand(val resultCode: Long, val curSort: String?) : ViewCommand<SerpListView>("showSortDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: SerpListView) = view.showSortDialog(resultCode, curSort)
  }

  inner class ShowSearchTypeDialogCommand(val resultCode: Long, val curSearchTypeKey: String?, val isTypeSwitchAllowed: Boolean) : ViewCommand<SerpListView>("showSearchTypeDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: SerpListView) = view.showSearchTypeDialog(resultCode, curSearchTypeKey, isTypeSwitchAllowed)
  }

  /**
   * Inside this class the field views is the command's own list and shadows the outer
   * attached-views set.
   */
  inner class ShowFiltersToggleBSheetCommand(val amenities: List<RepoValue>?, val views: List<RepoValue>?, val viewTypes: List<RepoValue>?) : ViewCommand<SerpListView>("showFiltersToggleBSheet", OneExecutionStateStrategy::class.java) {
    override fun apply(view: SerpListView) = view.showFiltersToggleBSheet(amenities, views, viewTypes)
  }

  /**
   * Returns to AddToEndSingle, so the header visibility survives reattachment like the progress
   * and error flags.
   */
  inner class ShowSERPShortTopHeaderCommand(val isShown: Boolean) : ViewCommand<SerpListView>("showSERPShortTopHeader", AddToEndSingleStrategy::class.java) {
    override fun apply(view: SerpListView) = view.showSERPShortTopHeader(isShown)
  }

}
