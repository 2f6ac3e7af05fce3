/*
 * Runs a checkout payment for the amount, invoice or bank account given in the launching intent,
 * and reports the outcome through the activity result. Control moves in a fixed chain: onCreate
 * loads the user's personal details, initUI turns a successful load into an order-id request, and
 * the order-id observer opens the checkout. The checkout then calls onPaymentSuccess, which
 * records the transaction, and the transaction observer finishes the activity. Result code 999
 * with an ERROR extra means no order was obtained, and 1000 means the transaction was recorded.
 */
package com.sybelix.common.ui.activities.razorPayPaymentGateway

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.sybelix.common.business.domain.model.user.user
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.personalDetails.detailsView.RetryEffect
import com.sybelix.common.ui.activities.personalDetails.detailsView.ViewPersonalDetailsViewModel
import app.databinding.ActivityPaymentBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.razorpay.PaymentData
import app.payment.checkout.PaymentCheckout as i
import app.payment.checkout.PaymentResultListener as j0_2
import app.payment.model.getOrderIdResponse
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import app.res2.DrawableResources
import com.sybelix.common.R.id as IdResources
import com.sybelix.common.R.layout as LayoutResources
import app.res2.StringResources
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import java.nio.charset.StandardCharsets

@AndroidEntryPoint
class PaymentActivity : Hilt_PaymentActivity(), j0_2 {

    private val paymentViewModel: RazorPayPaymentViewModel by viewModels()
    private val personalDetailsViewModel by viewModels<ViewPersonalDetailsViewModel>()
    /**
     * Built by hand in onCreate from the inflated root and its progress bar.
     */
    private lateinit var binding:ActivityPaymentBinding
    /**
     * This field and userName are set only in initUI. The checkout options read both, which works
     * because the order id that opens the checkout is requested after they are assigned.
     */
    private lateinit var mobileNumber :String
    private lateinit var userName :String
    /**
     * Set from the AMOUNT extra. It is sent unchanged both to the order request and to the
     * checkout options.
     */
    private var amount = 0.0
    private lateinit var invoiceId :String
    private lateinit var transactionType :String
    private lateinit var bankAccountId :String
    private lateinit var walletamount :String


    private companion object{
        const val DEFAULT_RESULT = 0

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root itself becomes the content view.
        val view = layoutInflater.inflate(LayoutResources.activity_payment, null, false)
        val progressBar = IdResources.progressBar
        // Throws if the layout has no progress bar, because both transaction paths toggle its
        // visibility.
        val indicator = ViewBindings.findChildViewById<CircularProgressIndicator>(view, progressBar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(progressBar))
        val layout = view as ConstraintLayout
        binding = ActivityPaymentBinding(layout, indicator)
        setContentView(layout)
        val intent = intent
        // Falls back to 1.0 when the AMOUNT extra is absent.
        amount  = intent.getDoubleExtra("AMOUNT",1.0)
        // The string template turns a missing extra into the text "null" rather than a null
        // reference. That is why these lateinit fields are always initialized here.
        invoiceId = "${intent.getStringExtra("INVOICEID")}"
        transactionType = "${intent.getStringExtra("TRANSACTIONTYPE")}"
        bankAccountId = "${intent.getStringExtra("BANK_ACCOUNT_ID")}"
        walletamount = "${intent.getStringExtra("walletamount")}"

        // Starts the user details load. Its success in initUI is what begins the payment flow.
        personalDetailsViewModel.setStateEvent(RetryEffect.INSTANCE)
        subscribeObservers()
    }

