/*
 * Provides aSellOffer, a SellOfferListData fixture that TradingMainNavigationTest also uses. The
 * test opens MarketSellOfferDetails with that offer as the "SellOfferList" extra and checks that
 * the screen's label joins the commodity and variant names. It then clicks the initiate-trade
 * button and drains the main looper so the navigation controller's new destination can be read.
 */
package com.sybelix.trading

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.trading.business.domain.model.sellOfferList.Location
import com.sybelix.trading.business.domain.model.sellOfferList.PackagingType
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.ui.marketSellOfferDetails.MarketSellOfferDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A wheat sell offer of "Company", as the offer lists hand it to the offer screens. */
internal fun aSellOffer() = SellOfferListData(
    "U1", 0, "S1", null, "BU1", "C1", "V1", "Variety", "Wheat", "2024-01-01T00:00:00.000Z", "",
    emptyList(), emptyList(), true, true, false, false,
    Location("Line 1", "Line 2", "Area", "City", "Landmark", 500001, "State", null), 1, "Quintal", "Market",
    PackagingType("Bag", 50, "kg", "Net"), 2000.0, emptyList(), null, 10, null, 10, 0, "SELL",
    "2024-01-01T00:00:00.000Z", "U1", "Company", "Author", 20000.0, null
)

/** Trading screens brought in from pending. */
@RunWith(RobolectricTestRunner::class)
class MarketSellOfferTest {

    @Test
    fun aBuyerOpensAMarketSellOfferAndGoesOnToChooseABid() {
        val offer = aSellOffer()
        // Three extras go with the launch: the offer, "Status" set to "SellOffer", and an empty
        // "tradeRequestId".
        val screen = startScreen(MarketSellOfferDetails::class.java) {
            putExtra("SellOfferList", offer); putExtra("Status", "SellOffer"); putExtra("tradeRequestId", "")
        }
        // "Wheat - Variety" joins the fixture's commodity name "Wheat" and variant name "Variety"
        // with " - ".
        assertEquals("Wheat - Variety", screen.findViewById<TextView>(R.id.label_tv).text.toString())
        screen.findViewById<View>(R.id.btn_initiate_trade).performClick()
        // Navigation is posted to the main looper. Without idling, currentDestination may not yet
        // be chooseBidFragment.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.chooseBidFragment, screen.navController.currentDestination?.id)
    }
}
