package com.sybelix.listing.ui.myRFQ.receivedRFQ

import android.content.Intent
import android.view.View
import com.sybelix.listing.ui.catalogueList.CatalogueListActivity

// kind 0 reloads the filter data for the current search, any other kind opens the catalogue list
class ReceivedRfqClickListener (private val fragment : ReceivedRFQFragment, private val kind:  Int) : View.OnClickListener {
    /**
     * Kind 0 reloads the filter data, and every other kind opens the catalogue list.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.run {
                // This throws if searchQuery is still null when kind 0 is clicked.
                viewModel.setStateEventList(GetFilterData(searchQuery!!))
            }
            else -> fragment.run {
              activityLauncher.launch(Intent(activity, CatalogueListActivity::class.java))
            }
        }
    }
    }
