package com.sybelix.trading.ui.myTrades.buyer.transactions

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.sybelix.trading.ui.myTrades.seller.DownloadPlatformFeeInvoice
import com.sybelix.trading.ui.myTrades.seller.GetTransactionLogs
import com.sybelix.trading.ui.myTrades.seller.SellerListViewModel
import app.ui.binding.ListScreenBinding
import com.sybelix.trading.R.layout as LayoutRes
import app.res2.DrawableResources
import app.logs.domain.TransactionLogsDomain
import app.result2.Resource
import com.sybelix.trading.datasource.network.models.transactionlogs.InvoicePdfNetworkResponse

/**
 * The trade id comes in through the constructor and is kept in arguments, so the fragment can be
 * recreated with its no-argument constructor.
 */
class TransactionsFragment(id: String? = null) :
    Hilt_BuyerTransactionsFragment(LayoutRes.fragment_transactions), TransactionActionListener {
    init { id?.let { arguments = Bundle().apply { putString("TradeId", it) } } }
    private val tradeId by lazy { requireArguments().getString("TradeId")!! }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: ListScreenBinding

    var pdfUrl = ""

    private val viewModel by viewModels<SellerListViewModel>()

    private var filterStatus: String? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ListScreenBinding.bind(view)

        (activity as AppCompatActivity?)!!.supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }

        // The progress bar is hidden once any trade detail state arrives, whatever its content.
        // The logs fill the three lists and the invoice result opens the PDF; each observer also
        // drives the progress bar from its loading states.
        viewModel.tradeDetailState.observe(viewLifecycleOwner, {
            binding.progressBar.visibility = View.GONE
            @Suppress("UNCHECKED_CAST")
            TransactionsFragmentSubscribeObserver1(this)(it as Resource<TransactionLogsDomain>)
        })

        viewModel.tradeDetailUpdate.observe(viewLifecycleOwner, {
            binding.progressBar.visibility = View.GONE
            @Suppress("UNCHECKED_CAST")
            TransactionsFragmentSubscribeObserver2(this)(it as Resource<InvoicePdfNetworkResponse>)
        })

    }

    override fun onResume() {
        super.onResume()
        // Transaction logs are requested on every resume, so the list reloads after coming back
        // from another screen.
        viewModel.setStateEvent(GetTransactionLogs(tradeId))
    }

    override fun onActionClicked() {
        viewModel.setStateEvent(DownloadPlatformFeeInvoice(tradeId))
    }
}
