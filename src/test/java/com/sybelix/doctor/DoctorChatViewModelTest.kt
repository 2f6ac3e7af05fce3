/*
 * Tests DoctorChatViewModel over the real repository and network data source, replacing only
 * DoctorService with an object that records its calls and answers with fixed flows. Loading a
 * query's messages must turn messagesResponse into DataState.Success with the mapped contents in
 * order. Sending text with a null attachment must reach the service with an empty attachment
 * string. The common data source is a proxy that throws on any call.
 */
package com.sybelix.doctor

import app.loading.DataStateSuccess
import app.loading.LoadingState
import app.support.MessageDataModel
import app.support.MessagesResponseModel
import chatbot.ChatBotResponseMapper
import com.project.agrireach.business.domain.state.DataState
import com.sybelix.common.business.data.network.common.CommonDataSource
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.common.ui.activities.settle
import com.sybelix.doctor.business.data.network.DoctorNetworkDataSourceImpl
import com.sybelix.doctor.business.repository.DoctorRepository
import com.sybelix.doctor.datasource.network.DoctorService
import com.sybelix.doctor.datasource.network.models.MessageData
import com.sybelix.doctor.datasource.network.models.MessageSendRequest
import com.sybelix.doctor.datasource.network.models.MessagesResponse
import com.sybelix.doctor.ui.chat.DoctorChatViewModel
import com.sybelix.doctor.ui.chat.GetMessagesByQueryIdEvent
import item.ItemMapper
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The doctor chat: a query's messages reach the screen as Success; text alone goes with no attachment. */
@RunWith(RobolectricTestRunner::class)
class DoctorChatViewModelTest {

    /**
     * Ticket id and request of each sendMessage call, in call order.
     */
    private val sent = mutableListOf<Pair<String, MessageSendRequest>>()
    /**
     * Query ids passed to getMessagesByQueryId, in call order.
     */
    private val asked = mutableListOf<String>()

    /**
     * Built messages differ only in their text and id, which is used as is and with a t prefix;
     * every other field is fixed.
     */
    private fun msg(id: String, text: String) = MessageData("A", text, "", "user", id, "t$id", null, null)

    private val service = object : DoctorService {
        override fun getMessagesByQueryId(token: String, queryId: String): Flow<*> {
            asked.add(queryId)
            // Replies with loading on, a success holding two messages ("hello" then "bye"), then
            // loading off.
            return flowOf(LoadingState(true), DataStateSuccess(MessagesResponse("ok", "m", 200, listOf(msg("1", "hello"), msg("2", "bye")))), LoadingState(false))
        }
        override fun sendMessage(token: String, ticketId: String, request: MessageSendRequest): Flow<*> {
            sent.add(ticketId to request)
            return flowOf(LoadingState(true), DataStateSuccess("sent"), LoadingState(false))
        }
        override fun getAllAgriQueries(token: String, pageNumber: Int, count: Int, commodityFilter: String, searchQuery: String) = TODO()
        override fun getMyQueries(token: String, userId: String, pageNumber: Int, count: Int, commodityFilter: String, searchQuery: String) = TODO()
        override fun createNewTicket(token: String, request: com.sybelix.doctor.datasource.network.models.CreateTicketRequest) = TODO()
        override fun deleteMessage(token: String, messageId: String) = TODO()
        override fun deleteQuery(token: String, queryId: String) = TODO()
        override fun updateCount(token: String, id: String, isLiked: Boolean) = TODO()
    }

    private fun viewModel(): DoctorChatViewModel {
        val m = ItemMapper()
        // Every call on the common data source throws UnsupportedOperationException.
        val common = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonDataSource::class.java)) { _, _, _ ->
            throw UnsupportedOperationException() } as CommonDataSource
        return DoctorChatViewModel(
            DoctorRepository(DoctorNetworkDataSourceImpl(service, m, m, m, m, m, m, ChatBotResponseMapper())),
            CommonRepository(common),
            PreferencesDataStore(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun messagesOfTheQueryArriveAsSuccessAndTextAloneIsSentWithoutAttachment() {
        val vm = viewModel()
        vm.onTriggerEvent(GetMessagesByQueryIdEvent("q1"))
        // settle waits until the condition holds, since the view model collects the flow
        // asynchronously.
        settle { vm.messagesResponse.value is DataState.Success }
        assertEquals(listOf("q1"), asked)
        // The success wraps a MessagesResponseModel whose data list holds MessageDataModel items
        // in the service's order.
        val data = (vm.messagesResponse.value as DataState.Success<MessagesResponseModel>).data.data
        assertEquals(listOf("hello", "bye"), data.map { (it as MessageDataModel).content })

        // With a null attachment, the request must carry attachment "" alongside the typed
        // content.
        vm.sendMessage(RuntimeEnvironment.getApplication(), "t1", "hi", null)
        settle { vm.sendMessageResponse.value is DataState.Success }
        assertEquals(listOf("t1" to MessageSendRequest(attachment = "", content = "hi")), sent)
        assertFalse(vm.isLoading.value)
    }
}
