/*
 * Feeds one FilterReviewModelData to ReviewAdapter through PagingData under a hand-made lifecycle
 * and waits for the item to be counted. It then creates and binds a holder directly and reads its
 * four views.
 */
package com.sybelix.listing.ui.customerReviews

import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.paging.PagingData
import app.review.FilterReviewModelData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A customer review row shows the reviewer, the review date, the stars and the text. */
@RunWith(RobolectricTestRunner::class)
class ReviewAdapterTest {
    @Test
    fun reviewRowShowsReviewerDateStarsAndText() {
        // A Material Components theme wrapper gives the inflated row the theme attributes its
        // views read.
        val parent = FrameLayout(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        )
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread check on state changes; the state is set to
            // RESUMED before submitData.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val adapter = ReviewAdapter()
        adapter.submitData(owner.lifecycle, PagingData.from(listOf(
            FilterReviewModelData("2024-01-15T12:00:00.000Z", null, "Asha", 4, "Good seeds")
        )))
        // Up to 50 passes of a 10 ms sleep plus a main-looper idle, about half a second, skipping
        // the work once the count reaches 1. The loop never fails by itself; the bind below would.
        repeat(50) { if (adapter.itemCount < 1) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        // View type 0 is passed as is, and position 0 is the only item.
        val holder = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }

        assertEquals("Asha", holder.binding.tvCustomerName.text.toString())
        // The ISO timestamp comes out as a day/month/four-digit-year date after a Reviewed on
        // prefix, with no time part.
        assertEquals("Reviewed on 15/01/2024", holder.binding.tvDate.text.toString())
        // The integer rating 4 is shown as a float on the RatingBar.
        assertEquals(4f, holder.binding.ratingBar.rating)
        assertEquals("Good seeds", holder.binding.tvReview.text.toString())
    }
}
