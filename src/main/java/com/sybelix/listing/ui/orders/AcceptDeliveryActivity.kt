/*
 * Shows a delivered quote's id, price and quantity from the launching intent and sends the user's
 * star rating and review, with the quote id and listing id, to the view model as one ReviewRating
 * request. The view model's acceptState then drives the screen: loading toggles the progress bar,
 * an error shows its message as a toast, and success opens a dialog that cannot be cancelled, so
 * the result is set only when the user presses OK.
 */
package com.sybelix.listing.ui.orders

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import app.order.model2.RatingReviewRequestSubmit
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sybelix.listing.R
import com.sybelix.listing.business.domain.model.quote.quotedetailsdata.QuoteDetails1
import com.sybelix.listing.databinding.ActivityAcceptDeliveryBinding
import dagger.hilt.android.AndroidEntryPoint
import state.ErrorState
import state.LoadingState
import state.SuccessState

/**
 * The buyer accepts a delivered quote (QUOTE_DETAILS, LISTING_ID extras) by rating it and writing
 * a review. Once the review is stored the screen answers 500, on which the quote screen (or the
 * purchase order) hides its accept-delivery button.
 */
@AndroidEntryPoint
class AcceptDeliveryActivity : Hilt_AcceptDeliveryActivity() {

    lateinit var binding: ActivityAcceptDeliveryBinding
    val viewModel by viewModels<AcceptDeliveryRequestViewModel>()
    /**
     * Null when the intent has no QUOTE_DETAILS; the three labels then keep their layout text and
     * the request goes out with an empty quote id.
     */
    var quoteDetails: QuoteDetails1? = null
    /**
     * orEmpty turns a missing LISTING_ID into an empty string, so the request never carries null.
     */
    var listingId = ""

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAcceptDeliveryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }

        @Suppress("DEPRECATION")
        quoteDetails = intent.getParcelableExtra("QUOTE_DETAILS")
        listingId = intent.getStringExtra("LISTING_ID").orEmpty()
        quoteDetails?.let {
            binding.quoteId.text = getString(R.string.text_quote_id, it.quoteUniqeId)
            binding.quotePrice.text = getString(R.string.text_quote_price, it.quotedPrice)
            binding.quoteQuantity.text = getString(R.string.text_quote_quantity, it.quotedQuantity)
        }

        // The review box scrolls its own text: the scroll view may not take over its gestures.
        binding.review.setOnTouchListener { _, _ ->
            binding.nestedScrollView.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the touch unconsumed, so the review field still handles its
            // own typing and scrolling.
            false
        }
        binding.btnAcceptDelivery.setOnClickListener { submitReview() }

        viewModel.acceptState.observe(this) { state ->
            when (state) {
                is LoadingState -> binding.progressIndicator.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                is SuccessState -> showDeliveryAccepted()
                is ErrorState -> Toast.makeText(this, state.exception.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** A rating is required; the business id is filled in by the view model. */
    fun submitReview() {
        val rating = binding.ratingBar.rating
        // A bar the user has not touched reads 0, so the toast asks for a rating and nothing is
        // sent; any positive rating passes.
        if (rating <= 0f) {
            Toast.makeText(this, R.string.text_rate_delivery, Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.setStateEventList(
            ReviewRating(
                RatingReviewRequestSubmit(
                    businessListingId = listingId,
                    businessId = "",
                    quoteId = quoteDetails?.quoteId.orEmpty(),
                    rating = rating,
                    review = binding.review.text?.toString().orEmpty()
                )
            )
        )
    }

    private fun showDeliveryAccepted() {
        MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
            .setMessage(R.string.text_delivery_accepted)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // The result is set only here, after the user confirms; closing with the toolbar
                // arrow finishes with the default result instead of 500.
                setResult(500, Intent())
                finish()
            }
            .show()
    }
}
