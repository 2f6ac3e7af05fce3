/*
 * Feeds filter values into MyBidListViewModel over a fake AllTorneToNetworkDataSource that records
 * the arguments of its list request. It then checks the argument order, the session token, the
 * default business id, and the sort label turned into a number.
 */
package com.sybelix.trading.ui.myActivity.myBidList

import android.os.Looper
import androidx.paging.PagingData
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.data.network.allTorneTo.AllTorneToNetworkDataSource
import com.sybelix.trading.business.repository.AllTorneToRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyBidListViewModelTest {

    @Test
    fun filtersReachTheBuyBidListInTheSourceOrderWithTheSortLabelAsANumber() {
        val store = PreferencesDataStore(RuntimeEnvironment.getApplication())
        // Both expected values are read from the same cleared store the view model uses, so they
        // match whatever it reads.
        val (token, business) = runBlocking {
            store.clearSession()
            store.preferenceFlow().first() to store.defaultBusinessIdFlow().first()
        }
        var asked: List<Any?>? = null
        val source = object : AllTorneToNetworkDataSource {
            override fun getActivityTorneToList(token: String, businessId: String, commodityVariantname: String,
                commodityName: String, state: String, market: String, sort: Int?): Flow<Any> {
                asked = listOf(token, businessId, commodityVariantname, commodityName, state, market, sort)
                return flowOf(PagingData.empty<Any>())
            }
        }
        // Wheat and Lokwan reach the source as commodityName and commodityVariantname, in swapped
        // order, and Price : High to Low becomes sort -1.
        MyBidListViewModel(store, AllTorneToRepository(source))
            .setStateEvent("Wheat", "Lokwan", "Maharashtra", "Pune", "Price : High to Low")
        // The request is made asynchronously, so the loop idles the main looper and polls asked
        // for up to five seconds; if asked is still null after that, the assert fails.
        val until = System.currentTimeMillis() + 5000
        while (asked == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf(token, business, "Lokwan", "Wheat", "Maharashtra", "Pune", -1), asked)
    }
}
