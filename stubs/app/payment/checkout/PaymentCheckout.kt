// Stand-in for the payment gateway's checkout (Razorpay Checkout, a payment service that takes no payment here).
// It opens no payment page: every checkout stays unpaid, so the listener hears nothing and no transaction is
// recorded. Only a test's own call to answerPaidForTest makes the next open() report a payment.
package app.payment.checkout

import android.app.Activity
import com.razorpay.PaymentData
import org.json.JSONObject

/** The screen that hears about a completed payment. */
interface PaymentResultListener {
    fun onPaymentSuccess(razorpayPaymentID: String?, paymentData: PaymentData)
}

class PaymentCheckout {
    var keyId: String? = null
        private set
    var image: Int = 0
        private set

    fun setKeyID(key: String) { keyId = key }

    fun setImage(resId: Int) { image = resId }

    /** Unpaid unless a test asked for a payment: then the opening activity hears of it once. */
    fun open(activity: Activity, options: JSONObject) {
        val paid = nextPayment ?: return
        nextPayment = null
        (activity as PaymentResultListener).onPaymentSuccess(paid.paymentId, paid)
    }

    companion object {
        private var nextPayment: PaymentData? = null

        @JvmStatic
        fun answerPaidForTest(payment: PaymentData) { nextPayment = payment }
    }
}
