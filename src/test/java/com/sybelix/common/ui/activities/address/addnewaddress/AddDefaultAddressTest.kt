/*
 * Checks that the add-address view model copies a given default address into PreferencesDataStore
 * field by field, and that passing null leaves the stored label empty. The repository's data
 * source is a proxy that throws, naming the method, on any call. This means storing the default
 * must not touch the data source.
 */
package com.sybelix.common.ui.activities.address.addnewaddress

import android.os.Looper
import com.sybelix.common.business.data.network.addAddress.AddAddressDataSource
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.AddAddressRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The saved response's default address becomes the stored default; none clears it. */
@RunWith(RobolectricTestRunner::class)
class AddDefaultAddressTest {

    private val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())
    private val vm = AddNewAddressViewModel(AddAddressRepository(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AddAddressDataSource::class.java)) { _, m, _ -> error(m.name) }
            as AddAddressDataSource), prefs)

    /**
     * Rereads the stored label until it equals expected, draining the main looper every 10 ms for
     * up to five seconds. It returns the label with null read as empty, so the cleared case can be
     * compared against "".
     */
    private fun storedLabel(expected: String): String {
        val end = System.currentTimeMillis() + 5000
        var label = runBlocking { prefs.getDefaultAddress().first().label }
        while (label != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            label = runBlocking { prefs.getDefaultAddress().first().label }
        }
        return label.orEmpty()
    }

    @Test
    fun defaultAddressIsStoredAndNoneClearsIt() {
        vm.addDefaultAddress(address.Address("Home", "Urban", "12 Main Rd", "Market", "Pune", "MH", 411001, "Temple", true, "a1"))
        assertEquals("Home", storedLabel("Home"))
        val stored = runBlocking { prefs.getDefaultAddress().first() }
        assertEquals(listOf("12 Main Rd", "Market", "Pune", "Temple", "a1"), listOf(stored.line1, stored.area, stored.city, stored.landmark, stored._id))
        assertEquals(411001, stored.pincode)

        vm.addDefaultAddress(null)
        assertEquals("", storedLabel(""))
    }
}
