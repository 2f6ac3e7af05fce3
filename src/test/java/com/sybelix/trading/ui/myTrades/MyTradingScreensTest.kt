/*
 * Starts each trading detail, trade and wallet activity under Robolectric with the extras the test
 * gives it, and checks that none finishes itself on start. Some tests go further: they check the
 * received-request screen's start destination and its wallet dialog, the seller tab count, the
 * tabs' trade id after recreation, and the bank text on the add-money screen. Recreated screens
 * are found again through OpenScreens after settle, since recreate gives a new activity instance.
 */
package com.sybelix.trading.ui.myTrades

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.sybelix.common.ui.activities.OpenScreens
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.trading.business.domain.model.fetchWallet.WalletBankAccount
import com.sybelix.trading.ui.myTorneToDetail.BidDetailsActivity
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.BidRecieveRequestDetailedActivity
import com.sybelix.trading.ui.mySellOfferDetail.OfferDetailsActivity
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.RecieveRequestDetailedActivity
import com.sybelix.trading.ui.myTrades.buyer.BuyerDetailedActivity
import com.sybelix.trading.ui.myTrades.buyer.shipments.BuyerShipmentFragment
import com.sybelix.trading.ui.myTrades.buyer.tradeStatus.TradeStatusEMDPayment
import com.sybelix.trading.ui.myTrades.buyer.tradeStatus.TradeStatusFragment
import com.sybelix.trading.ui.myTrades.buyer.transactions.TransactionsFragment
import com.sybelix.trading.ui.myTrades.seller.SellerTradeDetailActivity
import com.sybelix.trading.ui.myTrades.seller.shipment.ShipmentListFragment
import com.sybelix.trading.ui.myTrades.seller.tradeStatus.SellerTradeStatusFragment
import com.sybelix.trading.ui.myTrades.seller.transaction.SellerTransactionFragment
import com.sybelix.trading.ui.wallet.walletDetails.AddMoneyActivity
import com.sybelix.trading.ui.wallet.walletDetails.WithdrawMoneyActivity
import com.sybelix.trading.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The trading detail screens that the app's lists open start through the component graph. */
@RunWith(RobolectricTestRunner::class)
class MyTradingScreensTest {

    @Test
    fun mySellOfferAndTorneToDetailsStart() {
        // isFinishing being false means the activity did not finish itself while starting with
        // these extras.
        assertFalse(startScreen(OfferDetailsActivity::class.java) { putExtra("TradeRequestId", "T1") }.isFinishing)
        assertFalse(startScreen(BidDetailsActivity::class.java) { putExtra("TradeRequestId", "T1") }.isFinishing)
        val received = startScreen(RecieveRequestDetailedActivity::class.java) { putExtra("TradeRequestId", "T1").putExtra("DraftStatus", "false") }.also { assertFalse(it.isFinishing) }
        // Given these extras, the nav controller must start at receivedRequestDetailsBidFragment.
        assertEquals(R.id.receivedRequestDetailsBidFragment, received.navController.currentDestination!!.id)
        assertFalse(startScreen(BidRecieveRequestDetailedActivity::class.java) { putExtra("TradeRequestId", "T1").putExtra("DraftStatus", "false") }.isFinishing)
    }

    @Test
    fun theReceivedRequestEmdWalletIconOpensThePayFromWalletDialog() {
        val received = startScreen(RecieveRequestDetailedActivity::class.java) { putExtra("TradeRequestId", "T1").putExtra("DraftStatus", "false") }
        // Navigates straight to the EMD destination with its arguments in a bundle: 1290 required
        // and nothing paid, both given as floats.
        received.navController.navigate(R.id.action_receivedRequestDetailsBidFragment_to_receivedRequestOfferEmd, bundleOf(
            "emdRequired" to 1290f, "amountPaid" to 0f, "emdValue" to "10", "treadrequestId" to "T1", "status" to "Insufficient EMD", "totradeLeadId" to "L1"))
        shadowOf(Looper.getMainLooper()).idle()
        // After the EMD fragment is laid out by idling the looper, clicking the wallet button must
        // show a dialog; ShadowDialog returns the latest one created.
        received.findViewById<View>(R.id.btn_use_wallet).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun myTradesBuyerAndSellerDetailsStart() {
        assertFalse(startScreen(BuyerDetailedActivity::class.java) { putExtra("TradeLeadId", "L1").putExtra("tab1", "0").putExtra("tradeTypeStatus", "") }.isFinishing)
        val seller = startScreen(SellerTradeDetailActivity::class.java) { putExtra("TradeLeadId", "L1").putExtra("tab1", "0") }.also { assertFalse(it.isFinishing) }
        // The seller trade screen must build three tabs for this trade id.
        assertEquals(3, seller.binding.tabLayout.tabCount)
        assertFalse(startScreen(TradeStatusEMDPayment::class.java) { putExtra("tradeRequestId", "T1").putExtra("helplineNumber", "100") }.isFinishing)
    }

    @Test
    fun myTradesBuyerAndSellerTabsComeBackWithTheirTradeWhenTheScreenTurns() {
        val buyer = startScreen(BuyerDetailedActivity::class.java) { putExtra("TradeLeadId", "L1").putExtra("tab1", "0").putExtra("tradeTypeStatus", "") }
        // Each page is visited and the looper idled so its fragment exists before recreate.
        listOf(1, 2).forEach { buyer.findViewById<ViewPager2>(R.id.viewPager2).currentItem = it; shadowOf(Looper.getMainLooper()).idle() }
        buyer.recreate()
        settle()
        val buyerTabs = OpenScreens.screens.filterIsInstance<BuyerDetailedActivity>().last().supportFragmentManager.fragments
        // After recreation, each restored fragment must still hold trade id L1.
        assertEquals("L1", buyerTabs.filterIsInstance<TradeStatusFragment>().single().tradeId)
        assertEquals("L1", buyerTabs.filterIsInstance<BuyerShipmentFragment>().single().tradeId)
        assertTrue(buyerTabs.any { it is TransactionsFragment })
        val seller = startScreen(SellerTradeDetailActivity::class.java) { putExtra("TradeLeadId", "L1").putExtra("tab1", "0") }
        // Here only the third page is selected, with no idling, before recreate.
        seller.binding.viewPager.currentItem = 2
        seller.recreate()
        settle()
        val sellerTabs = OpenScreens.screens.filterIsInstance<SellerTradeDetailActivity>().last().supportFragmentManager.fragments
        assertEquals("L1", sellerTabs.filterIsInstance<ShipmentListFragment>().single().tradeId)
        assertTrue(sellerTabs.any { it is SellerTradeStatusFragment } && sellerTabs.any { it is SellerTransactionFragment })
    }

    @Test
    fun walletAddAndWithdrawMoneyStart() {
        val addMoney = startScreen(AddMoneyActivity::class.java) {
            putExtra("BankName", WalletBankAccount("Holder", "Bank", "Branch", "0001", "IFSC0", "Town", "B1")) }
        // The label lists bank name, holder, account number and IFSC, one per line, taken from the
        // account's second, first, fourth and fifth values. The branch, the town and the last
        // value are not shown.
        assertEquals("Bank\nHolder\n0001\nIFSC0", addMoney.binding.amountTransferTv.text.toString())
        // The withdraw screen starts with no extras at all.
        assertFalse(startScreen(WithdrawMoneyActivity::class.java).isFinishing)
    }
}
