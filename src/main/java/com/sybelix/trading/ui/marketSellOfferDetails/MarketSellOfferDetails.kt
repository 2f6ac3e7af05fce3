/*
 * Hosts the sell offer detail flow: onCreate builds the toolbar layout by hand, copies intent
 * extras into a Bundle and passes it to the buyer_send_trade_navigation graph as start arguments.
 * Which extras are copied depends on the "TradeRequestId" extra. When it is absent or the literal
 * text "null", all five values go in; otherwise only the id and status do. Up navigation goes
 * through navController, so it works only after onCreate has set that controller.
 */
package com.sybelix.trading.ui.marketSellOfferDetails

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
import app.res2.DrawableResources
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.NavigationResourceIds
import app.resources3.StringIds
import com.sybelix.trading.business.domain.model.bidSentDetails.Records
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData

@AndroidEntryPoint
class MarketSellOfferDetails : Hilt_MarketSellOfferDetails() {

    lateinit var binding: CoordinatorToolbarBinding
    /**
     * Set in every branch of onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, so the layout's own root becomes the content view, and the cast
        // below throws unless that root is a CoordinatorLayout.
        val root = layoutInflater.inflate(LayoutRes.activity_market_sell_offer_details, null, false)
        // Only the container's presence is checked here. The NavHostFragment inside it is looked
        // up later through supportFragmentManager.
        if (ViewBindings.findChildViewById<FragmentContainerView>(root, IdResources.nav_sell_offer) == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(IdResources.nav_sell_offer))
        }
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, IdResources.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(IdResources.toolbar))
        val layout = root as CoordinatorLayout
        binding = CoordinatorToolbarBinding(layout, toolbar, 8)
        setContentView(layout)
        // This must come before the action bar is styled and before
        // setupActionBarWithNavController, since both act on the support action bar.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        // setupActionBarWithNavController may later replace this title with the start
        // destination's label, if it has one.
        this.supportActionBar?.title = getString(StringIds.sell_offer)

        val sellOffer = intent.getParcelableExtra<SellOfferListData>("SellOfferList")
        val myBid = intent.getParcelableExtra<Records>("myBid")
        val status = intent.getStringExtra("Status")
        val marketTradeId = intent.getStringExtra("TradeRequestId")
        val tradeRequestId = intent.getStringExtra("tradeRequestId")
        val bundle = Bundle()

        // A missing extra takes this branch, so the bundle stores null under "TradeRequestId".
        if (marketTradeId == null){
            bundle.putParcelable("myBid",myBid)
            bundle.putParcelable("SellOfferData", sellOffer)
            bundle.putString("Status", status)
            bundle.putString("TradeRequestId", marketTradeId)
            bundle.putString("tradeRequestId", tradeRequestId)

            // The cast throws if the container holds no NavHostFragment, and setContentView must
            // run first so the fragment exists.
            val navHostFragment = supportFragmentManager.findFragmentById(IdResources.nav_sell_offer) as NavHostFragment
            navController =  navHostFragment.findNavController()
            // The bundle becomes the arguments of the graph's start destination.
            navController.setGraph(NavigationResourceIds.buyer_send_trade_navigation,bundle)
            setupActionBarWithNavController(navController)

        }else if (marketTradeId == "null"){
            // Reached when the id arrived as the text "null". That string, not a null, is stored
            // under "TradeRequestId", and every other entry matches the branch above.
            bundle.putParcelable("myBid",myBid)
            bundle.putParcelable("SellOfferData", sellOffer)
            bundle.putString("Status", status)
            bundle.putString("TradeRequestId", marketTradeId)
            bundle.putString("tradeRequestId", tradeRequestId)

            val navHostFragment = supportFragmentManager.findFragmentById(IdResources.nav_sell_offer) as NavHostFragment
            navController =  navHostFragment.findNavController()
            navController.setGraph(NavigationResourceIds.buyer_send_trade_navigation,bundle)
            setupActionBarWithNavController(navController)

        }else{
            // A usable trade request id only needs the id and status
            bundle.putString("TradeRequestId", marketTradeId)
            bundle.putString("Status", status)

            val navHostFragment = supportFragmentManager.findFragmentById(IdResources.nav_sell_offer) as NavHostFragment
            navController =  navHostFragment.findNavController()
            // This uses the same graph as the other branches, so only the arguments differ:
            // sellOffer, myBid and tradeRequestId are left out here.
            navController.setGraph(NavigationResourceIds.buyer_send_trade_navigation,bundle)
            setupActionBarWithNavController(navController)

        }
    }

    /**
     * Always reports the up action as handled, whatever navigateUp does with the controller; it relies
     * on navController, which every branch of onCreate sets.
     */
    override fun onSupportNavigateUp(): Boolean {
        navController.navigateUp()
        return true
    }
}
