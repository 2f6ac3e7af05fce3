/*
 * Builds the personal-details screen. It inflates the layout and checks that the navigation host
 * container and the toolbar are present. It wraps them in a CoordinatorToolbarBinding and sets the
 * root as the content view. The toolbar becomes the action bar and is tied to the navigation
 * controller, so its title and up arrow follow the navigation graph. An indefinite snackbar with
 * the network-unavailable text is prepared on the root view.
 */
package com.sybelix.common.ui.activities.personalDetails

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CoordinatorToolbarBinding
import com.sybelix.common.R.id as IdRes
import com.sybelix.common.R.layout as LayoutRes
import app.res2.StringResources

@AndroidEntryPoint
class PersonalDetailsActivity : Hilt_PersonalDetailsActivity() {

    /**
     * Both are lateinit and assigned only late in a successful onCreate, so touching them earlier
     * throws.
     */
    lateinit var binding: CoordinatorToolbarBinding
    lateinit var navController: NavController

    override fun showNetworkSnackBar(isConnected: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the layout by hand; fails on the first required view that is missing
        val view: View = layoutInflater.inflate(LayoutRes.activity_personal_details, null, false)
        // Holds the id being checked, so the exception below names whichever view was missing
        // first.
        var requiredId = IdRes.nav_personal_details_fragment
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, requiredId) != null) {
            requiredId = IdRes.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, requiredId)
            if (toolbar != null) {
                // The layout's root is assumed to be a CoordinatorLayout, and any other root fails
                // this cast.
                val layout = view as CoordinatorLayout
                binding = CoordinatorToolbarBinding(layout, toolbar, 2)
                setContentView(layout)
                setSupportActionBar(binding.toolbar)

                // The fragment can only be found after setContentView has put the container into
                // the activity.
                val navHostFragment = supportFragmentManager.findFragmentById(IdRes.nav_personal_details_fragment) as NavHostFragment
                navController = navHostFragment.findNavController()
                setupActionBarWithNavController(navController)
                snack = Snackbar.make(
                    binding.root, getString(StringResources.text_network_not_available), Snackbar.LENGTH_INDEFINITE
                )
                return
            }
        }
        val resourceName = view.resources.getResourceName(requiredId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onSupportNavigateUp(): Boolean {
        // If the navigation stack cannot go back, the default up handling decides.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
