/*
 * Reads the Play install referrer string and forwards its utm_source, utm_medium, referrer and
 * utm_campaign values to GTMTrackingRepo. fetchInstallReferrer builds a client and connects it
 * with an inner listener. On an OK setup result, the listener reads the referrer, pulls each value
 * out with getQueryParam, passes them to the repo and closes the connection; other response codes
 * are only logged.
 */
package com.solsaria.utilities

import logging.Logger

import android.content.Context

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.solsaria.features.datatracking.data.GTMTrackingRepo

import javax.inject.Inject

class InstallReferrerHelper
    @Inject
    constructor(
        private val context: Context,
        private val gtmTrackingRepo: GTMTrackingRepo,
    ) {
        // Keeps the client it was created for, so the setup callback reads from and closes that
        // same connection.
        private inner class InstallReferrerListener(
            private val client: InstallReferrerClient,
        ) : InstallReferrerStateListener {
            override fun onInstallReferrerServiceDisconnected() {
                Logger.of(this).debug("Install Referrer service disconnected.")
            }

            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            // The referrer is read only after setup reports OK; an exception here
                            // or during tracking is logged without its cause.
                            val response = client.installReferrer
                            val referrerUrl = response.installReferrer

                            Logger.of(this).info("Install referrer URL: $referrerUrl")

                            val utmSource = getQueryParam(referrerUrl, "utm_source")
                            val utmMedium = getQueryParam(referrerUrl, "utm_medium")
                            val referrer = getQueryParam(referrerUrl, "referrer")
                            val utmCampaign = getQueryParam(referrerUrl, "utm_campaign")
                            gtmTrackingRepo.trackUtmParams(utmSource, utmMedium, referrer, utmCampaign)
                        } catch (e: Exception) {
                            Logger.of(this).error("Failed to retrieve install referrer")
                        } finally {
                            // endConnection runs in finally, so the client is released whether
                            // reading and tracking succeeded or threw.
                            client.endConnection()
                        }
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        Logger.of(this).debug("Install Referrer not supported on this device.")
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        Logger.of(this).debug("Install Referrer service unavailable.")
                    }
                    else -> Logger.of(this).debug("Unknown response code: $responseCode")
                }
            }
        }

        /**
         * Helper function to extract query parameters from a URL.
         */
        private fun getQueryParam(
            referrerUrl: String,
            key: String,
        ): String? =
            try {
                // Splits on & and then on =, so "utm_source=ads&referrer=abc" maps utm_source to
                // ads. A name with no = maps to an empty string, a later duplicate name overwrites
                // an earlier one, and an absent key gives null; values are not URL-decoded.
                referrerUrl
                    .split("&")
                    .associate { param ->
                        val (name, value) = param.split("=").let { it[0] to it.getOrNull(1).orEmpty() }
                        name to value
                    }[key]
            } catch (e: Exception) {
                Logger.of(this).error("Failed to parse query parameter: $key from referrerUrl: $referrerUrl")
                null
            }

        /**
         * Initializes and fetches the install referrer details.
         */
        fun fetchInstallReferrer() {
            val referrerClient = InstallReferrerClient.newBuilder(context).build()
            referrerClient.startConnection(InstallReferrerListener(referrerClient))
        }
    }
