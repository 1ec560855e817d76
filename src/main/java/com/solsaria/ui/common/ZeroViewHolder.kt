/*
 * Controls a placeholder layout for empty or error states. The action button calls the refresh
 * listener, which defaults to doing nothing. showMessage and showError fill in the title and
 * subtitle and then reveal the root view, and hide conceals it again.
 */
package com.solsaria.ui.common

import com.solsaria.R
import com.solsaria.databinding.LayoutZeroBinding
import com.solsaria.model.common.UserErrorMessage
import app.errorlog.setVisible

class ZeroViewHolder(
    private val binding: LayoutZeroBinding,
    private val refreshListener: () -> Unit = {}) {

    private val resources = binding.root.resources

    init {
        binding.actionButton.setOnClickListener {
            refreshListener()
        }
    }

    fun hide() {
        binding.root.setVisible(false)
    }

    fun showMessage(title: String? = null, description: String? = null) {
        // A null title or description falls back to the users_error string resources.
        binding.titleView.text = title ?: resources.getText(R.string.users_error_title)
        binding.subtitleView.text = description ?: resources.getText(R.string.users_error_description)
        binding.root.setVisible(true)
    }

    fun showError(errorMessage: UserErrorMessage?) {
        // The message fills the subtitle and the description fills the title. Only the title has a
        // fallback, so a null errorMessage leaves the subtitle empty.
        binding.subtitleView.text = errorMessage?.message
        binding.titleView.text = errorMessage?.description ?: resources.getText(R.string.zero_default_title)
        binding.root.setVisible(true)
    }

}
