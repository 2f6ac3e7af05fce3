/*
 * Shows paged customer reviews in list rows: the paging library supplies FilterReviewModelData
 * items, and onBindViewHolder fills in the name, review text, avatar and rating. On API 26 and
 * above, createdAt becomes a local day/month/year date prefixed by "Reviewed on". The shared
 * diffCallback compares items so that only changed rows are rebound.
 */
package com.sybelix.listing.ui.customerReviews

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.bumptech.glide.Glide
import databinding.ListItemCustomerReviewBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import app.review.FilterReviewModelData
import app.res2.DrawableResources

class ReviewAdapter: PagingDataAdapter<FilterReviewModelData, ReviewViewHolder>(diffCallback) {
override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
    // getItem returns null for placeholder positions that are not yet loaded, and then nothing is
    // bound to the row.
    val data = getItem(position)
    if (data != null) {
         holder.binding.apply {
             tvCustomerName.text = data.name
             tvDate.text =
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                     // createdAt must be ISO-8601 with an offset, or parse throws; the instant is
                     // then moved to the device zone, so the day shown can differ from the UTC
                     // day.
                     val time =
                         OffsetDateTime.parse(data.createdAt).toZonedDateTime()
                     val ti =
                         time.withZoneSameInstant(ZoneId.systemDefault())
                     val inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                     val inputFormat =
                         SimpleDateFormat(inputPattern)
                     val outputFormat =
                         DateTimeFormatter.ofPattern("dd/MM/yyyy")
                     // The parsed value is not used; a mismatch is only logged
                     try {
                         inputFormat.parse(data.createdAt)
                     } catch (e: ParseException) {
                         e.printStackTrace()
                     }
                     val str = ti.format(outputFormat)
                     val review = "Reviewed on "
                     review.plus(str)
                 } else {
                     data.createdAt
                 }
             tvReview.text = data.review

             Glide.with(root.context)
                .load(data.image)
                .placeholder(DrawableResources.icon_review_profile)
                .error(DrawableResources.icon_review_profile)
                .into(businessLogo)

             ratingBar.rating = data.rating.toFloat()
         }
    }
}

override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
    // attachToParent is false because RecyclerView attaches the row itself.
    var binding = ListItemCustomerReviewBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
    return ReviewViewHolder(binding)
}

companion object {
    private val diffCallback = ReviewItemDiffCallback()
}
}
