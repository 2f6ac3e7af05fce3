/*
 * Starts the listing's cart, payment and order screens with the extras their callers send and
 * checks their first reactions: a toast when the request fails, the initial visibility of the
 * indicator, the grand total shown for a success state pushed into the view model, and the toast
 * on an empty form. awaitToast waits on the latest Robolectric toast, so ShadowToast.reset() must
 * run before each screen when several start in one test.
 */
package com.sybelix.listing.ui

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.listing.R
import com.sybelix.listing.ui.checkedOutCart.purchaseOrder.PurchaseOrderActivity
import com.sybelix.listing.ui.checkedOutCart.salesOrder.SalesOrderActivity
import com.sybelix.listing.ui.checkedOutCart.salesOrder.SalesOrderViewModel
import com.sybelix.listing.ui.myCart.MyCartActivity
import com.sybelix.listing.ui.myCart.paymentDetails.RTGSPaymentActivity
import com.sybelix.listing.ui.purchaseOrderDetails.PurchaseOrderDetailsActivity
import com.sybelix.listing.ui.salesOrderDetails.SalesOrderDetailsActivity
import com.sybelix.listing.ui.sellerPayEmd.SellerEMDActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sales2.CartDetailsModel
import sales2.CheckoutSalesModel
import state.SuccessState

/** Cart, payment and order screens start through the app's graph with the extras their callers send. */
@RunWith(RobolectricTestRunner::class)
class ListingOrderScreensTest {

    /** Waits for the toast a screen shows when its request to the (unreachable) example host fails. */
    private fun awaitToast(): String? {
        // Returns the latest toast's text, or null if none had appeared when settle returned.
        settle { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun cartEmdAndOrderDetailsReportTheMissingConnection() {
        // Each lambda starts one screen with the extras it needs; the toast is reset before each,
        // so only that screen's toast is awaited.
        listOf(
            { assertFalse(startScreen(MyCartActivity::class.java).isFinishing) },
            { assertFalse(startScreen(SellerEMDActivity::class.java) { putExtra("_id", "q1") }.isFinishing) },
            { assertFalse(startScreen(PurchaseOrderDetailsActivity::class.java) { putExtra("_id", "o1") }.isFinishing) },
            { assertFalse(startScreen(SalesOrderDetailsActivity::class.java) { putExtra("_id", "o1") }.isFinishing) },
        ).forEach { open ->
            ShadowToast.reset()
            open()
            assertEquals("No Internet Connection", awaitToast())
        }
    }

    @Test
    fun purchaseOrderReportsItsFailedRequest() {
        val activity = startScreen(PurchaseOrderActivity::class.java) { putExtra("orderId", "o1") }.also { assertFalse(it.isFinishing) }
        // The failure message comes from the listing's string resource, not a fixed text.
        assertEquals(activity.getString(R.string.text_something_went_wrong), awaitToast())
    }

    @Test
    fun salesOrderStartsWithItsIndicatorHidden() {
        val activity = startScreen(SalesOrderActivity::class.java) { putExtra("orderId", "o1") }.also { assertFalse(it.isFinishing) }
        assertEquals(android.view.View.INVISIBLE, activity.binding.progressIndicator.visibility)
    }

    @Test
    fun salesOrderGrandTotalShowsTheOrderTotalWithFeeAndTax() {
        val activity = startScreen(SalesOrderActivity::class.java) { putExtra("orderId", "o1") }.also { assertFalse(it.isFinishing) }
        // The screen's own request is left to fail first; the success state below is then set on
        // the same view model instance, since ViewModelProvider on the activity returns the one it
        // already holds.
        awaitToast()
        // The last amount, 241.0, equals 200.0 + 5.0 + 36.0 from the amounts before it, and the
        // order below carries the same 241.0.
        val cart = CartDetailsModel(18.0, 3, "Pune", "Rice", "100", "2", 5.0, 200.0, 36.0, 241.0)
        ViewModelProvider(activity)[SalesOrderViewModel::class.java].state.value =
            SuccessState(CheckoutSalesModel("o1", "Billing", "Mill", cart, "Delivery", "2024-01-05T10:00:00.000Z", null, "Placed", 241.0))
        // Idling the main looper lets the screen observe the new state before the text is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The total shows with two decimals and no space after the rupee sign.
        assertEquals("₹241.00", activity.binding.itemEightText.text.toString())
    }

    @Test
    fun rtgsPaymentRefusesAnEmptyForm() {
        val activity = startScreen(RTGSPaymentActivity::class.java) { putExtra("INVOICEID", "inv1").putExtra("TRANSACTIONTYPE", "ORDER") }.also { assertFalse(it.isFinishing) }
        // Submitting with nothing filled in must show the empty-fields toast.
        activity.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.error_check_fields_empty)))
    }
}
