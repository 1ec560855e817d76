package com.solsaria.features.b2bdashboard.ui.webcontainer

import S0.a_2
import androidx.fragment.app.Fragment
import com.solsaria.databinding.FragmentChatWebContainerBinding

class ChatWebContainerBinder : (Fragment) -> a_2 {
    override fun invoke(fragment: Fragment): a_2 {
        // requireView() throws when the fragment has no view, so call this only while its view
        // exists.
        return FragmentChatWebContainerBinding.bind(
            fragment.requireView()
        )
    }
}
