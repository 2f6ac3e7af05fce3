/*
 * Calls sendCommodityDetails with a lead id and checks the one event it emits. The event is a
 * BidSubmittedEvent carrying a ModifyTorneTo built from the entered values plus the stored
 * business id, and a MarketEMD from the last argument. The network source is a Proxy that throws
 * on every call, so this path must make no network request. The event is awaited by a coroutine
 * started before the call while the main looper is pumped.
 */
package com.sybelix.trading.ui.torneto.commodityDetails

import android.os.Looper
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.data.network.TradingNetworkDataSource
import com.sybelix.trading.business.domain.model.torneto.ModifyTorneTo
import com.sybelix.trading.business.repository.CommodityRepository
import com.sybelix.trading.business.repository.MarketFilterRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommodityDetailsViewModelsTest {

    @Test
    fun theModifyRequestAndTheEmdCarryTheEnteredBidValues() {
        val store = PreferencesDataStore(RuntimeEnvironment.getApplication())
        // The session is cleared, and the expected business id is read back from the store rather
        // than written out.
        val business = runBlocking { store.clearSession(); store.getBusinessId().first() }
        val network = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TradingNetworkDataSource::class.java)) { _, _, _ ->
            throw AssertionError("unexpected")
        } as TradingNetworkDataSource
        val viewModel = CommodityDetailsViewModels(store, CommodityRepository(null, network), MarketFilterRepository(network))
        @Suppress("OPT_IN_USAGE")
        val event = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.eventFlow.first() }
        viewModel.sendCommodityDetails("c1", "Wheat", "Lokwan", "v1", "Quintal", 20, 2500.0, null, "Pune APMC",
            null, "lead-1", null, null, 2400)
        // Work the view model posts to the main looper only runs when the looper is idled, so the
        // loop idles and sleeps until the event arrives or five seconds pass.
        val until = System.currentTimeMillis() + 5000
        while (!event.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The cast throws if the first event is of a different kind, failing the test.
        val submitted = runBlocking { event.await() } as CommodityDetailsViewModels.CommodityDetailsEvent.BidSubmittedEvent
        // The lead id, unit, quantity, price, null and market name come straight from the call.
        // The empty list and null are filled by the view model, and the business id comes from the
        // store.
        assertEquals(ModifyTorneTo("lead-1", "Quintal", 20, 2500.0, null, "Pune APMC", listOf(), null, business),
            submitted.modifyTorneTo)
        // 2400, the last argument to sendCommodityDetails, becomes the market price.
        assertEquals(2400, submitted.marketEMD.marketPrice)
    }
}
