/*
 * Shows the map's debug switches and a seek bar, fills them from DebugSettingsHolder, and forwards
 * every change to MapDebugPresenter, which writes it back to the holder. The fragment's fields and
 * the presenter both come from the debug flow scope. The toolbar's navigation button, the update
 * button and back press all call onCloseClicked, which exits through the router.
 */
package com.solsaria.ui.debug.map

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import app.di.FlowScopes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentDebugMapBinding
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.map.clustering.MarkerPainter
import com.valsarex.system.mvp.MvpFragment
import javax.inject.Inject
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.BackPressHandler
import toothpick.Toothpick

/**
 * The map's debug switches: debug overlay, view-state log, place and camera polygons, and how far
 * the camera bounds must move before the map reloads.
 */
class MapDebugFragment : MvpFragment(R.layout.fragment_debug_map), MvpView, BackPressHandler {

    @Inject
    lateinit var debug: DebugSettingsHolder

    @Inject
    lateinit var markerPainter: MarkerPainter

    @InjectPresenter
    lateinit var presenter: MapDebugPresenter

    private val binding by viewBinding(FragmentDebugMapBinding::bind)

    /**
     * Moxy reaches this through the binder when it needs a new presenter, and the scope supplies
     * the presenter's router and settings holder.
     */
    @ProvidePresenter
    fun providePresenter(): MapDebugPresenter =
        Toothpick.openScope(FlowScopes.debugFlowScope).getInstance(MapDebugPresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fields are injected before super.onCreate runs, so debug is set before onViewCreated
        // reads it.
        Toothpick.inject(this, Toothpick.openScope(FlowScopes.debugFlowScope))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { presenter.onCloseClicked() }
        binding.buttonUpdate.setOnClickListener { presenter.onCloseClicked() }
        // The checked states are set before the listeners are attached, so filling them in does
        // not write the same values back through the presenter.
        binding.switchMap.isChecked = debug.mapDebug
        binding.switchTraffic.isChecked = debug.mapViewStateDebug
        binding.switchZoom.isChecked = debug.mapShowPlacePolygon
        binding.switchZoomLimits.isChecked = debug.mapShowCameraPolygon
        binding.switchMap.setOnCheckedChangeListener { _, checked -> presenter.setMapDebug(checked) }
        binding.switchTraffic.setOnCheckedChangeListener { _, checked -> presenter.setViewStateDebug(checked) }
        binding.switchZoom.setOnCheckedChangeListener { _, checked -> presenter.setShowPlacePolygon(checked) }
        binding.switchZoomLimits.setOnCheckedChangeListener { _, checked -> presenter.setShowCameraPolygon(checked) }
        binding.seekBar.progress = debug.mapCameraBoundsChangeValue
        binding.view11.text = debug.mapCameraBoundsChangeValue.toString()
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The label follows every step, and each step with fromUser set is also stored, so
            // dragging from 40 to 55 leaves 55 in the holder.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.view11.text = progress.toString()
                if (fromUser) presenter.setCameraBoundsChangeValue(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
    }

    override fun onBackPressed() {
        presenter.onCloseClicked()
    }
}
