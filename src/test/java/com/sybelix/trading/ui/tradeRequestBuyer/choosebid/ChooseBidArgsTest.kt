/*
 * Packs a SellOfferListData with the InitiateBuyToChooseBidDirections action and reads it back
 * with BuyRequestChooseBidFragmentArgs.fromBundle, comparing by equality. The second test shows
 * the offer argument is optional: an empty Bundle yields null instead of an exception.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.choosebid

import android.os.Bundle
import com.sybelix.trading.business.domain.model.sellOfferList.Location
import com.sybelix.trading.business.domain.model.sellOfferList.PackagingType
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails.InitiateBuyToChooseBidDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sell offer's detail screen hands the offer to the choose-bid screen, which reads it back. */
@RunWith(RobolectricTestRunner::class)
class ChooseBidArgsTest {

    /**
     * The fixture fills every constructor slot in order, and it only needs to survive the bundle
     * unchanged.
     */
    private val offer = SellOfferListData(
        "SO-1", 0, "o1", null, "B1", "C1", "V1", "Basmati", "Rice", "2024-01-05T10:00:00Z", "Clean lot",
        listOf("img1"), emptyList(), true, true, false, false,
        Location("Line 1", "", "Area", "Karnal", "", 132001, "Haryana", null),
        10, "Quintal", "Karnal mandi", PackagingType("Bag", 50, "Kg", "Net"), 3200.0, emptyList(), null,
        40, null, 40, 0, "Sell", "2024-01-05T10:00:00Z", "U1", "Agro Co", null, 128000.0, null
    )

    @Test
    fun theChosenOfferReachesTheChooseBidScreen() {
        // The action's arguments bundle is the one navigation would hand to the choose-bid
        // fragment.
        val args = BuyRequestChooseBidFragmentArgs.fromBundle(InitiateBuyToChooseBidDirections(offer).arguments)
        assertEquals(offer, args.sellOfferData)
    }

    @Test
    fun aBundleWithoutTheOfferGivesNoOffer() {
        // A plain Bundle with no entries stands for opening the screen without an offer.
        assertNull(BuyRequestChooseBidFragmentArgs.fromBundle(Bundle()).sellOfferData)
    }
}
