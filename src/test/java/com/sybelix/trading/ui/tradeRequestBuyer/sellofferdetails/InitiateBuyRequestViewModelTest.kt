/*
 * Tests InitiateBuyRequestViewModel against Proxy fakes. The sell-offer detail source answers only
 * checkTradeRequest, with a fixed success, and stores its arguments in asked. The bid and
 * sent-request sources throw on any call. The first test changes one session flag at a time and
 * checks which event buisnessVerification sends first. The second sends CheckSellRequest and
 * checks the arguments passed and the resulting requestState. Events are caught by a collector on
 * Dispatchers.IO, and await polls results while pumping the main looper.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import android.os.Looper
import app.result2.Resource
import app.result2.Success
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.data.network.bidDetails.BidDetailsNetworkDataSource
import com.sybelix.trading.business.data.network.selloffer.sellofferdetail.TradingNetworkSellOfferDetailDataSource
import com.sybelix.trading.business.data.network.viewTradeRequest.ViewTradeRequestDataSource
import com.sybelix.trading.business.domain.model.tradeRequest.check.CheckTradeRequestResponse
import com.sybelix.trading.business.domain.model.tradeRequest.check.Data
import com.sybelix.trading.business.repository.MyBidRepository
import com.sybelix.trading.business.repository.ViewTradeRequestRepository
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InitiateBuyRequestViewModelTest {

    /**
     * The store keeps its values across steps of one test, so each step builds on the flags set
     * before it.
     */
    private val store = PreferencesDataStore(RuntimeEnvironment.getApplication())
    /**
     * Null until checkTradeRequest is called, then the argument list of the latest call.
     */
    private var asked: List<Any?>? = null

    /**
     * Passes each call's method name and arguments to answer and returns its result as the
     * method's result. Proxy passes null for a no-argument method, which becomes an empty list.
     */
    private inline fun <reified T> fake(noinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args?.toList() ?: emptyList())
        } as T

    private fun viewModel(): InitiateBuyRequestViewModel {
        // Any method other than checkTradeRequest on this source fails the test through the name
        // assertion.
        val offers = fake<TradingNetworkSellOfferDetailDataSource> { name, args ->
            assertEquals("checkTradeRequest", name)
            asked = args
            // The response wraps Data(true, "exists"), and the second test expects requestState to
            // hold Success of that Data alone.
            flowOf(Success(CheckTradeRequestResponse(Data(true, "exists"), "ok", "success", 200)))
        }
        val bids = fake<BidDetailsNetworkDataSource> { _, _ -> throw AssertionError("unexpected") }
        val sent = fake<ViewTradeRequestDataSource> { _, _ -> throw AssertionError("unexpected") }
        return InitiateBuyRequestViewModel(store, MyBidRepository(bids, offers), ViewTradeRequestRepository(sent))
    }

    /**
     * Re-reads until the value is non-null, idling the main looper between reads. After five
     * seconds it returns null, so a missing result fails the assertion instead of hanging.
     */
    private fun <T> await(read: () -> T?): T? {
        val until = System.currentTimeMillis() + 5000
        var value = read()
        while (value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            value = read()
        }
        return value
    }

    private fun eventAfterVerification(vm: InitiateBuyRequestViewModel): Any? {
        val event = AtomicReference<Any?>()
        // first() takes the first event and stops collecting, so each call captures only the event
        // from its own verification.
        CoroutineScope(Dispatchers.IO).launch { event.set(vm.eventFlow.first()) }
        vm.buisnessVerification("lead-7")
        return await { event.get() }
    }

    @Test
    fun businessChecksRunInOrderAndOnlyTheFirstFailingOneSendsItsEvent() {
        val vm = viewModel()
        // With Aadhaar status false and no businesses, the first check fails and
        // SellOfferLoadedState is sent.
        runBlocking { store.clearSession(); store.saveAadhaarStatus(false); store.setHasBusinesses(false) }
        assertEquals(SellOfferLoadedState.instance, eventAfterVerification(vm))

        // Once Aadhaar is true, the next check fails because no business exists, giving
        // SellOfferErrorState.
        runBlocking { store.saveAadhaarStatus(true) }
        assertEquals(SellOfferErrorState.instance, eventAfterVerification(vm))

        // A business now exists but was saved with its final flag false, so the following check
        // fails with SellOfferEmptyState.
        runBlocking { store.setHasBusinesses(true); store.setBusinessPreferences("biz-1", "Farm", null, false) }
        assertEquals(SellOfferEmptyState.instance, eventAfterVerification(vm))

        runBlocking { store.setBusinessActive(true) }
        // With every check passing, the event is compared by value with navigateToNextScreen
        // carrying the lead id given to buisnessVerification.
        assertEquals(navigateToNextScreen("lead-7"), eventAfterVerification(vm))
    }

    @Test
    fun checkingASellRequestAsksWithTheTokenTheRequestIdAndTheBuyerBusiness() {
        // The session is set up before the view model is built, so every value it reads is already
        // stored.
        runBlocking {
            store.clearSession()
            store.saveAccessToken("Bearer xyz")
            store.setHasBusinesses(true)
            store.setBusinessPreferences("biz-2", "Farm", null, true)
        }
        val vm = viewModel()
        vm.setStateEvent(CheckSellRequest("sell-9"))
        // Waits until requestState holds a value, which happens only after the fake source
        // answered.
        val state: Resource<*>? = await { vm.requestState.value }
        // The expected token comes from the store's getToken, and the order is token, request id,
        // then business id.
        assertEquals(listOf(runBlocking { store.getToken().first() }, "sell-9", "biz-2"), asked)
        // The stored Resource is the success with the response's Data, compared by value.
        assertEquals(Success(Data(true, "exists")), state)
    }
}
