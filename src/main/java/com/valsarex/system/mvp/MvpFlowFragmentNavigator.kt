/*
 * AppNavigator for a fragment flow's child container that, when Back would exit the activity,
 * calls the flow's onRootBack instead.
 */
package com.valsarex.system.mvp

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.androidx.AppNavigator

class MvpFlowFragmentNavigator(
    private val fragment: MvpFlowFragment,
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager,
) : AppNavigator(activity, containerId, fragmentManager) {

    override fun activityBack() {
        fragment.onRootBack()
    }

}
