/*
 * Calls DoctorRepository over DoctorNetworkDataSourceImpl with a DoctorService object that returns
 * fixed network models, then checks the business models that come out. For all queries, the
 * parameters pass through in order and the flow keeps its loading, success, loading-off order.
 * There, a missing subject and ticket id become empty strings and null likes become zero. For the
 * user's own queries, the subject stays null while likes still default to zero.
 */
package com.sybelix.doctor

import app.loading.DataStateSuccess
import app.loading.LoadingState
import app.support.AllPostCardResponse
import app.support.CardRecord
import app.support.CardResponse
import app.support.QueriesModel
import app.support.QueryData
import chatbot.ChatBotResponseMapper
import com.sybelix.doctor.business.data.network.DoctorNetworkDataSourceImpl
import com.sybelix.doctor.business.repository.DoctorRepository
import com.sybelix.doctor.datasource.network.DoctorService
import com.sybelix.doctor.datasource.network.models.AllPostCardResponseNetwork
import com.sybelix.doctor.datasource.network.models.CardRecordNetwork
import com.sybelix.doctor.datasource.network.models.CardResponseNetwork
import com.sybelix.doctor.datasource.network.models.Queries
import com.sybelix.doctor.datasource.network.models.QueryData as QueryDataNetwork
import item.ItemMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Query lists from the repository down to the service and back as business records. */
class DoctorQueriesTest {

    /**
     * One card with subject, ticket id and likes all null, returned by both list methods so the
     * two mappings are compared on the same input.
     */
    private val record = CardRecordNetwork(
        id = "q1", subject = null, commodityName = "Rice", commodityImg = null, ticketId = null,
        status = "open", updatedAt = "t", chatCount = 2, userProfile = null, userName = "A",
        firstMessage = null, likes = null, userLiked = false
    )
    /**
     * Every argument of getAllAgriQueries, in declaration order.
     */
    private val args = mutableListOf<Any>()

    private val service = object : DoctorService {
        override fun getAllAgriQueries(token: String, pageNumber: Int, count: Int, commodityFilter: String, searchQuery: String): Flow<*> {
            args.addAll(listOf(token, pageNumber, count, commodityFilter, searchQuery))
            return flowOf(LoadingState(true),
                DataStateSuccess(AllPostCardResponseNetwork("ok", "m", 200, listOf(CardResponseNetwork(listOf(record), 7)))),
                LoadingState(false))
        }
        // Emits only the success state, so the collected list has the single element that single()
        // expects.
        override fun getMyQueries(token: String, userId: String, pageNumber: Int, count: Int, commodityFilter: String, searchQuery: String): Flow<*> =
            flowOf(DataStateSuccess(Queries("ok", "m", 200, listOf(QueryDataNetwork(listOf(record), 1)))))
        override fun createNewTicket(token: String, request: com.sybelix.doctor.datasource.network.models.CreateTicketRequest) = TODO()
        override fun deleteMessage(token: String, messageId: String) = TODO()
        override fun deleteQuery(token: String, queryId: String) = TODO()
        override fun getMessagesByQueryId(token: String, queryId: String) = TODO()
        override fun sendMessage(token: String, ticketId: String, request: com.sybelix.doctor.datasource.network.models.MessageSendRequest) = TODO()
        override fun updateCount(token: String, id: String, isLiked: Boolean) = TODO()
    }
    private val m = ItemMapper()
    /**
     * The same ItemMapper serves as each of the six mappers.
     */
    private val repository = DoctorRepository(DoctorNetworkDataSourceImpl(service, m, m, m, m, m, m, ChatBotResponseMapper()))

    @Test
    fun agriQueriesPageReachesCallerWithEmptySubjectAndZeroLikesForMissingValues() = runBlocking {
        val states = repository.getAllAgriQueries("tok", 2, 5, "Rice", "leaf").toList()

        assertEquals(listOf<Any>("tok", 2, 5, "Rice", "leaf"), args)
        assertEquals(LoadingState(true), states.first())
        assertEquals(LoadingState(false), states.last())
        // The success sits between the two loading states at index 1, and its first data entry is
        // the CardResponse page.
        val page = ((states[1] as DataStateSuccess).data as AllPostCardResponse).data[0] as CardResponse
        assertEquals(7, page.totalCount)
        val card: CardRecord = page.records[0]
        // From the null inputs, card.subject and card.tickedId come out as empty strings and likes
        // as 0.
        assertEquals(listOf("", "", 0), listOf(card.subject, card.tickedId, card.likes))
    }

    @Test
    fun ownQueriesKeepMissingSubjectButStillDefaultLikes() = runBlocking {
        val success = repository.getMyQueries("tok", "u1", 1, 5, "", "").toList().single() as DataStateSuccess
        val card = ((success.data as QueriesModel).data[0] as QueryData).records[0]
        assertNull(card.subject)
        assertEquals(0, card.likes)
    }
}
