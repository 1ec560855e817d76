package com.solsaria.features.estimate.ui.sellprocess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.fragmentScope
import args.withArguments
import com.solsaria.R
import com.solsaria.features.estimate.ui.result.PropertyIdModule
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.TranslateManager
import com.solsaria.utilities.extensions.argument
import com.valsarex.system.base.RealDestroyFragment
import javax.inject.Inject
import navigation.BackPressHandler
import toothpick.Toothpick
import viewmodels.ScopedViewModels

private const val ARG_SCOPE_NAME = "arg_scopeName"
private const val ARG_PROPERTY_ID = "arg_property_id"

/**
 * The property that the owner has put up for sale: its address, short facts and sale timing,
 * with the way on to the valuation result. Back leaves through the view model.
 */
class SellProcessFragment : RealDestroyFragment(), BackPressHandler {

    companion object {
        fun newInstance(propertyId: Long, parentScope: String) = SellProcessFragment().withArguments(
            ARG_PROPERTY_ID to propertyId,
            ARG_SCOPE_NAME to parentScope
        )
    }

    private val parentScopeName: String by lazy {
        arguments?.getString(ARG_SCOPE_NAME) ?: throw IllegalArgumentException("ARG_SCOPE_NAME required")
    }
    private val propertyId: Long? by argument(ARG_PROPERTY_ID, null)

    /** Child scope that carries the property id for the view model. */
    private val scopeName: String by fragmentScope { realScopeName ->
        Toothpick.openScopes(parentScopeName, realScopeName).installModules(PropertyIdModule(propertyId))
    }

    private lateinit var viewModel: SellProcessViewModel

    @Inject
    lateinit var uiLocalizer: UiLocalizer

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    @Inject
    lateinit var translator: TranslateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        viewModel = ScopedViewModels.get(this, scopeName, SellProcessViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    val state by viewModel.state.collectAsState()
                    SellProcessContent(state)
                }
            }
        }

    override fun onBackPressed() {
        viewModel.goBack()
    }

    @Composable
    private fun SellProcessContent(state: SellProcessViewModel.SellProcessScreenState) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            when {
                state.isLoading -> CircularProgressIndicator()
                state.isError -> {
                    Text(stringResource(R.string.general_unknown_error))
                    Button(onClick = { viewModel.setError(false); viewModel.fetchDetails() }) {
                        Text(stringResource(R.string.button_retry))
                    }
                }
                else -> state.data?.let { details ->
                    val location = details.location
                    Text(
                        listOfNotNull(location?.street, location?.houseNumber).joinToString(" "),
                        style = MaterialTheme.typography.titleLarge
                    )
                    Text(listOfNotNull(location?.postCode, location?.city).joinToString(" "))
                    state.shortInfo?.takeIf { it.isNotEmpty() }?.let {
                        Text(it)
                    }
                    state.saleTiming?.let { Text(it) }
                    details.id?.let { id ->
                        Button(onClick = { viewModel.navigateToSellForm(id) }) {
                            Text(stringResource(R.string.sell_process_open_valuation))
                        }
                    }
                }
            }
        }
    }
}
