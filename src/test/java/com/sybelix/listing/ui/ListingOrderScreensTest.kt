package com.sybelix.listing.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.sybelix.listing.ui.checkedOutCart.purchaseOrder.PurchaseOrderActivity
import com.sybelix.listing.ui.checkedOutCart.salesOrder.SalesOrderActivity
import com.sybelix.listing.ui.myCart.MyCartActivity
import com.sybelix.listing.ui.myCart.paymentDetails.RTGSPaymentActivity
import com.sybelix.listing.ui.purchaseOrderDetails.PurchaseOrderDetailsActivity
import com.sybelix.listing.ui.salesOrderDetails.SalesOrderDetailsActivity
import com.sybelix.listing.ui.sellerPayEmd.SellerEMDActivity
import com.sybelix.listing.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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

    @Test fun myCart() { start(MyCartActivity::class.java) }
    @Test
    fun rtgsPaymentRefusesAnEmptyForm() {
        val activity = start(RTGSPaymentActivity::class.java, "INVOICEID" to "inv1", "TRANSACTIONTYPE" to "ORDER")
        activity.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.error_check_fields_empty), ShadowToast.getTextOfLatestToast())
    }
    @Test fun sellerEmd() { start(SellerEMDActivity::class.java, "_id" to "q1") }
    @Test fun purchaseOrder() { start(PurchaseOrderActivity::class.java, "orderId" to "o1") }
    @Test fun salesOrder() { start(SalesOrderActivity::class.java, "orderId" to "o1") }
    @Test fun purchaseOrderDetails() { start(PurchaseOrderDetailsActivity::class.java, "_id" to "o1") }
    @Test fun salesOrderDetails() { start(SalesOrderDetailsActivity::class.java, "_id" to "o1") }
}
