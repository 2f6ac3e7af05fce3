/*
 * Sets each tab's label for a TabLayoutMediator. With mode 0 it hands the tab to the activity's
 * configureTab. With any other mode it sets the bid details, received requests and sent requests
 * labels for positions 0, 1 and 2.
 */
package com.sybelix.trading.ui.myTorneToDetail

import android.content.res.Resources
import app.resources3.StringIds
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class BidDetailsTabConfigurator(
    val activity: BidDetailsActivity,
    val mode: Int,
    ) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Mode 0 uses the activity's own tab labels; any other mode labels the bid detail tabs.
        when (mode) {
            0 -> activity.configureTab(tab, position)

            else -> {
                // Positions outside 0 to 2 throw Resources.NotFoundException carrying the
                // position_not_found text, so the tab is not left unlabelled.
                tab.text = activity.getString(
                    when(position) {
                        0 -> StringIds.bid_details
                        1 -> StringIds.received_requests
                        2 -> StringIds.sent_requests
                        else -> throw Resources.NotFoundException(
                            activity.getString(
                                StringIds.position_not_found
                            )
                        )
                    }
                )
            }
        }
    }
}
