/*
 * Carries a user's id, access token, refresh token and auth state.
 */
package com.solsaria.model.interactor.auth

import com.solsaria.authorization.AccessToken

data class UserAuthData
    (
  var userId: String,
  var accessToken: AccessToken,
  var refreshToken: String?,
  var authState: String?,
)
