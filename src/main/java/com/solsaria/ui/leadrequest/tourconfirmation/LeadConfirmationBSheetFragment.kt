/*
 * Shows a bottom sheet that confirms a tour or move lead request, using three fragment arguments.
 * A progress bar counts up to 5000 and closes the sheet once a tick passes that value. The view
 * model is shared through the top flow scope and supplies the ticks. Every way of closing the
 * sheet asks the view model for notification permission with the stored email. Create instances
 * with newInstance, which writes the keys that the property delegates read.
 */
package com.solsaria.ui.leadrequest.tourconfirmation

import viewmodels.scopedViewModel
import app.di.FlowScopes
import extensions.observeInView
import args.withArguments
import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solsaria.R
import com.solsaria.databinding.FragmentTourConfirmationDialogBinding
import com.solsaria.utilities.extensions.BundleExtractorDelegate

class LeadConfirmationBSheetFragment : BottomSheetDialogFragment() {

    @StyleRes
    override fun getTheme(): Int = R.style.TransparentBottomSheetDialogTheme

    /**
     * If the Bundle or the key is absent, the delegate yields null. A value of another type throws
     * ClassCastException that names the key.
     */
    private val confirmedBy: String? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_IS_CONFIRMED_BY)
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_IS_CONFIRMED_BY has different class type")
        }
        value as String?
    }
    private val email: String? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_EMAIL)
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_EMAIL has different class type")
        }
        value as String?
    }
    /**
     * The checks below compare with true, so both null and false select the move variant.
     */
    private val isTourLead: Boolean? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_IS_TOUR)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $ARG_IS_TOUR has different class type")
        }
        value as Boolean?
    }

    private lateinit var viewModel: TourConfirmationViewModel
    private lateinit var binding: FragmentTourConfirmationDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so it exists before onViewCreated observes ticks and before any
        // dismissal uses it.
        viewModel = scopedViewModel(FlowScopes.topFlowScope, TourConfirmationViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_tour_confirmation_dialog, container, false)

    /**
     * Runs on every dismissal, including outside taps and swipes as well as the dismiss() calls
     * below. The request is made before the superclass handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.requestNotificationPermission(email)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Forces the Material sheet container fully open on each start. If there is no dialog or
        // no container, nothing changes.
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTourConfirmationDialogBinding.bind(view)

        // confirmedBy is trimmed and null becomes an empty string, so "  agent " is shown as
        // "agent".
        binding.titleText.text = getString(
            if (isTourLead == true) R.string.confirmed_property_tour_title else R.string.confirmed_move_property_title,
            confirmedBy?.trim().orEmpty(),
        )
        binding.messageText.text = getString(
            if (isTourLead == true) R.string.confirmed_property_tour_confirmation_message_1
            else R.string.confirmed_move_property_confirmation_message_1,
        )

        binding.confirmButton.setOnClickListener(::onConfirmClick)
        binding.cancelButton.setOnClickListener(::onCancelClick)
        // The close threshold in onProgressUpdate is also 5000, so change the two together.
        binding.progressIndicator.max = 5000
        binding.iconImage.setImageResource(if (isTourLead == true) R.drawable.img_tour else R.drawable.img_move)
        binding.footerText.text = getString(
            if (isTourLead == true) R.string.we_can_text_or_call_you
            else R.string.we_can_text_or_call_you,
        )
        // Each tick is converted with toInt, then either advances the bar or closes the sheet.
        observeInView(viewModel.ticks) {
            onProgressUpdate(it.toInt())
        }
    }

    private fun onConfirmClick(v: View) {
        viewModel.requestNotificationPermission(email)
        dismiss()
    }

    private fun onCancelClick(v: View) {
        viewModel.requestNotificationPermission(email)
        dismiss()
    }

    // Closes the sheet once the countdown runs past the progress maximum
    private fun onProgressUpdate(current: Int) {
        // The comparison is strictly greater: a tick of 5000 fills the bar, and only a later tick
        // such as 5001 closes the sheet. The return skips updating a sheet that is closing.
        if (current > 5000) {
            viewModel.requestNotificationPermission(email)
            dismiss()
            return
        }
        binding.progressIndicator.progress = current
    }

    companion object {
        private const val ARG_IS_CONFIRMED_BY = "arg_is_confirmed_by"
        private const val ARG_EMAIL = "arg_email"
        private const val ARG_IS_TOUR = "arg_is_tour"

        /**
         * All three arguments are non-null here, so the delegates' null handling only matters for
         * instances built another way.
         */
        fun newInstance(
            confirmedBy: String, email: String, isTourLead: Boolean,
        ): LeadConfirmationBSheetFragment = LeadConfirmationBSheetFragment().withArguments(
            ARG_IS_CONFIRMED_BY to confirmedBy,
            ARG_EMAIL to email,
            ARG_IS_TOUR to isTourLead,
        )
    }
}
