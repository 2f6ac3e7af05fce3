/*
 * Runs DoctorHomeViewModel over the real repository and network data source, with a DoctorService
 * object that logs each getAllAgriQueries call and can mark the list as deleted. One test confirms
 * a delete through ConfirmDeleteAction and waits for the list to come back empty. The other checks
 * the search parameters and that a second search replaces the first page's records. Record ids
 * follow the call count, so q1 or q2 shows which response the list holds.
 */
package com.sybelix.doctor

import androidx.compose.runtime.mutableStateOf
import com.sybelix.common.ui.activities.settle
import org.robolectric.RuntimeEnvironment
import app.loading.DataStateSuccess
import app.loading.LoadingState
import chatbot.ChatBotResponseMapper
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.doctor.business.data.network.DoctorNetworkDataSourceImpl
import com.sybelix.doctor.business.repository.DoctorRepository
import com.sybelix.doctor.datasource.network.DoctorService
import com.sybelix.doctor.datasource.network.models.AllPostCardResponseNetwork
import com.sybelix.doctor.datasource.network.models.CardRecordNetwork
import com.sybelix.doctor.datasource.network.models.CardResponseNetwork
import com.sybelix.doctor.ui.home.ConfirmDeleteAction
import com.sybelix.doctor.ui.home.DoctorHomeViewModel
import com.sybelix.doctor.ui.navigation.AgriPostsNavItem
import item.ItemMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The doctor home list: search sends text and commodity filter apart, page 1 replaces the list. */
@RunWith(RobolectricTestRunner::class)
class DoctorHomeViewModelTest {

    /**
     * Per list call, in order: page number, count, commodity filter and search query.
     */
    private val calls = mutableListOf<List<Any>>()
    /**
     * Set by deleteQuery; once true, every later list response carries no records.
     */
    private var deleted = false

    /**
     * A minimal card in which only the id varies, with nullable fields null and counts zero.
     */
    private fun record(id: String) = CardRecordNetwork(
        id = id, subject = null, commodityName = "Rice", commodityImg = null, ticketId = null,
        status = "open", updatedAt = "t", chatCount = 0, userProfile = null, userName = "A",
        firstMessage = null, likes = null, userLiked = false
    )

    private val service = object : DoctorService {
        override fun getAllAgriQueries(token: String, pageNumber: Int, count: Int, commodityFilter: String, searchQuery: String): Flow<*> {
            calls.add(listOf(pageNumber, count, commodityFilter, searchQuery))
            // Each call answers one card whose id is q plus the number of calls so far, e.g. q2 on
            // the second call, with a total count of 9.
            return flowOf(LoadingState(true),
                DataStateSuccess(AllPostCardResponseNetwork("ok", "m", 200, listOf(CardResponseNetwork(listOf(record("q${calls.size}")).filter { !deleted }, 9)))),
                LoadingState(false))
        }
        override fun getMyQueries(token: String, userId: String, pageNumber: Int, count: Int, commodityFilter: String, searchQuery: String) = TODO()
        override fun createNewTicket(token: String, request: com.sybelix.doctor.datasource.network.models.CreateTicketRequest) = TODO()
        override fun deleteMessage(token: String, messageId: String) = TODO()
        // The server takes a moment to delete; the list then comes without the query.
        override fun deleteQuery(token: String, queryId: String): Flow<*> = flow {
            // The sleep runs on the IO dispatcher, suspending the collecting coroutine, and
            // deleted is set only after it.
            withContext(Dispatchers.IO) { Thread.sleep(300) }
            deleted = true
            emit(DataStateSuccess("deleted"))
            emit(LoadingState(false))
        }
        override fun getMessagesByQueryId(token: String, queryId: String) = TODO()
        override fun sendMessage(token: String, ticketId: String, request: com.sybelix.doctor.datasource.network.models.MessageSendRequest) = TODO()
        override fun updateCount(token: String, id: String, isLiked: Boolean) = TODO()
    }

    private fun viewModel(): DoctorHomeViewModel {
        val m = ItemMapper()
        return DoctorHomeViewModel(
            DoctorRepository(DoctorNetworkDataSourceImpl(service, m, m, m, m, m, m, ChatBotResponseMapper())),
            PreferencesDataStore(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun aConfirmedDeleteReloadsTheListOnceTheQueryIsDeleted() {
        val vm = viewModel()
        vm.search("")
        settle { vm.queries.size == 1 }

        // Runs the confirm action with the dialog shown and q1 chosen for deletion.
        ConfirmDeleteAction(mutableStateOf(true), vm, mutableStateOf<String?>("q1"))()
        // A reload fetched before deleted is set still returns a record, so the list empties only
        // if the reload follows the delete.
        settle { deleted && vm.queries.isEmpty() }
        assertEquals(emptyList<Any>(), vm.queries.toList())
    }

    @Test
    fun searchSendsTextAsSearchQueryAndFilterAsCommodityAndEachNewSearchReplacesTheList() {
        val vm = viewModel()
        // A new view model starts on the all-posts route.
        assertEquals(AgriPostsNavItem.AGRI_POSTS.route, vm.selectedRoute.value)
        vm.queriesFilter.value = "Rice"

        vm.search("leaf")
        settle { vm.queries.size == 1 }
        // The first search asks for page 1 with count 5, sending the filter as commodityFilter and
        // the text as searchQuery.
        assertEquals(listOf<Any>(1, 5, "Rice", "leaf"), calls.single())

        vm.search("stem")
        // The second search must replace the list, not append to it: only q2 remains.
        settle { calls.size == 2 && vm.queries.firstOrNull()?._id == "q2" }
        assertEquals(listOf("q2"), vm.queries.map { it._id })
        assertFalse(vm.loading.value)
    }
}
