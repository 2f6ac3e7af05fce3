/*
 * Screen listing one trade's transaction requests and platform deductions, with an invoice
 * download for the deductions. Each resume asks the view model for the trade's logs. The
 * tradeDetailState observer builds both lists from the result. Tapping an action on a deduction
 * row triggers an invoice request, and the tradeDetailUpdate observer opens the returned PDF URL.
 * It tries a pinned external viewer first and falls back to the in-app PdfViewActivity. Both
 * observers show errors as toasts and drive the shared progress bar.
 */
package com.sybelix.trading.ui.myTrades.seller.transaction

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.logs.domain.TransactionLogsDomain
import app.res2.DrawableResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import app.ui.binding.ListScreenBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.pdfView.PdfViewActivity
import com.sybelix.trading.datasource.network.models.transactionlogs.InvoicePdfNetworkResponse
import com.sybelix.trading.ui.myTrades.buyer.transactions.TransactionActionListener
import com.sybelix.trading.ui.myTrades.buyer.transactions.TransactionDeductionAdapter
import com.sybelix.trading.ui.myTrades.seller.DownloadPlatformFeeInvoice
import com.sybelix.trading.ui.myTrades.seller.GetTransactionLogs
import com.sybelix.trading.ui.myTrades.seller.SellerListViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * A non-null id is stored in the arguments bundle under "TradeId". A fragment rebuilt through the
 * no-argument path (id = null) then still finds it there.
 */
@AndroidEntryPoint
class SellerTransactionFragment(id: String? = null) : HiltTransactionFragment(LayoutRes.fragment_seller_transaction), TransactionActionListener {
    init { id?.let { arguments = Bundle().apply { putString("TradeId", it) } } }
    /**
     * Read on first use, and it throws if the arguments or the "TradeId" entry are missing.
     */
    private val tradeId by lazy { requireArguments().getString("TradeId")!! }

    private val viewModel : SellerListViewModel by viewModels()
    private lateinit var binding: ListScreenBinding
    /**
     * Assigned only when an invoice request succeeds.
     */
    private lateinit var pdfUrl : String

    /**
     * The fragment is handed to TransactionDeductionAdapter as its listener, so this runs when
     * that adapter reports an action.
     */
    override fun onActionClicked() {
        viewModel.setStateEvent(DownloadPlatformFeeInvoice(tradeId))
    }

    override fun onResume() {
        super.onResume()
        // The logs are reloaded on every resume, including when returning from the PDF viewer, so
        // both lists are rebuilt each time.
        viewModel.setStateEvent(GetTransactionLogs(tradeId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before the observers below run, because every branch touches the
        // binding.
        binding = ListScreenBinding.bind(view)
        (activity as AppCompatActivity?)!!.supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is never touched after that.
        viewModel.tradeDetailState.observe(viewLifecycleOwner) {
            when (it) {
                is Error -> {
                    context?.let { ctx -> CommonUtils.showShortToast(ctx, it.exception.message) }
                }

                is LoadingState -> {
                    binding.progressBar.isVisible = it.isLoading
                }

                is Success -> {
                    // The cast assumes this state only carries TransactionLogsDomain on success,
                    // and anything else throws a ClassCastException.
                    val transaction = it.data as TransactionLogsDomain
                    val transactionRequest = transaction.requests
                    val platformDeduction = transaction.deductionLogs

                    // A null or empty request list shows titleText in place of the list. Otherwise
                    // a fresh adapter replaces any earlier one.
                    if (!transactionRequest.isNullOrEmpty()) {
                        binding.titleText.isVisible = false
                        binding.listOne.layoutManager = LinearLayoutManager(context)
                        binding.listOne.adapter = SellerTransactionAdapter(
                            requireContext(),
                            transactionRequest
                        )
                    } else {
                        binding.titleText.isVisible = true
                    }

                    // The deduction list follows the same rule, using captionText as its
                    // empty-state view.
                    if (!platformDeduction.isNullOrEmpty()) {
                        binding.captionText.isVisible = false
                        binding.listTwo.layoutManager = LinearLayoutManager(context)
                        binding.listTwo.adapter = TransactionDeductionAdapter(requireContext(), platformDeduction, this)
                    } else {
                        binding.captionText.isVisible = true
                    }

                }
            }
        }

        viewModel.tradeDetailUpdate.observe(viewLifecycleOwner) {
            when (it) {
                is Error -> {
                    context?.let { ctx -> CommonUtils.showShortToast(ctx, it.exception.message) }
                }

                is LoadingState -> {
                    binding.progressBar.isVisible = it.isLoading
                }

                is Success -> {
                    // The cast assumes this state carries the invoice network response on success.
                    val pdfResponse = it.data as InvoicePdfNetworkResponse
                    pdfUrl = pdfResponse.data.invoicePdf

                    // An empty URL opens nothing and shows a toast instead.
                    if (::pdfUrl.isInitialized && pdfUrl.isNotEmpty()) {
                        val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(pdfUrl)
                            // Pins the intent to one specific external PDF viewer activity, so it
                            // only resolves when that viewer is installed.
                            setClassName("com.google.android.apps.docs", "com.google.android.apps.viewer.PdfViewerActivity")
                        }
                        // The chooser wraps the pinned intent, and the string passed is the
                        // chooser's title.
                        var chooserIntent =
                            Intent.createChooser(viewIntent, "No Application Found")
                        chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // A null result means either the external viewer is not installed or the
                        // fragment is detached and has no package manager; both cases fall back to
                        // the in-app viewer.
                        val check = activity?.packageManager?.let { it1 ->
                            viewIntent.resolveActivityInfo(
                                it1, 0
                            )
                        }
                        if (check == null) {
                            // The external viewer is missing, so open the in-app viewer instead
                            val intent = Intent(activity, PdfViewActivity::class.java)
                            // The in-app viewer receives the URL under the "PDF_URL" extra key.
                            intent.putExtra("PDF_URL", pdfUrl)
                            chooserIntent = intent
                        }
                        // This launches either the chooser around the external viewer or, after
                        // the swap above, the in-app viewer.
                        startActivity(chooserIntent)
                    } else {
                        Toast.makeText(activity, getString(StringIds.your_report_is_getting_ready), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
