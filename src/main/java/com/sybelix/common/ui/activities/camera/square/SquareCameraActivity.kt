/*
 * Hosts a CameraFragment under a toolbar. onCreate inflates the layout, binds its two required
 * children by hand and fails fast if either is missing. It then styles the action bar and status
 * bar black, applies an optional title from the launching intent and adds the fragment into the
 * container. Up navigation simply finishes the activity, and network status changes are ignored.
 */
package com.sybelix.common.ui.activities.camera.square

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.sybelix.common.ui.activities.camera.CameraFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CoordinatorFrameBinding
import com.sybelix.common.R.color as ColorRes
import app.res2.DrawableResources
import com.sybelix.common.R.id as IdRes
import com.sybelix.common.R.layout as LayoutRes

@AndroidEntryPoint
class SquareCameraActivity : Hilt_SquareCameraActivity() {

    private lateinit var squareCameraBinding: CoordinatorFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view: View = layoutInflater.inflate(LayoutRes.activity_square_camera, null, false)
        // findChildViewById returns null for an absent ID. The throw turns that into an error
        // naming the resource, rather than a failure later on.
        val fragmentContainer = ViewBindings.findChildViewById<FrameLayout>(view, IdRes.fragment_container)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(IdRes.fragment_container)))
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, IdRes.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(IdRes.toolbar)))
        // This assumes the layout's root is a CoordinatorLayout; any other root throws
        // ClassCastException here.
        val root = view as CoordinatorLayout
        squareCameraBinding = CoordinatorFrameBinding(root, fragmentContainer, toolbar, 1)
        setContentView(root)
        // The toolbar must be installed as the action bar before supportActionBar is non-null and
        // can be styled.
        setSupportActionBar(squareCameraBinding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            val backColor = ColorRes.black_900
            setBackgroundDrawable(ColorDrawable(resources.getColor(backColor)))
            // Let the window paint the status bar in the toolbar colour
            with(window)
            {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // The platform applies statusBarColor only while system bar backgrounds are drawn
                // and translucent status is off, so both flags are set before the colour.
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                statusBarColor = resources.getColor(backColor)
            }
        }
        // Without a "title" extra, the action bar keeps its default title.
        if (intent.getStringExtra("title") != null)
            supportActionBar!!.title = intent.getStringExtra("title")
        // Init the camera fragment into container
        supportFragmentManager.beginTransaction()
            .add(IdRes.fragment_container, CameraFragment())
            .commit()
    }

    /**
     * Left empty, so this screen shows nothing when the network state changes.
     */
    override fun showNetworkSnackBar(isVisible: Boolean) {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // finish() returns Unit, so run only serves to return true, marking the Up press as
            // consumed.
            android.R.id.home -> finish().run { return true }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

}
