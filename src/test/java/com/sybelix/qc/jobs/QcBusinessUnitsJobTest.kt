package com.sybelix.qc.jobs

import android.view.View
import android.widget.TextView
import backend.str
import com.sybelix.common.ui.activities.settle
import com.sybelix.qc.HostGeocoder
import com.sybelix.qc.HostLocation
import com.sybelix.qc.HostMap
import com.sybelix.qc.R
import com.sybelix.qc.back
import com.sybelix.qc.follow
import com.sybelix.qc.hostLocation
import com.sybelix.qc.openQc
import com.sybelix.qc.returnResult
import com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitActivity
import com.sybelix.qc.ui.addLocation.AddLocationActivity
import com.sybelix.qc.ui.businessUnitDetails.BusinessUnitDetailsActivity
import com.sybelix.qc.ui.businessUnits.BusinessUnitsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 27: business units: add one at the place picked on the map, see it listed, open its details. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostLocation::class, HostGeocoder::class, HostMap::class], instrumentedPackages = ["com.google.android.gms.location", "com.google.android.gms.maps"])
class QcBusinessUnitsJobTest {

    @Test
    fun addAUnitAtItsLocationThenListAndOpenIt() {
        val qc = openQc()
        hostLocation()
        qc.main.binding.navViewQc.menu.performIdentifierAction(R.id.nav_qc_business_units, 0)
        val units = follow(BusinessUnitsActivity::class.java)
        units.binding.btnAddBusinessUnit.performClick()
        val add = follow(AddBusinessUnitActivity::class.java)
        add.binding.inputName.setText("Indore Yard")
        add.binding.inputUnitCode.setText("WH-01")
        add.binding.btnAddLocation.performClick()
        val location = follow(AddLocationActivity::class.java)
        location.binding.btnAddLocation.performClick()
        returnResult(location, add)
        assertEquals("Siyaganj,\n12 Mandi Road, Indore,\nIndore,Madhya Pradesh - 452001", add.binding.inputContactAddress.text.toString())
        add.binding.btnAddBusinessUnit.performClick()
        settle { ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButton).performClick()
        settle { add.isFinishing }
        val unit = qc.store.where("businessUnits") { it.str("businessId") == qc.business.str("_id") }.single()
        assertEquals("WH-01", unit.str("businessUnitCode"))
        assertEquals("22.7196", unit.getAsJsonArray("location")[0].asJsonObject.str("lat"))

        back(units)
        val row = units.binding.recyclerViewBusinessUnit.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Indore Yard", row.findViewById<TextView>(R.id.txt_unit_name).text)
        row.performClick()
        val details = follow(BusinessUnitDetailsActivity::class.java)
        settle { details.binding.textFifth.text == "Indore Yard" }
        assertEquals("Code : WH-01", details.binding.textField.text)
        assertEquals("Active", details.binding.primaryButton.text)
    }
}
