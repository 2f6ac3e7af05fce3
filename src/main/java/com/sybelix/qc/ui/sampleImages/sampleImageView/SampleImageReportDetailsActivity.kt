/*
 * Shows one sample image from a QC report and draws red rectangles over it for the image's
 * detection annotations. onCreate builds the view binding by hand, stores the Image from the
 * "image" intent extra in the shared companion field, and has Glide load its url into a
 * SampleImageTarget. A popup on the specification button asks the view model for all results or
 * for one. The onResume observers then turn each annotation's percentage box into pixel
 * rectangles, using the view model's image size, and redraw the bitmap held in
 * selectedImageLiveData. currentImage must be set before the popup or the observers run, because
 * they read it with !!.
 */
package com.sybelix.qc.ui.sampleImages.sampleImageView

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.qc.business.domain.model.qcReportDetails.Image
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.qc.databinding.ActivitySampleImageReportDetailsBinding
import java.io.IOException
import logging.Logger
import beltaro.DetectionResult
import com.sybelix.qc.R.layout as LayoutIds
import app.resources2.StringResources as QcStrings
import com.sybelix.qc.R.id as ViewIds
import app.res2.DrawableResources
import app.resources2.StringResources

@AndroidEntryPoint
class SampleImageReportDetailsActivity : Hilt_SampleImageReportDetailsActivity() {

    /**
     * Assigned in onCreate from views looked up by id, before any other member reads it.
     */
    private lateinit var binding: ActivitySampleImageReportDetailsBinding
    val viewModel: SampleImageReportDetailViewModel by viewModels()
    /**
     * Holds the rectangles for the current selection; each emission of sampleImagesLiveData clears
     * it and refills it before drawing.
     */
    private val annotationBoxes: ArrayList<DetectionResult> = ArrayList()
    /**
     * Holds the id of the last clicked menu item: 0 for All, or n + 1 for result n. It is also
     * passed as the group id when the result items are added.
     */
    var selectedIndex = 0 // Default to 'All'

    companion object {
        /**
         * A static field shared through the companion. onCreate writes it from the intent, and the
         * popup and observers read it with !!.
         */
        @JvmField
        var currentImage: Image? = null

        /**
         * Copies the bitmap as mutable ARGB_8888 and strokes every box's boundingBox in red on the
         * copy. The caller's bitmap stays untouched and the copy is returned.
         */
        fun drawAnnotationBoxes(

            activity: SampleImageReportDetailsActivity,
            bitmap: Bitmap,
            boundingBoxes: ArrayList<DetectionResult>
        ): Bitmap {

            // Create a mutable copy of the original bitmap
            val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)

            // Create a canvas to draw on the mutable bitmap
            val canvas = Canvas(mutableBitmap)

            // Create a paint object for drawing bounding boxes
            val paint = Paint()
            paint.textAlign = Paint.Align.LEFT

            Logger.debug{"bitmap.density : ${bitmap.density}"}


            Logger.debug{"bitmap.density : ${bitmap.density}"}
            Logger.debug{"canvas.width : ${canvas.width}"}
            Logger.debug{"bitmap.width : ${bitmap.width}"}
            Logger.debug{"canvas.density : ${canvas.density}"}
            Logger.debug{"bitmap.density : ${bitmap.density}"}
            val strokeWidth = (canvas.width/canvas.density).toFloat()
            Logger.debug{" Draw a line on the canvas"}
            // Draw each annotation box
            for (box in boundingBoxes) {

                // Draw a rectangle with the specified color and stroke width
                paint.color = Color.RED
                // Both operands are Int, so the division truncates. For example, a canvas 1080
                // wide with density 480 gives 1080/480 = 2, so the stroke is 8 px.
                paint.strokeWidth=  4* (canvas.width/canvas.density).toFloat()
                paint.style = Paint.Style.STROKE
                // boundingBox is already in bitmap pixels, because onResume builds it through
                // scaleToPixels.
                canvas.drawRect(box.boundingBox, paint)
            }

            // Return the mutable bitmap with annotation boxes
            return mutableBitmap
        }

