/*
 * Turns each ProfileScreenState emitted to observeScreenState into view changes on
 * ProfileNewFragment: header name, mail and avatar, which sign-in or profile controls appear,
 * locale badge texts, the progress overlay and the error overlay. It reads fragment.viewModel
 * directly, so it can only run after the fragment has obtained its view model.
 */
package com.solsaria.ui.profile.myprofile.newbase

import app.errorlog.setVisible
import com.solsaria.R
import com.solsaria.ui.profile.myprofile.newbase.ProfileViewModel.ProfileScreenState
import com.solsaria.utilities.coil.clearImage
import com.solsaria.utilities.coil.loadUserAvatar
import kotlinx.coroutines.flow.FlowCollector

/**
 * Renders each emitted [ProfileScreenState] into the views of [ProfileNewFragment].
 */
class ProfileScreenStateCollector(
    private val fragment: ProfileNewFragment,
) : FlowCollector<ProfileScreenState> {

    override suspend fun emit(value: ProfileScreenState) {
        renderState(value)
    }

    private fun renderState(state: ProfileScreenState) = with(fragment.binding) {
        // userData wins over the profile details. Example: userData null and details.fullName
        // "Ann" gives "Ann"; if both are null, the profile_user_title string is shown.
        val userName = state.userData?.fullName ?: state.userProfileData?.details?.fullName
        val userEmail = state.userData?.email ?: state.userProfileData?.details?.email
        // Avatar, name and mail are shown only when the resolved email is non-blank.
        fragment.applyHeaderVisibility(!userEmail.isNullOrBlank())
        valuationContainer.setVisible(state.isValuationShown)
        fullName.text = userName ?: fragment.getString(R.string.profile_user_title)
        userMail.text = userEmail
        val viewModel = fragment.viewModel
        val environment = viewModel.getEnv()
        // Comparing with true turns a null userData into false, which hides the dashboard switch.
        val isAccessible = state.userData?.isAccessibleIn(environment) == true
        btnDashboardSwitch.setVisible(isAccessible)
        dashboardContainer.setVisible(false)
        val avatarUrl = state.userData?.avatarUrl
        // With no URL, the old image is cleared before the placeholder is set, so an earlier
        // avatar is not left showing.
        if (avatarUrl != null) {
            avatar.loadUserAvatar(avatarUrl)
        } else {
            avatar.clearImage()
            avatar.setImageResource(R.drawable.ic_avatar_placeholder)
        }

        when {
            // No email in the profile details and no userData: only the login/register card is
            // shown.
            state.userProfileData?.details?.email == null && state.userData == null -> {
                loginRegisterCTACard.setVisible(true)
                profileContainer.setVisible(false)
                btnProfile.setVisible(false)
                btnLogoutProfile.setVisible(false)
                btnSecurity.setVisible(false)
            }

            else -> {
                btnLogoutProfile.setVisible(true)
                // Example: isLoggedWithUrlToken() true hides profile, security and the profile
                // container and shows the login card. The logout button stays visible in both
                // branches.
                if (state.userData != null || viewModel.isProfileAvailable()) {
                    val isLoggedByToken = viewModel.isLoggedWithUrlToken()
                    btnProfile.setVisible(!isLoggedByToken)
                    btnSecurity.setVisible(!isLoggedByToken)
                    loginRegisterCTACard.setVisible(isLoggedByToken)
                    profileContainer.setVisible(!isLoggedByToken)
                } else {
                    btnProfile.setVisible(false)
                    btnSecurity.setVisible(false)
                    loginRegisterCTACard.setVisible(true)
                    profileContainer.setVisible(false)
                }
            }
        }
        // A null flag leaves the previous badge image in place, while the two texts below are set
        // to null.
        state.localeInfo?.flagRes?.let { badgeImage.setImageResource(it) }
        statusText.text = state.localeInfo?.localeString
        summaryText.text = state.localeInfo?.currencyString
        fragment.showProgress(state.isLoading)
        val errorMessage = state.errorMes
        if (errorMessage != null) {
            fragment.displayError(errorMessage)
            // This runs after showProgress, so an error hides the progress overlay even when
            // isLoading is true.
            progressOverlay.setVisible(false)
            zeroOverlay.setVisible(true)
        } else {
            zeroOverlay.setVisible(false)
        }
    }
}
