package com.solsaria.model.interactor.auth

import com.solsaria.authorization.AccessToken

//keeps the auth data of the user
interface UserAuthHolder {
  var userId: String?
  var accessToken: AccessToken?
  var refreshToken: String?
  var authState: String?
  var loginMethod: LoginMethod?

  //clears the stored auth data, the login method is kept
  fun clear() {
    userId = null
    accessToken = null
    refreshToken = null
    authState = null
  }

  /**
   * Leaves `loginMethod` unchanged. A null refresh token or auth state overwrites the stored
   * value.
   */
  fun copyFrom(newData: UserAuthData) {
    userId = newData.userId
    accessToken = newData.accessToken
    refreshToken = newData.refreshToken
    authState = newData.authState
  }
}
