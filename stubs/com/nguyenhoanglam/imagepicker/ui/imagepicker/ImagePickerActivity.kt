// Stand-in for the image picker library's picker screen (com.nguyenhoanglam:ImagePicker, served by no
// registry here). Holds only the members the app calls, written from its callers.
package com.nguyenhoanglam.imagepicker.ui.imagepicker

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.nguyenhoanglam.imagepicker.model.Image

open class ImagePickerActivity : AppCompatActivity() {
    /** The images picked so far. */
    val selectedImages = ArrayList<Image>()

    /** Done: returns the picked images to the caller and closes. */
    fun s() {
        val data = Intent()
        data.putParcelableArrayListExtra("ImagePickerImages", ArrayList(selectedImages))
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /** Back: closes without a result. */
    fun t() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
