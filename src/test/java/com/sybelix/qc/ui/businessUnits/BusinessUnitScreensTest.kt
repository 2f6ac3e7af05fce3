/*
 * Starts each business unit screen of the QC module with the extra its callers pass and checks
 * that the screen is not finishing after start-up. The location screen is also handed a chosen
 * place before any device location arrives. The client and unit detail forms share one inspection
 * object.
 */
package com.sybelix.qc.ui.businessUnits

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.qc.R
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import com.sybelix.qc.ui.addBusinessUnitDetails.AddBusinessUnitDetailsActivity
import com.sybelix.qc.ui.addClientDetails.AddClientDetailsActivity
import com.sybelix.qc.ui.addLocation.AddLocationActivity
import com.sybelix.qc.ui.businessUnitDetails.BusinessUnitDetailsActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The business unit screens of the QC module start with the extras their callers pass. */
@RunWith(RobolectricTestRunner::class)
class BusinessUnitScreensTest {

    @Test
    fun unitDetailsStartForAUnitId() {
        // The unit id travels as the UNIT_ID string extra.
        assertFalse(startScreen(BusinessUnitDetailsActivity::class.java) { putExtra("UNIT_ID", "unit-1") }.isFinishing)
    }

    @Test
    fun addLocationStarts() {
        // Starts without any extras.
        assertFalse(startScreen(AddLocationActivity::class.java).isFinishing)
    }

    @Test
    fun aCityChosenBeforeTheLocationArrivesLeavesTheScreenOpen() {
        val location = startScreen(AddLocationActivity::class.java)
        // The search box is the Places autocomplete fragment hosted in the screen's layout.
        val search = location.supportFragmentManager.findFragmentById(R.id.place_autocomplete_fragment) as AutocompleteSupportFragment
        // Calls the selection listener directly with a place holding only a display name and
        // coordinates. The !! fails the test if the screen never registered a listener.
        search.placeSelectionListener!!.onPlaceSelected(Place.builder().setDisplayName("Bhopal").setLocation(LatLng(23.2599, 77.4126)).build())
        // Choosing a place before the device location arrives must not close the screen.
        assertFalse(location.isFinishing)
    }

    @Test
    fun clientAndUnitDetailsStartForAnInspection() {
        // Only businessId is set; every other inspection field keeps its default.
        val inspection = QcInspection(businessId = "b-1")
        // Both screens take the same inspection under the QC_INSPECTION extra.
        assertFalse(startScreen(AddClientDetailsActivity::class.java) { putExtra("QC_INSPECTION", inspection) }.isFinishing)
        assertFalse(startScreen(AddBusinessUnitDetailsActivity::class.java) { putExtra("QC_INSPECTION", inspection) }.isFinishing)
    }
}
