/*
 * Shows a confirmation message in a bottom sheet dialog. The sheet is forced fully open each time
 * it starts, and tapping its button closes it.
 */
package com.solsaria.features.sell.promopages.sellcontacform.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solsaria.R
import com.solsaria.databinding.FragmentSellPipeConfirmationDialogBinding

class SellPipeConfirmationBSheetFragment : BottomSheetDialogFragment() {

    override fun getTheme() = R.style.BottomSheetDialogTheme

    private lateinit var binding: FragmentSellPipeConfirmationDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_sell_pipe_confirmation_dialog,
            container,
            false
        )
    }

    override fun onStart() {
        super.onStart()

        // onStart runs once the dialog exists, so the sheet view can be found here. Each step is
        // null-safe, so a missing dialog or sheet view leaves the state unchanged.
        dialog?.findViewById<View?>(R.id.design_bottom_sheet)
            ?.let { BottomSheetBehavior.from(it) }
            ?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding wraps the view already inflated in onCreateView, so both methods must use
        // the same layout.
        binding = FragmentSellPipeConfirmationDialogBinding.bind(view)
        binding.button.setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance(): SellPipeConfirmationBSheetFragment {
            return SellPipeConfirmationBSheetFragment()
        }
    }
}
