/*
 * Routes clicks on the sales order detail screen. One action opens SellerEMDActivity for a result.
 * The other sends an acceptance-status request through the activity's view model.
 */
package com.sybelix.listing.ui.salesOrderDetails

import android.content.Intent
import android.view.View
import com.sybelix.listing.ui.sellerPayEmd.SellerEMDActivity

// actionType 0 opens the EMD payment screen, any other value requests the acceptance status
class SalesOrderActionListener(
    private val activity: SalesOrderDetailsActivity,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // If the activity was started without an "_id" extra, nothing happens. Otherwise
                // that id goes to SellerEMDActivity under the same key, through the activity's
                // result launcher.
                activity.intent.getStringExtra("_id")?.let {
                    val intent = Intent(activity, SellerEMDActivity::class.java)
                    intent.putExtra("_id", it)
                    activity.activityResultLauncher.launch(intent)
                }
            }

            else -> {
                // Its result reaches the screen through requestAcceptanceState.
                activity.viewModel.setStateEventList(
                    RequestAcceptanceStatus(
                        activity.oId
                    )
                )
            }
        }
    }
}
