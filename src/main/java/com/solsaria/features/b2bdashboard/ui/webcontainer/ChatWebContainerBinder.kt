/*
 * Builds the view binding for a fragment by binding the fragment's existing root view, so it only
 * works once that view has been created.
 */
package com.solsaria.features.b2bdashboard.ui.webcontainer

import androidx.viewbinding.ViewBinding
import androidx.fragment.app.Fragment
import com.solsaria.databinding.FragmentChatWebContainerBinding

class ChatWebContainerBinder : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentChatWebContainerBinding.bind(
            fragment.requireView()
        )
    }
}
