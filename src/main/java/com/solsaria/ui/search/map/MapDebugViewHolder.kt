/*
 * Drives the map's debug overlay. bind shows each debug panel according to its setting and, when
 * either is on, wires four buttons to camera, progress, error and clustering actions on the map
 * view. The four setters write labelled values into the overlay's text fields, whether or not the
 * panels are visible.
 */
package com.solsaria.ui.search.map

import com.solsaria.databinding.MapDebugButtonsBinding
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.ui.debug.DebugSettingsHolder
import app.errorlog.ViewUtils

class MapDebugViewHolder(
    private val binding: MapDebugButtonsBinding,
    private val mainViewController: MapView,
    private val debugSettingsHolder: DebugSettingsHolder
) {
    // Toggled by the progress debug button; kept across bind() calls.
    private var debugEnabled = false

    fun bind() {
        ViewUtils.setVisible(binding.mapViewStateDebug, debugSettingsHolder.mapViewStateDebug)
        ViewUtils.setVisible(binding.mapDataDebug, debugSettingsHolder.mapDebug)
        // With both settings off, no click listeners are installed; a later bind with one setting
        // on installs them, replacing any earlier ones.
        if (!debugSettingsHolder.mapViewStateDebug && !debugSettingsHolder.mapDebug) {
            return;
        }

        // Fixed test bounds for the camera debug button.
        val bounds = MapBounds(
            northeastLat = 51.672343, northeastLng = 0.148271,
            southwestLat = 51.38494, southwestLng = -0.351468
        )
        binding.secondButton.setOnClickListener { mainViewController.moveCameraToViewPort(bounds) }

        binding.fourthButton.setOnClickListener {
            // Flips from the stored state, so the first press sends true and the next sends false.
            debugEnabled = !debugEnabled
            mainViewController.showInitialProgress(debugEnabled)
        }
        binding.thirdButton.setOnClickListener {
            mainViewController.showErrorMessage(
                UserErrorMessage(
                    "Test Error"
                )
            )
        }
        binding.firstButton.setOnClickListener { mainViewController.setClustering() }
    }

    fun setAdmLevelText(admLevel: String) {
        binding.secondText.text = "AdmLevel: $admLevel"
    }

    fun setModeText(modeName: String) {
        binding.thirdText.text = "Mode: $modeName"
    }

    fun setTotalText(total: String) {
        binding.firstText.text = "Total: $total"
    }

    fun setZoomText(zoomLevel: String) {
        binding.fourthText.text = "Zoom: $zoomLevel"
    }
}
