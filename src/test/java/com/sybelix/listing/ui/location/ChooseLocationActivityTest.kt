/*
 * Starts the location chooser with a current location, finds the first RecyclerView in its window
 * and checks that its adapter is a LocationPagingAdapter.
 */
package com.sybelix.listing.ui.location

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The marketplace's location chooser starts with its paged city list. */
@RunWith(RobolectricTestRunner::class)
class ChooseLocationActivityTest {

    /**
     * Depth-first search: returns the view itself if it is a RecyclerView, otherwise the first
     * match among a group's children in order, or null. The test's !! turns no match into a
     * failure.
     */
    private fun list(v: View): RecyclerView? =
        v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

    @Test
    fun startsWithThePagedCityList() {
        val activity = startScreen(ChooseLocationActivity::class.java) { putExtras(bundleOf("currentLocation" to "Pune")) }
        settle()
        assertTrue(list(activity.window.decorView)!!.adapter is LocationPagingAdapter)
    }
}
