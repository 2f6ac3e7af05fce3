/*
 * Hosts the create-listing navigation graph under a toolbar whose up button follows the graph. A
 * LISTING_ID extra switches to modify mode: the title changes, the ID goes onto the view model's
 * request, and navigation jumps to the product-or-service step. The up button closes the activity
 * from that step in modify mode or from business details, and otherwise pops one destination.
 */
package com.sybelix.listing.ui.createBusinessListing

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.sybelix.listing.databinding.ActivityCreateBusinessListingBinding
import app.resources6.DrawableIds
import com.sybelix.listing.R.id as IdRes
import app.resources6.StringResources
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateBusinessListingActivity : Hilt_CreateBusinessListingActivity() {
    private val viewModel: CreateBusinessListingViewModel by viewModels()
    private lateinit var binding: ActivityCreateBusinessListingBinding
    private lateinit var navController: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateBusinessListingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        val navHostFragment =
            supportFragmentManager.findFragmentById(IdRes.nav_create_listing_fragment) as NavHostFragment
        navController = navHostFragment.findNavController()
        setupActionBarWithNavController(navController)
        // Create title by default, replaced below when a listing ID is present.
        supportActionBar!!.title =
            getString(StringResources.text_create_business_listing)
        val listingId = intent.getStringExtra("LISTING_ID")
        // A null or empty extra means a new listing; a value such as "abc" enters modify mode.
        if (!listingId.isNullOrEmpty()) {
            supportActionBar?.title =
                getString(StringResources.text_modify_business_listing)
            viewModel.submitListingRequest.previousListingId = listingId
            // Only on first creation, because after recreation the NavController restores its own
            // back stack and navigating again would push a duplicate.
            if (savedInstanceState == null) {
                navController.navigate(
                    IdRes.nav_chooseProductService
                )
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // In modify mode this step is where the flow begins, so up leaves the activity
                // instead of popping.
                if (navController.currentDestination?.id == IdRes.nav_chooseProductService) {
                    if (viewModel.submitListingRequest.previousListingId.isNotEmpty()) {
                        finish()
                        return true
                    }
                } else if (navController.currentDestination?.id == IdRes.nav_businessDetails) {
                    // From business details, up closes the activity rather than popping.
                    finish()
                    return true
                }
                // Any other destination, including product-or-service in create mode, goes back
                // one step.
                navController.popBackStack()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default handling when the graph has nothing to pop.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
