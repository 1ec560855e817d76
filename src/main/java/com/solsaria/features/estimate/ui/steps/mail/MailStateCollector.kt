/*
 * Applies mail screen states to the fragment's views. A state with a non-blank stored mail fills
 * the text field with it and disables its input layout; a blank value changes nothing.
 */
package com.solsaria.features.estimate.ui.steps.mail

import kotlinx.coroutines.flow.FlowCollector

internal class MailStateCollector(private val fragment: UserMailFragment) :
    FlowCollector<UserMailViewModel.MailScreenState> {

    suspend fun updateFields(state: UserMailViewModel.MailScreenState) {
        state.storedMail.takeIf(String::isNotBlank)?.let { storedMail ->
            fragment.binding.mailEditText.setText(storedMail)
            fragment.binding.emailInputLayout.isEnabled = false
        }
    }

    override suspend fun emit(value: UserMailViewModel.MailScreenState) {
        updateFields(value)
    }
}
