/*
 * Checks what ReceiveRequestViewModel passes to getTradeReceiveRequest for
 * ReceiveRequestPendingState. It expects the stored token, an empty string, the stored samithi id
 * and true. The bid source is a Proxy that records its arguments and returns a flow of empty
 * PagingData, while the sell-offer source throws on any call. The test pumps the main looper until
 * the call is recorded or five seconds pass.
 */
package com.sybelix.trading.ui.tradeRequests.receiveRequest

import android.os.Looper
import androidx.paging.PagingData
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.data.network.bidDetails.BidDetailsNetworkDataSource
import com.sybelix.trading.business.data.network.selloffer.sellofferdetail.TradingNetworkSellOfferDetailDataSource
import com.sybelix.trading.business.repository.MyBidRepository
import java.lang.reflect.Proxy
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
class ReceiveRequestViewModelTest {

    @Test
    fun pendingRequestsAreAskedWithTheTokenAndTheActingIdForEveryBid() {
        val store = PreferencesDataStore(RuntimeEnvironment.getApplication())
        // Only the token is saved after clearing, and the samithi id is read back from the store
        // so the expected value matches whatever it holds.
        val (token, samithi) = runBlocking {
            store.clearSession()
            store.saveAccessToken("Bearer abc")
            store.getToken().first() to store.getSamithiId().first()
        }
        var asked: List<Any?>? = null
        // Any call other than getTradeReceiveRequest on this source fails the test through the
        // name assertion.
        val bids = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BidDetailsNetworkDataSource::class.java)) { _, m, args ->
            assertEquals("getTradeReceiveRequest", m.name)
            asked = args.toList()
            // Generics are erased at runtime, so a flow of empty PagingData<Any> satisfies the
            // interface's return type.
            flowOf(PagingData.empty<Any>())
        } as BidDetailsNetworkDataSource
        val offers = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TradingNetworkSellOfferDetailDataSource::class.java)) { _, _, _ ->
            throw AssertionError("unexpected")
        } as TradingNetworkSellOfferDetailDataSource
        ReceiveRequestViewModel(store, MyBidRepository(bids, offers)).setStateEvent(ReceiveRequestPendingState.INSTANCE)
        // The call happens in work posted to the main looper, so the loop idles and sleeps until
        // asked is set or time runs out.
        val until = System.currentTimeMillis() + 5000
        while (asked == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The order of the expected list is the order of getTradeReceiveRequest's parameters.
        assertEquals(listOf("Bearer abc", "", samithi, true), asked)
        // Confirms the token round-trips through the store unchanged, so the literal in the
        // previous assertion is the stored token.
        assertEquals("Bearer abc", token)
    }
}
