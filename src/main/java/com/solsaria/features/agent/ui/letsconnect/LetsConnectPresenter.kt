/*
 * Drives the agent contact page. When a view first attaches, it subscribes to the interactor's
 * page-data stream on the main scheduler and forwards every emitted page to the view state. The
 * view state then shows it on attached views and keeps it for views that attach later.
 * showCopiedMessage posts a localized notice, and openLink hands checked URLs to the router. The
 * one held subscription is the presenter's only state and is disposed when the presenter is
 * destroyed.
 */
package com.solsaria.features.agent.ui.letsconnect

import schedulers.SchedulerProvider
import android.webkit.URLUtil
import app.debug.ScreenFactory
import com.solsaria.R
import com.solsaria.features.agent.domain.AgentInteractor
import com.solsaria.model.entity.AgentPageData
import com.solsaria.system.ResourceManager
import com.solsaria.utilities.notifier.Notifier
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class LetsConnectPresenter @Inject constructor(
	private val agentInteractor: AgentInteractor,
	private val schedulers: SchedulerProvider,
	private val router: FlowRouter,
	private val notifier: Notifier,
	private val resourceManager: ResourceManager,
) : MvpPresenter<LetsConnectView>() {

	/**
	 * Kept so onDestroy can dispose the stream; it is null before the first attach and after
	 * destroy.
	 */
	private var subscription: Disposable? = null

	override fun onFirstViewAttach() {
		// Emissions are moved to the main scheduler before they reach the view state and its
		// views.
		subscription = agentInteractor.pageData.observeOn(schedulers.main())
			.subscribe(this::showPage)
	}

	private fun showPage(data: AgentPageData) {
		// Always passes true, so every emitted page is shown rather than hidden.
		viewState.showAgentPage(true, data)
	}

	fun showCopiedMessage() {
		notifier.postText(resourceManager.getString(R.string.wechat_id_copied))
	}

	fun openLink(link: String) {
		// Links URLUtil rejects, for example a bare host with no scheme, are dropped with no
		// navigation and no message.
		if (URLUtil.isValidUrl(link)) {
			router.navigateTo(ScreenFactory.IntentScreens.viewUrlAction(link))
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Disposing stops further showPage calls, and nulling the field makes a repeated destroy
		// harmless.
		subscription?.dispose()
		subscription = null
	}
}
