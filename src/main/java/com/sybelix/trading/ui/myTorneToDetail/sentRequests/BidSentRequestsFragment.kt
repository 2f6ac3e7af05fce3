/*
 * Shows a paged list of sent requests for one TorneTo item and reacts to what the user does with
 * them. The item arrives through the constructor, is kept in the arguments bundle, and is used on
 * every resume to ask BidSentRequestViewModel for the list through a getRecieveRequestDetails
 * event. Adapter callbacks send a ViewOfferDetails event, and the loaded offer opens
 * MarketSellOfferDetails together with the tapped record. Separate LiveData streams report cancel
 * or reject results as toasts and a successful trade acceptance by opening the success screen. All
 * of these share one loading indicator, which the adapter's refresh state also drives.
 */
package com.sybelix.trading.ui.myTorneToDetail.sentRequests

import app.mapper4.ModelMapper
import com.sybelix.trading.business.data.network.allSellOffer.mapActivitySellOffer
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.bidSentDetails.Records
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.tradeRequest.cancel.CancelTradeRequestResponse
import com.sybelix.trading.databinding.FragmentSentRequestsBinding
import com.sybelix.trading.datasource.network.models.sellOfferDetails.SellOfferDetailNetworkResponse
import com.sybelix.trading.ui.marketSellOfferDetails.MarketSellOfferDetails
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import com.sybelix.trading.ui.tradeRequests.sendRequest.SendRequestCallback
import com.sybelix.trading.ui.tradeRequests.sendRequest.SentRequestsAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import emptystate.EmptyStateHelper

