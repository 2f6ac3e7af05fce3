/*
 * Round-trips commodity, filter, QC standard, business unit, staff and user values through
 * DataStoreTag backed by PreferencesDataStore. Each test starts from clearSession and reads every
 * value back with first().
 */
package com.sybelix.common.business.domain.utils.dataStore

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The trading and QC screens write these through DataStoreTag and read them back through it. */
@RunWith(RobolectricTestRunner::class)
class TradeQcPreferencesTest {

    private val tag: DataStoreTag = PreferencesDataStore(RuntimeEnvironment.getApplication())

    @Test
    fun commodityAndMyActivityFilterAreReadBackFieldByField() = runBlocking {
        tag.clearSession()
        tag.saveCommodityPreference("c-1", "kg", "Agro Co", true)
        // saveCommodityStatus replaces only the active flag, so the preference reads back with
        // false while the other three fields keep their saved values.
        tag.saveCommodityStatus(false)
        assertEquals(CommodityPreference("c-1", "kg", "Agro Co", false), tag.getCommodityPreferences().first())
        tag.savePreference("Wheat", "price", "Punjab", "Durum", "m-2", "c-9")
        // getFilterPreferences is reached through a cast to the concrete store.
        val filter = (tag as PreferencesDataStore).getFilterPreferences().first()
        // savePreference takes commodityId last: "c-9" is the sixth argument but reads back as
        // commodityId, and "m-2", the fifth, lands in market.
        assertEquals(listOf("Wheat", "c-9", "price", "Punjab", "Durum", "m-2"),
            listOf(filter.commodity, filter.commodityId, filter.sortBy, filter.state, filter.variant, filter.market))
    }

    @Test
    fun qcCommodityStandardAndBusinessUnitRoundTripAndClear() = runBlocking {
        tag.clearSession()
        tag.saveCommodityAndStandards("c-1", "v-1", "Rice", "Chawal", "Basmati", "Basmati-t", 250f, "qs-1", "Grade A")
        assertEquals(QcCommodityAndStandardPreference("c-1", "v-1", "Rice", "Chawal", "Basmati", "Basmati-t", 250f, "qs-1", "Grade A"),
            tag.getQcPreferences().first())
        tag.updateBusinessUnitPreference("bu-1", "Unit 1", "12.5", "77.1")
        assertEquals(QcBusinessUnitPreferences("bu-1", "Unit 1", "12.5", "77.1"), tag.getBusinessUnit().first())
        tag.clearBusinessUnit()
        // clearBusinessUnit empties the unit id, but the QC commodity saved earlier is untouched.
        assertEquals("", tag.getBusinessUnit().first().businessUnitId)
        assertEquals("c-1", tag.getQcPreferences().first().commodityId)
    }

    @Test
    fun staffNameComesFromTheSavedUserAndClearedBusinessDetailsLeaveOtherValues() = runBlocking {
        tag.clearSession()
        tag.saveUserDetails("u-1", "Asha", "", "a@x.in", null, "999", false, true, "b-1", true, false, true)
        // Staff preferences take the first name and the empty last name from the saved user
        // details.
        assertEquals(StaffPreferences("Asha", ""), tag.staffPreferencesFlow().first())
        tag.saveBusinessDetails("", "", "", "", "", "")
        tag.saveBusinessInfo("", "", "", "", "")
        // Saving blank business details and info leaves the saved user id in place.
        assertEquals("u-1", tag.getUserId().first())
    }
}
