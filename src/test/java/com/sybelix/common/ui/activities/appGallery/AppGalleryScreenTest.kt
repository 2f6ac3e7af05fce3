/*
 * Builds the gallery activity without running its lifecycle and gives it a binding inflated under
 * a Material theme. It then feeds result states straight into a DispatchObserver, so the
 * observer's handling is checked with no network or view model involved.
 */
package com.sybelix.common.ui.activities.appGallery

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.gallery.GallaryResponse
import app.result.LoadingState
import app.result.ResultSuccess
import com.sybelix.common.business.domain.model.appGallary.ImageDataItem
import com.sybelix.common.databinding.ActivityAppGalleryBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The gallery screen's state observer: loading shows the bar, a loaded gallery fills a 3-column grid. */
@RunWith(RobolectricTestRunner::class)
class AppGalleryScreenTest {

    @Test
    fun loadedGalleryFillsTheGrid() {
        // get() without setup() leaves onCreate unrun, which is why the binding is assigned by
        // hand below.
        val activity = Robolectric.buildActivity(AppGalleryActivity::class.java).get()
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        )
        activity.binding = ActivityAppGalleryBinding.inflate(inflater)
        val observer = DispatchObserver(activity, AppGalleryActivity.DEFAULT_FLAG)

        observer.onChanged(LoadingState(true))
        assertEquals(View.VISIBLE, activity.binding.progressBar.visibility)

        val item = ImageDataItem("1", "", "", "", "", "", "", "", "")
        // The response's two items become the adapter's item count of 2. The grid's span count of
        // 3 is checked separately.
        observer.onChanged(ResultSuccess(GallaryResponse("ok", "success", 200, listOf(item, item))))

        val grid = activity.binding.recyclerViewAppGallary
        assertEquals(2, grid.adapter!!.itemCount)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
    }
}
