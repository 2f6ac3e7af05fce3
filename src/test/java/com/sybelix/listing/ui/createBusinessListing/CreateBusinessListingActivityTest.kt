/*
 * Drives the create-listing wizard through its NavHostFragment and checks where the navigation
 * graph stands after clicks, activity results or a recreation. The first test walks the business
 * details step from a blocked Next, through the catalogue picker round trip, to the product
 * choice. The other two start with a listing id: one checks the edit's starting destination, the
 * other the back stack after turned has recreated the screen.
 */
package com.sybelix.listing.ui.createBusinessListing

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.sybelix.listing.R
import com.sybelix.listing.business.domain.model.catalogue.CatalogueList
import com.sybelix.listing.ui.catalogueList.CatalogueListActivity
import com.sybelix.listing.ui.createBusinessListing.businessDetails.BusinessDetailsFragment
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.listing.jobs.turned
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The create-listing wizard as the listing home opens it, and the edit mode a listing id opens. */
@RunWith(RobolectricTestRunner::class)
class CreateBusinessListingActivityTest {

    /**
     * Resolved afresh on every call from the activity it is given, so after a recreation it reads
     * the new activity's controller.
     */
    private fun nav(activity: CreateBusinessListingActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_create_listing_fragment) as NavHostFragment).navController

    @Test
    fun businessDetailsNeedsAPickedCatalogueBeforeTheProductChoice() {
        val activity = startScreen(CreateBusinessListingActivity::class.java)
        settle()
        assertEquals(activity.getString(R.string.text_create_business_listing), activity.supportActionBar!!.title)
        // The primary navigation fragment is the step on screen; the cast fails the test unless
        // the wizard opens on business details.
        val step = (activity.supportFragmentManager.findFragmentById(R.id.nav_create_listing_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as BusinessDetailsFragment
        // With no catalogue picked, Next must leave the graph on nav_businessDetails and show the
        // select_catalogue toast instead.
        step.binding.btnNext.performClick()
        settle()
        assertEquals(activity.getString(R.string.select_catalogue), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.nav_businessDetails, nav(activity).currentDestination!!.id)

        step.binding.btnCatalogue.performClick()
        val picker = nextScreen()!!
        assertEquals(CatalogueListActivity::class.java.name, picker.component!!.className)
        // The picker must be asked for a single catalogue: maxcount 1, with -1 as a default that
        // makes a missing extra show up.
        assertEquals(1, picker.getIntExtra("maxcount", -1))
        val picked = arrayListOf(CatalogueList.Data("C1", null, "Wheat"))
        // The result is delivered for the picker intent with request code 1100 and a Catalogue
        // list holding one entry named Wheat; the button text then shows that name.
        shadowOf(activity).receiveResult(picker, 1100, Intent().putParcelableArrayListExtra("Catalogue", picked))
        settle()
        assertEquals("Wheat", step.binding.btnCatalogue.text.toString())
        step.binding.btnNext.performClick()
        settle()
        // Once a catalogue is picked, the same Next click reaches nav_chooseProductService.
        assertEquals(R.id.nav_chooseProductService, nav(activity).currentDestination!!.id)
    }

    @Test
    fun aListingIdOpensTheEditAtTheProductChoice() {
        val activity = startScreen(CreateBusinessListingActivity::class.java) { putExtras(bundleOf("LISTING_ID" to "L1")) }
        settle()
        assertEquals(activity.getString(R.string.text_modify_business_listing), activity.supportActionBar!!.title)
        assertEquals(R.id.nav_chooseProductService, nav(activity).currentDestination!!.id)
    }

    @Test
    fun theEditKeepsOneProductChoiceAfterATurn() {
        // This first screen is finished at once; only the screen that turned builds is asserted.
        startScreen(CreateBusinessListingActivity::class.java) { putExtras(bundleOf("LISTING_ID" to "L1")) }.finish()
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateBusinessListingActivity::class.java).putExtras(bundleOf("LISTING_ID" to "L1"))
        // turned gets the same listing-id intent and a condition that always holds; the recreated
        // activity is read from its screen property.
        val turn = turned<CreateBusinessListingActivity>(intent) { true }
        assertEquals(R.id.nav_chooseProductService, nav(turn.screen).currentDestination!!.id)
        // The previous back-stack entry must still be business details, so after the turn the
        // product choice is neither reopened from the start nor stacked twice.
        assertEquals(R.id.nav_businessDetails, nav(turn.screen).previousBackStackEntry!!.destination.id)
    }
}