    private fun subscribeObservers() {
        personalDetailsViewModel.state.observe(this, ::initUI)
        paymentViewModel.orderIdState.observe(this) {
            when (it) {
                is ResultError -> {
                    val intent = Intent()
                    intent.putExtra("ERROR",it.exception.message!!)
                    // Tells the caller that no order could be created, and finishes without
                    // opening the checkout.
                    setResult(999,intent)
                    finish()
                }
                is LoadingState -> {/*No Op*/}
                is ResultSuccess -> {
                        // The order id and the encoded key both come from the same response.
                        val orderId = (it.data as getOrderIdResponse).data.id
                        val key = it.data.data.razorpayKeyId

                        // The key id arrives base64-encoded, reversed and base64-encoded again
                        val decodedBytes = android.util.Base64.decode(key, android.util.Base64.DEFAULT)
                        val decodedTwice = String(decodedBytes, StandardCharsets.UTF_8)
                        val reversedString = StringBuilder(decodedTwice).reverse().toString()
                        val decodedProcess2Bytes = android.util.Base64.decode(reversedString, android.util.Base64.DEFAULT).toString(StandardCharsets.UTF_8)


                        /*Instantiate Checkout*/
                        val checkout = i()
                        // Receives the result of the decoding steps above, not the key as
                        // received.
                        checkout.setKeyID(decodedProcess2Bytes)

                        /*Logo shown in the checkout*/
                        checkout.setImage(DrawableResources.agri_reach_logo)


                        try {
                            val options = JSONObject()
                            options.put("name", userName)
                            options.put("description", transactionType)
                            options.put("order_id", orderId)

                            options.put("theme.color", "#2934A8");
                            options.put("currency", "INR");
                            //The amount
                            options.put("amount", amount)
                            options.put("prefill.contact", mobileNumber)

                            // Lets the checkout offer retries, with max_count set to 2.
                            val retryObj = JSONObject()
                            retryObj.put("enabled", true)
                            retryObj.put("max_count", 2)
                            options.put("retry", retryObj)

                            // Uses this activity as the result listener, so success returns
                            // through onPaymentSuccess.
                            checkout.open(this@PaymentActivity, options)

                        }catch (e:Exception) {}


                }
            }
        }

        paymentViewModel.transactionState.observe(this) {
            when (it) {
                is ResultError -> {
                   // On failure the activity shows a toast but stays open, with no result set.
                   CommonUtils.showShortToast(this,it.exception.message!!)
                }
                is LoadingState -> {/*No Op*/}
                is ResultSuccess -> {
                    (binding.progressBar as CircularProgressIndicator).visibility  = View.INVISIBLE
                    val data = Intent()
                    // Signals the caller that the transaction was recorded after payment.
                    setResult(1000,data)
                    finish()
                }

            }
        }

    }

    private fun initUI(state: ViewState) {
        when (state) {
            is ResultError ->{
                CommonUtils.showShortToast(this,getString(StringResources.text_something_went_wrong))

            }
            is LoadingState -> {/*No Op*/}
            is ResultSuccess -> {
                // Only one reference is sent. For "BankAccountVerification", invoiceId becomes
                // null and bankAccountId is kept. For any other type, the reverse applies.
                val invoiceId = if (transactionType != "BankAccountVerification")invoiceId else  null
                val bankAccountId =  if (transactionType != "BankAccountVerification")null else bankAccountId
                // Joins the first and last names with two spaces. The result is the name shown in
                // the checkout.
                userName = (state.data as user).firstName + "  " + state.data.lastName
                mobileNumber = state.data.mobile

                // Currency is fixed to INR here, matching the checkout options.
                paymentViewModel.getOrderIdRequestdata(amount,"INR",transactionType,invoiceId,bankAccountId)
            }
        }
    }
    /**
     * Called by the checkout after a successful payment. It forwards the payment identifiers so
     * the transaction can be recorded.
     */
    override fun onPaymentSuccess(status: String?, paymentData: PaymentData) {
      try {
          (binding.progressBar as CircularProgressIndicator).visibility  = View.VISIBLE
          val invoiceId = if (transactionType != "BankAccountVerification")invoiceId else  null
          val bankAccountId =  if (transactionType != "BankAccountVerification")null else bankAccountId



          // Passes the walletamount extra as text, which is "null" when it was absent.
          paymentViewModel.subscribeToWallet(walletamount)




          // The order id fills both the first and third arguments, and transactionType fills the
          // next two. The status is always "Success", with the same invoice-or-bank-account choice
          // as in initUI.
          paymentViewModel.createTransactionRequestdata(paymentData.orderId,paymentData.paymentId,paymentData.orderId,paymentData.signature,transactionType,transactionType,"Success",amount,invoiceId,bankAccountId)
      }catch (e:Exception) {
          e.printStackTrace()
          e.toString()
      }


    }


}
