/*
 * Debug menu screen that turns row, toolbar and dialog taps into calls on DebugMainPresenter and
 * shows what the presenter pushes back through DebugMainView. Fields are injected from the debug
 * flow's Toothpick scope in onCreate, and the presenter comes from the same scope through
 * providePresenter. onViewCreated wires the toolbar, the eighteen clickable rows and the
 * display-width label. Most rows forward straight to a presenter method, but clearing app data
 * first asks for confirmation here and then calls ActivityManager directly. For the theme,
 * presenter.showThemePicker calls back showThemePicker with the current name, and the chosen name
 * goes to presenter.applyTheme.
 */
package com.solsaria.ui.debug.main

import android.app.ActivityManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solsaria.R
import com.solsaria.databinding.FragmentDebugMainBinding
import com.solsaria.ui.common.BaseFragment
import com.solsaria.ui.debug.DebugSettingsHolder
import app.di.FlowScopes
import app.errorlog.setVisible
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class DebugMainFragment : BaseFragment(R.layout.fragment_debug_main), DebugMainView {

    /**
     * Property delegate that binds FragmentDebugMainBinding to the fragment's view, so using it is
     * only valid while that view exists.
     */
    private val binding by viewBinding(FragmentDebugMainBinding::bind)

    /**
     * Filled by Toothpick.inject in onCreate and read only by updateThemeLabel.
     */
    @Inject
    lateinit var debugSettings: DebugSettingsHolder

    /**
     * Moxy creates this through providePresenter rather than it being constructed here.
     */
    @InjectPresenter
    lateinit var presenter: DebugMainPresenter

    private fun onAgentClick() {
        presenter.openAgent()
    }

    private fun onNoopClick() {
        presenter.noop()
    }

    private fun onAuthClick() {
        presenter.openAuth()
    }

    private fun onCategoryClick() {
        presenter.openCategory()
    }

    private fun onClearAppDataClick() {
        showClearAppDataDialog()
    }

    private fun onClearImageCacheClick() {
        presenter.clearImageCaches()
    }

    private fun onThemeClick() {
        presenter.showThemePicker()
    }

    private fun onDelaysClick() {
        presenter.openDelays()
    }

    private fun onDetailsClick() {
        presenter.openDetails()
    }

    private fun onLrClick() {
        presenter.openLr()
    }

    private fun onLogsClick() {
        presenter.openLogs()
    }

    private fun onNotificationsClick() {
        presenter.openNotifications()
    }

    private fun onProfileClick() {
        presenter.openProfile()
    }

    private fun onDisplayClick() {
        presenter.openDisplay()
    }

    private fun onMapClick() {
        presenter.openMap()
    }

    private fun onSearchClick() {
        presenter.openSearch()
    }

    private fun onSearchesClick() {
        presenter.openSearches()
    }

    private fun onValuationClick() {
        presenter.openValuation()
    }

    /**
     * Called with the current theme name on the presenter's first attach and again after each
     * applyTheme.
     */
    override fun showTheme(value: String) {
        binding.textView3.text = value
    }

    /**
     * Both this override and the lifecycle callback registered in onViewCreated end in
     * presenter.goBack, which exits the flow router.
     */
    override fun onBackPressed() {
        presenter.goBack()
    }

    override fun showThemePicker(selected: String) {
        // names holds the values passed to applyTheme and displayNames holds the labels shown.
        // Keep both arrays in the same order, because the tapped index is looked up in names.
        val names = arrayOf(
            "Properstar",
            "Sodichan"
        )

        val displayNames = arrayOf<CharSequence>(
            "Properstar",
            "Sodichan"
        )

        val builder = AlertDialog.Builder(requireContext())
        // indexOf returns -1 when selected matches neither name, and the dialog then opens with no
        // item checked; for example, selected "Sodichan" checks index 1.
        val dialog = builder.setSingleChoiceItems(displayNames, names.indexOf(selected)) { di, i ->
            onThemeSelected(names, di, i)
        }.create()

        dialog.show()
    }

    override fun showAuthState(state: String) {
        binding.textView4.text = state
    }

    override fun showImageSummary(message: String) {
        // Makes the summary visible on first use; later calls only replace the text, first
        // "Process..." and then "Ok".
        setVisible(binding.imageSummary, true)

        binding.imageSummary.text = message
    }

    override fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so debugSettings is already set when later view callbacks
        // read it; openScope returns the debug flow scope, opening it if needed.
        Toothpick.inject(this, Toothpick.openScope(FlowScopes.debugFlowScope))

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupClickListeners()
        // The label is read once per view creation, so a width override changed elsewhere shows
        // only when this view is recreated.
        updateThemeLabel()

        addBackPressedCallback(viewLifecycleOwner) { onLifecycleBack() }
    }

    private fun setupToolbar() {
        binding.toolbar.inflateMenu(R.menu.menu_debug_main)
        // Items not matched in onToolbarItemSelected return false, so the toolbar treats them as
        // not consumed.
        binding.toolbar.setOnMenuItemClickListener { onToolbarItemSelected(it) }
    }

    /**
     * contentLayout1 maps to agent and contentLayout18 to valuation; contentLayout2 calls noop,
     * and only contentLayout5 shows a dialog before acting.
     */
    private fun setupClickListeners() {
        binding.contentLayout1.setOnClickListener { onAgentClick() }
        binding.contentLayout2.setOnClickListener { onNoopClick() }
        binding.contentLayout3.setOnClickListener { onAuthClick() }
        binding.contentLayout4.setOnClickListener { onCategoryClick() }
        binding.contentLayout5.setOnClickListener { onClearAppDataClick() }
        binding.contentLayout6.setOnClickListener { onClearImageCacheClick() }
        binding.contentLayout7.setOnClickListener { onThemeClick() }
        binding.contentLayout8.setOnClickListener { onDelaysClick() }
        binding.contentLayout9.setOnClickListener { onDetailsClick() }
        binding.contentLayout10.setOnClickListener { onLrClick() }
        binding.contentLayout11.setOnClickListener { onLogsClick() }
        binding.contentLayout12.setOnClickListener { onNotificationsClick() }
        binding.contentLayout13.setOnClickListener { onProfileClick() }
        binding.contentLayout14.setOnClickListener { onDisplayClick() }
        binding.contentLayout15.setOnClickListener { onMapClick() }
        binding.contentLayout16.setOnClickListener { onSearchClick() }
        binding.contentLayout17.setOnClickListener { onSearchesClick() }
        binding.contentLayout18.setOnClickListener { onValuationClick() }
    }

    private fun onToolbarItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionToggleSecurity -> {
                // Calls toggleSearch, which hides the debug tab and switches the bottom navigation
                // to the search tab.
                presenter.toggleSearch()
                true
            }

            else -> false
        }
    }

    private fun updateThemeLabel() {
        // Writes the display-width override into textView2: with no override it wraps the
        // default-density string in default(...), otherwise a width of 360 shows as
        // overriden(360).
        binding.textView2.text =
            if (debugSettings.overrideDisplayWidth == null) {
                "default(${resources.getString(R.string.app_display_defaultDensity)})"
            } else {
                "overriden(${debugSettings.overrideDisplayWidth})"
            }
    }

    private fun onThemeSelected(names: Array<String>, di: DialogInterface, i: Int) {
        // Dismisses the picker first, so it closes as soon as an item is tapped; i indexes names
        // in the order built in showThemePicker.
        di.dismiss()
        presenter.applyTheme(names[i])
    }

    private fun onLifecycleBack() {
        presenter.goBack()
    }

    private fun showClearAppDataDialog() {
        // Only the Yes button goes on to clearAppData; No has no listener and just closes the
        // dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Clear App Data")
            .setMessage("This will delete all app-related storage and cache. Are you sure?")
            .setPositiveButton("Yes") { di, i -> onClearAppDataConfirmed(di, i) }
            .setNegativeButton("No", null)
            .show()
    }

    private fun onClearAppDataConfirmed(di: DialogInterface, i: Int) {
        clearAppData()
    }

    private fun clearAppData() {
        // getSystemService can return null, and the non-null cast then throws.
        val am = ContextCompat.getSystemService(requireContext(), ActivityManager::class.java) as ActivityManager

        // clearApplicationUserData returns whether the request was accepted. When it succeeds, the
        // system also stops the app's process, so the success toast may not stay on screen.
        if (am.clearApplicationUserData()) {
            showToast("App data cleared successfully.")
        } else {
            showToast("Failed to clear app data.")
        }
    }

    @ProvidePresenter
    fun providePresenter(): DebugMainPresenter {
        // Uses the same debug flow scope as onCreate, and the presenter's constructor and field
        // dependencies are resolved from it.
        val appScope = Toothpick.openScope(FlowScopes.debugFlowScope)

        return appScope.getInstance(DebugMainPresenter::class.java)
    }
}
