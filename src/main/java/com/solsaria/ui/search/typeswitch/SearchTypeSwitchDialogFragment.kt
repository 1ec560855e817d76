/*
 * Shows a bottom sheet that lists search location types, with the current one marked. A tap sends
 * the type's key through the presenter to the result bus under the caller's result code, then
 * closes the sheet. The close button and back press cancel without a result. newInstance stores
 * the result code, current key, Toothpick scope name and whether NEARBY may be offered, and lazy
 * readers pick these up on first use.
 */
package com.solsaria.ui.search.typeswitch

import navigation.BackPressHandler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import args.withArguments
import app.errorlog.ViewUtils

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solsaria.R
import com.solsaria.databinding.FragmentSearchTypeSwitcherBinding
import com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter
import com.valsarex.system.mvp.MvpBSDialogFragment

import io.reactivex.disposables.CompositeDisposable

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import search.filters.SearchLocationType

import toothpick.Toothpick

class SearchTypeSwitchDialogFragment : MvpBSDialogFragment(), BackPressHandler, SearchTypeDialogView {

    @InjectPresenter
    lateinit var presenter: SearchTypeDialogPresenter

    /**
     * requireArguments throws if no arguments are set.
     */
    private val scopeName by lazy { readScopeName(this) }
    private val binding: FragmentSearchTypeSwitcherBinding by viewBinding<SearchTypeSwitchDialogFragment, FragmentSearchTypeSwitcherBinding> { FragmentSearchTypeSwitcherBinding.bind(it.requireView()) }

    private val disposables = CompositeDisposable()

    private val currentValue by lazy { readCurrentValue(this) }

    private val resultCode by lazy { readResultCode(this) }

    private val typeSwitchAllowed by lazy { readTypeSwitchAllowed(this) }

    override fun getTheme() = R.style.BottomSheetDialogTheme
    /**
     * Reached through the view state when the presenter finishes; it closes the bottom sheet.
     */
    override fun exit() = dismiss()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Field injection uses the same scope name that providePresenter opens, so the fragment's
        // members and its presenter come from one scope.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_type_switcher, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        disposables.dispose()
    }

    override fun onStart() {
        super.onStart()

        // Expanding on every start shows the full sheet at once. If the dialog or its Material
        // sheet container is missing, the default state stays.
        val dialog = dialog as BottomSheetDialog?
        val bottomSheet = dialog?.findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)
        if(bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
    }

    private fun setupClickListeners() {
        setupAdapter()

        binding.button.setOnClickListener { view -> onCloseClicked(this, view) }
    }

    private fun setupAdapter() {
        // view type key -> delegate
        val adapter = UniversalAdapter(
            mapOf(503 to SearchTypeItemDelegate { type -> onTypeSelected(this, type) }))

        with(binding.recyclerView) {
            this.adapter = adapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, /* reverseLayout = */ false)
            // With nested scrolling off, the list does not pass its scrolls on to the bottom
            // sheet's behaviour.
            isNestedScrollingEnabled = false
        }

        // Example: with typeSwitchAllowed false, the entry keyed "NEARBY" is dropped and the rest
        // keep enum order; with it true, every entry is listed.
        SearchLocationType.entries
            .filterNot { !typeSwitchAllowed && it.key == "NEARBY" }
            .map { type ->
                val selected = SearchLocationType.entries.first { it.key == currentValue } == type
                SearchTypeItem(type, selected)
            }
            .also(adapter::submitItems)
    }

    /**
     * Hides the keyboard, then cancels, which closes the dialog without a result.
     */
    override fun onBackPressed() {
        ViewUtils.hideFragmentKeyboard(this);
        presenter.cancel(resultCode);
    }

    @ProvidePresenter
    fun providePresenter(): SearchTypeDialogPresenter {
        // Called through the presenters binder when Moxy needs a presenter instance.
        val scope = Toothpick.openScope(scopeName)

        return scope.getInstance(SearchTypeDialogPresenter::class.java)
    }

    companion object {
        /**
         * These keys are shared by newInstance and the read helpers below; renaming one side alone
         * loses the argument.
         */
        private const val ARG_RESULT_CODE = "arg_result_code"
        private const val ARG_CURRENT_VALUE = "arg_current_value"
        private const val ARG_SCOPE_NAME = "arg_scopeName"
        private const val ARG_TYPE_SWITCH_ALLOWED = "arg_type_switch_allowed"

        fun newInstance(
            resultCode: Long,
            curTypeKey: String,
            scopeName: String,
            isTypeSwitchAllowed: Boolean,
        ) = SearchTypeSwitchDialogFragment().withArguments(
            ARG_RESULT_CODE to resultCode,
            ARG_CURRENT_VALUE to curTypeKey,
            ARG_SCOPE_NAME to scopeName,
            ARG_TYPE_SWITCH_ALLOWED to isTypeSwitchAllowed,
        )

        private fun onCloseClicked(fragment: SearchTypeSwitchDialogFragment, v: View) {
            fragment.presenter.cancel(fragment.resultCode)
        }

        private fun onTypeSelected(fragment: SearchTypeSwitchDialogFragment,
                                   type: SearchLocationType) {
            fragment.presenter.selectType(fragment.resultCode, type.key)
        }

        /**
         * Bundle.getLong gives 0 for a missing key, and null arguments also give 0L.
         */
        private fun readResultCode(fragment: SearchTypeSwitchDialogFragment) =
            fragment.arguments?.getLong(ARG_RESULT_CODE) ?: 0L

        /**
         * A missing key or null arguments fall back to the EXACT type's key.
         */
        private fun readCurrentValue(fragment: SearchTypeSwitchDialogFragment) =
            fragment.arguments?.getString(ARG_CURRENT_VALUE) ?: SearchLocationType.EXACT.key

        private fun readScopeName(fragment: SearchTypeSwitchDialogFragment) =
            fragment.requireArguments().getString(ARG_SCOPE_NAME)

        /**
         * Only null arguments give true; with arguments present but the key missing,
         * Bundle.getBoolean returns false.
         */
        private fun readTypeSwitchAllowed(fragment: SearchTypeSwitchDialogFragment) =
            fragment.arguments?.getBoolean(ARG_TYPE_SWITCH_ALLOWED) ?: true
    }
}
