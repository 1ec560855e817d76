/*
 * Shows a single-choice dialog of sort orders and reports the picked order through the presenter.
 * Its arguments (scope name, result code, current sort) are stored by newInstance and read lazily
 * on first use, and the presenter is resolved from the Toothpick scope named by those arguments.
 * Tapping an option hands its key and the result code to applySort, while the button calls
 * onCancel; both paths end with the presenter asking the view to dismiss.
 */
package com.solsaria.ui.search.sort

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solsaria.R
import com.valsarex.system.mvp.MvpDialogFragment

import args.withArguments

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import toothpick.Toothpick

class SortDialogFragment : MvpDialogFragment(), SortDialogView {

    @InjectPresenter
    lateinit var presenter: SortDialogPresenter

    /**
     * Read on first access only, after arguments are attached; requireArguments throws if the
     * fragment has none.
     */
    private val scopeName: String? by lazy { readScopeName() }
    private val currentSort: String by lazy { readCurrentSort() }
    /**
     * Falls back to 0L when arguments are missing; getLong also yields 0 when the key is absent.
     */
    private val resultCode: Long by lazy { readResultCode() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(resources.getString(R.string.search_sort_dialog_title))
        val labels = listOf(
            resources.getString(R.string.search_sort_option_created),
            resources.getString(R.string.search_sort_option_price_delta),
            resources.getString(R.string.search_sort_option_price_asc),
            resources.getString(R.string.search_sort_option_price_desc),
            resources.getString(R.string.search_sort_option_price_last_dropped),
            resources.getString(R.string.search_sort_option_price_last_increase),
            resources.getString(R.string.search_sort_option_area_living),
            resources.getString(R.string.search_sort_option_number_of_rooms),
        )

        // Keys are matched to labels by position, so both lists must keep the same order and
        // length; index 2 selects "PriceAsc" for the ascending-price label.
        val optionSelectedValues = listOf(
            "justForYouTest",
            "Date",
            "PriceAsc",
            "PriceDesc",
            "PriceLastDropAmount",
            "PriceLastIncreaseAmount",
            "AreaLiving",
            "NumberOfRooms",
        )

        // A current sort not found in the key list gives -1, which leaves no item checked.
        val selectedIndex = optionSelectedValues.indexOf(currentSort)

        builder.setSingleChoiceItems(labels.toTypedArray(), selectedIndex){ _, index -> onSortSelected(optionSelectedValues[index])}

        // Only a negative button is set; it dismisses through the presenter without delivering any
        // sort.
        builder.setNegativeButton(R.string.search_confirm_btn) { _, _ ->
            onCancelClicked()
        }
        return builder.create()
    }

    private fun onCancelClicked(){
        presenter.onCancel(resultCode)
    }

    private fun onSortSelected(sort: String){
        presenter.applySort(resultCode, sort)
    }

    @ProvidePresenter
    fun createPresenter(): SortDialogPresenter {
       return Toothpick.openScope(scopeName).getInstance(SortDialogPresenter::class.java)
    }

    override fun dismissDialog() {
        dismiss()
    }

    companion object {
        fun newInstance(resultCode: Long, curSort: String, scopeName: String) = SortDialogFragment().withArguments(
            "arg_scopeName" to scopeName,
            "arg_resutl_code" to resultCode,
            "arg_current_value" to curSort
        )

        private fun Fragment.readScopeName(): String? {
            return requireArguments().getString("arg_scopeName")
        }

        private fun Fragment.readResultCode(): Long {
            return arguments?.getLong("arg_resutl_code") ?: 0L
        }

        private fun Fragment.readCurrentSort(): String {
            return arguments?.getString("arg_current_value") ?: "JustForYou"
        }
    }
}
