/*
 * Hosts the detail screen for one received trade request. The layout is inflated and checked, its
 * toolbar becomes the action bar, and a navigation graph is started inside the nav host container.
 * The trade request id and draft status arrive as intent extras from
 * BidReceivedRequestsFragment.onRequestResponded and are handed to the graph as start arguments.
 * Up presses are routed to the NavController.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid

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
import app.res2.DrawableResources
import app.databinding.CoordinatorToolbarBinding
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.NavigationResourceIds
import app.resources3.StringIds

@AndroidEntryPoint
class BidRecieveRequestDetailedActivity : Hilt_BidRecieveRequestDetailedActivity() {
    private lateinit var navController: NavController

    private lateinit var binding: CoordinatorToolbarBinding

    private lateinit var tradeRequestId: String

    // Inflates the layout and looks up its child views; a missing one ends in a NullPointerException naming its id.
    private fun inflateBinding(): CoordinatorToolbarBinding {
        // Inflated with no parent; the result becomes the content view in onCreate.
        val view = layoutInflater.inflate(LayoutRes.activity_bid_recieve_request_detailed, null, false)
        // missingId tracks the view being looked up, so the exception names the first absent id:
        // the nav host container first, then the toolbar.
        var missingId = IdResources.nav_view_received_bid
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, missingId) != null) {
            missingId = IdResources.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
            if (toolbar != null) {
                return CoordinatorToolbarBinding(view as CoordinatorLayout, toolbar, 4)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        // The content view must be set before findFragmentById below, which looks for the nav host
        // inside this layout.
        setContentView(binding.root)
        // setSupportActionBar must come first so that supportActionBar refers to this toolbar.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = getString(StringIds.sell_request)
        }

        // A missing extra gives the text "null" rather than throwing, since toString on a nullable
        // String returns that.
        tradeRequestId = (intent.getStringExtra("TradeRequestId") as String?).toString()
        val draftStatus = intent.getStringExtra("DraftStatus")
        // These become the start destination's arguments through setGraph. The id key here is
        // "tradeRequestId" in lower camel case, unlike the intent's "TradeRequestId".
        val args = Bundle().apply {
            putString("tradeRequestId", tradeRequestId)
            putString("DraftStatus", draftStatus)
        }
        val navHost =
            supportFragmentManager.findFragmentById(IdResources.nav_view_received_bid) as NavHostFragment
        navController = navHost.findNavController()
        navController.setGraph(
            NavigationResourceIds.buyer_view_bid_navigation,
            args
        )
        // Links the action bar title and up arrow to the current destination.
        setupActionBarWithNavController(navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        // true is returned whatever navigateUp reports.
        navController.navigateUp()
        return true
    }
}
