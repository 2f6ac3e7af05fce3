package com.sybelix.trading.ui.myTrades

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.sybelix.trading.business.domain.model.fetchWallet.WalletBankAccount
import com.sybelix.trading.ui.myTorneToDetail.BidDetailsActivity
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.BidRecieveRequestDetailedActivity
import com.sybelix.trading.ui.mySellOfferDetail.OfferDetailsActivity
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.RecieveRequestDetailedActivity
import com.sybelix.trading.ui.myTrades.buyer.BuyerDetailedActivity
import com.sybelix.trading.ui.myTrades.buyer.tradeStatus.TradeStatusEMDPayment
import com.sybelix.trading.ui.myTrades.seller.SellerTradeDetailActivity
import com.sybelix.trading.ui.wallet.walletDetails.AddMoneyActivity
import com.sybelix.trading.ui.wallet.walletDetails.WithdrawMoneyActivity
import com.sybelix.trading.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The trading detail screens that the app's lists open start through the component graph. */
@RunWith(RobolectricTestRunner::class)
class MyTradingScreensTest {

    private fun <T : Activity> start(cls: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        extras.forEach { intent.putExtra(it.first, it.second) }
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        return activity
    }

    @Test
    fun mySellOfferAndTorneToDetailsStart() {
        start(OfferDetailsActivity::class.java, "TradeRequestId" to "T1")
        start(BidDetailsActivity::class.java, "TradeRequestId" to "T1")
        val received = start(RecieveRequestDetailedActivity::class.java, "TradeRequestId" to "T1", "DraftStatus" to "false")
        assertEquals(R.id.receivedRequestDetailsBidFragment, received.navController.currentDestination!!.id)
        start(BidRecieveRequestDetailedActivity::class.java, "TradeRequestId" to "T1", "DraftStatus" to "false")
    }

    @Test
    fun myTradesBuyerAndSellerDetailsStart() {
        start(BuyerDetailedActivity::class.java, "TradeLeadId" to "L1", "tab1" to "0", "tradeTypeStatus" to "")
        val seller = start(SellerTradeDetailActivity::class.java, "TradeLeadId" to "L1", "tab1" to "0")
        assertEquals(3, seller.binding.tabLayout.tabCount)
        start(TradeStatusEMDPayment::class.java, "tradeRequestId" to "T1", "helplineNumber" to "100")
    }

    @Test
    fun walletAddAndWithdrawMoneyStart() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddMoneyActivity::class.java)
            .putExtra("BankName", WalletBankAccount("Holder", "Bank", "Branch", "0001", "IFSC0", "Town", "B1"))
        val addMoney = Robolectric.buildActivity(AddMoneyActivity::class.java, intent).setup().get()
        assertEquals("Bank\nHolder\n0001\nIFSC0", addMoney.binding.amountTransferTv.text.toString())
        start(WithdrawMoneyActivity::class.java)
    }
}
