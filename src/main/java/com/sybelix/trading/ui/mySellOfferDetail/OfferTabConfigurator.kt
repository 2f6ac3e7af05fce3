/*
 * Supplies tab titles for the offer details pager: positions 0, 1 and 2 get the offer details,
 * received requests and sent requests strings, and any other position throws. onConfigureTab
 * passes each tab and its pager position to configureTab, which sets the title.
 */
package com.sybelix.trading.ui.mySellOfferDetail

import android.content.res.Resources
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.resources3.StringIds

class OfferTabConfigurator(val activity: OfferDetailsActivity, val position: Int) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (this.position) {
            0 -> {
                configureTab(tab, position)
            }
            else -> {
                configureTab(tab, position)
            }
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = when (position) {
            0 -> {
                activity.getString(StringIds.offer_details)
            }
            1 -> {
                activity.getString(StringIds.received_requests)
            }
            2 -> {
                activity.getString(StringIds.sent_requests)
            }
            else -> {
                // A pager with more than three pages reaches this branch and fails with
                // Resources.NotFoundException, carrying the position_not_found message.
                throw Resources.NotFoundException(activity.getString(StringIds.position_not_found))
            }
        }
    }

}
