/*
 * Round-trips trade parcelables through an Android Parcel under Robolectric and compares each
 * result with its original by equals. A creator that reads a field in a different order or type
 * from what writeToParcel wrote fails the comparison.
 */
package com.sybelix.trading.business.domain.model.myTrade

import android.os.Parcel
import android.os.Parcelable
import com.sybelix.trading.business.domain.model.myTrade.buy.Records
import com.sybelix.trading.business.domain.model.myTrade.sell.SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Trade rows and addresses travel between screens as parcels: each creator must read what writeToParcel wrote. */
@RunWith(RobolectricTestRunner::class)
class TradeParcelTest {

    /**
     * Writes the value, then rewinds to position 0 so the creator reads from the start of the data
     * instead of its end, and rebuilds the object. The parcel is recycled in finally, even when
     * reading throws.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun aBuyerTradeRowComesBackWithItsAmountsAndQuantity() {
        // Doubles, an Int quantity and strings are mixed, so reading in the wrong order changes
        // values rather than going unnoticed.
        val row = Records("T-1", "trade1", 1250.5, "Pune", "Nashik", "Onion", "Red", "Seller Co", "Buyer Co",
            24.5, 12250.0, 500, "kg", "2026-12-01", "Pending", "#FFAA00")
        assertEquals(row, roundTrip(row, Records.CREATOR))
    }

    @Test
    fun aBillingAddressKeepsItsPincodeAndAMissingDistrict() {
        // The last argument is null, so the creator must handle an absent value as well as the Int
        // pincode 411037.
        val address = SBuyerDetails.BillingAddress("a1", "Plot 4", "Market Yard", "Gultekdi", "Pune", "Near gate", 411037, "Maharashtra", null)
        assertEquals(address, roundTrip(address, SBuyerDetails.BillingAddress.CREATOR))
        val buyerParam = SBuyerDetails.QcDetailsBuyer("10", "m1", "Moisture", "max", "14")
        assertEquals(buyerParam, roundTrip(buyerParam, SBuyerDetails.QcDetailsBuyer.CREATOR))
    }
}
