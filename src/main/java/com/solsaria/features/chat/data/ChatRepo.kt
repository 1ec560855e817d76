package com.solsaria.features.chat.data

import api.services.ChatApi
import app.config.AppConfig
import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.solsaria.authorization.AuthModeManager
import com.solsaria.data.api.auth_network.ChatParticipantDto
import com.solsaria.data.api.auth_network.UnreadCounterDto
import com.solsaria.model.interactor.env.EnvScopeInteractor
import javax.inject.Inject

/**
 * Chat calls of the backend: the unread-conversations counter and the chat token.
 */
class ChatRepo @Inject constructor(
    private val chatApi: ChatApi,
    private val appConfig: AppConfig,
    private val envScopeInteractor: EnvScopeInteractor,
    private val authModeManager: AuthModeManager
) {
    suspend fun getUnreadCounter(): Either<CallError, UnreadCounterDto> = chatApi.getUnreadCounter()

    suspend fun createChatToken(): Either<CallError, ChatParticipantDto> = chatApi.createChatToken()
}
