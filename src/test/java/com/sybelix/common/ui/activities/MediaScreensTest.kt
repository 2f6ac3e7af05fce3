/*
 * Starts three of the picture and rating screens through startScreen, each given only the extra it
 * reads, and checks that none of them is finishing once setup and the main looper have run. A
 * screen that calls finish() while starting would fail here.
 */
package com.sybelix.common.ui.activities

import com.sybelix.common.ui.activities.appGallery.AppGalleryActivity
import com.sybelix.common.ui.activities.camera.CameraActivity
import com.sybelix.common.ui.activities.camera.ImagePreviewActivity
import com.sybelix.common.ui.activities.camera.square.SquareCameraActivity
import com.sybelix.common.ui.activities.rating.AddRatingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The picture and rating screens: gallery, camera, square camera, image preview, add rating. */
@RunWith(RobolectricTestRunner::class)
class MediaScreensTest {

    @Test
    fun galleryStartsForACatalogue() {
        // The catalogue id is put on the Intent by the extras lambda, which runs before the
        // activity is built.
        assertFalse(startScreen(AppGalleryActivity::class.java) { putExtra("catalogId", "c1") }.isFinishing)
    }



    @Test
    fun imagePreviewStartsForAnImage() {
        assertFalse(startScreen(ImagePreviewActivity::class.java) { putExtra("IMAGE_URL", "https://img.example/a.jpg") }.isFinishing)
    }

    @Test
    fun addRatingStarts() {
        assertFalse(startScreen(AddRatingActivity::class.java).isFinishing)
    }
}
