/*
 * Sends the navigation arguments ActionNextQc builds for the next step through
 * QualityTypeFragmentArgs.fromBundle and compares what comes back. Because assertEquals checks a
 * fresh MarketEMD(3100), equality must be by value. The second test deletes the "marketEMD" entry
 * and expects fromBundle to reject the bundle with IllegalArgumentException.
 */
package com.sybelix.trading.ui.selloffer

import com.sybelix.trading.business.domain.model.selloffer.CreateSellOfferRequest
import com.sybelix.trading.business.domain.model.selloffer.RequestLocation
import com.sybelix.trading.business.domain.model.selloffer.RequestPackagingType
import com.sybelix.trading.business.domain.model.torneto.MarketEMD
import com.sybelix.trading.ui.selloffer.commoditydetails.ActionNextQc
import com.sybelix.trading.ui.selloffer.qualityType.QualityTypeFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sell offer steps hand the offer on: what the commodity step sends, the quality step reads back. */
@RunWith(RobolectricTestRunner::class)
class SellOfferStepArgsTest {

    /**
     * One fixed offer is shared by both tests, and its values only need to come back unchanged.
     */
    private val offer = CreateSellOfferRequest(
        null, "B1", "C1", "V1", "Basmati", "Rice", "Clean lot", listOf("img1"), "", true,
        RequestLocation("Line 1", null, "Area", "Karnal", null, 132001, "Haryana"),
        "Quintal", "Karnal mandi", RequestPackagingType("Bag", 50, "Kg", "Net"), 3200.0, emptyList(), "", 40
    )

    @Test
    fun commodityStepArgumentsReachTheQualityStep() {
        // The last two arguments are null, so modSellData is expected to read back as null.
        val bundle = ActionNextQc(offer, MarketEMD(3100), null, null).arguments
        val args = QualityTypeFragmentArgs.fromBundle(bundle)
        assertEquals(offer, args.sellData)
        assertEquals(MarketEMD(3100), args.marketEMD)
        assertNull(args.modSellData)
    }

    @Test(expected = IllegalArgumentException::class)
    fun theQualityStepRefusesAnOfferWithoutItsMarketPrice() {
        val bundle = ActionNextQc(offer, MarketEMD(3100), null, null).arguments
        // Safe Args keys each bundle entry by its argument name, so removing "marketEMD" removes
        // that argument.
        bundle.remove("marketEMD")
        QualityTypeFragmentArgs.fromBundle(bundle)
    }
}
