/*
 * Drives the agent block on a listing's details screen. On first attach it subscribes to the
 * details interactor's stream. On the UI scheduler, it turns each ListingDetails into either a
 * hidden block or a visible AgentInfoOnDetailsUi built with flags from the category logic. The
 * last agent shown is kept in data for openContact, while the phone actions read the interactor's
 * latest details instead. The subscription lasts until onDestroy disposes it.
 */
package com.solsaria.ui.details.agent

import com.solsaria.R
import com.solsaria.features.category.domain.CategoryLogicInteractor
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import com.solsaria.system.ResourceManager
import com.solsaria.toothpick.ListingId
import com.solsaria.utilities.notifier.Notifier
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import toothpick.Scope
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import schedulers.SchedulerProvider
import app.debug.ScreenFactory

@InjectViewState
class YourAgentPresenter @Inject constructor(
    private val detailsInteractor: DetailsInteractor,
    private val categoryLogicInteractor: CategoryLogicInteractor,
    @ListingId listingIdWrapper: PrimitiveWrapper<Long>,
    private var router: FlowRouter,
    private val schedulers: SchedulerProvider,
    private val scope: Scope,
    private val notifier: Notifier,
    private val resourceManager: ResourceManager
) :
    MvpPresenter<YourAgentView>() {

    private val listingId: Long = listingIdWrapper.value
    private var subscription: Disposable? = null
    /**
     * Set only when showAgentInfo receives an agent with a non-blank name, so openContact relies
     * on such an emission having already arrived.
     */
    lateinit var data: AgentInfo

    private fun showAgentInfo(data: ListingDetails) {
        val categoryLogic = categoryLogicInteractor.buildLogic(data.category)
        val agentInfo = data.agentInfo
        // The block is hidden when there is no agent or when the agent's name is null, empty or
        // whitespace; in that case data keeps the previously shown agent.
        if (agentInfo == null || agentInfo.name.isNullOrBlank()) {
            viewState.showData(false)
        } else {
            this.data = agentInfo
            // The two category flags decide whether the UI links to the agent profile and whether
            // it uses the extended agent block.
            val uiItem = AgentInfoOnDetailsUi(
                agentInfo,
                categoryLogic.linkToAgentProfileOnDetails,
                categoryLogic.extendedAgentBlockOnDetails
            )
            viewState.showData(true, uiItem)
        }
    }

    fun showCopiedMessage() {
        notifier.postText(resourceManager.getString(R.string.wechat_id_copied))
    }

    fun openContact() {
        // Without an agent user id there is nowhere to navigate, so the tap is ignored.
        val userId = data.agentUserId ?: return
        // The presenter's own Toothpick scope name becomes the parent scope of the agent screen.
        val agentName = scope.name as String
        router.navigateTo(
            ScreenFactory.agentScreen(
                agentUserId = userId,
                parentScope = agentName
            )
        )
    }

    fun openMobilePhone() {
        // Reads the latest details from the interactor rather than data; a missing agent or
        // missing mobile number means nothing happens.
        val mobile = detailsInteractor.getLastDetails().agentInfo?.mobile ?: return
        router.navigateTo(ScreenFactory.IntentScreens.dialAction(mobile))
    }

    fun openPhone() {
        val phone = detailsInteractor.getLastDetails().agentInfo?.phone ?: return
        router.navigateTo(ScreenFactory.IntentScreens.dialAction(phone))
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
        subscription = null
    }

    override fun onFirstViewAttach() {
        subscription =
            detailsInteractor.getObservable().observeOn(schedulers.ui()).subscribe { showAgentInfo(it) }
        // The block starts hidden until a details emission decides otherwise.
        viewState.showData(false)
    }
}
