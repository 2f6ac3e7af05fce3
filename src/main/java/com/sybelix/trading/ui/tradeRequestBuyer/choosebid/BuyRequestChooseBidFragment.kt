/*
 * Shows a paged list of bids a buyer can choose from for one sell offer, which arrives through
 * navigation arguments. The fragment binds a shared recycler-and-loading layout, builds the
 * adapter and, on each resume, asks the view model for bids filtered by the offer's commodity,
 * variant and measurement unit. Paging data from the view model feeds the adapter. The adapter's
 * load states drive the loading indicator, an error dialog and the empty view. Navigation events
 * from the view model open the details of the picked bid together with the same sell offer.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.choosebid

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.project.sybelix.ui.subscriptions.showErrorDialog
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.chooseBid.ChooseTorneToList
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.ui.main.ClickHandler
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RecyclerLoadingBinding
import emptystate.EmptyStateHelper

@AndroidEntryPoint
class BuyRequestChooseBidFragment: Hilt_BuyRequestChooseBidFragment(R.layout.fragment_buy_request_choose_bid),
    ChooseBidCallback {

    val viewModel by viewModels<BuyRequestChooseBidViewModel>()
    private lateinit var binding: RecyclerLoadingBinding
    private val navArgs: BuyRequestChooseBidFragmentArgs by navArgs()
    /**
     * Set from the navigation arguments in onViewCreated; onResume reads it, which works because
     * onViewCreated runs first in the fragment lifecycle.
     */
    lateinit var sellOfferData: SellOfferListData

    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var chooseBidListAdapter: ChooseBidAdapter

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the filtered query is sent again each time,
        // not only on first display.
        viewModel.getChooseBidFilter(
            ChooseBidFilter(sellOfferData.commodityId, sellOfferData.commodityVariantId, sellOfferData.measurementUnit)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RecyclerLoadingBinding.bind(view)
        // The empty-state view goes into contentLayout, which stays hidden until the source
        // finishes loading with no items.
        EmptyStateHelper.setupExceptionView(
            ExceptionItems.EMPTY.label,
            layoutInflater,
            binding.contentLayout,
            ""
        )
        chooseBidListAdapter = ChooseBidAdapter(this)

        // Toolbar setup with custom icon
        val hostActivity = requireActivity() as AppCompatActivity
        hostActivity.supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = resources.getString(R.string.buy_request)
        }


        val args = navArgs.sellOfferData
        // The non-null assertion throws if the navigation argument is missing, before any query
        // can be sent.
        sellOfferData = args!!

        binding.retryButton.setOnClickListener {
            chooseBidListAdapter.retry()
        }
        // A new bid made for this sell offer: the bid form sends its trade request at its last step.
        view.findViewById<View>(R.id.btn_create_new_bid).setOnClickListener(ClickHandler(this, 4))

        // Registered in onViewCreated, which is before the fragment is started, as the Activity
        // Result API requires; only a RESULT_OK reply reloads the list.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                chooseBidListAdapter.refresh()
            }
        }



        viewModel.pagingDataLiveData.observe(viewLifecycleOwner) {
            chooseBidListAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            // The layout manager and adapter are reassigned on every emission, not only the first.
            binding.itemList.layoutManager = LinearLayoutManager(context)
            binding.itemList.adapter = chooseBidListAdapter
        }
        collectLatestFlowInFragment(chooseBidListAdapter.loadStateFlow) { state ->
            when (val loadState = state.refresh) {
                is LoadState.Loading -> {
                    binding.loadingIndicator.isVisible = true
                }
                is LoadState.Error -> {
                    // isInvisible hides the indicator but keeps its layout space, unlike GONE.
                    binding.loadingIndicator.isInvisible = true
                    activity?.let { loadState.showErrorDialog(it) }
                }
                is LoadState.NotLoading -> {
                    binding.loadingIndicator.isInvisible = true
                }
            }

            // Show the empty view only when the source has finished loading without items
            val secondState = state.source.refresh
            if (secondState is LoadState.NotLoading) {
                if (chooseBidListAdapter.itemCount < 1) {
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.itemList.visibility = View.GONE
                } else {
                    binding.contentLayout.visibility = View.GONE
                    binding.itemList.visibility = View.VISIBLE
                }
            } else {
                // While the source is still loading or has failed, the list stays visible and the
                // empty view is hidden.
                binding.contentLayout.visibility = View.GONE
                binding.itemList.visibility = View.VISIBLE
            }

        }

        collectLatestFlowInFragment(viewModel.eventFlow) { event ->
            when (event) {
                is NavigateToBidDetails -> {
                    val bid: ChooseTorneToList = event.data
                    // The bid-details destination receives both the chosen bid and the sell offer
                    // this screen was opened with.
                    val action = ActionBiddetails(bid, sellOfferData)
                    findNavController().navigate(action)
                }

            }
        }
    }
}
