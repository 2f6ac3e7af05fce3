/*
 * Builds a CreateQueryViewModel over repositories whose data sources are java.lang.reflect
 * proxies, submits one form, and checks both the arguments handed to the network source and the
 * final submit and loading states. Only createNewTicket is answered. Any call into the common or
 * commodity source throws. The access token is read from a real PreferencesDataStore on the
 * Robolectric application, so it must be saved before the form is submitted.
 */
package com.sybelix.doctor

import android.os.Looper
import app.loading.DataState2
import app.loading.DataStateSuccess
import app.loading.LoadingState
import app.support.CreateTicketMessageRequestModel
import app.support.CreateTicketRequestModel
import com.sybelix.common.business.data.network.common.CommonDataSource
import com.sybelix.common.business.data.network.commodities.CommodityMarker
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommoditiesRepository
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.doctor.business.data.network.NetworkDataSource
import com.sybelix.doctor.business.repository.DoctorRepository
import com.sybelix.doctor.ui.createQuery.CreateQueryViewModel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** A new crop query goes out as one ticket with the stored token; its result lands in submitState. */
@RunWith(RobolectricTestRunner::class)
class CreateQueryViewModelTest {

    /**
     * Creates a dynamic proxy of interface T that routes every method call to answer, passing the
     * method name and its arguments. A null argument array becomes an empty one, so answer can
     * always add or index it.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a ?: arrayOf()) } as T

    @Test
    fun ticketCarriesTheFormAndItsResultReachesSubmitState() {
        val sent = mutableListOf<Any?>()
        // Rejects any method other than createNewTicket and records its arguments in call order.
        // It replies with loading on, a success carrying the ticket id "ticket-7", then loading
        // off.
        val source = proxy<NetworkDataSource> { name, args ->
            check(name == "createNewTicket") { name }
            sent.addAll(args)
            flowOf<DataState2>(LoadingState(true), DataStateSuccess("ticket-7"), LoadingState(false))
        }
        val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())
        // The token is stored before setStateEvent runs, so the first recorded argument must be
        // "tok".
        runBlocking { prefs.saveAccessToken("tok") }
        val vm = CreateQueryViewModel(DoctorRepository(source), CommonRepository(proxy<CommonDataSource> { n, _ -> error(n) }),
            CommoditiesRepository(proxy<CommodityMarker> { n, _ -> error(n) }), prefs)

        vm.setStateEvent("Leaf spots", "c1", "Rice", "Brown spots on leaves", "https://x/img.jpg")
        // The submit completes asynchronously, so this polls for up to five seconds, draining the
        // main looper every 10 ms until submitState holds a success.
        val end = System.currentTimeMillis() + 5000
        while (vm.submitState.value !is DataStateSuccess && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // One last idle runs work posted after the success was set; the isLoading check depends on
        // it.
        shadowOf(Looper.getMainLooper()).idle()

        // The token and one request model must be the only arguments. The request carries the form
        // values in the order setStateEvent took them, with the description and image URL nested
        // in the message model.
        assertEquals(listOf("tok", CreateTicketRequestModel("Leaf spots", "c1", "Rice",
            CreateTicketMessageRequestModel("Brown spots on leaves", "https://x/img.jpg"))), sent)
        assertEquals(DataStateSuccess("ticket-7"), vm.submitState.value)
        assertFalse(vm.isLoading.value)
    }
}
