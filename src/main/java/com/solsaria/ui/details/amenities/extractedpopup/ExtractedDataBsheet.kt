package com.solsaria.ui.details.amenities.extractedpopup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solsaria.databinding.FragmentAidataBsheetDialogBinding

/**
 * Tells, on narrow screens, that some details were extracted from the listing by machine.
 */
class ExtractedDataBsheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAidataBsheetDialogBinding.inflate(inflater, container, false).apply {
            closeButton.setOnClickListener { dismiss() }
        }.root
}
