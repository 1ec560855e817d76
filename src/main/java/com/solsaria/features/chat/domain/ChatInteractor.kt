package com.solsaria.features.chat.domain

import com.solsaria.features.chat.data.ChatRepo
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.system.ContextHolder
import com.solsaria.ui.search.plugins.ChangeSessionPlugin
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import schedulers.SchedulerProvider

/**
 * Keeps the number of unread chat conversations for the bottom-nav badge. [restart] fetches it
 * again; only a signed-in user has conversations, so a guest's count is 0.
 */
class ChatInteractor @Inject constructor(
    private val chatRepo: ChatRepo,
    private val dtoMapper: DtoMapper,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val schedulers: SchedulerProvider,
    private val contextHolder: ContextHolder,
    private val changeSessionPlugin: ChangeSessionPlugin,
    private val userProfileInteractor: UserProfileInteractor
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val unreadCount = MutableStateFlow(0)
    private var job: Job? = null

    fun getUnreadCount(): Flow<Int> {
        if (job == null) restart()
        return unreadCount.asStateFlow()
    }

    fun restart() {
        job?.cancel()
        job = scope.launch {
            if (!userProfileInteractor.canUseAccountFeatures()) {
                unreadCount.value = 0
                return@launch
            }
            chatRepo.getUnreadCounter().fold(
                { /* the previous count stays on a failed call */ },
                { unreadCount.value = it.count ?: 0 }
            )
        }
    }
}
