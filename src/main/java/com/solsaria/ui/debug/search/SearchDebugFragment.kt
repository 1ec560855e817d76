/*
 * Debug screen with two inputs, a numeric search id and a deep link, each with a dropdown of
 * earlier values from DebugSettingsHolder. It also has a switch that sets whether ids are shown.
 * The search button and the switch hand off to SearchDebugPresenter, which pushes state back
 * through setLastSearchId and setDebugIdsChecked. Links are handled here: they are saved to
 * history and sent as a VIEW intent to AppActivity. The presenter comes from the debug flow
 * Toothpick scope, the same scope used to inject this fragment.
 */
package com.solsaria.ui.debug.search

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import navigation.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentDebugSearchBinding
import com.solsaria.ui.AppActivity
import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.mvp.MvpFragment
import app.di.FlowScopes
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import app.errorlog.hideFragmentKeyboard

class SearchDebugFragment : MvpFragment(R.layout.fragment_debug_search), SearchDebugView, BackPressHandler {

    @InjectPresenter
    lateinit var presenter: SearchDebugPresenter

    private val binding by viewBinding(FragmentDebugSearchBinding::bind)

    @Inject
    lateinit var debug: DebugSettingsHolder

    @ProvidePresenter
    fun providePresenter(): SearchDebugPresenter =
        Toothpick.openScope(FlowScopes.debugFlowScope)
            .getInstance(SearchDebugPresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so `debug` is set before any later lifecycle
        // callback reads it, such as onResume.
        Toothpick.inject(this, Toothpick.openScope(FlowScopes.debugFlowScope))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupListeners()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            presenter.goBack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Adapters are rebuilt on every resume, so a link saved by openLink appears in the
        // dropdown after the started activity returns and this fragment resumes.
        setIdSuggestions(debug.lastSearchIdsList)
        setLinkSuggestions(debug.lastDeepLinksList)
    }

    private fun setupListeners() {
        // Основные обработчики
        binding.autoCompleteTextView2.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) hideFragmentKeyboard()
        }

        binding.autoCompleteTextView1.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) hideFragmentKeyboard()
        }

        // imageView1 opens the dropdown of the search-id field (autoCompleteTextView2), and
        // imageView2 opens the dropdown of the link field (autoCompleteTextView1).
        binding.imageView1.setOnClickListener {
            binding.autoCompleteTextView2.showDropDown()
        }

        binding.imageView2.setOnClickListener {
            binding.autoCompleteTextView1.showDropDown()
        }

        binding.materialButton2.setOnClickListener {
            // Text that is not a valid Long, such as "" or "12a", becomes null, and the presenter
            // then ignores it.
            val searchId = binding.autoCompleteTextView2.text.toString().toLongOrNull()
            presenter.openSearch(searchId)
        }

        binding.materialButton1.setOnClickListener {
            openLink(binding.autoCompleteTextView1.text.toString())
        }

        // When the presenter echoes the value back into the switch, the value is unchanged, so
        // CompoundButton does not fire this listener again.
        binding.switchMaterial.setOnCheckedChangeListener { _, isChecked ->
            presenter.toggleDebugIds(isChecked)
        }
    }

    private fun openLink(link: String) {
        // This check keeps the history free of duplicates: opening the same link twice stores it
        // once.
        if (!debug.lastDeepLinksList.contains(link)) {
            debug.addDeepLink(link)
        }
        val uri = Uri.parse(link)
        val intent = Intent(requireContext(), AppActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.data = uri
        startActivity(intent)
    }

    override fun onBackPressed() {
        presenter.goBack()
    }

    override fun setLastSearchId(searchId: Long) {
        binding.autoCompleteTextView2.setText(searchId.toString())
    }

    override fun setDebugIdsChecked(checked: Boolean) {
        binding.switchMaterial.isChecked = checked
    }

    private fun setLinkSuggestions(data: List<String>) {
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            data
        )
        binding.autoCompleteTextView1.setAdapter(adapter)
    }


    /**
     * ArrayAdapter shows strings, so ids are converted first: 42L is listed as "42".
     */
    private fun setIdSuggestions(data: List<Long>) {
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            data.map { it.toString() }
        )
        binding.autoCompleteTextView2.setAdapter(adapter)
    }
}
