/*
 * Ends the current navigation flow by calling exit on the injected router when the wrapper
 * fragment handles back.
 */
package com.solsaria.features.projects.units.standalone.wrapper

import androidx.lifecycle.ViewModel
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject

class ProjectsUnitsWrapperViewModel @Inject constructor(
    private val router: FlowRouter,
) : ViewModel() {

    fun close() {
        router.exit()
    }
}
