/*
 * Checks that the add-business-unit view model turns its form into one `CreateBusinessUnitRequest`
 * for a proxied `BusinessUnitSource`. The stored access token and the selected business id go into
 * every call. The proxy records each call and returns an empty flow, so only the arguments sent
 * are checked, not how results are handled.
 */
package com.sybelix.qc.ui

import app.model.request.Address
import app.model.request.CreateBusinessUnitRequest
import app.model.request.Location
import app.result22.UiState
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.ui.activities.settle
import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitSource
import com.sybelix.qc.business.repository.BusinessUnitRepository
import com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitViewModel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The add-business-unit form is sent as one unit request under the selected business, on add and on update. */
@RunWith(RobolectricTestRunner::class)
class AddBusinessUnitViewModelTest {

    /**
     * Each entry is the called method's name followed by its arguments in order.
     */
    private val sent = mutableListOf<List<Any?>>()

    private val source = Proxy.newProxyInstance(
        BusinessUnitSource::class.java.classLoader, arrayOf(BusinessUnitSource::class.java)
    ) { _, m, a ->
        sent += listOf(m.name) + a.toList()
        flowOf<UiState>()
    } as BusinessUnitSource

    @Test
    fun addAndUpdateSendTheFormUnderTheSelectedBusiness() {
        val prefs = PreferencesDataStore(RuntimeEnvironment.getApplication())
        // Both the token and the business must be stored before the view model sends, because it
        // reads them from preferences.
        runBlocking {
            prefs.saveAccessToken("tok")
            prefs.setBusinessPreferences("biz1", "Mill", null, true)
        }
        val vm = AddBusinessUnitViewModel(prefs, BusinessUnitRepository(source))

        vm.addBusinessUnit(
            businessUnitName = "Unit A", businessUnitCode = "U1", businessUnitAddress = "12 Road",
            latitude = "28.6", longitude = "77.2", addressId = null, landmark = "Gate",
            contactAddress = "12 Road", area = "Area", city = "Delhi", state = "DL", pincode = 110001,
            label = "Office", isPrimary = true, isDefaultDelivery = false, district = null,
        )
        // Waiting here keeps the order fixed, so `sent[0]` is the add and `sent[1]` the update.
        settle { sent.size == 1 }
        vm.updateBusinessUnit(
            businessUnitName = "Unit A", businessUnitCode = "U1", businessUnitAddress = "12 Road",
            latitude = "28.6", longitude = "77.2", addressId = null, landmark = null,
            contactAddress = "", area = null, city = null, state = null, pincode = "",
            label = null, isPrimary = false, isDefaultDelivery = false, district = "", id = "bu7",
        )
        settle { sent.size == 2 }

        val location = listOf(Location("28.6", "77.2"))
        // The address takes `contactAddress`, not `businessUnitAddress`; the update proves this,
        // where "12 Road" versus "" yields "". Latitude and longitude become a one-item location
        // list.
        assertEquals(listOf("createBusinessUnit", "tok", CreateBusinessUnitRequest(
            Address("Area", "Delhi", "Office", "Gate", "12 Road", 110001, "DL", null), "biz1", "U1", location, "Unit A")), sent[0])
        // The update sends the id as its own argument after the token. A blank pincode becomes
        // null, while a blank district stays "".
        assertEquals(listOf("updateBusinessUnit", "tok", "bu7", CreateBusinessUnitRequest(
            Address(null, null, null, null, "", null, null, ""), "biz1", "U1", location, "Unit A")), sent[1])
    }
}
