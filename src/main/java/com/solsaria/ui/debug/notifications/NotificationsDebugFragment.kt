/*
 * Debug screen for checking and requesting notification permission, reading or regenerating the
 * Firebase Cloud Messaging token, and firing test notifications. Button clicks either run
 * permission and token logic here or call the presenter. Every token obtained goes to
 * presenter.savePushToken, which stores it and calls back into showPushToken to display it. Both
 * the permission result callback and the direct permission check write the status text and may
 * stop early when the named notification channel is disabled.
 */
package com.solsaria.ui.debug.notifications

import app.di.FlowScopes
import app.extensions.NotificationUtil
import logging.Logger
import navigation.BackPressHandler
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.solsaria.R
import com.solsaria.databinding.FragmentDebugNotificationsBinding
import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.mvp.MvpFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class NotificationsDebugFragment : MvpFragment(R.layout.fragment_debug_notifications),
    NotificationsDebugView, BackPressHandler {

    @Inject
    lateinit var debug: DebugSettingsHolder

    @InjectPresenter
    lateinit var presenter: NotificationsDebugPresenter

    @ProvidePresenter
    fun providePresenter(): NotificationsDebugPresenter =
        Toothpick.openScope(FlowScopes.debugFlowScope).getInstance(NotificationsDebugPresenter::class.java)

    private val binding: FragmentDebugNotificationsBinding by viewBinding(FragmentDebugNotificationsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the debug field is already populated when the
        // base class's creation work runs.
        Toothpick.inject(this, Toothpick.openScope(FlowScopes.debugFlowScope))
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the token and status text are refreshed after the user
        // returns from system settings.
        fetchFcmToken()

        // Check current notification permission status when resuming
        lifecycleScope.launch {
            // The status text is rebuilt from the current system state because the user may have
            // changed the permission outside this screen.
            val notificationManager = NotificationManagerCompat.from(requireContext())
            val areNotificationsEnabled = NotificationUtil.areNotificationsEnabled(notificationManager)

            if (!areNotificationsEnabled) {
                binding.textView1.text = "Disabled"
            } else {
                binding.textView1.text = "Enabled"

            }

        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            presenter.navigateBack()
        }
    }

    override fun onBackPressed() {
        presenter.navigateBack()
    }

    /**
     * This is registered as a property initializer so registration happens before the fragment is
     * started, which the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Channels exist only from API 26, so a granted permission with a disabled channel
            // shows the dialog and returns, leaving the status text as it was.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!NotificationUtil.isChannelEnabled(requireContext(), "ProperstarNotifications")) {
                    NotificationUtil.showChannelDisabledDialog(requireContext(), "ProperstarNotifications")
                    return@registerForActivityResult
                }
            }
            binding.textView1.text = "Enabled"
            Toast.makeText(requireContext(), "Notifications permission granted", Toast.LENGTH_SHORT).show()
            fetchFcmToken() // Refresh token after permission grant

        } else {
            // Permission denied: show Snackbar with option to go to settings
            binding.textView1.text = "Disabled"
            // An indefinite Snackbar stays visible until its action is tapped or it is dismissed,
            // so the route to settings remains on screen.
            Snackbar.make(
                binding.nestedScrollView,
                "Permissions denied and can only be changed from settings",
                Snackbar.LENGTH_INDEFINITE
            ).setAction("To settings") {
                openNotificationSettings()
            }.show()
        }
    }

    /**
     * Below API 33 the whole body is skipped, so on older devices the button has no effect.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33+ for POST_NOTIFICATIONS
            when {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    // The same channel check as in the launcher callback: permission alone does
                    // not mean notifications will appear.
                    if (!NotificationUtil.isChannelEnabled(requireContext(), "ProperstarNotifications")) {
                        NotificationUtil.showChannelDisabledDialog(requireContext(), "ProperstarNotifications")
                        return
                    }
                    binding.textView1.text = "Enabled"
                    Toast.makeText(requireContext(), "Notifications permission granted", Toast.LENGTH_SHORT).show()
                    fetchFcmToken() // Fetch token if already granted
                }

                // This branch is taken when the user has denied the permission before but has not
                // blocked further prompts; the launcher is started only if OK is pressed.
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    // Explain why permission is needed
                    AlertDialog.Builder(requireContext())
                        .setTitle("Notification Permission(rationale required)")
                        .setMessage("This app needs notification permission to provide updates and alerts. Would you like to enable it?")
                        .setPositiveButton("OK") { dialog, _ ->
                            dialog.dismiss()
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                        .setNegativeButton("No thanks") { dialog, _ ->
                            dialog.dismiss()
                            binding.textView1.text = "Disabled"
                        }
                        .create()
                        .show()
                }

                else -> {
                    // Directly request permission
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * Below API 33 nothing is started, so the Snackbar action does nothing on older devices.
     */
    private fun openNotificationSettings() {
        // Open system notification settings for the app
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33+
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            startActivity(intent)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        binding.apply {
            // Button 2 requests permission, button 1 regenerates the token, button 4 sends the
            // text test notification and button 3 sends the image test notification.
            materialButton2.setOnClickListener {
                requestNotificationPermission()
            }
            materialButton1.setOnClickListener {
                requestFcmToken()
            }
            materialButton4.setOnClickListener {
                presenter.sendTestTextNotification()
            }
            materialButton3.setOnClickListener {
                presenter.sendTestImageNotification()
            }
        }
    }
/**
 * The fetch is chained inside the delete callback so the new token is requested only after
 * deletion has completed; if deletion fails, no fetch happens and the shown token stays unchanged.
 */
private fun requestFcmToken()
{
    // Delete the old token, then fetch a new one
    FirebaseMessaging.getInstance().deleteToken()
        .addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Logger.of(this).info("FCM: Token deleted successfully")
                // Fetch new token
                FirebaseMessaging.getInstance().token.addOnCompleteListener { newTokenTask ->
                    if (newTokenTask.isSuccessful) {
                        val newToken = newTokenTask.result
                        Logger.of(this).info("FCM: New token: $newToken")
                        presenter.savePushToken(newToken)
                    } else {
                        Logger.of(this).error("FCM: Failed to fetch new token")
                    }
                }
            } else {
                Logger.of(this).error("FCM: Failed to delete token")
            }
        }

}
    /**
     * Returns the current token without forcing a new one; on failure it only logs a warning and
     * nothing is saved or shown.
     */
    private fun fetchFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Logger.of(this).warn("Fetching FCM registration token failed")
                return@addOnCompleteListener
            }
            val token = task.result
            Logger.of(this).info("FCM token: $token")
            presenter.savePushToken(token)
        }
    }

    /**
     * Called by the presenter through its view state, both with the stored token on first attach
     * and after each savePushToken.
     */
    override fun showPushToken(token: String) {
        binding.textView2.text = token
    }
}