        /**
         * Multiplies the value by the image width for X or the image height for Y, both taken from
         * the view model. For example, 0.25 on the X axis with a width of 800 gives 200.0.
         */
        fun scaleToPixels(
            activity: SampleImageReportDetailsActivity,
            percentage: Float,
            position: Position
        ): Float {

            // Calculate the actual pixel value based on the width/height held by the view model
            return when (position) {
                // The !! throws if the view model has not yet published the width or height.
                Position.X -> percentage * activity.viewModel.imageWidthLiveData.value!!
                Position.Y -> percentage * activity.viewModel.imageHeightLiveData.value!!
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the binding is then assembled from child views found one by one
        // below.
        val view = layoutInflater.inflate(LayoutIds.activity_sample_image_report_details, null, false)
        // Each lookup throws a NullPointerException that names the resource of the missing view.
        val button = ViewBindings.findChildViewById<MaterialButton>(view, ViewIds.btn_specification)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.btn_specification)
            )
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, ViewIds.image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.image)
            )
        val progressBar = ViewBindings.findChildViewById<CircularProgressIndicator>(view, ViewIds.progressBar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.progressBar)
            )
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, ViewIds.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.toolbar)
            )
        // The root view is cast to CoordinatorLayout, so the layout's top element has to be one.
        binding = ActivitySampleImageReportDetailsBinding(view as CoordinatorLayout, button, imageView, progressBar, toolbar)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar as Toolbar)
        supportActionBar?.run {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        // The safe cast leaves currentImage null if the extra is missing or has another type.
        currentImage = intent.getSerializableExtra("image") as? Image
        val snackbar = Snackbar.make(
            binding.root,
            getString(StringResources.text_network_not_available),
            Snackbar.LENGTH_INDEFINITE
        )
        // Kept in snack so showNetworkSnackBar can show or dismiss this same indefinite snackbar
        // later.
        snack = snackbar

        // Shows the progress indicator, then Glide hands the loaded bitmap to SampleImageTarget,
        // which receives the binding and this activity.
        runOnUiThread {
            binding.progressBar.visibility = android.view.View.VISIBLE
            Glide.with(applicationContext).asBitmap().load(currentImage?.url.toString())
                .into(SampleImageTarget(binding, this))
        }
        (binding.btnSpecification as MaterialButton).setOnClickListener { v ->

            val popup = PopupMenu(this, v)
            // This "All" entry gets the default item id 0, which the click listener checks for.
            popup.menu.add(getString(StringResources.text_all))
            popup.menu.let {
                // Item ids are assigned here as the result index plus one, so they do not collide
                // with the plain "All" entry added above, which gets the default id 0.
                currentImage!!.result!!.forEachIndexed { index, result ->
                    it.add(selectedIndex,index + 1,index + 1,result.classType)
                }
            }

            // Maps the clicked id back to a result index. For example, clicking the third result
            // gives itemId 3, so sampleImages gets index 2.
            popup.setOnMenuItemClickListener { item ->
                // Update selectedIndex based on the menu item clicked

                selectedIndex=item.itemId
                // Id 0 is the "All" entry, so the view model is asked for every result.
                if(item.itemId==0)
                viewModel.sampleImages(currentImage!!)
                else
                viewModel.sampleImages(currentImage!!,item.itemId-1)
                // Returning true marks the click as handled.
                return@setOnMenuItemClickListener true
            }

            popup.show()

        }
    }


    override fun onResume() {
        super.onResume()

        // This registration runs on every resume, so observers previously bound to this activity
        // are removed first and the new one is tied to the activity's lifecycle.
        viewModel.sampleImagesLiveData.removeObservers(this)
        viewModel.sampleImagesLiveData.observe(this) {

            Logger.debug { it.toString() }
            // A one-element list means a single class was chosen. Any other size, including an
            // empty list, takes the else branch, which draws the annotations of every result.
            if (it.size == 1) {
                (binding.btnSpecification as MaterialButton).text=it[0].classType
                annotationBoxes.clear()

                // Matching is by classType, so every result that shares the chosen class adds its
                // boxes.
                currentImage!!.result!!.forEach { result ->

                    if (it[0].classType == result.classType) {

                        // Each RectF is left = x, top = y, right = x + width, bottom = y + height,
                        // with every edge scaled. For example, x 0.1 and width 0.2 on an image
                        // 1000 wide give left 100 and right 300.
                        result.annots!!.forEach { annot ->
                            annotationBoxes.add(
                                DetectionResult(
                                    RectF(
                                        scaleToPixels(this,annot.target?.selector?.valuePercent?.x!!,Position.X),
                                        scaleToPixels(this,annot.target?.selector?.valuePercent?.y!!,Position.Y) ,
                                        scaleToPixels(this,annot.target?.selector?.valuePercent?.x!!.plus(
                                            annot.target?.selector?.valuePercent?.width!!
                                        ), Position.X) ,
                                        scaleToPixels(this,annot.target?.selector?.valuePercent?.y!!.plus(
                                            annot.target?.selector?.valuePercent?.height!!),Position.Y),

                                        ),
                                    result.classType!!)
                            )
                        }
                    }
                }
                Logger.verbose {}
                // Draws on the bitmap currently held in selectedImageLiveData; the !! requires it
                // to be loaded already.
                try {
                    (binding.image as AppCompatImageView).setImageBitmap(
                        drawAnnotationBoxes(
                            this,
                            viewModel.selectedImageLiveData.value!!,
                            annotationBoxes
                        )
                    )
                } catch (e: IOException) {
                    println(e)
                }

            } else {
                (binding.btnSpecification as MaterialButton).text=getString(StringResources.text_all)
                // In the All branch, boxes from every result are collected regardless of class.
                annotationBoxes.clear()

                currentImage!!.result!!.forEach { result ->
                    result.annots!!.forEach { annot ->
                        annotationBoxes.add(
                            DetectionResult(
                                RectF(
                                    scaleToPixels(this,annot.target?.selector?.valuePercent?.x!!,Position.X),
                                    scaleToPixels(this,annot.target?.selector?.valuePercent?.y!!,Position.Y) ,
                                    scaleToPixels(this,annot.target?.selector?.valuePercent?.x!!.plus(
                                        annot.target?.selector?.valuePercent?.width!!
                                    ), Position.X) ,
                                    scaleToPixels(this,annot.target?.selector?.valuePercent?.y!!.plus(
                                        annot.target?.selector?.valuePercent?.height!!),Position.Y),

                                    ),
                                result.classType!!)
                        )
                    }
                }
                Logger.verbose {}
                try {
                    (binding.image as AppCompatImageView).setImageBitmap(
                        drawAnnotationBoxes(
                            this,
                            viewModel.selectedImageLiveData.value!!,
                            annotationBoxes
                        )
                    )
                } catch (e: IOException) {
                    println(e)
                }
            }
        }
        // Re-registered on each resume like the observer above. Every new bitmap is shown plain,
        // without boxes, until sampleImagesLiveData emits again.
        viewModel.selectedImageLiveData.removeObservers(this)
        viewModel.selectedImageLiveData.observe(this) {

            (binding.image as AppCompatImageView).setImageBitmap(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home-as-up arrow set in onCreate closes the activity.
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * When the connection returns and the snackbar is visible, shows a toast and dismisses it; if
     * it is not visible, nothing happens. When the connection is lost, shows the indefinite
     * snackbar.
     */
    override fun showNetworkSnackBar(isConnected: Boolean) {

        if (isConnected) {
            Logger.info {}
            if (snack.isShown) {
                showShortToast(getString(QcStrings.text_network_connected))
                snack.dismiss()
            }
        } else {
            Logger.info {}
            snack.show()
        }
    }

}
