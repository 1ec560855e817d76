/*
 * Holds a place prediction: its id, main text and optional second text.
 */
package com.solsaria.features.startpage.domain.interactors

data class PredictionUI(val placeId: String, val mainText: String, val secondText: String = "")
