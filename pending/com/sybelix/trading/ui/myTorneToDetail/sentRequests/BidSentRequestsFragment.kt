package com.sybelix.trading.ui.myTorneToDetail.sentRequests

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.bidSentDetails.Records
import com.sybelix.trading.ui.marketSellOfferDetails.MarketSellOfferDetails
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import com.sybelix.trading.ui.tradeRequests.sendRequest.SentRequestsAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FrameListBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success

/**
 * Shows a paged list of sent trade requests and reacts to offer details, cancel and execute-trade
 * results from the view model.
 */
@AndroidEntryPoint
class BidSentRequestsFragment : BaseFragment<FrameListBinding>(FrameListBinding::inflate) {
    private lateinit var binding: FrameListBinding
    private lateinit var pagingAdapter: SentRequestsAdapter
    /**
     * Passed as the "myBid" extra when opening an offer; it is never assigned here, so that extra
     * is always null.
     */
    private var records: Records? = null

    private val viewModel by viewModels<BidSentRequestsViewModel>()

    override fun subscribeObserver() {
        viewModel.getSentRequestList().observe(viewLifecycleOwner, Observer { data ->
            data.toString()
            // The non-null assertion throws if the list LiveData ever emits null.
            pagingAdapter.submitData(viewLifecycleOwner.lifecycle, data!!)
            with(binding) {
                // A new layout manager and adapter are set on every emission, which resets the
                // list's layout state each time.
                itemList.layoutManager =
                    LinearLayoutManager(context)
                itemList.adapter = pagingAdapter
            }
        })

        viewModel.getSellOfferDetailsData().observe(viewLifecycleOwner, Observer { d ->
            when (d) {
                is Error -> {
                    context?.let { context ->
                        CommonUtils.showShortToast(context, d.exception.message)
                    }
                }
                is LoadingState -> {
                    setProgressVisible(d.data)
                }
                is Success -> {
                    d.data.data.toString()
                    // Throws if a successful response carries no data, so the details screen is
                    // never opened with a null offer.
                    val sellOfferListData = d.data.data!!

                    // Opens the details of the loaded sell offer
                    val intent = Intent(requireContext(), MarketSellOfferDetails::class.java)
                    intent.putExtra("myBid", records)
                    intent.putExtra("SellOfferList", sellOfferListData)
                    // "viewOffer" with an empty trade request id opens the details screen for
                    // viewing an offer, not for an existing request.
                    intent.putExtra("Status", "viewOffer")
                    intent.putExtra("tradeRequestId", "")
                    requireContext().startActivity(intent)

                }
            }
        })
        viewModel.getCancelTradeData().observe(viewLifecycleOwner,Observer { d->
            when(d){
                is Error -> {
                    context?.let { context ->
                        CommonUtils.showShortToast(context, d.exception.message)
                    }
                }
                is LoadingState -> {
                    setProgressVisible(d.data)
                }
                is Success -> {
                    CommonUtils.showLongToast(requireContext(), d.data.message)
                }
            }
        })

        viewModel.getExecuteTrade().observe(viewLifecycleOwner, Observer { d ->
            when(d){
                is Error -> {
                    context?.let { context ->
                        CommonUtils.showShortToast(context, d.exception.message)
                    }
                }
                is LoadingState -> {
                    setProgressVisible(d.data)
                }
                is Success -> {
                    val intent = Intent(requireContext(), SuccessScreenActivity::class.java)
                    intent.putExtra("screenStatus", "tradeCreateSuccessScreen")
                    requireContext().startActivity(intent)
                    // Finishing the host activity stops the user returning to this list after a
                    // trade is created.
                    requireActivity().finish()
                }
            }
        })

        // Collects events without handling them; collection is tied to the fragment lifecycle, not
        // the view lifecycle.
        eventsFlow.onEach { }.launchIn(lifecycleScope)

        pagingAdapter.loadStateFlow.onEach {
            // Only the refresh state drives the progress indicator, so append and prepend loads
            // never show it.
            when (it.refresh) {
                is LoadState.Loading -> setProgressVisible(true)
                is LoadState.Error -> {
                    setProgressVisible(false)
                    activity?.let { activity ->
                        (it.refresh as LoadState.Error).showError(activity)
                    }
                }
                is LoadState.NotLoading -> {
                    setProgressVisible(false)
                }
            }

            // Shows the empty layout instead of the list when nothing was loaded
            with(binding) {

                // Uses the source refresh state so an empty result is judged after the data source
                // itself has finished, not just the merged state.
                if (it.source.refresh is LoadState.NotLoading && pagingAdapter.itemCount < 1) {
                    contentLayout.visibility = View.VISIBLE
                    // INVISIBLE keeps the list's space in the layout, while GONE on the empty
                    // layout removes it.
                    itemList.visibility = View.INVISIBLE
                } else {
                    contentLayout.visibility = View.GONE
                    itemList.visibility = View.VISIBLE
                }
            }

        }.launchIn(lifecycleScope)

    }

}
