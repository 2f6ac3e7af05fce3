package com.sybelix.qc.ui.businessUnits

import android.content.Intent
import android.os.Looper
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitActivity
import com.sybelix.qc.ui.addBusinessUnitDetails.AddBusinessUnitDetailsActivity
import com.sybelix.qc.ui.addClientDetails.AddClientDetailsActivity
import com.sybelix.qc.ui.addLocation.AddLocationActivity
import com.sybelix.qc.ui.businessUnitDetails.BusinessUnitDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The business unit screens of the QC module start with the extras their callers pass. */
@RunWith(RobolectricTestRunner::class)
class BusinessUnitScreensTest {

    private fun intent(cls: Class<*>) = Intent(RuntimeEnvironment.getApplication(), cls)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun unitDetailsStartForAUnitId() {
        val activity = Robolectric.buildActivity(
            BusinessUnitDetailsActivity::class.java,
            intent(BusinessUnitDetailsActivity::class.java).putExtra("UNIT_ID", "unit-1")
        ).setup().get()
        idle()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun addLocationStarts() {
        val activity = Robolectric.buildActivity(AddLocationActivity::class.java, intent(AddLocationActivity::class.java)).setup().get()
        idle()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun clientAndUnitDetailsStartForAnInspection() {
        val inspection = QcInspection(businessId = "b-1")
        val client = Robolectric.buildActivity(
            AddClientDetailsActivity::class.java,
            intent(AddClientDetailsActivity::class.java).putExtra("QC_INSPECTION", inspection)
        ).setup().get()
        idle()
        assertFalse(client.isFinishing)
        val unit = Robolectric.buildActivity(
            AddBusinessUnitDetailsActivity::class.java,
            intent(AddBusinessUnitDetailsActivity::class.java).putExtra("QC_INSPECTION", inspection)
        ).setup().get()
        idle()
        assertFalse(unit.isFinishing)
    }
}
