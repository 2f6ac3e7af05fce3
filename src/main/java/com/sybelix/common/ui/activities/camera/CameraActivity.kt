package com.sybelix.common.ui.activities.camera

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.sybelix.common.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the camera graph (CameraFragment). The fragment returns the photo to the caller as the
 * "ImageUri" extra of RESULT_OK and finishes this activity.
 */
@AndroidEntryPoint
class CameraActivity : Hilt_CameraActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        // Callers may name the screen (e.g. the profile picture); without a title the default stays.
        intent.getStringExtra("title")?.let { supportActionBar?.title = it }
    }

    /**
     * Intentionally does nothing; this screen shows no network banner.
     */
    override fun showNetworkSnackBar(isConnected: Boolean) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow closes the camera without a result.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
