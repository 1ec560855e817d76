/*
 * Wires a debug button panel on the details screen that lets a tester force the main view's
 * loading, error, empty and not-found states and toggle the footer's original-URL button by hand.
 * A debug setting shows or hides the panel, and click listeners are attached only when that
 * setting is on. Three buttons act as toggles, each backed by its own flag here, so a tap flips
 * the flag and sends the new value instead of reading state back from the view.
 */
package com.solsaria.ui.details.base

import com.solsaria.databinding.FragmentDetailsV2Binding
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.utilities.dpToPx
import app.errorlog.ViewUtils

class DetailsDebugViewHolder(
    private val binding: FragmentDetailsV2Binding,
    private val mainViewController: IDetailsView,
    private val footerViewController: DetailsFooterView,
    private val debugSettingsHolder: DebugSettingsHolder,
) {

    /**
     * These flags start false and are never synced with what the views really show, so the first
     * tap on each toggle always sends true.
     */
    private var mainToggleState = false
    private var secondToggleState = false

    private var originalUrlButtonShown: Boolean = false

    fun setupDebugViews() {
        ViewUtils.setVisible(
            binding.includeDebugButtons.viewStateDebugLayout,
            debugSettingsHolder.detailsViewStateDebug,
        )
        if (!debugSettingsHolder.detailsViewStateDebug) {
            return
        }

        // The padding is set only on this path, so with the setting off the content frame keeps
        // whatever padding it already had.
        binding.frameContent.setPadding(0, 0, 0, dpToPx(33))
        with(binding.includeDebugButtons) {
            thirdButton.setOnClickListener { mainViewController.showEmptyProgress() }
            secondButton.setOnClickListener {
                mainViewController.showEmptyError(
                    UserErrorMessage(
                        "test error",
                    ),
                )
            }
            sixthButton.setOnClickListener { mainViewController.showNotFound() }
            eighthButton.setOnClickListener {
                mainToggleState = !mainToggleState
                mainViewController.showRefreshProgress(mainToggleState)
            }
            fifthButton.setOnClickListener {
                secondToggleState = !secondToggleState
                mainViewController.showLoadingProgress(secondToggleState)
            }
            fourthButton.setOnClickListener { mainViewController.showErrorMessage(UserErrorMessage("Test Error")) }
            seventhButton.setOnClickListener {
                originalUrlButtonShown = !originalUrlButtonShown
                footerViewController.setOriginalUrlButtonShown(originalUrlButtonShown)
            }
        }
    }
}
