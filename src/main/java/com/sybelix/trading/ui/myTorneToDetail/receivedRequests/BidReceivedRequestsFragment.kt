/*
 * Shows the paged list of received trade requests for one TorneToListData and opens a detail
 * screen when an item is acted on. The data item is passed through the constructor, kept in the
 * arguments Bundle, and its documentId is sent to BidRecieveRequestViewModel on every resume. The
 * view model's pagingData feeds ReceiveRequestAdapter, while its stateFlow switches the progress
 * indicator, the empty view and the list between visible and invisible. The fragment is also the
 * adapter's ReceiveRequestCallback, so item responses start BidRecieveRequestDetailedActivity with
 * the request id and status as extras.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.common.business.domain.utils.collectLatestFlow
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.BidRecieveRequestDetailedActivity
import com.sybelix.trading.ui.tradeRequests.receiveRequest.ReceiveRequestAdapter
import com.sybelix.trading.ui.tradeRequests.receiveRequest.ReceiveRequestCallback
import com.google.android.material.progressindicator.CircularProgressIndicator
import dagger.hilt.android.AndroidEntryPoint
import emptystate.EmptyStateHelper
import kotlinx.coroutines.launch
import listbindings.ListScreenBinding
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes

@AndroidEntryPoint
class BidReceivedRequestsFragment(
    bid: TorneToListData? = null,
) :
    HiltReceivedRequestsFragment(LayoutRes.fragment_received_requests2),
    ReceiveRequestCallback {
    /**
     * A given TorneToListData is stored in the arguments Bundle under "TorneToList". Fragments are
     * recreated with no constructor arguments and only the Bundle survives, so data reads from the
     * arguments, not from the parameter.
     */
    init { bid?.let { arguments = Bundle().apply { putParcelable("TorneToList", it) } } }
    /**
     * Resolved on first read, in onResume or toString; it throws if no "TorneToList" argument was
     * set.
     */
    private val data by lazy { requireArguments().getParcelable<TorneToListData>("TorneToList")!! }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ListScreenBinding

    lateinit var pagingAdapter: ReceiveRequestAdapter
    private val viewModel: BidRecieveRequestViewModel by viewModels()

    /**
     * INVISIBLE rather than GONE, so the indicator keeps its layout space.
     */
    fun setProgressVisible(isVisible: Boolean) {
        binding.loadingIndicator.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Only tradeRequestId and status are forwarded; type is not used. The extra keys must match
     * the getStringExtra keys read in BidRecieveRequestDetailedActivity.onCreate.
     */
    override fun onRequestResponded(tradeRequestId: String, status: String, type: String) {
        requireContext().startActivity(
            Intent(requireContext(), BidRecieveRequestDetailedActivity::class.java)
                .also {
                    it.putExtra("TradeRequestId", tradeRequestId)
                    it.putExtra("DraftStatus", status)
                }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the detail activity, so the list is
        // requested again for data.documentId each time.
        viewModel.setStateEvent(data.documentId)
    }

    // Looks up the layout's child views; a missing one ends in a NullPointerException naming its id.
    private fun bindViews(view: View): ListScreenBinding {
        // missingId is updated before each lookup, so when a check fails it holds the id of the
        // first view not found, and the later lookups are skipped.
        var missingId = IdResources.buy_receiveRequest_rv
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
        if (recyclerView != null) {
            missingId = IdResources.empty_view
            val emptyView = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
            if (emptyView != null) {
                missingId = IdResources.progressBar
                val progressBar = ViewBindings.findChildViewById<CircularProgressIndicator>(view, missingId)
                if (progressBar != null) {
                    // The root is cast to FrameLayout, so a layout with another root type fails
                    // here with ClassCastException.
                    return ListScreenBinding(view as FrameLayout, recyclerView, emptyView, progressBar, 2)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = bindViews(view)

        // The empty view is filled with the EMPTY exception content once, up front; later states
        // only toggle its visibility.
        EmptyStateHelper.showExceptionView(ExceptionItems.EMPTY.label, layoutInflater, binding.emptyView, "")

        // The fragment itself is the ReceiveRequestCallback, so item responses arrive in
        // onRequestResponded.
        pagingAdapter = ReceiveRequestAdapter(
            this,
            requireContext()
        )
        binding.buyReceiveRequestRv.layoutManager = LinearLayoutManager(requireContext())
        binding.buyReceiveRequestRv.adapter = pagingAdapter

        // Observed with viewLifecycleOwner so updates stop with the view; submitData suspends,
        // which is why it runs in a coroutine.
        viewModel.pagingData.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                pagingAdapter.submitData(it)
            }
        }

        collectLatestFlow(viewModel.stateFlow) {
            when (it) {
                is TradeRequestViewState.Loading -> {
                    setProgressVisible(true)
                }

                is TradeRequestViewState.Failed -> {
                    setProgressVisible(false)
                    // Only ExceptionItems.EMPTY swaps the list for the empty view.
                    when(it.exceptionItem) {
                        ExceptionItems.EMPTY -> {
                            binding.root.visibility = View.VISIBLE
                            binding.emptyView.visibility = View.VISIBLE
                            binding.buyReceiveRequestRv.visibility = View.INVISIBLE
                        }
                        // Any other failure only hides the progress indicator; the list
                        // keeps its current visibility.
                        else -> {}
                    }
                }

                is TradeRequestViewState.Success<*>-> {
                    // Defaults come first (empty view hidden, list shown) and the msg branches may
                    // override them. For msg "SUCCESS_CONTAINER" the empty view ends visible and
                    // the list invisible. For "EMPTY_CONTAINER", "" or any unmatched msg the list
                    // stays visible.
                    setProgressVisible(false)
                    binding.emptyView.visibility = View.INVISIBLE
                    binding.buyReceiveRequestRv.visibility = View.VISIBLE
                    when(it.msg){
                        "SUCCESS_CONTAINER" -> {
                            binding.emptyView.visibility = View.VISIBLE
                            binding.buyReceiveRequestRv.visibility = View.INVISIBLE
                            setProgressVisible(false)
                        }

                        "EMPTY_CONTAINER", "" -> {
                            binding.emptyView.visibility = View.INVISIBLE
                            binding.buyReceiveRequestRv.visibility = View.VISIBLE
                            setProgressVisible(false)
                        }
                    }
                }

                else -> {}
            }
        }

        collectLatestFlow(pagingAdapter.loadStateFlow) {
        }
    }

    /**
     * Interpolating data reads the lazy property, so this throws when no "TorneToList" argument
     * exists.
     */
    override fun toString(): String = "BidReceivedRequestsFragment(data=$data)"

}
