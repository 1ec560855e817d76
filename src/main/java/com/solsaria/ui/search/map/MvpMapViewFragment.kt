/*
 * Hosts a MapView in a fragment, forwarding lifecycle callbacks to it while driving a Moxy
 * MvpDelegate. The delegate attaches only once getMapAsync has delivered the map and onMapReady
 * has run, and detaches on stop, state save and view destruction. MapView state is kept across
 * view recreation in mapViewState and across process death in the saved bundle.
 */
package com.solsaria.ui.search.map

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.valsarex.system.base.RealDestroyFragment
import moxy.MvpDelegate

abstract class MvpMapViewFragment : RealDestroyFragment() {
    private val mvpDelegate: MvpDelegate<out MvpMapViewFragment> by lazy {
        MvpDelegate(this)
    }

    /**
     * The [MapView] instance, available after [onViewCreated].
     */
    lateinit var mapView: MapView

    /**
     * The [GoogleMap] instance, available once [onMapReady] is called.
     */
    lateinit var map: GoogleMap

    /**
     * Map view state captured in onDestroyView or onSaveInstanceState and fed back to
     * MapView.onCreate when the view is rebuilt without a saved bundle.
     */
    private var mapViewState: Bundle? = null
    private var stateSaved = false
    private var mapReady = false
    /**
     * True between onDestroyView and the next onViewCreated; a late getMapAsync callback checks it
     * and does nothing.
     */
    private var mapViewDetached = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
        if (requireActivity().isFinishing) {
            mvpDelegate.onDestroy()
            return
        }

        // A saved state means the fragment can be restored, so the delegate is kept alive.
        if (isStateSaved) {
            stateSaved = false
            return
        }

        var anyParentIsRemoving = false
        var parent: Fragment? = parentFragment

        // Walks up ancestors; for example, if the grandparent is being removed, the second step
        // yields true and the delegate is destroyed.
        while (!anyParentIsRemoving && parent != null) {
            anyParentIsRemoving = parent.isRemoving
            parent = parent.parentFragment
        }

        if (isRemoving || anyParentIsRemoving) {
            mvpDelegate.onDestroy()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mapViewDetached = true
        mvpDelegate.onDetach()
        mvpDelegate.onDestroyView()
        val bundle = Bundle()
        mapView.onSaveInstanceState(bundle)
        mapViewState = bundle

        // map is lateinit and only set once the callback ran, so clearing without this check would
        // throw.
        if (mapReady) {
            map.clear()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        stateSaved = false
        // Attaching waits for the map; before it is ready, the getMapAsync callback attaches
        // instead.
        if (mapReady) {
            mvpDelegate.onAttach()
        }
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true

        mvpDelegate.onSaveInstanceState(outState)
        mvpDelegate.onDetach()

        mapViewState = Bundle()
        mapView.onSaveInstanceState(mapViewState ?: Bundle())
        outState.putBundle(BUNDLE_MAPVIEW_STATE, mapViewState)
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
        stateSaved = false
        if (mapReady) {
            mvpDelegate.onAttach()
        }
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
        mapView.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView = view.findViewById(getMapViewId())

        // A null bundle falls back to the state kept from the last onDestroyView or save, which is
        // null on the first creation.
        if (savedInstanceState == null) {
            mapView.onCreate(mapViewState)
        } else {
            mapView.onCreate(savedInstanceState.getBundle(BUNDLE_MAPVIEW_STATE))
        }

        mapViewDetached = false
        mapReady = false
        mapView.getMapAsync { map ->
            // The view may already be gone when the map becomes ready
            if (!mapViewDetached) {
                this@MvpMapViewFragment.map = map
                mapReady = true
                onMapReady()

                mvpDelegate.onAttach()
            }
        }
    }

    abstract fun getMapViewId(): Int

    open fun onMapReady() {
    }

    companion object {
        private const val BUNDLE_MAPVIEW_STATE = "mapview_state"
    }
}
