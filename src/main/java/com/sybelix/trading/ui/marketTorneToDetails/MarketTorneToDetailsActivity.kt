/*
 * Opens the buyer_buy_trade_navigation graph for a TorneToListData entry and passes five intent
 * extras as its start arguments. onCreate inflates and checks the layout, installs the toolbar as
 * the action bar, then builds the bundle and sets the graph. Nothing branches on the extras, so
 * any that are absent are stored as null. Pressing the home button finishes the whole activity
 * rather than stepping back inside the graph.
 */
package com.sybelix.trading.ui.marketTorneToDetails

import android.os.Bundle
import android.view.MenuItem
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
import app.res2.DrawableResources
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.NavigationResourceIds
import app.resources3.StringIds
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData

@AndroidEntryPoint
class MarketTorneToDetailsActivity : Hilt_MarketTorneToDetailsActivity() {

    lateinit var binding: CoordinatorToolbarBinding
    /**
     * Set once in onCreate; nothing else in this class reads it.
     */
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The root must be a CoordinatorLayout holding both nav_buy_bid and toolbar, or onCreate
        // throws before any content is shown.
        val root = layoutInflater.inflate(LayoutRes.activity_market_buy_bid, null, false)
        if (ViewBindings.findChildViewById<FragmentContainerView>(root, IdResources.nav_buy_bid) == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(IdResources.nav_buy_bid))
        }
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, IdResources.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(IdResources.toolbar))
        val layout = root as CoordinatorLayout
        binding = CoordinatorToolbarBinding(layout, toolbar, 7)
        setContentView(layout)
        // This has to precede the action bar styling and setupActionBarWithNavController, which
        // both use the support action bar.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        this.supportActionBar?.title = getString(StringIds.buy_bid_)

        // Extras are copied under the keys the graph reads: "TorneToList" becomes "TorneToData", and
        // both "tradeRequestId" and "TradeRequestId" travel as separate values because the keys
        // differ only in case.
        val torneTo = intent.getParcelableExtra<TorneToListData>("TorneToList")
        val status = intent.getStringExtra("Status")
        val statusRequest = intent.getStringExtra("RequestSTATUS")
        val tradeRequestId = intent.getStringExtra("tradeRequestId")
        val marketTradeId = intent.getStringExtra("TradeRequestId")

        val bundle = Bundle()
        bundle.putParcelable("TorneToData", torneTo)
        bundle.putString("Status", status)
        bundle.putString("tradeRequestId", tradeRequestId)
        bundle.putString("RequestSTATUS", statusRequest)

        bundle.putString("TradeRequestId", marketTradeId)

        // The cast throws if the container holds no NavHostFragment. It relies on setContentView
        // above having created that fragment.
        val navHostFragment = supportFragmentManager.findFragmentById(IdResources.nav_buy_bid) as NavHostFragment
        navController =  navHostFragment.findNavController()
        navController.setGraph(NavigationResourceIds.buyer_buy_trade_navigation,bundle)
        // The graph controls whether the up arrow shows, but taps on it are consumed by
        // onOptionsItemSelected below.
        setupActionBarWithNavController(navController)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home is the toolbar's up button. Finishing here closes the activity even after the
            // graph has moved past its start destination, and returning true stops further
            // handling.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
