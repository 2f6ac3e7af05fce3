/*
 * Shows a paged list of seller trade records and opens a detail screen when one is tapped. Paging
 * data from the view model is observed and submitted to the adapter. The adapter's load-state flow
 * drives the loading indicator, error toasts and the switch between the list and the empty-state
 * view. Each resume sends DefaultSellerState.INSTANCE to the view model, and item taps come back
 * through SellerTradeListener.
 */
package com.sybelix.trading.ui.myTrades.seller

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FrameListBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import dagger.hilt.android.AndroidEntryPoint
import emptystate.EmptyStateHelper
import java.util.Objects
import com.sybelix.trading.R.layout as LayoutRes
import android.content.Intent
import com.sybelix.trading.business.domain.model.sellerlist.SellerListRecord
import com.sybelix.trading.R.string as StringRes

@AndroidEntryPoint
class SellerFragment : Hilt_SellerFragment(LayoutRes.fragment_seller),
    SellerTradeListener {
    private val viewModel: SellerListViewModel by viewModels()
    private lateinit var sellerListPagingAdapter: SellerListAdapter
    private lateinit var binding: FrameListBinding

    private fun showLoading(isLoading: Boolean) {
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so hiding it does
        // not shift nearby views.
        binding.loadingIndicator.visibility =
            if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, including after the detail activity closes,
        // not only on first display.
        viewModel.setStateEvent(DefaultSellerState.INSTANCE)

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FrameListBinding.bind(view)
        // The fragment is passed as the listener, so taps reach orderDetail below.
        sellerListPagingAdapter = SellerListAdapter(requireContext(),this)

        // The empty view is inflated into contentLayout once; the load-state collector only
        // toggles that container's visibility.
        EmptyStateHelper.inflateExceptionView(
            ExceptionItems.EMPTY.label,
            layoutInflater,
            binding.contentLayout,
            ""
        )

        viewModel.pagingData.observe(viewLifecycleOwner) { pagingData ->
            Objects.toString(pagingData)
            // Passing the view lifecycle ties this submission to the fragment's view rather than
            // to the fragment itself.
            sellerListPagingAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
            // A new layout manager and the same adapter are set again on each emission.
            val layoutManager = LinearLayoutManager(context)
            binding.itemList.layoutManager = layoutManager
            binding.itemList.adapter = sellerListPagingAdapter
        }

        CommonUtils.collectLatestFlowInFragment(this, sellerListPagingAdapter.loadStateFlow) { loadState ->
            when (loadState.refresh) {
                is LoadState.Loading -> {
                    showLoading(true)
                }

                is LoadState.Error -> {
                    showLoading(false)
                    val crash = (loadState.refresh as LoadState.Error).error.localizedMessage
                    // If the fragment is detached, activity is null and no toast is shown.
                    activity?.let { CommonUtils.showShortToast(it, crash) }
                }

                is LoadState.NotLoading -> {
                    showLoading(false)
                }
            }

            // Check if the adapter has 0 items to display the empty template
            if (loadState.source.refresh is LoadState.NotLoading && sellerListPagingAdapter.itemCount < 1) {
                binding.contentLayout.visibility = View.VISIBLE
                binding.itemList.visibility = View.INVISIBLE
            } else {
                binding.contentLayout.visibility = View.GONE
                binding.itemList.visibility = View.VISIBLE
            }
        }


    }



    /** Opens the tapped trade's details; the record goes along under the seller_record key. */
    override fun orderDetail(adapter: SellerListAdapter, record: SellerListRecord) {
        val intent = Intent(requireContext(), SellerTradeDetailActivity::class.java)
        // putExtra accepts the record only if SellerListRecord is Parcelable or Serializable.
        intent.putExtra(getString(StringRes.seller_record), record)
        requireContext().startActivity(intent)
    }
}
