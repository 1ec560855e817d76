/*
 * Provides a base fragment that hosts a Google map in a child SupportMapFragment and ties a Moxy
 * delegate to its lifecycle. Presenter views are attached only after getMapAsync has delivered the
 * map, so replayed view commands never run before map is set. The delegate is detached on stop and
 * after state saving, and reattached on start or resume once the map is ready. stateSaved and the
 * parent walk in onDestroy decide whether the fragment is really going away, and only then are the
 * presenters destroyed.
 */
package com.solsaria.ui.search.map

import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.valsarex.system.base.RealDestroyFragment
import moxy.MvpDelegate

abstract class MvpMapFragment : RealDestroyFragment {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    private val mvpDelegate: MvpDelegate<out MvpMapFragment> by lazy {
        MvpDelegate(this)
    }
    private var stateSaved = false
    private var mapReady: Boolean = false
    private val initialMapReady = mapReady

    /**
     * Guards the map callback: it is true from onDestroyView until the next onViewCreated.
     */
    private var viewDestroyed = true

    /**
     * Set in the getMapAsync callback; reading it before that callback has run throws.
     */
    lateinit var map: GoogleMap

    abstract fun getContainerId(): Int

    open fun onMapSetup() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A finishing activity always destroys the presenters.
        if (requireActivity().isFinishing) {
            mvpDelegate.onDestroy()
            return
        }
        when {
            // After onSaveInstanceState the fragment is being destroyed for recreation, so the
            // presenters are kept.
            stateSaved -> stateSaved = false
            else -> {
                // Otherwise the delegate is destroyed only if this fragment, or any ancestor, is
                // being removed. For example, a child of a removed parent can report isRemoving as
                // false itself, but the walk still catches the parent.
                var anyParentBeingRemoved = false
                var parent = parentFragment
                while (!anyParentBeingRemoved && parent != null) {
                    anyParentBeingRemoved = parent.isRemoving
                    parent = parent.parentFragment
                }
                if (isRemoving || anyParentBeingRemoved) {
                    mvpDelegate.onDestroy()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
        mvpDelegate.onDetach()
        mvpDelegate.onDestroyView()

        // Clears drawn markers and shapes once the view is gone; this is skipped if the map never
        // arrived.
        if (mapReady) {
            map.clear()
        }
    }

    override fun onResume() {
        super.onResume()
        stateSaved = false
        // Attaching waits until the map exists; if it does not yet, the map callback attaches
        // instead.
        if (mapReady) {
            mvpDelegate.onAttach()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
        mvpDelegate.onSaveInstanceState(outState)
        // Detaching after saving keeps view calls from reaching the fragment once its state is
        // saved.
        mvpDelegate.onDetach()
    }

    override fun onStart() {
        super.onStart()
        stateSaved = false
        if (mapReady) {
            mvpDelegate.onAttach()
        }
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses a map fragment the child manager already holds, for example after recreation, so
        // a second one is not added.
        var mapFragment = childFragmentManager.findFragmentById(getContainerId()) as? SupportMapFragment
        if (mapFragment == null) {
            mapFragment = SupportMapFragment()
            childFragmentManager.beginTransaction().replace(getContainerId(), mapFragment).commit()
        }
        viewDestroyed = false
        mapReady = false
        mapFragment.getMapAsync {
            // The view was destroyed before the map arrived, so nothing is set up or attached.
            if (viewDestroyed) {
                return@getMapAsync
            }
            map = it
            onMapSetup()
            mapReady = true
            // Attaching comes last, so replayed commands find map set and onMapSetup already run.
            mvpDelegate.onAttach()
        }
    }
}
