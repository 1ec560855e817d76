/*
 * Declares chat Retrofit calls as suspend functions. Through Arrow's Either adapter, their
 * failures come back as a Left CallError instead of being thrown.
 */
package api.services

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError

import com.solsaria.data.api.auth_network.ChatParticipantDto
import com.solsaria.data.api.auth_network.UnreadCounterDto

import retrofit2.http.GET
import retrofit2.http.POST

interface ChatApi {

    /**
     * The Status=Dispatched filter is fixed in the path, so callers cannot choose another status.
     */
    @GET("/api/conversation/unread?Status=Dispatched")
    suspend fun getUnreadCounter(): Either<CallError, UnreadCounterDto>

    @POST("/api/chat/token")
    suspend fun createChatToken(): Either<CallError, ChatParticipantDto>
}
