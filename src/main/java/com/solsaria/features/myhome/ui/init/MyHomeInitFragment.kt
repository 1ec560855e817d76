/*
 * Shows the loading screen for the home section while its data is fetched, then an error panel
 * with a retry button if fetching fails. The view model is taken from a named parent scope passed
 * in the arguments, so screens sharing that scope get the same instance. Once the view exists, the
 * fragment collects the view model's state while the view is at least started and turns each state
 * into progress and error visibility. Retry and back presses are forwarded to the view model.
 */
package com.solsaria.features.myhome.ui.init

import viewmodels.scopedViewModel
import navigation.BackPressHandler
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import args.withArguments
import app.di.ScopeArgKeys
import app.errorlog.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentMyhomeLoadingBinding
import com.solsaria.ui.common.ZeroViewHolder
import com.valsarex.system.base.RealDestroyFragment
import kotlinx.coroutines.launch

class MyHomeInitFragment :
    RealDestroyFragment(R.layout.fragment_myhome_loading),
    BackPressHandler {

    /**
     * Resolved lazily on first use and throws if the argument is absent, so the fragment must be
     * created through newInstance.
     */
    private val parentScope: String by lazy {
        requireArguments().getString(ScopeArgKeys.parentScopeNameKey) ?: error("Need parent scope")
    }

    private lateinit var viewModel: MyHomeInitViewModel
    private val binding by viewBinding(FragmentMyhomeLoadingBinding::bind)

    private var zeroViewHolder: ZeroViewHolder? = null


    private fun onRetryClick() {
        viewModel.retry()
    }

    /**
     * The holder is null until onViewCreated assigns it, so the safe calls mean a state arriving
     * earlier only updates the progress view.
     */
    private fun setState(newState: MyHomeInitViewModel.State) {
        when (newState) {
            is MyHomeInitViewModel.State.Error -> {
                zeroViewHolder?.showError(newState.errorMsg)
                binding.progressView.setVisible(false)
            }

            MyHomeInitViewModel.State.Loaded -> {
                zeroViewHolder?.hide()
                binding.progressView.setVisible(false)
            }

            MyHomeInitViewModel.State.Loading -> {
                zeroViewHolder?.hide()
                binding.progressView.setVisible(true)
            }
        }

    }

    // The init text holds the title and the subtitle separated by a line break
    private fun bindTitleAndSubtitle() {
        val initText = resources.getString(R.string.myhome_init_text)
        // For example, "Title\nSub" gives ("Title", "Sub"), and a string without a break gives an
        // empty subtitle. Any parts after the second are dropped.
        val (title, subtitle) = initText.split("\n").let {
            val title = it[0]
            val subtitle = it.getOrNull(1).orEmpty()
            Pair(title, subtitle)
        }
        binding.firstTextView.text = title
        binding.secondTextView.text = subtitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before onViewCreated, because the collector and the click handlers both read
        // the lateinit field.
        viewModel = scopedViewModel(parentScope, MyHomeInitViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarted when it starts again. The
            // StateFlow replays its current value, so the screen is redrawn on return.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(this@MyHomeInitFragment::setState)
            }
        }
        zeroViewHolder = ZeroViewHolder(binding.includeZeroLayout) { onRetryClick() }
        bindTitleAndSubtitle()
    }

    /**
     * Back does not pop this screen directly; the view model asks the router to go back.
     */
    override fun handleBack() {
        viewModel.navigateNext()
    }

    companion object {

        fun newInstance(parentScope: String): MyHomeInitFragment =
            MyHomeInitFragment().withArguments(ScopeArgKeys.parentScopeNameKey to parentScope)

    }

}
