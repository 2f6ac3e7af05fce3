/*
 * Runs the accept-delivery view model against a proxy order source that allows only reviewsRatings
 * calls, records the review it is handed and answers with a success flow. The test idles the main
 * looper until the view model's accept state turns to success. It then checks both the outgoing
 * review and that state.
 */
package com.sybelix.listing.ui.orders

import android.os.Looper
import app.order.model2.RatingReviewRequestSubmit
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.listing.business.data.network.order.OrderNetworkDataSource
import com.sybelix.listing.business.repository.OrderRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.SuccessState

/** Accepting a delivery sends the review for the active business, and the answer reaches the screen's state. */
@RunWith(RobolectricTestRunner::class)
class AcceptDeliveryRequestViewModelTest {

    @Test
    fun reviewGoesOutForTheActiveBusinessAndItsAnswerReachesTheScreen() {
        val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())
        runBlocking {
            prefs.setBusinessLoggedIn(true)
            // Makes "b-9" the active business id, the value the sent review is expected to carry.
            prefs.saveBusinessProfile("b-9", "Green Farms", null, true)
        }
        val sent = mutableListOf<RatingReviewRequestSubmit>()
        val source = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderNetworkDataSource::class.java)) { _, m, args ->
            if (m.name != "reviewsRatings") throw AssertionError("no call expected: ${m.name}")
            // The review is taken from the call's second argument; the first is not inspected
            // here.
            sent += args[1] as RatingReviewRequestSubmit
            flowOf(SuccessState(true))
        } as OrderNetworkDataSource
        val vm = AcceptDeliveryRequestViewModel(prefs, OrderRepository(source))

        // The review starts with an empty business id, and the view model fills in "b-9" before it
        // goes out, as the expected request shows.
        vm.setStateEventList(ReviewRating(RatingReviewRequestSubmit("l-1", "", "q-3", 4f, "on time")))
        val end = System.currentTimeMillis() + 5000
        while (vm.acceptState.value !is SuccessState<*> && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }

        assertEquals(listOf(RatingReviewRequestSubmit("l-1", "b-9", "q-3", 4f, "on time")), sent)
        assertEquals(SuccessState(true), vm.acceptState.value)
    }
}
