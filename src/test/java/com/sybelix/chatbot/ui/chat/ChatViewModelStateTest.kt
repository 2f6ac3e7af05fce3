/*
 * Drives a ChatViewModel built over the real repository, network data source and mapper chain,
 * with an in-memory ChatBotWebServices as the only network edge, and checks which state each event
 * fills. viewModel() assembles a fresh chain for each test. setStateEvent dispatches one event,
 * and settle is given the condition the test waits for. The assertions then read the target state
 * and the states that must still hold ApiError(false).
 */
package com.sybelix.chatbot.ui.chat

import app.result.ErrorParser
import app.result3.ApiError
import app.result3.Success
import app.ticket.MessageDataModel
import app.ticket.MessageSendRequestModel
import app.ticket.MessagesResponseModel
import chatbot.ChatBotResponseMapper
import com.sybelix.chatbot.business.data.network.ChatBotNetworkDataSourceImpl
import com.sybelix.chatbot.business.repository.ChatBotRepository
import com.sybelix.chatbot.datasource.network.ChatBotRetrofitServiceImpl
import com.sybelix.chatbot.datasource.network.models.MessageData
import com.sybelix.chatbot.datasource.network.models.MessageSendResponse
import com.sybelix.chatbot.datasource.network.models.MessagesResponse
import com.sybelix.chatbot.datasource.network.retrofit.ChatBotWebServices
import com.sybelix.common.business.data.network.common.CommonDataSource
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.common.ui.activities.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy

/** Each chat call lands in the state the chat screen reads for it, and only there. */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelStateTest {

    private val web = object : ChatBotWebServices {
        // This single MessageData is what the first test expects back as a MessageDataModel, with
        // content, attachment, sendBy and id.
        override suspend fun getMessagesByQueryId(token: String, queryId: String) = Response.success(
            MessagesResponse("ok", "listed", 200, listOf(MessageData("u1", "hi", "a.png", "user", "m1", "2", "3"))))
        override suspend fun sendMessage(token: String, chatId: String, request: com.sybelix.chatbot.datasource.network.models.MessageSendRequest) =
            Response.success(MessageSendResponse(id = "m2", subject = null, createdBy = null, commodityId = null,
                commodityName = null, tickedId = chatId, status = null, messages = null, createdAt = null, updatedAt = null, v = null))
        override suspend fun refreshToken(request: com.sybelix.chatbot.datasource.network.models.refreshToken.RefreshTokenRequest) = TODO()
        override suspend fun createNewTicket(token: String, request: com.sybelix.chatbot.datasource.network.models.CreateTicketRequest) = TODO()
        override suspend fun closeChat(token: String, chatId: String) = TODO()
        override suspend fun getAllQueries(token: String, userId: String, pageNumber: Int, count: Int) = TODO()
    }

    private fun viewModel(): ChatViewModel {
        // ErrorParser is built from a Retrofit with a Gson converter, but the web services come
        // from the in-memory object above rather than from this Retrofit.
        val parser = ErrorParser(Retrofit.Builder().baseUrl("https://example.invalid/")
            .addConverterFactory(GsonConverterFactory.create()).build())
        val m = ChatBotResponseMapper()
        // One ChatBotResponseMapper instance fills all six mapper parameters.
        val repository = ChatBotRepository(ChatBotNetworkDataSourceImpl(ChatBotRetrofitServiceImpl(web, parser), m, m, m, m, m, m))
        // The upload source is not reached by these events.
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonDataSource::class.java)) { _, _, _ -> error("unused") }
        // Each test builds its own view model over the Robolectric application's data store, so
        // state set by one event cannot leak into the other test's assertions.
        return ChatViewModel(repository, CommonRepository(unused as CommonDataSource), PreferencesDataStore(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun messagesOfAQueryReachMessagesStateAndNotTheReplyState() {
        val vm = viewModel()
        vm.setStateEvent(GetMessagesByQueryIdEvent("q1"))
        settle { vm.messagesState.value is Success }

        // The casts expose the mapped model, and a ClassCastException here means the success
        // carried a different type.
        val model = (vm.messagesState.value as Success).data as MessagesResponseModel
        val message = model.data.single() as MessageDataModel
        assertEquals(listOf("hi", "a.png", "user", "m1"), listOf(message.content, message.attachment, message.sendBy, message.id))
        // ApiError(false) is the untouched value, and fetching messages must leave queriesState at
        // it.
        assertEquals(ApiError(false), vm.queriesState.value)
    }

    @Test
    fun sentReplyReachesQueriesStateAndLeavesMessagesStateUntouched() {
        val vm = viewModel()
        vm.setStateEvent(SendMessageEvent("t1", MessageSendRequestModel("", "hello")))
        settle { vm.queriesState.value is Success }

        assertEquals(true, vm.queriesState.value is Success)
        // After the send succeeds, both the messages state and the answers state must still hold
        // their untouched ApiError(false).
        assertEquals(ApiError(false), vm.messagesState.value)
        assertEquals(ApiError(false), vm.answersState.value)
    }
}
