/*
 * Shows a bottom sheet asking the user to turn on push notifications. Its texts depend on the
 * trigger type, and its primary action depends on the dialog type: the initial dialog requests the
 * runtime permission, and the recovery variants open system notification settings. Arguments from
 * newInstance are read lazily, and onCreate fetches the view model and records the sheet as shown.
 * Each exit path reports a result, and the view model keeps only the first. As a result, a button
 * result wins over the DISMISSED that onDismiss sends afterwards. On dismissal, a lead trigger
 * with an email asks for the login sheet, and every other case dispatches the suppression event.
 */
package com.solsaria.notifications.ui

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.analytics.PromptEvent
import args.withArguments
import app.di.FlowScopes
import app.extensions.NotificationUtil
import logging.logger
import viewmodels.ScopedViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solsaria.R
import com.solsaria.databinding.FragmentNotificationsRequestBsheetBinding
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import kotlinx.coroutines.launch

class NotificationsRequestBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started; the callback receives whether POST_NOTIFICATIONS was
     * granted.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionResult(isGranted)
    }

    /**
     * Assigned in onCreate; onDismiss, the click handlers and the permission callback all rely on
     * it being set.
     */
    private lateinit var viewModel: NotificationRequestViewModel
    private lateinit var binding: FragmentNotificationsRequestBsheetBinding

    /**
     * Missing or unknown values fall back through fromValue, e.g. a bundle without
     * arg_trigger_type gives SAVE_SEARCH.
     */
    private val triggerType: NotificationsRequestTriggerType by lazy {
        NotificationsRequestTriggerType.fromValue(
            arguments?.getString("arg_trigger_type")
        )
    }

    /**
     * Falls back to INITIAL when the argument is absent or unrecognised.
     */
    private val dialogType: NotificationsRequestDialogType by lazy {
        NotificationsRequestDialogType.fromValue(
            arguments?.getString("arg_dialog_type")
        )
    }

    // Optional argument; a value stored with another type is rejected
    private val email: String? by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "arg_email"
        // An absent key or a null arguments bundle gives null; an Int stored under arg_email
        // throws ClassCastException on first read.
        val value: Any? = thisRef.arguments?.get(key)
        if (value != null && value !is String) {
            throw ClassCastException("Property $key has different class type")
        }
        value as String?
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The once-only flags live in the instance this call returns, so they are shared with any
        // other caller that receives the same instance.
        viewModel = ScopedViewModels.get(this, FlowScopes.topFlowScope(), NotificationRequestViewModel::class.java)
        // onCreate runs again when the fragment is re-created, which tracks the sheet as shown
        // again.
        viewModel.trackRequestShown(triggerType, dialogType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_notifications_request_bsheet, container, false)

    /**
     * Runs for every close path, including the dismiss() calls from the buttons and the permission
     * callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val activeEmail = email

        // Only LEAD with a non-blank email goes to login; e.g. LEAD with a blank email, or
        // SAVE_SEARCH with any email, dispatches the suppression event instead.
        if (triggerType == NotificationsRequestTriggerType.LEAD && !activeEmail.isNullOrBlank()) {
            viewModel.showLoginSheet(activeEmail)
        } else {
            viewModel.dispatchDismissEvent()
        }

        // Ignored by the view model if a click result was already reported before this dismissal.
        viewModel.trackRequestResult(
            triggerType = triggerType,
            dialogType = dialogType,
            result = PromptEvent.DISMISSED
        )

        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Expands the sheet fully when it becomes visible; if the dialog or the
        // design_bottom_sheet view is missing, the lookup yields null and nothing happens.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheetView ->
            BottomSheetBehavior.from(sheetView).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentNotificationsRequestBsheetBinding.bind(view).apply {
            firstButton.setOnClickListener(::onNotNowClicked)
            secondButton.setOnClickListener(::onPrimaryClicked)

            // With INITIAL both triggers share the same primary label; the non-initial labels and
            // the detail and message texts differ by trigger, and RECOVERY and CHANNEL_RECOVERY
            // share one label.
            when (triggerType) {
                NotificationsRequestTriggerType.SAVE_SEARCH -> {
                    secondButton.text = if (dialogType == NotificationsRequestDialogType.INITIAL) {
                        getString(R.string.alert_initial_save_search_cta_primary)
                    } else {
                        getString(R.string.alert_recovery_save_search_cta_primary)
                    }
                    detailText.text = getString(R.string.alert_save_search_detail)
                    messageText.text = getString(R.string.alert_save_search_description)
                }
                NotificationsRequestTriggerType.LEAD -> {
                    secondButton.text = if (dialogType == NotificationsRequestDialogType.INITIAL) {
                        getString(R.string.alert_initial_save_search_cta_primary)
                    } else {
                        getString(R.string.alert_save_search_cta_primary)
                    }
                    detailText.text = getString(R.string.alert_login_detail)
                    messageText.text = getString(R.string.alert_login_description)
                }
            }
        }
    }

    /**
     * Closing goes through onDismiss, which reports DISMISSED as the result.
     */
    private fun onNotNowClicked(view: View) {
        dismiss()
    }

    private fun onPrimaryClicked(view: View) {
        val result = when (dialogType) {
            NotificationsRequestDialogType.INITIAL -> {
                // Below API 33 there is no runtime notification permission, so nothing is
                // launched; the click is still reported as CTA_CLICK and the sheet closes below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
                PromptEvent.CTA_CLICK
            }
            NotificationsRequestDialogType.RECOVERY -> {
                // Below API 26 no settings screen opens, but the settings-click result is still
                // reported and the sheet closes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                        putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                    }
                    startActivity(intent)
                }
                PromptEvent.CTA_SETTINGS_CLICK
            }
            NotificationsRequestDialogType.CHANNEL_RECOVERY -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Opens the settings of a single notification channel, chosen by
                    // EXTRA_CHANNEL_ID.
                    val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                        putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                        putExtra(Settings.EXTRA_CHANNEL_ID, "ProperstarNotifications")
                    }
                    startActivity(intent)
                }
                PromptEvent.CTA_CHANNEL_CLICK
            }
        }

        // Reported before dismiss() so it is the first result the view model sees, and the
        // DISMISSED from onDismiss is dropped.
        viewModel.trackRequestResult(
            triggerType = triggerType,
            dialogType = dialogType,
            result = result
        )

        // On API 33 and later the initial dialog stays open until the permission result arrives.
        if (dialogType != NotificationsRequestDialogType.INITIAL ||
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        ) {
            dismiss()
        }
    }

    /**
     * Invoked by the permission launcher with the user's choice; every branch ends in dismiss(),
     * which runs onDismiss.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // On grant, the token fetch and approval tracking start before the sheet closes.
            viewModel.onPermissionGranted()
            dismiss()
            return
        }

        // On denial, the current status is read and reported before closing; because this runs in
        // lifecycleScope, it is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            logger().debug("Notifications: permission request denied")

            val notificationManager = NotificationManagerCompat.from(requireContext())
            val state = NotificationUtil.getNotificationStatus(notificationManager, requireContext())
            viewModel.updatePermissionState(state)
            dismiss()
        }
    }

    companion object {
        /**
         * Stores the enums as their value strings, which fromValue maps back; the keys must match
         * those read by the lazy properties and the email delegate.
         */
        fun newInstance(
            triggerType: NotificationsRequestTriggerType,
            dialogType: NotificationsRequestDialogType,
            email: String
        ): NotificationsRequestBottomSheetFragment = NotificationsRequestBottomSheetFragment().withArguments(
            "arg_trigger_type" to triggerType.value,
            "arg_dialog_type" to dialogType.value,
            "arg_email" to email
        )
    }
}
