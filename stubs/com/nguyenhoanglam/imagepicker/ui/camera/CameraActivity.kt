// Stand-in for the image picker library's camera screen (com.nguyenhoanglam:ImagePicker, served by no
// registry here). Holds only the member the app calls, written from its callers.
package com.nguyenhoanglam.imagepicker.ui.camera

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.nguyenhoanglam.imagepicker.model.Image

open class CameraActivity : AppCompatActivity() {
    /** Ends the capture: hands the captured images back to the caller and closes. */
    fun r(images: ArrayList<Image>) {
        val data = Intent()
        data.putParcelableArrayListExtra("ImagePickerImages", images)
        setResult(if (images.isEmpty()) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        finish()
    }
}
