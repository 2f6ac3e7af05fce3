/*
 * Shows a wallet's balance and a paged list of its transaction logs. On every resume two state
 * events go to the view model. Its walletDetailsState LiveData then drives the progress indicator,
 * the balance text and the selected bank account. Its transactionLogs LiveData hands paging data
 * to the adapter, whose load-state flow toggles the same indicator, shows a dialog on a failed
 * refresh and swaps the empty-list text with the list. The binding is built by hand in
 * onViewCreated, before any observer is registered, so every callback can rely on it.
 */
package com.sybelix.trading.ui.wallet.walletDetails

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.trading.databinding.FragmentWalletDetailsBinding
import com.project.sybelix.ui.subscriptions.showErrorDialog
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.formatRupees
import com.sybelix.common.business.domain.utils.CommonUtils.showShortToast
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.fetchWallet.WalletBankAccount
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import app.result2.Resource
import app.result2.Success
import app.result2.Error
import app.result2.LoadingState
import wallet.transactions.ui.WalletTransactionLogsAdapter

class WalletDetailsFragment : WalletDetailsHiltFragment(R.layout.fragment_wallet_details) {

    private val viewModel: WalletViewModel by viewModels()

    lateinit var binding: FragmentWalletDetailsBinding
    private lateinit var walletpagingAdapter: WalletTransactionLogsAdapter
    var selectedBankAccount: WalletBankAccount? = null

    override fun onResume() {
        super.onResume()
        // The empty event is always sent before the loading event, so every return to the fragment
        // re-sends both to the view model in that order.
        viewModel.setStateEvent(WalletDetailsEmptyState.INSTANCE)
        viewModel.setStateEvent(WalletDetailsLoadingState.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each child is looked up by id, and a missing one throws with its resource name. The root
        // must be a NestedScrollView or the cast fails.
        binding = FragmentWalletDetailsBinding(
            view as NestedScrollView,
            requireChildView<ShapeableImageView>(view, R.id.add_money_iv),
            requireChildView<MaterialTextView>(view, R.id.add_money_tv),
            requireChildView<MaterialTextView>(view, R.id.billing_address_tv),
            requireChildView<MaterialCardView>(view, R.id.card_current_balance),
            requireChildView<MaterialTextView>(view, R.id.commodityprice_tv),
            requireChildView<MaterialTextView>(view, R.id.no_data_found_tv),
            requireChildView<CircularProgressIndicator>(view, R.id.progressBar),
            requireChildView<RecyclerView>(view, R.id.transaction_logs_rv),
            requireChildView<MaterialTextView>(view, R.id.transaction_logs_tv),
            requireChildView<View>(view, R.id.view_billing_address),
            requireChildView<ShapeableImageView>(view, R.id.withdraw_money_iv),
            requireChildView<MaterialTextView>(view, R.id.withdraw_money_tv)
        )
        // A new adapter is made for each view, so it never outlives the view it feeds.
        walletpagingAdapter = WalletTransactionLogsAdapter(requireContext())
        // One listener type serves both icons, told apart by its second argument: 0 for the
        // add-money icon, 1 for the withdraw icon.
        binding.addMoneyIv.setOnClickListener(WalletDetailsClickListener(this, 0))
        binding.withdrawMoneyIv.setOnClickListener(WalletDetailsClickListener(this, 1))
        viewModel.walletDetailsState.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is LoadingState -> {
                    // The same indicator is also driven by the adapter's load states below, so
                    // whichever source reports last decides its visibility.
                    setLoadingVisible(resource.isLoading)
                }
                is Success -> {
                    resource.data.toString()
                    val response = resource.data
                    // The balance is shown only through formatRupees, never as the raw value.
                    binding.commoditypriceTv.text = formatRupees(response.result.balance)
                    // A response that carries no default bank account leaves no bank account
                    // selected.
                    selectedBankAccount = response.defaultBankAccount
                }
                is Error -> {
                    // After the fragment detaches, context is null and the lambda returns without
                    // a toast.
                    val ctx = context ?: return@observe
                    showShortToast(ctx, resource.exception.message)
                }
            }
        }

        viewModel.transactionLogs.observe(viewLifecycleOwner) { transactionLogs ->
            if (transactionLogs != null) {
                // Submitting against the view lifecycle stops paging work for this data when the
                // view is destroyed.
                walletpagingAdapter.submitData(viewLifecycleOwner.lifecycle, transactionLogs)

                // The layout manager and adapter are set again on every non-null emission, not
                // once.
                binding.transactionLogsRv.layoutManager = LinearLayoutManager(context)
                binding.transactionLogsRv.adapter = walletpagingAdapter

            }
        }

        collectLatestFlowInFragment(walletpagingAdapter.loadStateFlow) { loadStates ->
            when (loadStates.refresh) {
                is LoadState.Loading -> {
                    setLoadingVisible(true)
                }
                is LoadState.Error -> {
                    setLoadingVisible(false)
                    // The dialog is shown only while an activity is attached.
                    activity?.let { (loadStates.refresh as LoadState.Error).showErrorDialog(it) }
                }
                is LoadState.NotLoading -> {
                    setLoadingVisible(false)
                }
            }

            // Only a finished source refresh can show the empty text. For example, a refresh that
            // ends with 0 items gives itemCount 0, which is below 1, so the text shows and the
            // list becomes INVISIBLE, keeping its space. While loading or after an error, the list
            // stays visible and the text is hidden.
            when (loadStates.source.refresh) {
                is LoadState.NotLoading -> {
                    if (walletpagingAdapter.itemCount < 1) {
                        binding.noDataFoundTv.visibility = View.VISIBLE
                        binding.transactionLogsRv.visibility = View.INVISIBLE
                    } else {
                        binding.noDataFoundTv.visibility = View.GONE
                        binding.transactionLogsRv.visibility = View.VISIBLE
                    }
                }
                else -> {
                    binding.noDataFoundTv.visibility = View.GONE
                    binding.transactionLogsRv.visibility = View.VISIBLE
                }
            }
        }

    }

    // Looks up a child of the root view, failing with the view's resource name when it is absent.
    private fun <T : View> requireChildView(view: View, id: Int): T =
        ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    private fun setLoadingVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so nearby views do
        // not shift.
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }

}
