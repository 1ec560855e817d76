package com.solsaria.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solsaria.utilities.notifier.Notifier
import com.solsaria.utilities.notifier.SystemMessage
import kotlinx.coroutines.launch

/**
 * Subclasses supply the notifier that both provides the system messages and displays them on this
 * activity.
 */
abstract class AppActivity : FlowActivity(), AppView {
    abstract val notifier: Notifier

    private fun observeSystemMessages() {
        lifecycleScope.launch {
            // Collects only while the activity is at least STARTED; collection stops on stop and
            // restarts on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                notifier.messages().collect(::onNextMessageNotify)
            }
        }
    }

    private fun onNextMessageNotify(message: SystemMessage) {
        notifier.showSystemMessage(this, message)
    }
}
