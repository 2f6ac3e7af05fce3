/*
 * Shows the trade requests sent for one sell offer as a paged list, and opens a detail screen for
 * a request the user picks. The offer arrives as a parcelable argument, and each onResume asks
 * BidSentRequestViewModel for the requests of its record id; the paged results feed
 * SentRequestsAdapter. When the adapter calls back through onSendRequest, the fragment stores the
 * trade id and requests bid details. A Success result then starts MarketTorneToDetailsActivity
 * with that data and the stored id. Both the bid-details loading state and the adapter's refresh
 * state drive one progress indicator, and an empty-state view replaces the list when a refresh
 * ends with no items.
 */
package com.sybelix.trading.ui.mySellOfferDetail.sentRequests

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import app.ui.binding.LoadingListBinding2
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.trading.business.domain.model.bidSentDetails.Records
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.ui.marketTorneToDetails.MarketTorneToDetailsActivity
import com.sybelix.trading.ui.myTorneToDetail.sentRequests.BidSentRequestViewModel
import com.sybelix.trading.ui.myTorneToDetail.sentRequests.getRecieveRequestDetails as GetReceiveRequestDetails
import com.sybelix.trading.ui.myTorneToDetail.sentRequests.ViewBidDetails
import com.sybelix.trading.ui.tradeRequests.sendRequest.SendRequestCallback
import com.sybelix.trading.ui.tradeRequests.sendRequest.SentRequestsAdapter
import com.google.android.material.progressindicator.CircularProgressIndicator
import java.util.Objects
import emptystate.EmptyStateHelper

class SellOfferSentRequestsFragment(offer: SellOfferListData? = null): HiltSentRequestsFragment(
    LayoutRes.fragment_offer_details),
    SendRequestCallback {
    /**
     * The constructor's offer is copied into arguments so it survives re-creation, because the
     * system re-creates fragments through the no-argument path, where offer is null.
     */
    init { offer?.let { arguments = Bundle().apply { putParcelable("SellOfferList", it) } } }
    /**
     * Read on first use; the non-null assertion throws if neither the constructor nor the
     * arguments supplied an offer.
     */
    private val data by lazy { requireArguments().getParcelable<SellOfferListData>("SellOfferList")!! }
    private val viewModel : BidSentRequestViewModel by viewModels()
    lateinit var pagingAdapter: SentRequestsAdapter
    private lateinit var binding: LoadingListBinding2
    /**
     * Assigned in onSendRequest and read in the Success branch of the bid-details observer; it
     * stays empty until a request is chosen.
     */
    var tradeRequestId: String = ""

    private fun setLoadingVisible(visible: Boolean) {
        // INVISIBLE keeps the indicator's space in the layout, where GONE would let other views
        // shift.
        val visibilityValue = if(visible) View.VISIBLE else View.INVISIBLE
        binding.progress.visibility = visibilityValue
    }

    /**
     * Keeps tradeId1 so that the later Success result can pass it to the details screen together
     * with the loaded data.
     */
    override fun onSendRequest(tradeLeadId: String, type: String, records: Records?, tradeId1: String) {
        viewModel.setStateEvent(ViewBidDetails(tradeLeadId = tradeLeadId))
        tradeRequestId = tradeId1
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the list reloads when the user returns from the details
        // activity.
        val recordId = data.recordId
        viewModel.setStateEvent(GetReceiveRequestDetails(recordId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are looked up by hand and bundled into LoadingListBinding2; a missing id fails at
        // once, with the resource name in the message.
        val emptyContainer: FrameLayout = ViewBindings.findChildViewById(view, IdResources.empty_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(IdResources.empty_view))
        val progress: CircularProgressIndicator = ViewBindings.findChildViewById(view, IdResources.progressBar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(IdResources.progressBar))
        val list: RecyclerView = ViewBindings.findChildViewById(view, IdResources.sell_sentRequest_rv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(IdResources.sell_sentRequest_rv))
        binding = LoadingListBinding2(view as ConstraintLayout, emptyContainer, progress, list, 2)

        // Empty-state content is inflated once into the container; the load-state collector below
        // only toggles the container's visibility.
        EmptyStateHelper.showExceptionView(ExceptionItems.EMPTY.label, layoutInflater, emptyContainer, "")

        pagingAdapter = SentRequestsAdapter(this@SellOfferSentRequestsFragment, requireContext())
        // Each PagingData emission is submitted against the view lifecycle, so paging work stops
        // when the view is destroyed.
        viewModel.pagingData.observe(viewLifecycleOwner) {
            Objects.toString(it)
            pagingAdapter.submitData(viewLifecycleOwner.lifecycle, it)

            binding.list.let { listView ->
                listView.layoutManager = LinearLayoutManager(context)
                listView.adapter = pagingAdapter
            }
        }

        viewModel.bidDetailsLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is LoadingState -> {
                    val showProgress = it.isLoading
                    setLoadingVisible(showProgress)
                }
                is Error -> context?.showShortToast(it.exception.message)
                is Success<*> -> {
                    // The cast assumes the Success payload is TorneToListData; any other type
                    // throws ClassCastException.
                    val torneToList = it.data as TorneToListData
                    viewBidDetails(defaultFlag, torneToList, tradeRequestId, "", "ViewBid")

                }
            }
        }

        collectLatestFlowInFragment(viewModel.stateEventFly) { }

        collectLatestFlowInFragment(pagingAdapter.loadStateFlow) {
            // Only the refresh state moves the indicator, so append and prepend loads never show
            // it.
            when (val refresh = it.refresh) {
                is LoadState.Loading -> setLoadingVisible(true)
                is LoadState.Error -> {
                    setLoadingVisible(false)
                    activity?.let { fragmentActivity ->
                        CommonUtils.showShortToast(fragmentActivity, refresh.error.localizedMessage)
                    }
                }

                is LoadState.NotLoading -> setLoadingVisible(false)
            }

            // The empty view appears only after the source refresh has finished. For example, a
            // NotLoading refresh with itemCount 0 shows the container, while a Loading refresh
            // with 0 items keeps the list visible.
            if (it.source.refresh is LoadState.NotLoading && pagingAdapter.itemCount < 1) {
                binding.container.visibility = View.VISIBLE
                binding.list.visibility = View.INVISIBLE
            } else {
                binding.container.visibility = View.GONE
                binding.list.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Both ids go into the intent under keys that differ only in case: "tradeRequestId" carries
     * the stored id and "TradeRequestId" carries trRequestId.
     */
    private fun viewBidDetails(flag: Int, torneToList: TorneToListData, tradeRequestId: String, trRequestId: String, status: String) {
        val intent = Intent(requireContext(), MarketTorneToDetailsActivity::class.java)
        intent.putExtra("TorneToList", torneToList)
        intent.putExtra("Status", status)
        intent.putExtra("tradeRequestId", tradeRequestId)
        intent.putExtra("TradeRequestId", trRequestId)
        requireContext().startActivity(intent)
    }
    
    companion object {
        /**
         * Value passed as the flag argument of viewBidDetails.
         */
        val defaultFlag = 0
    }
}
