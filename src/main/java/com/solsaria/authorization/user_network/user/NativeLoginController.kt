/*
 * Injects the profile repository, profile auth holder and token helper, and keeps a Once instance.
 * It defines no methods of its own.
 */
package com.solsaria.authorization.user_network.user

import com.solsaria.model.interactor.auth.ProfileAccountRepo
import com.solsaria.model.interactor.auth.ProfileAuthHolder
import com.solsaria.utilities.Once
import javax.inject.Inject

class NativeLoginController @Inject constructor(
    private val profileAccountRepo: ProfileAccountRepo,
    private val profileData: ProfileAuthHolder,
    private val userTokenHelper: UserTokenHelper
) {

    private val once = Once()
}
