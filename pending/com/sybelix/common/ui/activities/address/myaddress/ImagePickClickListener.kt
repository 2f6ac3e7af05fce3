/*
 * Handles a click on one image in a picker grid, where owner is the adapter, target the clicked
 * Image and position its adapter row. When config.y is set, the click toggles the image in the
 * adapter's selection list, refreshes the affected rows with selected or unselected payloads and
 * then publishes that list to the picker activity's view model. A click that would exceed the
 * limit in config.C shows a message and leaves everything unchanged. Otherwise, the one image is
 * returned as the activity's result and the activity finishes.
 */
package com.sybelix.common.ui.activities.address.myaddress

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.gms.measurement.internal.w
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity
import images.ImageAdapter
import images.ImageSelectedPayload
import images.ImageUnselectedPayload
import com.nguyenhoanglam.imagepicker.R as ImagePickerR

// The image picker library's own click on a picked image, recovered into MultiActionClickListener's
// last branch; split off from it, as nothing of the app builds it.
class ImagePickClickListener(val owner: Any, val target: Any, val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val imageAdapter = owner as ImageAdapter
        val image = target as Image
        val config = imageAdapter.config
        val listener = imageAdapter.listener
        if (config.y) {
            // Multiple mode: toggle the image in the selection
            val selectedImages = imageAdapter.selectedImages
            var selectedIndex = -1
            for (i in selectedImages.indices) {
                // Images are matched by their c field, not by instance, so a separate Image object
                // with the same c counts as already selected.
                if (selectedImages[i].c == image.c) {
                    selectedIndex = i
                    break
                }
            }
            // After a removal, every still-selected image is looked up in images by c and its row
            // gets ImageSelectedPayload; an image not present in images is skipped.
            if (selectedIndex != -1) {
                selectedImages.removeAt(selectedIndex)
                imageAdapter.notifyItemChanged(position, ImageUnselectedPayload())
                // Refresh the images that are still selected
                val images = imageAdapter.images
                val indexes = ArrayList<Int>()
                for (selectedImage in selectedImages) {
                    for (i in images.indices) {
                        if (images[i].c == selectedImage.c) {
                            indexes.add(i)
                            break
                        }
                    }
                }
                for (index in indexes) {
                    imageAdapter.notifyItemChanged(index, ImageSelectedPayload())
                }
            } else {
                val maxSize = config.C
                // The check runs before adding, so with C set to 5 and five images selected, the
                // sixth click only shows the message and returns without touching the selection or
                // the view model.
                if (selectedImages.size >= maxSize) {
                    val context = imageAdapter.context
                    // config.Q, when not null, replaces the formatted default message that
                    // includes maxSize.
                    val message = config.Q ?: String.format(
                        context.resources.getString(ImagePickerR.string.imagepicker_msg_limit_images),
                        maxSize
                    )
                    w.i(context, message)
                    return
                }
                selectedImages.add(image)
                imageAdapter.notifyItemChanged(position, ImageSelectedPayload())
            }
            val activity = listener as ImagePickerActivity
            // The same list instance is published after both an addition and a removal.
            activity.viewModel.b().value = selectedImages
            return
        }
        // Single mode: return the picked image right away
        val activity = listener as ImagePickerActivity
        val pickedImages = ArrayList<Image>()
        pickedImages.add(image)
        val intent = Intent()
        // Even a single pick is sent as a one-element list under "ImagePickerImages", followed by
        // RESULT_OK and finish().
        intent.putParcelableArrayListExtra("ImagePickerImages", pickedImages)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
