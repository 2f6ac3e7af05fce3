/*
 * Drives BuyLeadsViewModel through a real AllRfqRepository over a hand-made source that records
 * the arguments of each buy-leads request, with the token held in a real PreferencesDataStore.
 * After one state event the test runs the main looper until a request is recorded, then compares
 * the whole record, so an extra request fails the test as well as a missing one.
 */
package com.sybelix.listing.ui.buyLeads

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import app.rfq.model.AllRfqData
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.listing.business.data.network.allRfq.AllRfqNetworkDataSource
import com.sybelix.listing.business.repository.AllRfqRepository
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Buy leads reach the source with the price bounds before the sort, no filter as empty strings, the token last. */
@RunWith(RobolectricTestRunner::class)
class BuyLeadsViewModelTest {

    @Test
    fun buyLeadsAreAskedWithBoundsSortBusinessEmptyFiltersAndToken() {
        val asked = mutableListOf<List<Any?>>()
        // Only getBuyLeadsList records anything; the other two methods return empty flows and
        // leave the record untouched.
        val source = object : AllRfqNetworkDataSource {
            override fun getAllRfq(token: String, count: String) = emptyFlow<state.Resource<*>>()
            // The record is added when getBuyLeadsList is called, not when the returned flow is
            // collected, so the arguments are captured even if paging never emits.
            override fun getBuyLeadsList(
                lowestPrice: Double?, highestPrice: Double?, sortBy: String, businessId: String,
                catalogId: String, searchValue: String, token: String
            ) = flowOf(PagingData.empty<AllRfqData>())
                .also { asked.add(listOf(lowestPrice, highestPrice, sortBy, businessId, catalogId, searchValue, token)) }
            override fun getRfqFilterData(token: String, businessId: String, searchValue: String, filterByStatus: String) =
                emptyFlow<state.Resource<*>>()
        }
        val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())
        runBlocking { prefs.saveAccessToken("tok") }
        // The business id is read back from the store rather than saved, so the expectation
        // matches whatever the store yields when no business was stored.
        val businessId = runBlocking { prefs.getBusinessId().first() }
        val vm = BuyLeadsViewModel(MutableLiveData(true), AllRfqRepository(source), prefs)

        vm.setStateEvent(sortBy = "Price", lowestPrice = 10.0, highestPrice = 90.0)
        val end = System.currentTimeMillis() + 5000
        // Each pass runs pending main-looper tasks and sleeps 10 ms, stopping at the first
        // recorded request or when the five-second deadline passes.
        while (asked.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }

        // One argument list inside the list: exactly one request may have been made by the time
        // the loop stops.
        assertEquals(listOf(listOf(10.0, 90.0, "Price", businessId, "", "", "tok")), asked)
    }
}
