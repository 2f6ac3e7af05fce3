/*
 * Exercises the QC sample image screen by tapping a photo slot on a sample page, and by feeding
 * its view model picked and uploaded images. The first test stands in for the upload result by
 * setting the upload state by hand. It checks that the URL lands on the first pair and that the
 * view model moves on. The second test recreates the activity and checks that the same view model
 * still holds the picked image.
 */
package com.sybelix.qc

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.result.ResultSuccess
import app.upload.model.FileUploadPublicResponse
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import com.sybelix.qc.ui.upload.imageSelection.ImageSelectionActivity
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Sample photos: a photo of a page opens the camera/gallery chooser for it; each uploaded photo's URL is kept and the next photo uploads. */
@RunWith(RobolectricTestRunner::class)
class ImageSelectionTest {

    @Test
    fun aPhotoOpensTheChooser_anUploadedPhotoHandsOnToTheNext() {
        val activity = startScreen(ImageSelectionActivity::class.java) { putExtra("QC_INSPECTION", QcInspection(businessId = "b-1")) }
        // The pager's first child is its inner RecyclerView, whose holder at position 0 is the
        // first sample page.
        val pages = activity.binding.pagerSamples.getChildAt(0) as RecyclerView
        settle { pages.findViewHolderForAdapterPosition(0) != null }
        pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.image_2).performClick()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_camera))
        // Tapping image_2 records slot 2 as the one waiting for a picture.
        assertEquals(2, activity.pendingSlotIndex)

        val vm = activity.imageViewModel
        val part = MultipartBody.Part.createFormData("file", "a.jpg", "jpg".toRequestBody())
        vm.addImageUrl("file:///a.jpg", part, 0, 1)
        vm.addImageUrl("file:///b.jpg", part, 0, 2)
        settle { vm.getImageSlots()!![0].secondBody != null }
        vm.imageUploadState.value = ResultSuccess(FileUploadPublicResponse("https://example.invalid/1.jpg"))
        assertEquals("https://example.invalid/1.jpg", vm.imageUrlPairs.value!![0].firstUrl)
        // urlField at 1 marks the first URL as filled. The state then leaves ResultSuccess as the
        // second photo's upload starts.
        assertEquals(1, vm.urlField)
        settle { vm.imageUploadState.value !is ResultSuccess }
        assertFalse(vm.imageUploadState.value is ResultSuccess)
    }

    @Test
    fun aPickedPhotoStaysPickedWhenTheScreenTurns() {
        val activity = startScreen(ImageSelectionActivity::class.java) { putExtra("QC_INSPECTION", QcInspection(businessId = "b-1")) }
        val vm = activity.imageViewModel
        vm.addImageUrl("file:///a.jpg", MultipartBody.Part.createFormData("file", "a.jpg", "jpg".toRequestBody()), 0, 1)
        settle { vm.getImageSlots()!![0].firstBody != null }
        activity.recreate()
        settle()
        assertEquals("file:///a.jpg", vm.getImageSlots()!![0].firstUrl)
    }
}
