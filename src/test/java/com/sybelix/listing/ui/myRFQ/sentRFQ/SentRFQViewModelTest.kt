/*
 * Drives the sent-RFQ view model against a recording paging source and checks the exact order in
 * which the request's arguments reach that source. The paging source records each call's eight
 * arguments. The listing source is a proxy that fails on any call. The test idles the main looper
 * until a request lands or five seconds pass.
 */
package com.sybelix.listing.ui.myRFQ.sentRFQ

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.listing.business.data.network.NetworkDataSource
import com.sybelix.listing.business.data.network.sentrfq.SentRfqDataSource
import com.sybelix.listing.business.domain.model.rfq.sentrfq.SentRFQData
import com.sybelix.listing.business.repository.ListingRepository
import com.sybelix.listing.business.repository.SentRfqListRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.Resource

/** Sent RFQs are asked with the token, then the user's own id as business id (no business chosen), then the search; null filters go as empty strings. */
@RunWith(RobolectricTestRunner::class)
class SentRFQViewModelTest {

    @Test
    fun sentRfqsAreAskedWithTokenOwnIdSearchAndEmptyFilters() {
        // One entry per request, holding the eight arguments in the source's parameter order, so
        // the final assertion pins both their order and the number of calls.
        val asked = mutableListOf<List<Any?>>()
        val source = object : SentRfqDataSource {
            override fun getSentRfqListPagination(
                lowestPrice: Double?, highestPrice: Double?, token: String?, searchValue: String?, businessId: String?,
                catalogId: String?, filterByStatus: String?, sortBy: String?,
            ): Flow<Resource<*>> {
                asked += listOf(lowestPrice, highestPrice, token, searchValue, businessId, catalogId, filterByStatus, sortBy)
                // The empty paging data goes out under the declared Resource type through an
                // unchecked cast; only the recorded arguments are checked.
                @Suppress("UNCHECKED_CAST")
                return flowOf(PagingData.empty<SentRFQData>()) as Flow<Resource<*>>
            }
        }
        // Every call on this proxy throws, so the test fails if the sent list reaches the listing
        // repository's source.
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NetworkDataSource::class.java)) { _, _, _ ->
            throw AssertionError("the sent list does not ask the listing source")
        } as NetworkDataSource
        val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())
        runBlocking { prefs.saveAccessToken("tok"); prefs.saveUserId("user-7"); prefs.setBusinessLoggedIn(false) }
        val vm = SentRFQViewModel(MutableLiveData(true), SentRfqListRepository(source), prefs, ListingRepository(unused))

        // Of these, 5.0 goes out as the lowest price and "Open" as the status filter. The three
        // nulls come out as a null highest price and empty catalog and sort strings.
        vm.getSentRfq("rice", 5.0, null, null, "Open", null)
        // Polls for up to five seconds, idling the main looper each pass so work posted to it
        // runs, and stops once a request is recorded.
        val end = System.currentTimeMillis() + 5000
        while (asked.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }

        // Compared in the source's parameter order: "user-7" arrives in the fourth slot and "rice"
        // in the fifth, and exactly one request must have been made.
        assertEquals(listOf(listOf(5.0, null, "tok", "user-7", "rice", "", "Open", "")), asked)
    }
}
