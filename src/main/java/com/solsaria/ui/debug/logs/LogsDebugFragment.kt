/*
 * Debug screen that shows captured log text and lets the user share or clear it, routing every
 * action to LogsDebugPresenter. The presenter comes from the debug flow Toothpick scope; toolbar
 * clicks, menu items and back presses call it, and it answers through showLogs and shareLogs.
 */
package com.solsaria.ui.debug.logs

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.FileProvider
import navigation.BackPressHandler
import app.di.FlowScopes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.solsaria.R
import com.solsaria.databinding.FragmentDebugLogsBinding
import com.valsarex.system.mvp.MvpFragment
import java.io.File
import java.io.FileWriter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class LogsDebugFragment : MvpFragment(R.layout.fragment_debug_logs), LogsDebugView, BackPressHandler {

    @InjectPresenter
    lateinit var presenter: LogsDebugPresenter

    private val binding: FragmentDebugLogsBinding by viewBinding(FragmentDebugLogsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so this fragment's injected members are set before
        // the base class's creation logic runs.
        Toothpick.inject(this, Toothpick.openScope(FlowScopes.debugFlowScope))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbar) {
            setNavigationOnClickListener { presenter.goBack() }
            inflateMenu(R.menu.menu_debug_logs)
            setOnMenuItemClickListener { item -> onMenuItemSelected(item) }
        }
    }

    /**
     * Returning true marks the item as handled; unknown ids return false so the toolbar treats
     * them as unhandled.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_share_logs -> {
                presenter.shareLogs()
                true
            }

            R.id.menu_item_clear_logs -> {
                presenter.clearLogcat()
                true
            }

            else -> false
        }
    }

    @ProvidePresenter
    fun providePresenter(): LogsDebugPresenter {
        return Toothpick.openScope(FlowScopes.debugFlowScope)
            .getInstance(LogsDebugPresenter::class.java)
    }

    override fun shareLogs(content: String) {
        // The text goes to one fixed file in the app cache, so each share overwrites the previous
        // file.
        val file = File(requireContext().cacheDir, "app_logs.txt")
        FileWriter(file).use { it.write(content) }

        // The authority is the package name plus .provider and must match a FileProvider declared
        // for the app; the receiving app gets only this content URI, readable through the read
        // permission granted below.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.provider",
            file
        )

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        startActivity(Intent.createChooser(shareIntent, getString(R.string.debug_logs_share)))
    }

    override fun showLogs(content: String) {
        binding.textView.text = content
    }

    override fun onBackPressed() {
        presenter.goBack()
    }
}
