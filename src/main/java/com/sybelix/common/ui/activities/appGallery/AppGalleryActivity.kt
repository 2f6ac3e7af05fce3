/*
 * Shows one catalog's images in a grid, with a back button in the toolbar. onCreate reads the
 * catalogId extra, sends a GetImages event to AppGalleryViewModel and observes its state through
 * DispatchObserver. The observer then fills the RecyclerView with the images.
 */
package com.sybelix.common.ui.activities.appGallery

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.common.databinding.ActivityAppGalleryBinding

@AndroidEntryPoint
class AppGalleryActivity : Hilt_AppGalleryActivity(), AppGalleryCallbacks {
    lateinit var binding: ActivityAppGalleryBinding
    private val viewModel: AppGalleryViewModel by viewModels()
    /**
     * Set by DispatchObserver when a successful result arrives; reading it before then throws.
     */
    lateinit var adapter: AppGalleryAdapter

    companion object {
        /**
         * DispatchObserver matches this flag to send ViewState updates to this activity.
         */
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.sybelix.common.R.layout.activity_app_gallery)
        binding = ActivityAppGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Shows the home button with a custom icon; onOptionsItemSelected closes the screen when
        // it is tapped.
        supportActionBar?.apply {
            setHomeAsUpIndicator(com.sybelix.common.R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }

        val catalogIdp = (intent.getStringExtra("catalogId") as String?).toString()


        viewModel.setStateEvent(GetImages(catalogId = catalogIdp))



        viewModel.state.observe(this, DispatchObserver(context = this, DEFAULT_FLAG))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }





}
