/*
 * Loads one transaction, shows it and fetches its invoice on demand. onCreate hooks both
 * TransactionViewModel states before requesting the details. show() fills the views and stores
 * invoiceId. The invoice button uses that id to request the invoice, whose PDF link is handed to
 * any app that can view it.
 */
package com.project.sybelix.ui.transaction.transactionDetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.R
import com.project.sybelix.business.domain.model.transactionList.transactionDetails.TransactionDetailsResponse
import com.project.sybelix.ui.transaction.TransactionViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * One payment, opened with its id under "transactionId": amounts, GST and coupon, and a button
 * that opens the invoice PDF.
 */
@AndroidEntryPoint
class TransactionDetailsActivity : Hilt_TransactionDetailsActivity() {

    private val viewModel by viewModels<TransactionViewModel>()
    /**
     * Null until the details arrive, so tapping the button before then does nothing.
     */
    private var invoiceId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_details)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.btn_invoice).setOnClickListener {
            invoiceId?.let { viewModel.getInvoice(it) }
        }
        // Only the first entry of the reply's list is shown; an empty list leaves the screen
        // blank.
        viewModel.dataStateTransactionDetails.observe(this) { state ->
            when (state) {
                is DataState.Success -> state.data.data.firstOrNull()?.let { show(it) }
                is DataState.Error -> showError(state.exception)
                is DataState.Loading -> showLoading(state.loading)
            }
        }
        // Both observers share the progress bar, so it reflects whichever call reported last.
        viewModel.dataStateInvoice.observe(this) { state ->
            when (state) {
                is DataState.Success ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.data.data.invoicePdf)))
                is DataState.Error -> showError(state.exception)
                is DataState.Loading -> showLoading(state.loading)
            }
        }
        // A missing extra sends an empty id.
        viewModel.getTransactionsDetails(intent.getStringExtra("transactionId").orEmpty())
    }

    private fun show(data: TransactionDetailsResponse.Data) {
        invoiceId = data.invoiceId
        findViewById<TextView>(R.id.tv_transaction_id).text = data.transactionUniqueId
        findViewById<TextView>(R.id.tv_product).text = data.product
        findViewById<TextView>(R.id.tv_type).text = data.type
        findViewById<TextView>(R.id.tv_date).text = data.dateCreated
        // The amount and grand total are shown as the plain toString of their numbers, with no
        // currency formatting.
        findViewById<TextView>(R.id.tv_amount).text = data.amount.toString()
        // The format string takes the GST percentage first, then the amount.
        findViewById<TextView>(R.id.tv_gst).text = getString(R.string.text_shell_gst, data.GSTPercentage, data.gSTAmount)
        findViewById<TextView>(R.id.tv_coupon).text = data.couponDiscount.orEmpty()
        findViewById<TextView>(R.id.tv_grand_total).text = data.grandTotal.toString()
        findViewById<TextView>(R.id.tv_payment_id).text = data.payemntId
        // An empty invoice id hides the button, so the invoice is offered only for transactions
        // that have one.
        findViewById<View>(R.id.btn_invoice).visibility = if (data.invoiceId.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun showLoading(loading: Boolean) {
        findViewById<View>(R.id.progress_bar).visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun showError(exception: Exception) {
        Toast.makeText(this, exception.message, Toast.LENGTH_SHORT).show()
    }

    override fun showNetworkSnackBar(show: Boolean) {
    }
}
