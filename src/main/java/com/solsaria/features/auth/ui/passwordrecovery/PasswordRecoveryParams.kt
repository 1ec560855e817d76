/*
 * Holds the initial email and a result code, passed to the recovery fragment as Parcelable
 * arguments.
 */
package com.solsaria.features.auth.ui.passwordrecovery

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class PasswordRecoveryParams(val initialEmail: String, val resultCode: Long) : Parcelable {
}
