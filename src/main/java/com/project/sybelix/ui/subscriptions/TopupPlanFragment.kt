/*
 * Shows top-up plans in a two-column grid, fed by two view model streams: a plain list that swaps
 * in a TopupPlanAdapter, and paged data that goes to the TopupPagingAdapter. onViewCreated builds
 * the binding from the root view, attaches the paging adapter, registers the observers and then
 * asks the view model to load plans. The one progress indicator is driven by both the view model's
 * loading state and the paging adapter's refresh state, so whichever reports last decides whether
 * it shows.
 */
package com.project.sybelix.ui.subscriptions

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils
import com.project.sybelix.R
import com.project.sybelix.business.domain.model.topupList.TopupPlan
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.ui.subscriptions.adapter.TopupPagingAdapter
import com.project.sybelix.ui.subscriptions.adapter.TopupPlanAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.ProgressListAltBinding

@AndroidEntryPoint
class TopupPlanFragment : Hilt_TopupPlanFragment(),
    TopupPagingAdapter.OnItemClickListener {
    private lateinit var binding: ProgressListAltBinding
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()



    private lateinit var topupPagingAdapter: TopupPagingAdapter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is built by hand from the root view, so the layout root must be a
        // FrameLayout or the cast throws.
        binding = ProgressListAltBinding(view as FrameLayout, view.findViewById(R.id.progress_indicator), view.findViewById(R.id.recycler_view))

        binding.progressIndicator.visibility = View.INVISIBLE
        topupPagingAdapter =
            TopupPagingAdapter(
                false,
                listener = this
            )
        binding.recyclerView.adapter = topupPagingAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 2)


        subscribeObservers()
        subscriptionViewModel.getTopupplan()
    }

    private fun subscribeObservers() {


        subscriptionViewModel.topupDataState.observe(viewLifecycleOwner) { dataState ->
            when (dataState) {

                is DataState.Loading -> {
                    // Loading carries a flag: true shows the indicator and false hides it.
                    displayProgressBar(dataState.loading);
                }

                is DataState.Error -> {
                    context?.let {
                        CommonUtils.showShortToast(
                            it,
                            getString(R.string.text_something_went_wrong)
                        )
                    }
                }

                is DataState.Success -> {
                    // Once this runs, the RecyclerView shows a TopupPlanAdapter, and later paged
                    // data goes to the paging adapter, which is no longer attached.
                    setAdapterforTopup(dataState.data)
                }
            }
        }

        subscriptionViewModel.topupDataStateApp.observe(viewLifecycleOwner) {
            setTopUpAdapter(it)

        }

        // Only the refresh state is checked, so append or prepend loads never toggle the
        // indicator.
        CommonUtils.collectLifecycleFlow(this, topupPagingAdapter.loadStateFlow) { loadState ->
            when (loadState.refresh) {
                is LoadState.Loading -> {
                    // Show progress bar for initial loading
                    displayProgressBar(true)
                }
                is LoadState.NotLoading -> {
                    // Initial data has been loaded successfully
                    displayProgressBar(false)
                }
                is LoadState.Error -> {
                    displayProgressBar(false)
                    val errorState = loadState.refresh as LoadState.Error
                    // The exception's localized message is shown as the toast text.
                    val errorMessage = errorState.error.localizedMessage
                    // Show the error message
                    activity?.let {
                        CommonUtils.showShortToast(
                            it,
                            errorMessage
                        )
                    }
                }
            }

            if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                topupPagingAdapter.itemCount
            }

        }

        }


    private fun setAdapterforTopup(data: List<TopupPlan>) {
        // This replaces the two-column grid set in onViewCreated with a new one of the same span.
        val layoutManager = GridLayoutManager(context, 2) // Change the span count as needed
        binding.recyclerView.layoutManager = layoutManager
        // The cast requires the list to be an ArrayList at runtime, or it throws
        // ClassCastException.
        binding.recyclerView.adapter = TopupPlanAdapter(data as ArrayList<TopupPlan>, requireContext(), false)
    }



    private fun setTopUpAdapter(data: PagingData<TopupPlan>) {
        // Tying submitData to the view lifecycle stops collection of this paging data when the
        // view is destroyed.
        topupPagingAdapter.submitData(viewLifecycleOwner.lifecycle, data)

    }



    private fun displayProgressBar(isDisplayed: Boolean) {
        // INVISIBLE hides the indicator but keeps its space in the layout.
        if (isDisplayed) binding.progressIndicator.visibility = View.VISIBLE else binding.progressIndicator.visibility =
            View.INVISIBLE

    }

    override fun onItemClick(data: TopupPlan) {
        System.out.println("subscriptionIdprint3 ")
    }

    override fun onResume() {


        super.onResume()
    }

}
