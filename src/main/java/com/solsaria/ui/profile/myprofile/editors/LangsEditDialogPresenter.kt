/*
 * Holds the languages chosen in the dialog and, on save, hands them to the profile interactor
 * before closing the view. The fragment adds the initial languages, then sends one add or remove
 * per checkbox change, and isSelected answers from the same set when the dialog builds its check
 * marks. The view state class below records close commands so that a view attached later still
 * receives them.
 */
package com.solsaria.ui.profile.myprofile.editors

import com.solsaria.model.interactor.users.UserProfileInteractor
import javax.inject.Inject
import logging.Logger
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class LangsEditDialogPresenter @Inject constructor(
    private val userProfileInteractor: UserProfileInteractor
) : MvpPresenter<LangsEditDialogView>() {

    // Keeps insertion order
    private val selectedLangs = LinkedHashSet<String>()

    fun addLang(lang: String) {
        Logger.of(this).log("add $lang")
        selectedLangs.add(lang)
    }

    fun removeLang(lang: String) {
        Logger.of(this).log("remove $lang")
        selectedLangs.remove(lang)
    }

    fun isSelected(lang: String): Boolean = lang in selectedLangs

    /**
     * The list keeps the order in which languages were added: initial ones first, then newly
     * checked ones.
     */
    fun save(fieldName: String) {
        userProfileInteractor.onProfileFieldChanged(
            fieldName, selectedLangs.toList(),
            "LangsEditDialog"
        )
        viewState.close()
    }

    fun close() {
        viewState.close()
    }
}

/** Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider". */
class `LangsEditDialogPresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    override fun getViewState(): moxy.viewstate.MvpViewState<out moxy.MvpView> = LangsEditDialogViewState()
}

/** Queues LangsEditDialogView's commands for replay to a view that attaches later. */
class LangsEditDialogViewState : moxy.viewstate.MvpViewState<LangsEditDialogView>(), LangsEditDialogView {
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.close()
        viewCommands.afterApply(command)
    }

    inner class CloseCommand() : moxy.viewstate.ViewCommand<LangsEditDialogView>("close", moxy.viewstate.strategy.AddToEndSingleStrategy::class.java) {
        override fun apply(view: LangsEditDialogView) = view.close()
    }
}
