/*
 * Logs an error and turns it into a UserErrorMessage that is passed to the listener, which does
 * nothing by default. A null error gets a fixed message. An ApiException uses its first API
 * error's description, other throwables go through toUserErrorMessage, and outside debug builds
 * the description is blanked before delivery.
 */
package com.solsaria.model.common

import logging.Logger
import app.error.messages.getHttpErrorText
import app.error.messages.toUserErrorMessage
import app.extensions.ThrowableUtils
import com.solsaria.data.api.errors.ApiException
import com.solsaria.system.ResourceManager
import javax.inject.Inject

class ErrorHandler @Inject constructor(
        private val resourceManager: ResourceManager) {

    fun handleError(error: Throwable?, messageListener: (UserErrorMessage) -> Unit = {}) {
        Logger.of(this).error(error, "Error: ")

        if (error == null) {
            // Returns before the debug check, and this message's description is already empty by
            // default.
            messageListener(UserErrorMessage("Error is null"))
            return
        }

        val userMessage = when (error) {
            is ApiException -> {
                // When apiErrors is empty, or its first entry has a null description, the HTTP
                // error text for httpCode is used instead.
                val apiErrorMessage = error.apiErrors.firstOrNull()

                val description = apiErrorMessage?.description
                        ?: getHttpErrorText(resourceManager, error.httpCode)

                UserErrorMessage(error.message, description)
            }
            else -> error.toUserErrorMessage(resourceManager)
        }

        // hide debug info in production
        if (!ThrowableUtils.isDebugBuild()) {
            userMessage.description = ""
        }

        messageListener(userMessage)
    }
}
