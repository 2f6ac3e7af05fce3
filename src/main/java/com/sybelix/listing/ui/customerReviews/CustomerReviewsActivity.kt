/*
 * Shows a business listing's customer reviews: an average-rating summary with per-star counts
 * above a paged review list, plus a bottom-sheet rating filter. onCreate reads the listing id from
 * the launching intent and sends a GetRatingList event and a GetReviewFilterList event to the view
 * model. It then observes the view model's LiveData and flows to fill the header, feed paging data
 * to ReviewAdapter, and switch the progress indicator and empty view. ratingFilter is shared state
 * that loadReviews sends as it stands, so it must be set before loadReviews is called.
 */
package com.sybelix.listing.ui.customerReviews

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.ChipGroup
import com.sybelix.listing.databinding.ActivityCustomerReviewsBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import emptystate.EmptyStateHelper
import filter.QuotesFilterData
import com.sybelix.listing.R
import state.ErrorState
import state.LoadingState
import state.SuccessState
import app.rating2.AveRatingStats

@AndroidEntryPoint
class CustomerReviewsActivity : Hilt_CustomerReviewsActivity() {

    lateinit var binding: ActivityCustomerReviewsBinding
    lateinit var reviewPagingAdapter: ReviewAdapter
    companion object {
        const val DEFAULT_INT = 0
    }


    /**
     * Null means no rating filter; loadReviews passes it unchanged in GetReviewFilterList.
     */
    internal var ratingFilter : String? = null

    /**
     * The delegate's Lazy is kept here and resolved by the viewModel getter on first access, which
     * happens in onCreate after super.onCreate.
     */
    private val viewModelLazy = viewModels<CustomerReviewsViewModel>()

    private var businessListingId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerReviewsBinding.inflate(layoutInflater)
        setContentView(binding.coordinatorRoot)
        setSupportActionBar(binding.toolbarView)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.text_customer_reviews)
        }

        // The !! throws NullPointerException if the activity is started without the
        // BUSINESS_LISTING_ID extra.
        businessListingId = intent.getStringExtra("BUSINESS_LISTING_ID")!!

        showProgress(false)
        // The empty-state view is built once with the no-reviews text and then hidden; the
        // load-state collector below only changes its visibility.
        EmptyStateHelper.show(ExceptionItems.EMPTY.label, layoutInflater, binding.emptyView, getString(R.string.text_no_reviews_to_display))
        binding.emptyView.visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.imageView.setOnClickListener {
            showReviewFilter()
        }

        reviewPagingAdapter = ReviewAdapter()
        binding.recyclerView.adapter = reviewPagingAdapter
        // The rating summary is requested once with the listing id only, so it is not affected by
        // ratingFilter.
        viewModel.setStateEvent(GetRatingList(businessListingId = businessListingId))

        loadReviews()

        viewModel.reviewFilterStateLiveData.observe(this, Observer({ state ->
            when(state) {
                is LoadingState -> {
                    showProgress(state.isLoading)
                }
                is SuccessState<*> -> {
                    (state.data as AveRatingStats).run {
                        // For example, averageRating 4.2 with ratingCount 15 shows "4.2 out of 5"
                        // and "15 ratings".
                        val ratingSpanStr = "$averageRating out of 5"
                        binding.titleText.text = ratingSpanStr
                        binding.countView.text = "$ratingCount ratings"
                        binding.secondaryButton.rating = averageRating
                        binding.subtitleText.text = fiveStarRatings.toString()
                        binding.footnoteText.text = fourStarRatings.toString()
                        binding.fieldLayout.text = threeStarRatings.toString()
                        binding.secondInput.text = twoStarRatings.toString()
                        binding.hintText.text = oneStarRatings.toString()
                    }

                }
                is ErrorState -> {
                    CommonUtils.showShortToast(context = this,
                        message = getString(R.string.text_something_went_wrong))
                }
            }
        }))

        viewModel.pagedReviewsLiveData.observe(this, Observer({
            // The !! throws if a null paging value is emitted; submitData is tied to the activity
            // lifecycle.
            reviewPagingAdapter.submitData(lifecycle, it!!)
        }))

        CommonUtils.collectLatestFlow(this, reviewPagingAdapter.loadStateFlow) {
            // Only the refresh state drives the spinner, so append loads at the list end show no
            // progress.
            when (it.refresh) {
                is LoadState.Loading -> {
                    showProgress(true)
                }
                is LoadState.Error -> {
                    showProgress(false)
                    val error = (it.refresh as LoadState.Error).error
                    CommonUtils.showShortToast(context = this, message = error.message)
                }
                is LoadState.NotLoading -> {
                    showProgress(false)
                }
            }
            // The empty view appears only when the source refresh has finished, appending has
            // reached the end and the adapter holds no items. For example, a filter with no
            // matches leaves itemCount 0 and shows it, while a single item hides it.
            if (it.source.refresh is LoadState.NotLoading &&
                it.append.endOfPaginationReached &&
                reviewPagingAdapter.itemCount < 1
            ) {
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.emptyView.visibility = View.GONE
            }
        }

        // This observer shares showProgress with the two loaders above, so whichever emits last
        // decides the spinner. Success data is cast to QuotesFilterData and its maxPrice is
        // toasted.
        viewModel.loadingState.observe(this, Observer({
            when(it) {
                is LoadingState -> {
                    showProgress(it.isLoading)
                }
                is SuccessState<*> -> {
                    CommonUtils.showShortToast(this, (it.data as QuotesFilterData).maxPrice.toString())
                }
                is ErrorState -> {
                    CommonUtils.showShortToast(this, it.exception.message)
                }
            }
        }))

        // Reload the reviews when the filter is cleared and the list is empty
        CommonUtils.collectLatestFlow(this, viewModel.eventFlow){
            when(it) {
                is ReviewFilterNone -> {
                    // The reload happens only while the list is empty; when reviews are already
                    // shown, the event is ignored.
                    if(reviewPagingAdapter.itemCount < 1){
                        loadReviews()
                    }
                }
            }
        }

    }

    private fun showProgress(showProgress: Boolean) {
        // INVISIBLE keeps the indicator's layout space, so the content around it does not shift.
        binding.progressIndicator.visibility = if (showProgress) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Each call inflates a new dialog and view, so chip selections are not carried over from an
     * earlier dialog.
     */
    private fun showReviewFilter() {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.dialog_review_filter, null)
        val chipGroup = view.findViewById<ChipGroup>(R.id.chipGroup)
        view.findViewById<View>(R.id.dialog_Close).setOnClickListener(ActionClickListener(0, dialog, this))
        view.findViewById<View>(R.id.btn_clear_filter).setOnClickListener(ActionClickListener(1, chipGroup, this))
        view.findViewById<View>(R.id.btn_result).setOnClickListener(DispatchingClickListener(chipGroup, 14, this, dialog))
        dialog.setContentView(view)
        dialog.show()
    }

    internal fun loadReviews() {
        viewModel.setStateEvent(GetReviewFilterList(businessListingId, ratingFilter))
    }

    private val viewModel: CustomerReviewsViewModel
        get() = viewModelLazy.value


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow finishes this activity rather than navigating to a declared parent.
        if(item.itemId == android.R.id.home){
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The connectivity callback is overridden with an empty body, so no snackbar is shown here.
     */
    override fun showNetworkSnackBar(isConnected: Boolean) {

    }


}
