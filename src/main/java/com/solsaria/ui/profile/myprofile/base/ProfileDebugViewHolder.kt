/*
 * Wires a strip of seven debug buttons in the profile layout to ProfileView's display methods, so
 * each screen state can be forced by hand. bind shows or hides the strip from the
 * profileViewStateDebug setting and returns early when that setting is off, leaving every button
 * without a listener. The only state this class keeps is the refresh toggle, which lives as long
 * as the holder.
 */
package com.solsaria.ui.profile.myprofile.base

import app.errorlog.setVisible
import com.solsaria.databinding.FragmentProfileBinding
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.utilities.dpToPx

class ProfileDebugViewHolder(
    private val binding: FragmentProfileBinding,
    private val mainViewController: ProfileView,
    private val debugSettingsHolder: DebugSettingsHolder,
) {

    private var toggled = false

    fun bind() {
        val enableDebug = debugSettingsHolder.profileViewStateDebug

        binding.includeDebug.viewStateDebugLayout.setVisible(enableDebug)
        if (!enableDebug) {
            return
        }

        // Adds 33 dp of bottom padding to the frame, converted to pixels by dpToPx, only when
        // debug is on.
        binding.frame.setPadding(0, 0, 0, dpToPx(33))

        binding.includeDebug.firstButton.setOnClickListener {
            mainViewController.showData()
        }

        binding.includeDebug.thirdButton.setOnClickListener {
            mainViewController.showEmptyProgress()
        }

        binding.includeDebug.secondButton.setOnClickListener {
            mainViewController.showEmptyError(UserErrorMessage("Some error!"))
        }

        binding.includeDebug.sixthButton.setOnClickListener {
            mainViewController.showPatchProgress()
        }

        binding.includeDebug.fifthButton.setOnClickListener {
            mainViewController.showLogoutProgress()
        }

        binding.includeDebug.seventhButton.setOnClickListener {
            // toggled flips on each press, so presses alternate: the first starts the refresh
            // spinner and the second stops it.
            toggled = !toggled
            mainViewController.showRefreshProgress(toggled)
        }

        binding.includeDebug.fourthButton.setOnClickListener {
            mainViewController.showErrorMessage(UserErrorMessage("Some error!"))
        }
    }
}
