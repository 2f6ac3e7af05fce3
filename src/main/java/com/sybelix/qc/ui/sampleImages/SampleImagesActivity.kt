/*
 * Shows a scrolling list of sample images with a toolbar whose up arrow closes the screen, and
 * toggles a network warning. onCreate inflates the layout, finds the RecyclerView and Toolbar by
 * id, builds the binding from them, and then fills the list from the shared companion sampleImages
 * using the injected Glide manager and a SampleImageNavigator. The snackbar created in onCreate
 * must exist before showNetworkSnackBar runs.
 */
package com.sybelix.qc.ui.sampleImages

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.callbacks.SampleImageNavigator
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.qc.R
import com.bumptech.glide.RequestManager
import com.google.android.material.snackbar.Snackbar
import databinding.ActivitySampleImagesBinding
import java.util.Objects
import javax.inject.Inject
import kotlin.properties.Delegates
import logging.Logger
import app.sampleimages.ImageAdapter
import com.sybelix.qc.business.domain.model.qcReportDetails.ImageListDatum

class SampleImagesActivity: Hilt_SampleImagesActivity() {

  private lateinit var binding: ActivitySampleImagesBinding
  private lateinit var adapter: ImageAdapter

  @Inject
  lateinit var glideRequestManager: RequestManager

    /**
     * Reading this before it is assigned from the intent in onCreate throws IllegalStateException.
     */
    private var isAiAvailable by Delegates.notNull<Boolean>()

  companion object {
    // The list is shared by every instance and is read once in onCreate, so it must be set before
    // the activity starts; the empty default gives an empty list.
    var sampleImages: List<ImageListDatum> = emptyList()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val view = layoutInflater.inflate(R.layout.activity_sample_images, null, false)
    // This holds the id of the lookup in progress, so that if the toolbar is missing the exception
    // names the toolbar rather than the list.
    var missingId = R.id.sample_images
    val sampleImagesView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
    if (sampleImagesView != null) {
      missingId = R.id.toolbar
      val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
      if (toolbar != null) {
        // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
        val root = view as CoordinatorLayout
        // The RecyclerView and Toolbar are passed in only after both lookups succeed.
        binding = ActivitySampleImagesBinding(root, sampleImagesView, toolbar)
        setContentView(root)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
          actionBar.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
          actionBar.setDisplayHomeAsUpEnabled(true)
        }
        Objects.toString(sampleImages)
        Logger.logInfo()
          // When the extra is absent, this is false.
          isAiAvailable = intent.getBooleanExtra("IS_AI_AVAILABLE", false)

          // An indefinite snackbar stays visible until showNetworkSnackBar dismisses it.
          snack = Snackbar.make(
              binding.root,
              getString(R.string.text_network_not_available),
              Snackbar.LENGTH_INDEFINITE
          )

        adapter =
            ImageAdapter(sampleImages,
                    glideRequestManager,
                    SampleImageNavigator(this)
            )
        binding.sampleImages.layoutManager = LinearLayoutManager(this)
        binding.sampleImages.adapter = adapter
        return
      }
    }
    // This is reached only when one of the two lookups returned null.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == android.R.id.home) {
      finish()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

    override fun showNetworkSnackBar(isConnected: Boolean) {
        when {
            isConnected -> {
                Logger.logDebug()
                // The toast appears only on recovery from a disconnect that is still shown, not on
                // every connected callback.
                if (snack.isShown) {
                    CommonUtils.showShortToast(this, getString(R.string.text_network_connected))
                    snack.dismiss()
                }
            }
            else -> {
                Logger.logDebug()
                snack.show()
            }
        }
    }
}
