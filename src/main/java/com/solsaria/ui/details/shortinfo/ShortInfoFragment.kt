/*
 * Shows a listing's short info text and first address line, and offers an underlined link to
 * request the full address. Moxy gets the presenter through providePresenter, which takes it from
 * the Toothpick scope named in the fragment arguments. The presenter then pushes ShortInfo into
 * showData. Tapping the link tracks the click, then opens a lead request dialog on medium screens
 * or a bottom sheet otherwise, both with isAddressReq set.
 */
package com.solsaria.ui.details.shortinfo

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import app.args.isMediumScreen
import args.withArguments
import app.errorlog.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentShortinfoBinding
import com.solsaria.ui.leadrequest.flow.LeadRequestFlowDialogFragment
import com.solsaria.ui.leadrequest.flow.LeadRequestMvpFlowBottomSheetFragment
import com.valsarex.system.mvp.MvpFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class ShortInfoFragment : MvpFragment(R.layout.details_component_shortinfo), ShortInfoView {

    @InjectPresenter
    lateinit var presenter: ShortInfoPresenter

    private val binding by viewBinding(DetailsComponentShortinfoBinding::bind)
    //region << TOOTHPICK INTEGRATION >>
    private val scopeName by lazy {
        // requireArguments throws when no arguments were set, so build this fragment through
        // newInstance.
        requireArguments().getString(ARG_SCOPE_NAME)
    }

    @ProvidePresenter
    fun providePresenter(): ShortInfoPresenter {
        return Toothpick.openScope(scopeName)
            .getInstance(ShortInfoPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Opens the same named scope as providePresenter, so the fragment and its presenter draw
        // objects from one scope.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }
    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigning replaces every paint flag with underline alone, so any flags the view had
        // before are dropped.
        binding.btnRequestAddress.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        binding.btnRequestAddress.setOnClickListener {
            //region << LEADS INTEGRATION >>
            if (requireContext().isMediumScreen()) {
                presenter.trackContactClick(isWide = true)
                LeadRequestFlowDialogFragment.create(
                    listingId = presenter.listingId,
                    isAddressReq = true
                ).show(parentFragmentManager, "LeadBSheet")
            } else {
                presenter.trackContactClick(isWide = false)
                LeadRequestMvpFlowBottomSheetFragment.newInstance(
                    listingId = presenter.listingId,
                    isAddressReq = true
                ).show(parentFragmentManager, "LeadBSheet")
            }
            //endregion
        }
    }

    override fun showData(shortInfo: ShortInfo?) {
        // A null shortInfo or an empty infoString hides the view without clearing its old text; a
        // non-empty string shows the view and sets its text.
        val hasInfo = shortInfo != null && shortInfo.infoString.isNotEmpty()
        binding.shortinfo.setVisible(hasInfo)
        if (hasInfo) binding.shortinfo.text = shortInfo?.infoString

        val hasAddress = shortInfo != null && shortInfo.addressFirstLine.isNotEmpty()
        binding.address.setVisible(hasAddress)
        if (hasAddress) binding.address.text = shortInfo?.addressFirstLine

        // A null shortInfo hides the button, because null == true is false.
        binding.btnRequestAddress.setVisible(shortInfo?.notFullAddress == true)
    }

    companion object {
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        /**
         * Stores scopeName under ARG_SCOPE_NAME, which the lazy scopeName property reads back.
         */
        fun newInstance(scopeName: String) =
            ShortInfoFragment().withArguments(ARG_SCOPE_NAME to scopeName)
    }
}
