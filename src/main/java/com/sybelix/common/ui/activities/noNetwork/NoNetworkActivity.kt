/*
 * Shows a full-screen no-network state and closes itself once connectivity returns. onCreate
 * inflates the layout and binds its two required child views by hand. It then installs the toolbar
 * as the action bar with a back arrow and a connection-failed title, and fills the frame with the
 * empty-state view for the no-network exception. Finally it observes the view model's connection
 * LiveData and finishes on the first true value; the toolbar's home button also finishes.
 */
package com.sybelix.common.ui.activities.noNetwork

import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.databinding.CoordinatorFrameBinding
import emptystate.EmptyStateHelper
import app.res2.DrawableResources
import com.sybelix.common.R.id as IdRes
import com.sybelix.common.R.layout as LayoutRes
import app.res2.StringResources
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoNetworkActivity : Hilt_NoNetworkActivity() {

    lateinit var binding: CoordinatorFrameBinding

    private val viewModel by viewModels<NoNetworkViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(LayoutRes.activity_no_network, null, false)
        // missingId always holds the id currently being looked up, so if a lookup returns null the
        // exception below names exactly that view.
        var missingId = IdRes.empty_view
        val emptyView = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
        if (emptyView != null) {
            missingId = IdRes.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
            if (toolbar != null) {
                // The cast assumes the layout's root is a CoordinatorLayout; any other root fails
                // here with a ClassCastException.
                val root = view as CoordinatorLayout
                binding = CoordinatorFrameBinding(root, emptyView, toolbar, 0)
                setContentView(root)

                setSupportActionBar(binding.toolbar)
                supportActionBar?.apply {
                    setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
                    setDisplayHomeAsUpEnabled(true)
                    title = getString(StringResources.connection_failed)
                }

                EmptyStateHelper.show(ExceptionItems.NO_NETWORK.label, layoutInflater, binding.frame, "")

                // Observation is tied to this activity's lifecycle; a false value leaves the
                // screen open.
                viewModel.connectionLiveData.observe(this) { isConnected ->
                    if (isConnected) {
                        finish()
                    }
                }
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
