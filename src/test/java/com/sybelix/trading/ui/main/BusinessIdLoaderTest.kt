/*
 * Runs BusinessIdLoader against a TradingMainViewModel built on the real preference store and
 * reads the FcmNotification it sends on the model's state channel. The test checks which business
 * id and flag that notification carries before and after the stored profile is synced.
 */
package com.sybelix.trading.ui.main

import com.sybelix.common.business.data.network.common.CommonDataSource
import com.sybelix.common.business.data.network.myBusinesses.MyBusinessesNetworkDataSource
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.common.business.repository.MyBusinessesRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BusinessIdLoaderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = PreferencesDataStore(app)

    /**
     * Any call on the returned proxy throws UnsupportedOperationException, so neither repository's
     * network source can be used on this test's path.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> throw UnsupportedOperationException() } as T

    private val model = TradingMainViewModel(
        store, LanguagePreferences(app),
        MyBusinessesRepository(unused(MyBusinessesNetworkDataSource::class.java)),
        CommonRepository(unused(CommonDataSource::class.java))
    )

    /**
     * runBlocking waits for the launched loader, and receive suspends until the loader sends, so
     * each call yields exactly one event.
     */
    private fun notification(): Any = runBlocking {
        launch { BusinessIdLoader(model).run() }
        model._stateEvent.receive()
    }

    @Test
    fun aBusinessUserGetsTheStoredBusinessIdAndOthersTheDefaultId() = runBlocking {
        store.clearSession()
        // Setting the profile alone still yields an empty id and false; b-7 with true comes out
        // only after syncBusinessProfile.
        store.setBusinessProfile("b-7", "Farm Co", null, true)
        assertEquals(FcmNotification("", false), notification())

        store.syncBusinessProfile()
        assertEquals(FcmNotification("b-7", true), notification())
    }
}