@AndroidEntryPoint
class BidSentRequestsFragment(data: TorneToListData? = null) :
    Hilt_SentRequestsFragment(R.layout.fragment_sent_requests),
    SendRequestCallback {
    /**
     * Stores the passed item under "TorneToList", the key torneToData reads back. When the
     * fragment is built without data, the existing arguments stay as they are.
     */
    init { data?.let { arguments = Bundle().apply { putParcelable("TorneToList", it) } } }
    /**
     * Lazy, so it is first read in onResume. It throws if there are no arguments or if the
     * "TorneToList" key is missing.
     */
    private val torneToData: TorneToListData by lazy { requireArguments().getParcelable<TorneToListData>("TorneToList")!! }

    private lateinit var binding: FragmentSentRequestsBinding

    /**
     * Record from the last onSendRequest callback. It is null until one arrives and is later
     * passed on as the "myBid" extra.
     */
    private var records: Records? = null

    companion object {
        const val initialValue: Int = 0
    }


    private lateinit var pagingAdapter: SentRequestsAdapter
    private val viewModel: BidSentRequestViewModel by viewModels()


    override fun onSendRequest(
        tradeLeadId: String,
        type: String,
        records: Records?,
        tradeId: String
    ) {
        // Must be set before the offer details result arrives, because subscribeObserver2 reads it
        // when building the intent.
        this.records = records
        viewModel.setStateEvent(ViewOfferDetails(tradeLeadId))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from a launched activity, so the list is
        // requested again each time.
        viewModel.setStateEvent(getRecieveRequestDetails(torneToData.documentId))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentSentRequestsBinding.bind(view).also { createdBinding -> binding = createdBinding }
        // Fills the empty view in advance; subscribeObserver6 only toggles its visibility.
        EmptyStateHelper.showExceptionView(ExceptionItems.EMPTY.label, layoutInflater, binding.emptyView, "")
        pagingAdapter = SentRequestsAdapter(this, requireContext())

        // The first four streams are LiveData tied to the view lifecycle, so they stop delivering
        // once the view is destroyed.
        viewModel.pagingData.observe(viewLifecycleOwner, FunctionObserver(::subscribeObserver1, 0))
        viewModel.offerDetailsState.observe(viewLifecycleOwner, FunctionObserver(::subscribeObserver2, 0))
        viewModel.cancelRejectResultLiveData.observe(viewLifecycleOwner, FunctionObserver(::subscribeObserver3, 0))
        viewModel.acceptTradeResultLiveData.observe(viewLifecycleOwner, FunctionObserver(::subscribeObserver4, 0))
        // Events and adapter load states are collected as flows; collectLatest drops an
        // unfinished handler when a newer value arrives.
        collectLatestFlowInFragment(this, viewModel.stateEventFly, ::subscribeObserver5)
        collectLatestFlowInFragment(this, pagingAdapter.loadStateFlow, ::subscribeObserver6)
    }

    private fun subscribeObserver1(data: PagingData<Records>) {
        // Paging is bound to the view lifecycle, so a recreated view starts a new submission.
        pagingAdapter.submitData(viewLifecycleOwner.lifecycle, data)
        with(binding) {
            itemList.layoutManager = LinearLayoutManager(context)
            itemList.adapter = pagingAdapter
        }
    }

    private fun subscribeObserver2(d: Resource<*>) {
        when (d) {
            is Error -> context?.let { context -> CommonUtils.showShortToast(context, d.exception.message) }
            is LoadingState -> setProgressVisible(d.isLoading)
            is Success<*> -> {
                // The success payload is cast to SellOfferDetailNetworkResponse and mapped before
                // it is put into the intent as a parcel extra.
                val sellOfferListData = ModelMapper(0).mapActivitySellOffer((d.data as SellOfferDetailNetworkResponse).data!!)

                // Opens the details of the loaded sell offer
                val intent = Intent(requireContext(), MarketSellOfferDetails::class.java)
                // records holds whichever row last triggered onSendRequest.
                intent.putExtra("myBid", records)
                intent.putExtra("SellOfferList", sellOfferListData)
                intent.putExtra("Status", "viewOffer")
                intent.putExtra("tradeRequestId", "")
                requireContext().startActivity(intent)
            }
        }
    }

    private fun subscribeObserver3(d: Resource<*>) {
        when (d) {
            is Error -> context?.let { context -> CommonUtils.showShortToast(context, d.exception.message) }
            is LoadingState -> setProgressVisible(d.isLoading)
            is Success<*> -> CommonUtils.showLongToast(requireContext(), (d.data as CancelTradeRequestResponse).message)
        }
    }

    private fun subscribeObserver4(d: Resource<*>) {
        when (d) {
            is Error -> context?.let { context -> CommonUtils.showShortToast(context, d.exception.message) }
            is LoadingState -> setProgressVisible(d.isLoading)
            is Success<*> -> {
                val intent = Intent(requireContext(), SuccessScreenActivity::class.java)
                intent.putExtra("screenStatus", "tradeCreateSuccessScreen")
                requireContext().startActivity(intent)
                // Finishing the host activity keeps the back button from returning to this list
                // after the success screen.
                requireActivity().finish()
            }
        }
    }

    /** Events are collected without being handled. */
    private fun subscribeObserver5(event: SentRequestsItemBase) {
    }

    private fun subscribeObserver6(it: CombinedLoadStates) {
        // Only refresh affects the spinner, so append and prepend loads show no indicator.
        when (val refresh = it.refresh) {
            is LoadState.Loading -> setProgressVisible(true)
            is LoadState.Error -> {
                setProgressVisible(false)
                activity?.let { activity -> CommonUtils.showShortToast(activity, refresh.error.localizedMessage) }
            }
            is LoadState.NotLoading -> setProgressVisible(false)
        }

        // Shows the empty layout instead of the list when nothing was loaded
        with(binding) {
            // The empty layout appears only when the source refresh has finished and the adapter
            // holds no rows. For example, a finished refresh with 0 items shows emptyView, while
            // an ongoing refresh falls to the else branch and shows the list. INVISIBLE keeps the
            // list's layout space.
            if (it.source.refresh is LoadState.NotLoading && pagingAdapter.itemCount < 1) {
                emptyView.visibility = View.VISIBLE
                itemList.visibility = View.INVISIBLE
            } else {
                emptyView.visibility = View.GONE
                itemList.visibility = View.VISIBLE
            }
        }
    }

    private infix fun setProgressVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the indicator's space in the layout.
        binding.loadingIndicator.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
