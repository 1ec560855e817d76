/*
 * Adds a debug-only row of buttons to the project details screen, and each tap forces one state
 * onto the details view or toggles the footer's original-URL button. bind() hides the row and
 * returns early when the debug setting is off, so nothing else is set up in that case. Three
 * Boolean fields remember each toggle's last value, so repeated taps alternate between showing and
 * hiding. The other buttons send fixed calls such as a test error message.
 */
package com.solsaria.features.projects.base

import android.view.View
import com.solsaria.databinding.FragmentDetailsProjectBinding
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.details.base.DetailsFooterView
import com.solsaria.utilities.dpToPx
import app.errorlog.setVisible

class ProjectDetailsDebugViewHolder(
        private val binding: FragmentDetailsProjectBinding,
        private val mainViewController: IPrjDetailsView,
        private val footerViewController: DetailsFooterView,
        private val debugSettingsHolder: DebugSettingsHolder
) {

    /**
     * Toggle values live only in this holder, so they can differ from what the presenter last set;
     * the first tap always sends true.
     */
    private var refreshProgressFlag: Boolean = false
    private var loadingProgressFlag: Boolean = false
    private var footerFlag: Boolean = false

    // Shows the debug buttons that force each view state, only when the debug setting is on.
    fun bind() {
        val viewBinding = binding.includeDebugButtons
        // Visibility is set before the early return, so the row is hidden whenever the setting is
        // off.
        viewBinding.viewStateDebugLayout.setVisible(debugSettingsHolder.detailsViewStateDebug)
        if (!debugSettingsHolder.detailsViewStateDebug) return

        // Bottom padding for the media container is added only in debug mode, because the return
        // above skips it otherwise.
        binding.mediaContainer.setPadding(0, 0, 0, dpToPx(33))

        with(viewBinding) {
            // Button names do not follow the order of the handlers; check this mapping before
            // rewiring a button.
            thirdButton.setOnClickListener { onEmptyProgressClick(this@ProjectDetailsDebugViewHolder, it) }
            secondButton.setOnClickListener { onEmptyErrorClick(this@ProjectDetailsDebugViewHolder, it) }
            sixthButton.setOnClickListener { onNotFoundClick(this@ProjectDetailsDebugViewHolder, it) }
            eighthButton.setOnClickListener { onRefreshProgressToggle(this@ProjectDetailsDebugViewHolder, it) }
            fifthButton.setOnClickListener { onLoadingProgressToggle(this@ProjectDetailsDebugViewHolder, it) }
            fourthButton.setOnClickListener { onErrorMessageClick(this@ProjectDetailsDebugViewHolder, it) }
            seventhButton.setOnClickListener { onFooterToggle(this@ProjectDetailsDebugViewHolder, it) }
        }
    }

    companion object {
        /**
         * Handlers are private companion functions that receive the holder explicitly and ignore
         * the clicked View.
         */
        private fun onEmptyProgressClick(holder: ProjectDetailsDebugViewHolder, @Suppress("UNUSED_PARAMETER") v: View) {
            holder.mainViewController.showEmptyProgress()
        }

        private fun onEmptyErrorClick(holder: ProjectDetailsDebugViewHolder, @Suppress("UNUSED_PARAMETER") v: View) {
            holder.mainViewController.showEmptyError(UserErrorMessage("test error"))
        }

        private fun onNotFoundClick(holder: ProjectDetailsDebugViewHolder, @Suppress("UNUSED_PARAMETER") v: View) {
            holder.mainViewController.showNotFound()
        }

        private fun onRefreshProgressToggle(holder: ProjectDetailsDebugViewHolder, @Suppress("UNUSED_PARAMETER") v: View) {
            // Flip then send: the first tap sends showRefreshProgress(true), the second sends
            // false, and so on.
            holder.refreshProgressFlag = !holder.refreshProgressFlag
            holder.mainViewController.showRefreshProgress(holder.refreshProgressFlag)
        }

        private fun onLoadingProgressToggle(holder: ProjectDetailsDebugViewHolder, @Suppress("UNUSED_PARAMETER") v: View) {
            holder.loadingProgressFlag = !holder.loadingProgressFlag
            holder.mainViewController.showLoadingProgress(holder.loadingProgressFlag)
        }

        private fun onErrorMessageClick(holder: ProjectDetailsDebugViewHolder, @Suppress("UNUSED_PARAMETER") v: View) {
            holder.mainViewController.showErrorMessage(UserErrorMessage("Test Error"))
        }

        private fun onFooterToggle(holder: ProjectDetailsDebugViewHolder, @Suppress("UNUSED_PARAMETER") v: View) {
            holder.footerFlag = !holder.footerFlag
            // The footer toggle goes to the footer controller rather than the main view, so it is
            // not routed through IPrjDetailsView.
            holder.footerViewController.setOriginalUrlButtonShown(holder.footerFlag)
        }
    }
}
