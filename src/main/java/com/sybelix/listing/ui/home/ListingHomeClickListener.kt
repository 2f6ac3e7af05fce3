/*
 * Maps home screen buttons to fragment work by the integer action: picking a catalogue through the
 * fragment's result launcher, rechecking location permission, checking the subscription, creating
 * a quote, or going to buy leads for any other action.
 */
package com.sybelix.listing.ui.home

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.sybelix.listing.R
import com.sybelix.listing.ui.catalogueList.CatalogueListActivity
import com.sybelix.listing.ui.createQuote.CreateQuoteActivity

class ListingHomeClickListener(
    private val fragment: ListingHomeFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> { // pick a catalogue
                val intent = Intent(fragment.activity, CatalogueListActivity::class.java)
                intent.putExtra("maxcount", 1)
                // The result comes back through resultLauncher rather than startActivity, so the
                // fragment's launcher callback handles the chosen catalogue.
                fragment.resultLauncher.launch(intent)
            }
            1 -> {
                // The retry count is reset before the permission check so each tap starts again
                // from zero; actions 1 and 4 run the same steps.
                fragment.locationRetryCount = 0
                fragment.checkLocationPermission()
            }
            2 -> {
                fragment.checkSubscriptionAndProceed()
            }
            3 -> { // create a quote
                fragment.startActivity(
                    Intent(
                        fragment.requireActivity(),
                        CreateQuoteActivity::class.java
                    )
                )
            }
            4 -> {
                fragment.locationRetryCount = 0
                fragment.checkLocationPermission()
            }
            else -> { // buy leads
                fragment.findNavController().navigate(R.id.nav_buy_leads)
            }
        }
    }
}
