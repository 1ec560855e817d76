package com.solsaria.ui.details.amenities.extractedpopup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.solsaria.databinding.FragmentAidataDialogBinding

/**
 * Tells, on wide screens, that some details were extracted from the listing by machine.
 */
class ExtractedDataDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAidataDialogBinding.inflate(inflater, container, false).apply {
            closeButton.setOnClickListener { dismiss() }
        }.root
}
