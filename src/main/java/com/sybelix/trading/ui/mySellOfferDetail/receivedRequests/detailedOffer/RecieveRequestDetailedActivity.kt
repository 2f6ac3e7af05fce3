/*
 * Shows the detail of a received trade request. onCreate inflates the layout and checks that the
 * nav host and the toolbar are present. It then installs the toolbar as the action bar and starts
 * a navigation graph, passing the trade request id and draft status from the launching intent.
 * navController is set only in onCreate and is used later by onSupportNavigateUp, so up navigation
 * depends on onCreate having finished. If either required view is missing, onCreate throws a
 * NullPointerException that names the missing id.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CoordinatorToolbarBinding
import app.resources3.DrawableIds
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.NavigationResourceIds
import app.resources3.StringIds

@AndroidEntryPoint
class RecieveRequestDetailedActivity : Hilt_RecieveRequestDetailedActivity() {

    /**
     * Assigned only after both required views are found; being lateinit, reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CoordinatorToolbarBinding
    lateinit var navController: NavController
    /**
     * This and draftStatus stay empty until onCreate copies the intent extras into them.
     */
    var tradeRequestId = ""
    var draftStatus = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and make sure the nav host and the toolbar are present
        val view = layoutInflater.inflate(LayoutRes.activity_recieve_request_detailed, null, false)
        // missingId always holds the id being checked, so the throw at the end names the first
        // view not found: the nav host first, then the toolbar.
        var missingId = IdResources.nav_view_received_offer
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, missingId) != null) {
            missingId = IdResources.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
            if (toolbar != null) {
                val root = view as CoordinatorLayout
                binding = CoordinatorToolbarBinding(root, toolbar, 9)
                setContentView(root)
                setSupportActionBar(binding.toolbar)
                supportActionBar?.apply {
                    setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
                    setDisplayHomeAsUpEnabled(true)
                    title = getString(StringIds.buy_request)
                }
                // getStringExtra gives null for an absent extra, and toString on a null String?
                // returns the text "null", so these fields are never null but can hold "null".
                tradeRequestId = (intent.getStringExtra("TradeRequestId") as String?).toString()
                draftStatus = (intent.getStringExtra("DraftStatus") as String?).toString()

                // The intent key "TradeRequestId" becomes "tradeRequestId" here, while
                // "DraftStatus" keeps its case; the graph's start destination reads these keys.
                val arguments = Bundle()
                arguments.putString("tradeRequestId", tradeRequestId)
                arguments.putString("DraftStatus", draftStatus)
                // The as-cast throws ClassCastException if no fragment has that id or it is not a
                // NavHostFragment.
                val navHost =
                    (supportFragmentManager.findFragmentById(IdResources.nav_view_received_offer) as NavHostFragment)

                navHost.let {
                    navController = it.findNavController()
                    // The graph and its arguments must be set before
                    // setupActionBarWithNavController, which then updates the action bar's title
                    // and up state from the current destination.
                    navController.setGraph(NavigationResourceIds.seller_view_bid_navigation, arguments)
                    setupActionBarWithNavController(navController)
                }
                // Only reached when both views were found; it skips the throw below.
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }



    /**
     * The result of navigateUp is not used, and true is always reported as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        navController.navigateUp()
        return true
    }

}
