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

/**
 * The trade id comes in through the constructor, so the fragment cannot be recreated with its
 * no-argument constructor.
 */
class TransactionsFragment(private val tradeId: String) :
    BuyerTransactionsFragment(LayoutRes.fragment_transactions), TransactionActionListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: ListScreenBinding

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
        viewModel.tradeDetailState.observe(viewLifecycleOwner, {
            binding.progressBar3.visibility = View.GONE
        })

        viewModel.tradeDetailUpdate.observe(viewLifecycleOwner, {
            binding.progressBar3.visibility = View.GONE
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
