/*
 * Binds a gallery row at position 1 of a two-item list and checks that clicking it reports 1
 * through AppGalleryCallbacks.onTapImage. This shows the callback carries the bound position.
 */
package com.sybelix.common.ui.activities.appGallery

import android.widget.FrameLayout
import com.sybelix.common.business.domain.model.appGallary.ImageDataItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppGalleryAdapterTest {

    @Test
    fun tappingAnImageReportsItsPosition() {
        val item = ImageDataItem("1", "", "", "", "", "", "", "", "")
        val tapped = mutableListOf<Int>()
        val adapter = AppGalleryAdapter(listOf(item, item), object : AppGalleryCallbacks {
            override fun onTapImage(position: Int) {
                tapped.add(position)
            }
        })
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 1)

        // The holder is never attached to a parent, so its root view is the item view itself.
        holder.itemView.rootView.performClick()

        assertEquals(listOf(1), tapped)
    }
}
