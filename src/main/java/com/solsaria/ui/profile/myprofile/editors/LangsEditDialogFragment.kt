/*
 * Shows a multi-choice dialog for picking the languages of one profile field and saves the picks
 * through a presenter. newInstance sorts the language map by display name and stores the keys and
 * display names as two parallel lists. The dialog shows the names, and a checkbox at index i adds
 * or removes the key at that same index. The selection lives in the presenter, which Moxy gets
 * from the Toothpick scope named in the arguments, so it outlives a rebuilt dialog. The positive
 * button saves under the field name, the negative one closes, and both end with the presenter
 * telling the view to close.
 */
package com.solsaria.ui.profile.myprofile.editors

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import args.withArguments
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solsaria.R
import com.valsarex.system.mvp.MvpDialogFragment
import java.util.Locale
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class LangsEditDialogFragment : MvpDialogFragment(), LangsEditDialogView {

    @InjectPresenter
    lateinit var presenter: LangsEditDialogPresenter

    /**
     * May be null. It is handed straight to Toothpick.openScope in providePresenter.
     */
    private val scopeName: String? by lazy { readScopeName() }
    private val title: String by lazy { readTitle() }
    private val fieldName: String by lazy { readFieldName() }
    /**
     * A missing list means nothing is pre-selected, unlike the required arguments below, which
     * throw IllegalArgumentException when absent.
     */
    private val initialLangs: List<String> by lazy { readInitialLangs() }
    /**
     * Has the same length and order as allLangValues, because both come from the one sorted map in
     * newInstance.
     */
    private val allLangKeys: List<String> by lazy { readAllLangKeys() }
    private val allLangValues: List<String> by lazy { readAllLangValues() }

    private fun readScopeName(): String? {
        return requireArguments().getString("arg_scopeName")
    }

    private fun readTitle(): String {
        return arguments?.getString("arg_title")
            ?: throw IllegalArgumentException("ARG_TITLE required")
    }

    private fun readFieldName(): String {
        return arguments?.getString("arg_field_name")
            ?: throw IllegalArgumentException("ARG_FIELD_NAME required")
    }

    private fun readInitialLangs(): List<String> {
        return arguments?.getStringArrayList("arg_initial_value") ?: emptyList()
    }

    private fun readAllLangKeys(): List<String> {
        return arguments?.getStringArrayList("arg_all_langs_keys")
            ?: throw IllegalArgumentException("ARG_All_LANGS_KEYS required")

    }

    private fun readAllLangValues(): List<String> {
        return arguments?.getStringArrayList("arg_all_langs_vals")
            ?: throw IllegalArgumentException("ARG_All_LANGS_VALS required")
    }

    private fun cancel() {
        presenter.close()
    }

    private fun confirm() {
        presenter.save(fieldName)
    }

    /**
     * The index i is the checkbox's position among the shown names, which is also the key's
     * position in allLangKeys.
     */
    private fun onItemChecked(di: DialogInterface, i: Int, isChecked: Boolean) {
        if (isChecked) {
            presenter.addLang(allLangKeys[i])
        } else {
            presenter.removeLang(allLangKeys[i])
        }
    }

    private fun onPositiveClick(di: DialogInterface, i: Int) {
        confirm()
    }

    private fun onNegativeClick(dialogInterface: DialogInterface, i: Int) {
        cancel()
    }

    /**
     * Initial languages go into the presenter first, so saving without touching a box keeps them.
     * A dialog rebuilt from saved state adds none: the presenter kept the user's selection.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        if (savedInstanceState == null) {
            initialLangs.forEach {
                presenter.addLang(it)
            }
        }

        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(title)

        // Example: keys [de, en, fr] with [fr] selected give [false, false, true].
        val checkedData = allLangKeys.map {
            presenter.isSelected(it)
        }.toBooleanArray()

        builder.setMultiChoiceItems(
            allLangValues.map {
                // Capitalizes only the first character, using the default locale: "english"
                // becomes "English", and a start that is already upper case or not a letter is
                // kept.
                it.replaceFirstChar { first ->
                    if (first.isLowerCase()) first.titlecase(Locale.getDefault()) else first.toString()
                }
            }.toTypedArray(),
            checkedData,
            ::onItemChecked
        )

        // Add action buttons
        builder.setPositiveButton(R.string.profile_edit_langs_button) { di, i -> onPositiveClick(di, i) }
        builder.setNegativeButton(R.string.profile_edit_langs_cancel_button) { di, i -> onNegativeClick(di, i) }
        return builder.create()
    }

    @ProvidePresenter
    fun providePresenter(): LangsEditDialogPresenter {
        // Moxy calls this through the binder below when it needs a new presenter, so the presenter
        // comes from the caller's Toothpick scope.
        return Toothpick.openScope(scopeName).getInstance(LangsEditDialogPresenter::class.java)
    }

    /**
     * Called by the presenter's view state after save or close.
     */
    public override fun close() {
        dismiss()
    }

    companion object {

        fun newInstance(
            fieldName: String,
            title: String,
            initialLangs: List<String>,
            allLangs: Map<String, String>,
            scopeName: String
        ): LangsEditDialogFragment {

            // Sort by value
            val ordered = allLangs.toList().sortedBy { (_, value) -> value }.toMap()

            val keys = ordered.keys.toList()
            val values = ordered.values.toList()

            return LangsEditDialogFragment().withArguments(
                "arg_scopeName" to scopeName,
                "arg_initial_value" to initialLangs,
                "arg_field_name" to fieldName,
                "arg_title" to title,
                "arg_all_langs_keys" to keys,
                "arg_all_langs_vals" to values
            )
        }
    }

}

/** Moxy finds this binder by the fragment's class name plus "$$PresentersBinder". */
class `LangsEditDialogFragment$$PresentersBinder` : moxy.PresenterBinder<LangsEditDialogFragment>() {
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in LangsEditDialogFragment>> = listOf(PresenterBinder())

    inner class PresenterBinder : moxy.presenter.PresenterField<LangsEditDialogFragment>("presenter", null, LangsEditDialogPresenter::class.java) {
        override fun bind(target: LangsEditDialogFragment, presenter: moxy.MvpPresenter<*>) {
            // The cast holds because providePresenter, the only source this binder uses, returns a
            // LangsEditDialogPresenter.
            target.presenter = presenter as LangsEditDialogPresenter
        }

        override fun providePresenter(delegated: LangsEditDialogFragment): moxy.MvpPresenter<*> = delegated.providePresenter()
    }
}
