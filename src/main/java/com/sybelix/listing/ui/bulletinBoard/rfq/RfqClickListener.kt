/*
 * Handles clicks on RFQ fragment controls by the action code given at construction: 0 asks the
 * bulletin view model to reload RFQ filter data for the fragment's current search query, 1 opens
 * the catalogue list through the fragment's filterLauncher, and any other value opens the location
 * chooser through that same launcher.
 */
package com.sybelix.listing.ui.bulletinBoard.rfq

import android.content.Intent
import android.view.View
import com.sybelix.listing.ui.bulletinBoard.BulletinBoardViewModel
import com.sybelix.listing.ui.bulletinBoard.GetRFQFilterData
import com.sybelix.listing.ui.catalogueList.CatalogueListActivity
import com.sybelix.listing.ui.location.ChooseLocationActivity

class RfqClickListener(
    private val fragment: RFQFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {

            CLEAR_FILTERS -> {
                val viewModel: BulletinBoardViewModel = fragment.bulletinViewModel
                viewModel.setStateEvent(GetRFQFilterData(fragment.searchQuery))
            }

            ADD_FILTERS -> {
                val filterIntent = Intent(fragment.context, CatalogueListActivity::class.java)
                fragment.filterLauncher.launch(filterIntent)
            }
            // Any other action opens the location chooser
            else -> {
                val locationIntent = Intent(
                        fragment.requireActivity(),
                        ChooseLocationActivity::class.java
                )
                // The chooser receives the shared view model's current city under the
                // "currentLocation" key.
                locationIntent.putExtra("currentLocation", fragment.sharedLocationViewModel.currentCity)
                fragment.filterLauncher.launch(locationIntent)
            }

        }
    }

    companion object {
        private const val CLEAR_FILTERS = 0

        private const val ADD_FILTERS = 1
    }
}
