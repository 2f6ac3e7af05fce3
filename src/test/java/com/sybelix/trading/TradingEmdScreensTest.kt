/*
 * Launches each EMD transaction activity with a trade lead id and an amount, settles, and reads
 * the fragment its nav host shows through `shown`. The bid activity's payment fragment is checked
 * for the amount formatted in rupees and for the toast shown when the reference is blank. The sell
 * offer activity is only checked for which fragment it opens first.
 */
package com.sybelix.trading

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.trading.ui.emdTransaction.SellOfferEMDTransactionActivity
import com.sybelix.trading.ui.emdTransaction.TorneToEMDTransaction
import com.sybelix.trading.ui.emdTransaction.emdpayment.EMDPaymentTransactionFragment
import com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment.SellMakePaymentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The EMD payment screens the two EMD transaction activities open through their graphs. */
@RunWith(RobolectricTestRunner::class)
class TradingEmdScreensTest {

    /**
     * !! fails the test if no fragment sits in the host container. The result is null while the
     * host has no primary navigation fragment.
     */
    private fun shown(activity: FragmentActivity, host: Int): Fragment? =
        activity.supportFragmentManager.findFragmentById(host)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun bidEmdPaymentShowsTheAmountAndAsksForAReference() {
        val activity = startScreen(TorneToEMDTransaction::class.java) {
            putExtra("TradeLeadId", "T1")
            putExtra("EMDAmount", 1500.0)
        }
        settle()
        val fragment = shown(activity, R.id.nav_buy_bid_emd) as EMDPaymentTransactionFragment
        // The expected text comes from the same CommonUtils.formatRupees call, so the check
        // follows that formatting rather than a fixed string.
        assertEquals(CommonUtils.formatRupees(1500.0), fragment.binding.inputAmountToPay.text.toString())
        // A whitespace-only reference is expected to count as missing, so Done shows the error
        // toast.
        fragment.binding.inputPaymentReference.setText("  ")
        fragment.binding.btnDone.performClick()
        // ShadowToast returns the text of the last toast Robolectric recorded.
        assertEquals(activity.getString(R.string.emdPaymentReferenceErrorToast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sellOfferEmdActivityOpensTheMakePaymentStep() {
        val activity = startScreen(SellOfferEMDTransactionActivity::class.java) {
            putExtra("TradeLeadId", "S1")
            putExtra("EMDAmount", 800.0)
        }
        settle()
        assertTrue(shown(activity, R.id.nav_sell_offer_emd) is SellMakePaymentFragment)
    }
}
