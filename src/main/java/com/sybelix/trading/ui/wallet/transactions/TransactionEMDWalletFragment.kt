/*
 * Shows a paged list of wallet transaction requests, with a progress indicator and an empty-data
 * message. onViewCreated looks up the views by ID and wraps them into the binding by hand. The
 * view model's LiveData feeds page data into TransactionRequestAdapter, and the adapter's load
 * states decide the progress bar, the error dialog and whether the list or the message is visible.
 */
package com.sybelix.trading.ui.wallet.transactions

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.trading.databinding.FragmentTransactionEMDWalletBinding
import com.project.sybelix.ui.subscriptions.showErrorDialog
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.ui.wallet.walletDetails.WalletDetailsErrorState
import com.sybelix.trading.ui.wallet.walletDetails.WalletViewModel
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransactionEMDWalletFragment :
    WalletTransactionsHiltFragment(LayoutRes.fragment_transaction_e_m_d_wallet) {

    lateinit var binding: FragmentTransactionEMDWalletBinding
    /**
     * Created once per view in onViewCreated and reused for every page-data emission, so the
     * load-state collector always watches the same adapter.
     */
    lateinit var walletTransactionRequestPagingAdapter: TransactionRequestAdapter

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first, so the view model gets this state event each
        // time the screen returns to the foreground.
        viewModel.setStateEvent(WalletDetailsErrorState.INSTANCE)
    }


    private val viewModel: WalletViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val noDataFoundText = view.findRequiredView<MaterialTextView>(IdResources.no_data_found_tv)
        val progressBar = view.findRequiredView<CircularProgressIndicator>(IdResources.progressBar)
        val transactionRequestList = view.findRequiredView<RecyclerView>(IdResources.transactionRequest_rv)
        val transactionRequestTitle = view.findRequiredView<MaterialTextView>(IdResources.trasaction_request)
        // Arguments must follow the binding constructor's order: root, empty text, progress bar,
        // list, title.
        binding = FragmentTransactionEMDWalletBinding(
            view as ConstraintLayout,
            noDataFoundText,
            progressBar,
            transactionRequestList,
            transactionRequestTitle
        )
        walletTransactionRequestPagingAdapter = TransactionRequestAdapter(requireContext())
        // Null emissions are ignored, so the list gets its layout manager and adapter only after
        // the first non-null page data.
        viewModel.transactionRequests.observe(viewLifecycleOwner) {
            it?.let { it1 ->
                walletTransactionRequestPagingAdapter.submitData(viewLifecycleOwner.lifecycle, it1)
                binding.transactionRequestRv.layoutManager = LinearLayoutManager(context)
                binding.transactionRequestRv.adapter = walletTransactionRequestPagingAdapter
            }
        }

        // The refresh state drives the progress bar, while the source refresh together with the
        // item count drives the empty message.
        CommonUtils.collectLatestFlowInFragment(this, walletTransactionRequestPagingAdapter.loadStateFlow) { loadState ->
            when (loadState.refresh) {
                is LoadState.Loading -> showProgress(true)
                is LoadState.Error -> {
                    showProgress(false)
                    // The dialog is skipped when the fragment is not attached to an activity.
                    activity?.let { (loadState.refresh as LoadState.Error).showErrorDialog(it) }
                }

                is LoadState.NotLoading -> showProgress(false)
            }

            // For example, a finished refresh with 0 items shows the message, while a refresh
            // still Loading with 0 items falls to the else branch and keeps the list visible.
            if (loadState.source.refresh is LoadState.NotLoading && walletTransactionRequestPagingAdapter.itemCount < 1) {
                binding.noDataFoundTv.visibility = View.VISIBLE
                binding.transactionRequestRv.visibility = View.INVISIBLE
            } else {
                binding.noDataFoundTv.visibility = View.GONE
                binding.transactionRequestRv.visibility = View.VISIBLE
            }
        }
    }

    // Looks up a child view of the layout, failing with the resource name when it is absent.
    private fun <T : View> View.findRequiredView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + this.resources.getResourceName(id))


    private fun showProgress(show: Boolean) {
        // INVISIBLE rather than GONE, so hiding the indicator does not shift the layout; the
        // empty-data branch hides the list the same way.
        binding.progressBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }
}
