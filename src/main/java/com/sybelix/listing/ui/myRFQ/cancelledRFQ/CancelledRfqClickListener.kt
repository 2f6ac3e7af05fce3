package com.sybelix.listing.ui.myRFQ.cancelledRFQ

import android.content.Intent
import android.view.View
import com.sybelix.listing.ui.catalogueList.CatalogueListActivity

// kind 0 opens the catalogue list, any other kind reloads the filter data for the current search
class CancelledRfqClickListener (private val fragment : CancelledRFQFragment, private val kind: Int) : View.OnClickListener {
  /**
   * Kind 1 and any kind other than 0 both reload the filter data for the current search, so only 0
   * opens the catalogue list.
   */
  override fun onClick(view: View?) {
      when (kind) {
          1-> fragment.run {
              viewModel.setStateEvent(GetFilterData(searchQuery))
          }

          0 -> fragment.run{
              // The catalogue list is started through the fragment's result launcher, so its
              // result returns to the fragment.
              activityResultLauncher.launch(Intent(activity, CatalogueListActivity::class.java))
          }

          else -> fragment.run {
              viewModel.setStateEvent(GetFilterData(searchQuery))
          }
      }
  }
  }
