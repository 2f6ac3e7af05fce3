package com.sybelix.listing.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.sybelix.listing.R
import com.sybelix.listing.ui.checkedOutCart.purchaseOrder.PurchaseOrderActivity
import com.sybelix.listing.ui.checkedOutCart.salesOrder.SalesOrderActivity
import com.sybelix.listing.ui.myCart.MyCartActivity
import com.sybelix.listing.ui.myCart.paymentDetails.RTGSPaymentActivity
import com.sybelix.listing.ui.purchaseOrderDetails.PurchaseOrderDetailsActivity
import com.sybelix.listing.ui.salesOrderDetails.SalesOrderDetailsActivity
import com.sybelix.listing.ui.sellerPayEmd.SellerEMDActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Cart, payment and order screens start through the app's graph with the extras their callers send. */
@RunWith(RobolectricTestRunner::class)
class ListingOrderScreensTest {

    private fun <T : Activity> start(cls: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        extras.forEach { intent.putExtra(it.first, it.second) }
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        return activity
    }

    /** Waits for the toast a screen shows when its request to the (unreachable) example host fails. */
    private fun awaitToast(): String? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun cartEmdAndOrderDetailsReportTheMissingConnection() {
        listOf(
            { start(MyCartActivity::class.java) },
            { start(SellerEMDActivity::class.java, "_id" to "q1") },
            { start(PurchaseOrderDetailsActivity::class.java, "_id" to "o1") },
            { start(SalesOrderDetailsActivity::class.java, "_id" to "o1") },
        ).forEach { open ->
            ShadowToast.reset()
            open()
            assertEquals("No Internet Connection", awaitToast())
        }
    }

    @Test
    fun purchaseOrderReportsItsFailedRequest() {
        val activity = start(PurchaseOrderActivity::class.java, "orderId" to "o1")
        assertEquals(activity.getString(R.string.text_something_went_wrong), awaitToast())
    }

    @Test
    fun salesOrderStartsWithItsIndicatorHidden() {
        val activity = start(SalesOrderActivity::class.java, "orderId" to "o1")
        assertEquals(android.view.View.INVISIBLE, activity.binding.progressIndicator.visibility)
    }

    @Test
    fun rtgsPaymentRefusesAnEmptyForm() {
        val activity = start(RTGSPaymentActivity::class.java, "INVOICEID" to "inv1", "TRANSACTIONTYPE" to "ORDER")
        activity.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.error_check_fields_empty), ShadowToast.getTextOfLatestToast())
    }
}
