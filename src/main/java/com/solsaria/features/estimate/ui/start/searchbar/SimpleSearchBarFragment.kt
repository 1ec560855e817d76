package com.solsaria.features.estimate.ui.start.searchbar

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.doAfterTextChanged
import app.errorlog.ViewUtils
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentStartPageSearchBarBinding
import com.valsarex.system.mvp.MvpFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import schedulers.SchedulerProvider
import toothpick.Toothpick

/**
 * The address field of the valuation start screen. Typed text goes to the valuation interactor
 * through the presenter; the hosting screen expands and collapses it with its motion layout.
 */
class SimpleSearchBarFragment : MvpFragment(R.layout.fragment_start_page_search_bar), SimpleSearchBarView {

    companion object {
        fun newInstance(scopeName: String): SimpleSearchBarFragment =
            SimpleSearchBarFragment().withArguments("arg_scopeName" to scopeName)
    }

    private val binding: FragmentStartPageSearchBarBinding by viewBinding(FragmentStartPageSearchBarBinding::bind)

    @Inject
    lateinit var schedulers: SchedulerProvider

    @InjectPresenter
    lateinit var presenter: SimpleSearchBarPresenter

    private val scopeName: String? by lazy { requireArguments().getString("arg_scopeName") }

    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.openScope(scopeName).inject(this)
        super.onCreate(savedInstanceState)
    }

    @ProvidePresenter
    fun createPresenter(): SimpleSearchBarPresenter =
        Toothpick.openScope(scopeName).getInstance(SimpleSearchBarPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchEditText.doAfterTextChanged { presenter.updateSearchQuery(it?.toString().orEmpty()) }
        binding.cleanImageView.setOnClickListener { binding.searchEditText.setText("") }
        binding.searchCardView.setOnClickListener { expand() }
    }

    /** Shows the input field and the keyboard. */
    fun expand() {
        binding.searchEditText.visibility = View.VISIBLE
        showKeyboard(binding.searchEditText)
    }

    /** Hides the keyboard; the typed text stays. */
    fun collapse() {
        ViewUtils.hideFragmentKeyboard(this, binding.searchEditText)
        binding.searchEditText.clearFocus()
    }

    /** The suggestions list is shown by the host; the field keeps the focus for more typing. */
    fun showSuggestions() {
        binding.searchEditText.requestFocus()
    }

    fun onExpanded() = expand()

    fun onCollapsed() = collapse()

    fun onExpandReversed() = collapse()

    fun onClosed() = collapse()

    private fun showKeyboard(view: View) {
        if (view.requestFocus()) {
            val ims = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            ims.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
