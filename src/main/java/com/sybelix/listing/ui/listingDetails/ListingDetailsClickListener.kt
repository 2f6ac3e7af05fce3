/*
 * Handles taps on ListingDetailsActivity controls, with actionType choosing the action. 0 opens
 * business details, 1 hands the seller id and listing status to the view model's RFQ handler, 2
 * opens customer reviews, and any other value opens the brochure PDF. Activity values that may not
 * be set yet are read through initializedOrNull, so a tap before they are assigned does nothing
 * instead of crashing.
 */
package com.sybelix.listing.ui.listingDetails

import android.content.Intent
import android.net.Uri
import android.view.View
import com.sybelix.common.ui.activities.pdfView.PdfViewActivity
import com.sybelix.listing.ui.businessDetails.ListingBusinessDetailsActivity
import com.sybelix.listing.ui.customerReviews.CustomerReviewsActivity

// Reads a late-initialized value of the activity, or null while it has not been set yet
private inline fun <T> initializedOrNull(read: () -> T): T? =
    try {
        // Kotlin throws UninitializedPropertyAccessException when a lateinit property is read
        // before assignment; any other exception still propagates.
        read()
    } catch (e: UninitializedPropertyAccessException) {
        null
    }

class ListingDetailsClickListener constructor(
    private val activity: ListingDetailsActivity,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val businessId = initializedOrNull { activity.businessId }
                if (businessId != null) {
                    var intent =
                        Intent(activity, ListingBusinessDetailsActivity::class.java)
                    intent.putExtra(
                        "BUSINESS_LISTING_ID",
                        activity.businessListingId
                    )
                    intent.putExtra("BUSINESS_ID", businessId)
                    activity.startActivity(intent)
                }
            }
            1 -> {
                initializedOrNull { activity.sellerID }?.also {
                    activity.viewModel.handleRFQButton(it, activity.listingStatus)
                }
            }

            2 -> {
                val intent = Intent(activity, CustomerReviewsActivity::class.java)
                intent.putExtra(
                    "BUSINESS_LISTING_ID",
                    activity.businessListingId
                )
                activity.startActivity(intent)
            }
            else -> {
                val brochureUrl = initializedOrNull { activity.brochureUrl }
                // A null or empty brochureUrl makes the tap do nothing.
                if (brochureUrl != null && brochureUrl.isNotEmpty()) {
                    var url = brochureUrl

                    var intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    // The intent targets a fixed PDF viewer; when it is not installed the intent
                    // cannot resolve and the in-app viewer is used.
                    intent.setClassName(
                        "com.google.android.apps.docs",
                        "com.google.android.apps.viewer.PdfViewerActivity"
                    )

                    var newIntent: Intent = Intent.createChooser(
                        intent,
                        "No Application Found"
                    )
                    newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // resolveActivityInfo returns null when no installed activity matches the
                    // explicit class. The chooser is then replaced by PdfViewActivity with the url
                    // under PDF_URL; otherwise the chooser is started with FLAG_ACTIVITY_NEW_TASK.
                    if (intent.resolveActivityInfo(
                            activity.packageManager, 0
                        ) == null
                    ) {
                        newIntent = Intent(
                            activity,
                            PdfViewActivity::class.java
                        )
                        newIntent.putExtra("PDF_URL", url)
                    }

                    activity.startActivity(newIntent)
                }
            }
        }
    }
}
