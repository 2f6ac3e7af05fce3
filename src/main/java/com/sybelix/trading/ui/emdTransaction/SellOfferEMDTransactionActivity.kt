/*
 * Hosts a navigation graph for a sell-offer EMD flow. onCreate inflates the layout, checks that
 * the nav host container and toolbar exist, and installs the toolbar as the action bar. It then
 * forwards the TradeLeadId and EMDAmount extras as the graph's start arguments.
 */
package com.sybelix.trading.ui.emdTransaction

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.viewbinding.ViewBindings
import app.ui.binding.ToolbarLayoutBinding
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.NavigationResourceIds
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SellOfferEMDTransactionActivity : Hilt_SellOfferEMDTransactionActivity() {
    /**
     * Set only in onCreate, and onSupportNavigateUp relies on it.
     */
    lateinit var binding: ToolbarLayoutBinding
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(LayoutRes.activity_sell_offer_emdtransaction, null, false)
        // The first required view that is not found is reported in the exception
        var missingId = IdResources.nav_sell_offer_emd
        val toolbar = if (ViewBindings.findChildViewById<FragmentContainerView>(root, missingId) != null) {
            missingId = IdResources.toolbar
            ViewBindings.findChildViewById<Toolbar>(root, missingId)
        } else {
            null
        }
        if (toolbar == null) {
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = root as ConstraintLayout
        binding = ToolbarLayoutBinding(layout, toolbar, 1)
        setContentView(layout)
        setSupportActionBar(binding.toolbar)
        val tradeId = intent?.getStringExtra("TradeLeadId")
        // Falls back to 0.0 when the extra is absent, so the graph then receives an EMD amount of
        // 0.0.
        val emdAmount = intent?.getDoubleExtra("EMDAmount", 0.0)

        val args = Bundle().apply {
            putString("TradeLeadId", tradeId)
            putDouble("EMDAmount", emdAmount!!)
        }
        val navHost =
            supportFragmentManager.findFragmentById(IdResources.nav_sell_offer_emd) as NavHostFragment
        navController = navHost.findNavController()
        navController.setGraph(NavigationResourceIds.sell_offer_emd_navigation,args)
        // Relies on setSupportActionBar above having installed the toolbar. The action bar title
        // and up arrow then follow the current destination.
        setupActionBarWithNavController(navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns true whether or not navigateUp moved back a destination.
        navController.navigateUp()
        return true
    }

}
