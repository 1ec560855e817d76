/*
 * Parcelable result of the auth screens: a numeric result code and an optional email.
 */
package com.solsaria.features.auth.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthParams(val resultCode: Long, val email: String? = null) : Parcelable
