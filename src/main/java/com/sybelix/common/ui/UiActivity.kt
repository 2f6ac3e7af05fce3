/*
 * Builds the activity's content view by hand and lets Hilt inject it through the generated base
 * class. It inflates activity_ui, looks up its toolbar child, and wraps the root and toolbar in
 * CoordinatorToolbarBinding. It then sets the root as content and installs the toolbar as the
 * action bar. binding is lateinit, so nothing may read it before onCreate assigns it.
 */
package com.sybelix.common.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.databinding.CoordinatorToolbarBinding
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.common.R.id as IdRes
import com.sybelix.common.R.layout as LayoutRes

@AndroidEntryPoint
class UiActivity : Hilt_UiActivity() {
    // Holds the root layout and the toolbar of activity_ui
    private lateinit var binding: CoordinatorToolbarBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; setContentView attaches it afterwards.
        val view = layoutInflater.inflate(LayoutRes.activity_ui, null, false)
        val toolbarId = IdRes.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, toolbarId)
        // Fails fast with the toolbar's resource name if the layout has no view with that ID,
        // instead of failing later in setSupportActionBar.
        if (toolbar == null) {
            val resourceName = view.resources.getResourceName(toolbarId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast assumes activity_ui's root is a CoordinatorLayout and throws ClassCastException
        // otherwise.
        val layout = view as CoordinatorLayout
        binding = CoordinatorToolbarBinding(layout, toolbar, 3)
        setContentView(layout)
        // Runs after setContentView so the toolbar is already part of the window's hierarchy when
        // it becomes the action bar.
        setSupportActionBar(binding.toolbar)
    }
}
