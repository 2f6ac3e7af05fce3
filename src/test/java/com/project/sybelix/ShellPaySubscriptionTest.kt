/*
 * Checks how PaySubscriptionViewModel picks the business and the amount for a subscription invoice
 * from what is saved in the real PreferencesDataStore. It also checks how SubscriptionViewModel
 * reacts to a response with no active plan. A hand-written SubscriptionsNetworkDataSource captures
 * the invoice request in sent and returns an empty flow, so tests assert on the request itself
 * rather than on a response. Each test seeds the preferences through store before building the
 * view model, which reads the business choice and its activation from there.
 */
package com.project.sybelix

import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.data.network.subscription.SubscriptionsNetworkDataSource
import com.project.sybelix.business.domain.model.subscriptionInvoice.request.BillingAddress
import com.project.sybelix.business.domain.model.subscriptionInvoice.request.SubscriptionInvoiceRequestModel
import com.project.sybelix.business.repository.SubscriptionsRepository
import com.project.sybelix.datasource.network.models.activeSubscription.ActiveSubscriptionNetworkResponse
import com.project.sybelix.ui.subscriptions.SubscriptionViewModel
import com.project.sybelix.ui.subscriptions.TaskEvent
import com.project.sybelix.ui.subscriptions.paysubscription.PaySubscriptionViewModel
import com.project.sybelix.ui.subscriptions.paysubscription.TaskEvents
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import androidx.lifecycle.MutableLiveData
import com.sybelix.common.ui.activities.settle
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which business a subscription invoice goes to, and the price floor it is sent with. */
@RunWith(RobolectricTestRunner::class)
class ShellPaySubscriptionTest {

    /**
     * Holds the last invoice request passed to the network source; null means no request was made.
     */
    private var sent: SubscriptionInvoiceRequestModel? = null

    private val source = object : SubscriptionsNetworkDataSource {
        // The request is captured as soon as the suspend function is called, before anything
        // collects the returned flow, which emits nothing.
        override suspend fun getSubscriptionInvoice(token: String, subInvoiceRequestModel: SubscriptionInvoiceRequestModel) =
            emptyFlow<DataState<com.project.sybelix.business.domain.model.subscriptionInvoice.response.SubscriptionInvoiceModel>>()
                .also { sent = subInvoiceRequestModel }
        // Every member other than getSubscriptionInvoice throws NotImplementedError, so these
        // tests pass only if the paths they drive never call those members.
        override suspend fun getSubscriptionPlan(token: String, subscriptionNetworkRequest: com.project.sybelix.datasource.network.models.subscription.SubscriptionNetworkRequest) = TODO()
        override suspend fun cancelSubscription(token: String, cancelSubscriptionRequest: com.project.sybelix.datasource.network.models.cancelSubscription.CancelSubscriptionRequest) = TODO()
        override suspend fun getUpgradePlane(token: String, upgradePlansRequest: com.project.sybelix.datasource.network.models.subscriptionList.UpgradePlansRequest) = TODO()
        override suspend fun checkRenewStatus(authToken: String, businessId: String) = TODO()
        override suspend fun getAllSubscriptionPlans(token: String) = TODO()
        override suspend fun subscribeToWallet(authToken: String, building: String) = TODO()
        override suspend fun getActiveSubscriptionPlan(token: String, businessId: String): Flow<DataState<ActiveSubscriptionNetworkResponse>> = TODO()
    }

    private val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())

    /**
     * Writes a user record holding default1, whether the user has businesses, and a chosen
     * business chosen1 whose active flag varies. runBlocking is used because these are suspend
     * calls that must finish before the view model reads them.
     */
    private fun store(hasBusinesses: Boolean, businessActive: Boolean) = runBlocking {
        prefs.saveUserDetails("u1", "A", "B", "", null, "9", false, false, "default1", false, false, false)
        prefs.setHasBusinesses(hasBusinesses)
        prefs.setBusinessPreferences("chosen1", "Farm", null, businessActive)
    }

    /**
     * Everything except the price is fixed, including a default-constructed billing address and
     * zero extra amounts.
     */
    private fun invoice(vm: PaySubscriptionViewModel, price: Double) =
        vm.subscribeInvoice("plan1", BillingAddress(), price, "", 0.0, 0.0, 0.0, "Subscription")

    @Test
    fun withoutBusinessesTheInvoiceGoesToTheDefaultBusinessAndAPriceUnderOneIsRaisedToOne() {
        store(hasBusinesses = false, businessActive = false)
        // With no businesses, the chosen business is ignored and the invoice goes to default1 from
        // the user record. Because 0.4 is below the floor of one, the request carries 1.0.
        invoice(PaySubscriptionViewModel(SubscriptionsRepository(source), prefs), 0.4)
        settle { sent != null }
        assertEquals("default1", sent!!.businessId)
        assertEquals(1.0, sent!!.totalAmount, 0.0)
    }

    @Test
    fun anActiveBusinessGetsTheInvoiceAtItsPriceAndAnInactiveOneIsAskedToActivate() {
        // An active chosen business receives the invoice at the full 250.0, which is already above
        // the floor.
        store(hasBusinesses = true, businessActive = true)
        invoice(PaySubscriptionViewModel(SubscriptionsRepository(source), prefs), 250.0)
        settle { sent != null }
        assertEquals("chosen1", sent!!.businessId)
        assertEquals(250.0, sent!!.totalAmount, 0.0)

        // Reset so that a request left over from the first half cannot satisfy the final
        // assertNull.
        sent = null
        // Overwrites the same preferences with the business marked inactive.
        store(hasBusinesses = true, businessActive = false)
        val vm = PaySubscriptionViewModel(SubscriptionsRepository(source), prefs)
        invoice(vm, 250.0)
        var event: TaskEvents? = null
        // Collects the view model's first task event on the main dispatcher.
        MainScope().launch { event = vm.taskEvent.first() }
        settle { event != null }
        assertEquals(TaskEvents.ActivateBusiness, event)
        // In the inactive case, the flow stops at the ActivateBusiness event and the network
        // source is never reached.
        assertNull(sent)
    }

    @Test
    fun aResponseWithoutAnActivePlanShowsThePlanList() {
        // The topup source is not expected to be called, and any call to it throws.
        val vm = SubscriptionViewModel(MutableLiveData(true), SubscriptionsRepository(source),
            com.project.sybelix.business.repository.TopupRepository(
                object : com.project.sybelix.business.data.network.topup.TopupNetworkDataSource {
                    override suspend fun getAllTopupPlans(token: String) = TODO()
                    override suspend fun getAllTopupPlansApp(token: String, businessId: String) = TODO()
                    override suspend fun getTopupInvoice(token: String, request: com.project.sybelix.business.domain.model.topupInvoice.request.TopupInvoiceRequestModel) = TODO()
                    override suspend fun makeTopUp(token: String, request: com.project.sybelix.datasource.network.models.topup.TopupNetworkRequest) = TODO()
                }), prefs)
        // The first field is null, so the response carries no active plan. The view model answers
        // with SubscriptionStatus(false, null).
        vm.setUpScreen(ActiveSubscriptionNetworkResponse(null, "none", "ok", 200))
        var event: TaskEvent? = null
        MainScope().launch { event = vm.taskEvent.first() }
        settle { event != null }
        assertEquals(TaskEvent.SubscriptionStatus(false, null), event)
    }
}
