/*
 * An error shown to the user: a message plus a mutable description, which ErrorHandler may blank.
 */
package com.solsaria.model.common

data class UserErrorMessage(val message: String, var description: String = "")
