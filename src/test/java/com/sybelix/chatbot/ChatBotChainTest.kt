package com.sybelix.chatbot

import app.result.ErrorParser
import app.result3.ApiError
import app.result3.Success
import app.ticket.MessageSendRequestModel
import app.ticket.MessageSendResponseModel
import app.ticket.QueriesModel
import app.ticket.QueryData
import chatbot.ChatBotResponseMapper
import com.sybelix.chatbot.business.data.network.ChatBotNetworkDataSourceImpl
import com.sybelix.chatbot.business.repository.ChatBotRepository
import com.sybelix.chatbot.datasource.network.ChatBotRetrofitServiceImpl
import com.sybelix.chatbot.datasource.network.models.CreateTicketRequest
import com.sybelix.chatbot.datasource.network.models.MessageSendRequest
import com.sybelix.chatbot.datasource.network.models.MessageSendResponse
import com.sybelix.chatbot.datasource.network.models.Queries
import com.sybelix.chatbot.datasource.network.models.QueryData as QueryDataNetwork
import com.sybelix.chatbot.datasource.network.models.refreshToken.RefreshTokenRequest
import com.sybelix.chatbot.datasource.network.retrofit.ChatBotWebServices
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Chatbot calls from the repository down to the web service and back as screen models. */
class ChatBotChainTest {

    /**
     * JUnit creates a new test class instance per test, so this list starts empty. Each test makes
     * one call, so it holds exactly that call's arguments.
     */
    private val seen = mutableListOf<Any>()

    private val web = object : ChatBotWebServices {
        override suspend fun getAllQueries(token: String, userId: String, pageNumber: Int, count: Int): Response<Queries> {
            seen.addAll(listOf(token, userId, pageNumber, count))
            return Response.success(Queries("ok", "listed", 200, listOf(QueryDataNetwork(emptyList(), 4))))
        }
        override suspend fun sendMessage(token: String, chatId: String, request: MessageSendRequest): Response<MessageSendResponse> {
            seen.addAll(listOf(token, chatId, request))
            // Every optional field is null, so the mapper's defaults for nulls are what the send
            // test observes.
            return Response.success(MessageSendResponse(id = "m1", subject = null, createdBy = null, commodityId = null,
                commodityName = null, tickedId = "t1", status = null, messages = null, createdAt = null, updatedAt = null, v = null))
        }
        override suspend fun refreshToken(request: RefreshTokenRequest) = TODO()
        override suspend fun createNewTicket(token: String, request: CreateTicketRequest) = TODO()
        override suspend fun closeChat(token: String, chatId: String) = TODO()
        override suspend fun getMessagesByQueryId(token: String, queryId: String) = TODO()
    }
    /**
     * Built only so that ErrorParser has a Retrofit instance. Nothing is sent to this base URL
     * because the web service is in-test.
     */
    private val parser = ErrorParser(Retrofit.Builder().baseUrl("https://example.invalid/")
        .addConverterFactory(GsonConverterFactory.create()).build())
    /**
     * The same mapper instance fills all six mapper parameters of the data source.
     */
    private val m = ChatBotResponseMapper()
    private val repository = ChatBotRepository(
        ChatBotNetworkDataSourceImpl(ChatBotRetrofitServiceImpl(web, parser), m, m, m, m, m, m))

    @Test
    fun queriesPageArrivesMappedBetweenStartAndEndSignals() = runBlocking {
        val states = repository.getAllQueries("tok", "u1", 2, 20).toList()

        assertEquals(listOf<Any>("tok", "u1", 2, 20), seen)
        // The result sits between the two signals, which is why the Success is read at index 1.
        assertEquals(listOf(ApiError(true), ApiError(false)), listOf(states.first(), states.last()))
        val model = (states[1] as Success).data as QueriesModel
        assertEquals("listed", model.message)
        // A totalCount of 4 from the network QueryData must survive the mapping.
        assertEquals(4, (model.data[0] as QueryData).totalCount)
    }

    @Test
    fun sentMessageCarriesAttachmentAndTextAndMissingReplyFieldsBecomeEmpty() = runBlocking {
        val states = repository.sendMessage("tok", "t1", MessageSendRequestModel("img.png", "hello")).toList()

        // The request model's attachment and text map in the same order into MessageSendRequest,
        // which is compared by equality.
        assertEquals(listOf<Any>("tok", "t1", MessageSendRequest("img.png", "hello")), seen)
        val reply = states.filterIsInstance<Success>().single().data as MessageSendResponseModel
        // A null subject becomes "", a null v becomes 0, and (next line) null messages become an
        // empty list.
        assertEquals(listOf("m1", "t1", "", 0), listOf(reply.id, reply.tickedId, reply.subject, reply.v))
        assertEquals(emptyList<Any>(), reply.messages)
    }
}
