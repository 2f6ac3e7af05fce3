/*
 * Writes a fully populated ViewSentTradeRequestDataDomain to a Parcel and reads it back through
 * its companion's createFromParcel, expecting an equal object. The nested ToDataTradeLeadIdData
 * holds null fields, a list containing null, an ArrayList of QcParam and nested PackagingType and
 * Location values. Each of these nested write and read paths therefore runs once.
 */
package com.sybelix.trading.business.domain.model.viewTradeRequest

import android.os.Parcel
import com.sybelix.trading.business.domain.model.bidSentDetails.ShipmentPlan
import com.sybelix.trading.business.domain.model.sellOfferList.Location
import com.sybelix.trading.business.domain.model.sellOfferList.PackagingType
import com.sybelix.trading.business.domain.model.sellOfferList.QcParam
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A sent trade request handed between screens comes back field for field from its parcel. */
@RunWith(RobolectricTestRunner::class)
class ViewSentTradeRequestDataDomainTest {

    @Test
    fun parcelReadsEveryFieldBackInTheOrderItWasWritten() {
        val lead = ToDataTradeLeadIdData(
            "L1", "U-L1", "Wheat", "Durum", "V1", "C1", "sell", "good grain", listOf("i.png"), listOf(null),
            arrayListOf(QcParam("12", "M1", "Moisture", "max", "14")), "qtl", 2100.0, null,
            PackagingType("bag", 50, "kg", "net"), Location("a1", "a2", "area", "city", "lm", 411001, "MH", null),
            100, 60, "Pune", "B1", true, 210000.0, "owner", "Acme", 0, false, null
        )
        val request = ViewSentTradeRequestDataDomain(
            "T1", "U-T1", 40, 2050.5, listOf(ShipmentPlan(1, "Week", 2, 40)), "qtl", 82020.0, lead,
            "F1", "out", "Pending", "Created", "From Co", "To Co", true, "c-at", "u-at", 3, "trade"
        )
        val parcel = Parcel.obtain()
        request.writeToParcel(parcel, 0)
        // Rewinding to 0 is needed; without it, reading would start at the end of the written
        // data.
        parcel.setDataPosition(0)

        // Equality covers the nested lead and the shipment plan, so a field read out of order
        // anywhere in the tree fails here.
        assertEquals(request, ViewSentTradeRequestDataDomain.createFromParcel(parcel))
        parcel.recycle()
    }
}
