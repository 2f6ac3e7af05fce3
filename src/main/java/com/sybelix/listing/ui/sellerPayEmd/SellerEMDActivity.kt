/*
 * Shows a seller's EMD details for the id passed in the "_id" extra, then turns a Pay tap into an
 * invoice request and sends the invoice to a payment screen. onCreate asks the view model for the
 * details and observes two streams. The details stream fills the views and sets isWalletIntent and
 * emdDetails. The invoice stream reads isWalletIntent to pick the online gateway or RTGS. Details
 * must succeed before either the button or the invoice handler can work, and only the online route
 * reports back to close this screen.
 */
package com.sybelix.listing.ui.sellerPayEmd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.sybelix.listing.databinding.ActivitySellerEmdBinding
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.common.ui.activities.razorPayPaymentGateway.PaymentActivity
import com.sybelix.listing.ui.myCart.paymentDetails.RTGSPaymentActivity
import dagger.hilt.android.AndroidEntryPoint
import app.res2.DrawableResources
import billing.invoice.EmdInvoiceModel
import kotlin.properties.Delegates
import emd.SellerEMDDetailsModel
import app.resources6.StringResources
import state.ErrorState
import state.LoadingState
import state.SuccessState
import timber.log.Timber

@AndroidEntryPoint
class SellerEMDActivity : Hilt_SellerEMDActivity() {

    /**
     * Assigned in onCreate before any observer, listener or showProgress call can touch it.
     */
    private lateinit var binding: ActivitySellerEmdBinding
    internal val viewModel: SellerEMDViewModel by viewModels()
    // Amounts within the payment gateway limit are paid online, larger ones through RTGS
    private var isWalletIntent by Delegates.notNull<Boolean>()
    internal var emdDetails: SellerEMDDetailsModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySellerEmdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }

        // Starts with the progress bar hidden until the view model reports loading.
        showProgress(false)
        // Without the "_id" extra, no details request is sent and the views stay empty.
        intent.getStringExtra("_id")?.let { id ->
            viewModel.setStateEventList(SellerEMDDetails(id))
        }
        init()

        viewModel.details.observe(this) { dataState ->
            when (dataState) {
                is ErrorState -> showShortToast(dataState.exception.message!!)
                is LoadingState -> showProgress(dataState.isLoading)
                is SuccessState -> {
                    Timber.d(dataState.data.toString())
                    val data = dataState.data as SellerEMDDetailsModel
                    // Equality counts as online. For example, a total of 50000 against a limit of
                    // 100000 goes to the gateway, while 150000 goes to RTGS.
                    isWalletIntent = data.totalAmount <= data.maxPaymentGatewayLimit
                    emdDetails = data
                    binding.apply {
                        textEmdMessage.text = getString(StringResources.emd_percentage_message,data.emdPercentage)
                        textEmdAmountTitle.text = getString(StringResources.emd_amount)+" ("+data.emdPercentage+"%)"
                        // "%.2f" uses the default locale and always gives two decimals, so 1234.5
                        // shows as "₹ 1234.50".
                        textTotalOrderAmount.text = "\u20B9 ${String.format("%.2f",data.totalAmount)}"
                        textEMDTotalOrderAmount.text = "\u20B9 ${String.format("%.2f",data.totalAmountEmd)}"
                        textSellerEMDId.text = "${getString(StringResources.id)}${data.LEUniqueId}"
                        textSellerListingName.text = data.listingName
                        textSellerUnitPrice.text = "\u20B9 ${data.unitPrice}"
                        textSellerQuantity.text = data.quantity
                        btnPayEMD.text =getString(StringResources.pay_in_rupee)+String.format("%.2f",data.totalAmountEmd)
                        textSellerDeliveryTime.text =  data.deliveryTime.toString()+getString(StringResources.days)
                        // Joins both address lines on one row and puts city, state and pincode on
                        // the next.
                        textSellerBillingAddress.text = data.billingAddressModel.run {
                            "$addressLine1 $addressLine2\n$city,$state-$pincode"
                        }
                    }

                }

            }
        }

        viewModel.invoice.observe(this) { dataState ->
            when (dataState) {
                is ErrorState -> showShortToast(dataState.exception.message!!)
                is LoadingState -> showProgress(dataState.isLoading)
                is SuccessState -> {
                    Timber.d(dataState.data.toString())
                    val invoiceData = dataState.data as EmdInvoiceModel
                    // Uses the route fixed when the details loaded, not the invoice's own amount.
                    if(isWalletIntent) {
                        Intent(this, PaymentActivity::class.java).apply {
                            putExtra("AMOUNT", invoiceData.totalAmount)
                            putExtra("INVOICEID", invoiceData._id)
                            putExtra("TRANSACTIONTYPE", invoiceData.invoiceType)
                            // Launched through paymentLauncher so a successful payment can close
                            // this screen.
                            paymentLauncher.launch(this)
                        }
                    } else {
                        Intent(this, RTGSPaymentActivity::class.java).apply {
                            putExtra("INVOICEID", invoiceData._id)
                            putExtra("TRANSACTIONTYPE", invoiceData.invoiceType)
                            // Started without a result, so this screen stays open after the RTGS
                            // flow.
                            startActivity(this)
                        }
                    }
                }
            }
        }
    }

    private fun showProgress(show: Boolean) {
        // INVISIBLE keeps the bar's layout space, so the views do not shift while loading toggles.
        if (show) binding.progressBar.visibility = View.VISIBLE
        else binding.progressBar.visibility = View.INVISIBLE
    }

    private fun init() {
        // The invoice is asked for the loaded EMD details and the "_id" extra; tapping before
        // details load throws at `!!`.
        binding.btnPayEMD.setOnClickListener {
            val details = emdDetails!!
            viewModel.setStateEventList(
                SellerEMDInvoice(
                    details.emdPercentage, intent.getStringExtra("_id")!!, details.totalAmountEmd
                )
            )
        }
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API needs.
     */
    private val paymentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Passes success to this screen's caller. A cancelled or failed payment leaves the
            // screen open so the user can pay again.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
