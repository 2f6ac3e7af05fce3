/*
 * Builds BuyLeadsDetailsViewModel from real ReceivedRfqDetailRepository and
 * SubscriptionPlanRepository instances over hand-made sources, with the token and user id saved in
 * a real PreferencesDataStore. The detail source records each call and answers with a SuccessState
 * naming the id it received; the plan source answers nothing. Both events are sent back to back,
 * then the main looper is idled until two calls are recorded and the secondary live data holds the
 * listings answer.
 */
package com.sybelix.listing.ui.buyLeadsDetails

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.sybelix.common.business.data.network.subscription.SubscriptionPlanNetworkDataSource
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.SubscriptionPlanRepository
import com.sybelix.listing.business.data.network.receivedrfq.detail.ReceivedRfqDetailDataSource
import com.sybelix.listing.business.repository.ReceivedRfqDetailRepository
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.SuccessState

/**
 * A guest's buy lead: the detail is asked for with the token, the lead id and the stored user id as
 * entity id; the guest's own listings for the lead with the token, the lead id and the same owner id.
 */
@RunWith(RobolectricTestRunner::class)
class BuyLeadsDetailsViewModelTest {

    @Test
    fun detailAndMyListingsAreRequestedWithTokenLeadIdAndOwnerId() {
        // A synchronized list, so calls recorded from more than one thread cannot corrupt it while
        // the loop reads its size.
        val asked = java.util.Collections.synchronizedList(mutableListOf<List<String>>())
        val source = object : ReceivedRfqDetailDataSource {
            override fun getReceivedRfqDetail(token: String, id: String, businessId: String) =
                flowOf(SuccessState("lead $id")).also { asked.add(listOf("detail", token, id, businessId)) }
            override fun getMyListingsForBuyLead(token: String, rfqId: String, businessId: String) =
                flowOf(SuccessState("listings $rfqId")).also { asked.add(listOf("listings", token, rfqId, businessId)) }
            // rejectRfq returns an empty flow and records nothing, so it cannot count toward the
            // two calls the loop waits for.
            override fun rejectRfq(token: String, rfqId: String, status: String) = emptyFlow<state.Resource<*>>()
        }
        // Both subscription methods return empty flows, which emit nothing whatever the viewmodel
        // does with them.
        val plans = object : SubscriptionPlanNetworkDataSource {
            override fun getSubscriptionCount(authToken: String, businessId: String) = emptyFlow<app.result.ViewState>()
            override fun getSubscriptionHistory(token: String, businessId: String) =
                emptyFlow<androidx.paging.PagingData<subscription.SubscriptionHistoryItemData>>()
        }
        val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())
        runBlocking { prefs.saveAccessToken("tok"); prefs.saveUserId("u5") }
        val vm = BuyLeadsDetailsViewModel(MutableLiveData(true), ReceivedRfqDetailRepository(source), prefs, SubscriptionPlanRepository(plans))

        vm.setStateEventList(ReceivedRfqDetail("r7"))
        // Both events name the same lead, r7; each is expected to produce one recorded call, so
        // two records end the first half of the wait.
        vm.setStateEventList(GetMyListingsForBuyLead("r7"))
        val end = System.currentTimeMillis() + 5000
        // The wait needs both conditions, two recorded calls and the listings answer in
        // secondaryStateLiveData; after five seconds it stops and the asserts report whatever
        // arrived.
        while ((asked.size < 2 || vm.secondaryStateLiveData.value != SuccessState("listings r7")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }

        // Compared as sets, so the test passes in either call order; a duplicated call would
        // collapse into one entry. The user id u5 appears as the last argument of both calls.
        assertEquals(
            setOf(listOf("detail", "tok", "r7", "u5"), listOf("listings", "tok", "r7", "u5")),
            asked.toSet()
        )
        // The listings answer, not the detail answer, must be the value left in
        // secondaryStateLiveData.
        assertEquals(SuccessState("listings r7"), vm.secondaryStateLiveData.value)
    }
}
