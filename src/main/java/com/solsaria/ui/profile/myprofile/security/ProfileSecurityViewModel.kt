/*
 * Gets a FlowRouter by injection and hands goBack on to its exit call.
 */
package com.solsaria.ui.profile.myprofile.security

import androidx.lifecycle.ViewModel
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject

class ProfileSecurityViewModel @Inject constructor(
    private val router: FlowRouter
) : ViewModel() {
    fun goBack() = router.exit()
}
