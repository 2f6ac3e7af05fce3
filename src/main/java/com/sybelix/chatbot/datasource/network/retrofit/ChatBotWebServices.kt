/*
 * Declares the chatbot backend's HTTP calls for Retrofit, which builds the implementation and runs
 * each one as a suspend function. Only refreshToken goes without an Authorization header; every
 * other call takes the header value from its caller, so a token obtained through refreshToken is
 * what the rest depend on. Each call returns a Retrofit Response, so callers check the status code
 * and body themselves rather than catching HTTP errors.
 */
package com.sybelix.chatbot.datasource.network.retrofit

import com.sybelix.chatbot.datasource.network.models.CreateTicketRequest
import com.sybelix.chatbot.datasource.network.models.CreateTicketResponse
import com.sybelix.chatbot.datasource.network.models.MessageSendRequest
import com.sybelix.chatbot.datasource.network.models.MessageSendResponse
import com.sybelix.chatbot.datasource.network.models.MessagesResponse
import com.sybelix.chatbot.datasource.network.models.Queries
import com.sybelix.chatbot.datasource.network.models.refreshToken.RefreshTokenNetworkResponse
import com.sybelix.chatbot.datasource.network.models.refreshToken.RefreshTokenRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatBotWebServices {

    @POST("auth/refresh_token")
    suspend fun refreshToken(@Body request: RefreshTokenRequest): Response<RefreshTokenNetworkResponse>

    @POST("chatbot/create-chat")
    suspend fun createNewTicket(
        @Header("Authorization") token: String,
        @Body request: CreateTicketRequest,
    ): Response<CreateTicketResponse>

    @POST("chatbot/{chatId}/message")
    suspend fun sendMessage(
        @Header("Authorization") token: String,
        @Path("chatId") chatId: String,
        @Body request: MessageSendRequest
    ): Response<MessageSendResponse>

    /**
     * Returns the raw ResponseBody, so no model is parsed from the close reply.
     */
    @PUT("chatbot/chat-close/{id}")
    suspend fun closeChat(
        @Header("Authorization") token: String,
        @Path("id") chatId: String,
    ): Response<ResponseBody>
    @GET("chatbot/message/{queryId}")
    suspend fun getMessagesByQueryId(
        @Header("Authorization") token: String,
        @Path("queryId") queryId: String
    ): Response<MessagesResponse>


    /**
     * pageNumber and count go into the query string; for example, 2 and 20 give
     * ?pageNumber=2&count=20.
     */
    @GET("chatbot/chat/{userId}")
    suspend fun getAllQueries(
        @Header("Authorization") token: String,
        @Path("userId") userId: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int
    ): Response<Queries>

}
