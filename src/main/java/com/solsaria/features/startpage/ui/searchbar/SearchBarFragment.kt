/*
 * Start-page search bar fragment. It injects itself from a Toothpick scope named in its arguments
 * and gets its presenter from the same scope. Typed text reaches the presenter once typing pauses
 * for 500 ms. The presenter sets the hint through SearchBarView, while the show, collapse and
 * reset methods switch the bar between a label-and-card state and a text-input state with the
 * keyboard.
 */
package com.solsaria.features.startpage.ui.searchbar

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import args.withArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentStartPageSearchBarBinding
import com.solsaria.features.startpage.domain.TransactionType
import com.valsarex.system.mvp.MvpFragment
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.jakewharton.rxbinding3.widget.textChanges
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import schedulers.SchedulerProvider
import toothpick.Toothpick
import app.errorlog.ViewUtils

class SearchBarFragment : MvpFragment(R.layout.fragment_start_page_search_bar), SearchBarView {

    /**
     * collapseSearchBar sets this to true and resetSearchBar sets it to false; apart from this the
     * two methods make the same view changes.
     */
    private var searchOpen = false

    companion object {
        fun newInstance(scopeName: String): SearchBarFragment {
            return SearchBarFragment().withArguments("arg_scopeName" to scopeName)
        }
    }

    private val bindingDelegate = viewBinding(SearchBarBindingFactory())
    private val binding: FragmentStartPageSearchBarBinding by bindingDelegate

    @Inject
    lateinit var schedulers: SchedulerProvider

    @InjectPresenter
    lateinit var presenter: SearchBarPresenter

    /**
     * requireArguments throws if the fragment has no arguments. A missing key gives null, and that
     * null is passed to openScope as it is.
     */
    private val scopeName: String? by lazy { requireArguments().getString("arg_scopeName") }
    private var transactionType: TransactionType = TransactionType.Sell
    private var searchDisposable: Disposable? = null

    //region Mvp
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so schedulers is set before any superclass code
        // runs.
        Toothpick.openScope(this.scopeName).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the text subscription along with the view. onViewCreated starts a new subscription
        // for each new view.
        searchDisposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the user types "ab" quickly and then pauses, only "ab" is sent, 500 ms after the last
        // keystroke. skipInitialValue drops the text present at subscription. observeOn moves the
        // debounced value back to the main thread before the presenter is called.
        searchDisposable = binding.searchBarInput.textChanges()
            .skipInitialValue()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .map(CharSequence::toString)
            .observeOn(schedulers.main())
            .subscribeOn(schedulers.main())
            .subscribe { presenter.onSearchTextChanged(it) }

        ensureBinding()

        binding.firstImageView.setOnClickListener {

        }
    }
    //endregion

    //region Mvp Presenter
    @ProvidePresenter
    fun createSearchBarPresenter(): SearchBarPresenter =
        Toothpick
            .openScope(scopeName)
            .getInstance(SearchBarPresenter::class.java)
    //endregion

    //region UI
    private fun ensureBinding() = binding
    //endregion

    override fun setSearchHint(hint: String) {
        // A blank hint such as "  " falls back to the search_address_hint string resource.
        val holder = if (hint.isBlank()) getString(R.string.search_address_hint) else hint
        binding.firstTextView.text = holder
    }

    override fun setTransactionType(trTypeState: TransactionType) {
        binding
    }

    //region search field
    fun showSearchInput() {
        // INVISIBLE keeps the label's space in the layout, while GONE removes the card from the
        // layout.
        binding.firstTextView.visibility = View.INVISIBLE
        binding.searchCardView.visibility = View.GONE
        binding.searchBarInput.visibility = View.VISIBLE
        binding.firstImageView.visibility = View.VISIBLE
        binding.searchBarInput.let { showKeyboard(it)}
    }

    fun collapseSearchBar() {
        binding.apply {
            ViewUtils.hideFragmentKeyboard(this@SearchBarFragment, searchBarInput)
            searchBarInput.visibility = View.INVISIBLE
            firstImageView.visibility = View.VISIBLE
            firstTextView.visibility = View.VISIBLE
            searchCardView.visibility = View.VISIBLE
        }
        searchOpen = true
    }

    fun resetSearchBar() {
        binding.apply {
            ViewUtils.hideFragmentKeyboard(this@SearchBarFragment, searchBarInput)
            searchBarInput.visibility = View.INVISIBLE
            firstImageView.visibility = View.VISIBLE
            firstTextView.visibility = View.VISIBLE
            searchCardView.visibility = View.VISIBLE
        }
        searchOpen = false
    }

    private fun showKeyboard(view: View) {
        // The keyboard is requested only if the input actually takes focus. SHOW_FORCED asks for
        // it even without an explicit user action.
        if (view.requestFocus()) {
            val ims = requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            ims.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        }
    }
    //endregion

    private val transactionTypeListener: OnSpinnerItemSelectedListener<String> =
        OnSpinnerItemSelectedListener<String> { _, _, position, _ ->
            when (position) {
                // Spinner position 0 selects sell, 1 selects rent and 2 selects agents; any other
                // position does nothing.
                0 -> presenter.selectSellType()
                1 -> presenter.selectRentType()
                2 -> presenter.selectAgentsType()
            }
        }
}
