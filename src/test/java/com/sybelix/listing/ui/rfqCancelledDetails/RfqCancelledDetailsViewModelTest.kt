/*
 * Feeds the cancelled-RFQ detail view model a stub source that records each token, id and business
 * id triple and answers with a success carrying the id. After the view model is asked for "r7",
 * the test idles the main looper for up to five seconds until the detail live data is set. It then
 * checks that one request was made and that its answer is shown.
 */
package com.sybelix.listing.ui.rfqCancelledDetails

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.listing.business.data.network.cancelledRFQ.detail.CancelledRFQDetailNetworkDataSource
import com.sybelix.listing.business.repository.CancelledRfqDetailRepository
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.SuccessState

/** A cancelled RFQ is asked for with the access token first, the RFQ id, then the stored business id of a guest. */
@RunWith(RobolectricTestRunner::class)
class RfqCancelledDetailsViewModelTest {

    @Test
    fun detailIsRequestedWithTokenIdAndStoredBusinessIdAndReachesTheScreen() {
        val asked = mutableListOf<List<String>>()
        val source = object : CancelledRFQDetailNetworkDataSource {
            override fun getCancelledRfqDetail(token: String, id: String, businessId: String) =
                flowOf(SuccessState("rfq $id")).also { asked.add(listOf(token, id, businessId)) }
        }
        val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())
        // Stores the token, and "b9" as the business with the last flag false; the expected
        // request shows "b9" is still sent as the business id.
        runBlocking { prefs.saveAccessToken("tok"); prefs.setBusinessPreferences("b9", "Mill", null, false) }
        val vm = RfqCancelledDetailsViewModel(MutableLiveData(true), CancelledRfqDetailRepository(source), prefs)

        vm.getCancelRfq("r7")
        val end = System.currentTimeMillis() + 5000
        while (vm.detailLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }

        assertEquals(listOf(listOf("tok", "r7", "b9")), asked)
        // The success reaching the screen is the source's own answer, "rfq r7", passed through
        // unchanged.
        assertEquals(SuccessState("rfq r7"), vm.detailLiveData.value)
    }
}
