/*
 * Hosts a navigation graph for an EMD transaction flow inside a CoordinatorLayout. onCreate
 * inflates the layout, verifies that the nav host container and toolbar exist, and installs the
 * toolbar as the action bar. It then copies a set of trade extras from the launching intent into
 * the graph's start arguments under the same keys. navController is assigned in onCreate and
 * reused by onSupportNavigateUp, which falls back to the activity's default up handling.
 */
package com.sybelix.trading.ui.emdTransaction

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.viewbinding.ViewBindings
import app.databinding.CoordinatorToolbarBinding
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.NavigationResourceIds
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TorneToEMDTransaction : Hilt_TorneToEMDTransaction() {
    
        lateinit var binding: CoordinatorToolbarBinding
        lateinit var navController: NavController

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val root = layoutInflater.inflate(LayoutRes.activity_buy_bid_emdtransaction, null, false)
            // The first required view that is not found is reported in the exception
            var missingId = IdResources.nav_buy_bid_emd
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
            val layout = root as CoordinatorLayout
            binding = CoordinatorToolbarBinding(layout, toolbar, 6)
            setContentView(layout)
            setSupportActionBar(binding.toolbar)
            // Absent extras take their defaults here: 0.0 for EMDAmount, 0 for the Int extras,
            // false for tradeTypeStatus, and null for the String extras.
            val TradeLeadId = intent?.getStringExtra("TradeLeadId")
            val EMDAmount = intent?.getDoubleExtra("EMDAmount", 0.0)
            val tardeSellerId = intent?.getStringExtra("tradeSellId")
            val tradeSellerCompanyName = intent?.getStringExtra("tradeSellCompany")
            val tradeEmd = intent?.getIntExtra("tradeEmd", 0)
            val tradeUnitMes = intent?.getStringExtra("tradeUnitMes")

            val tardeBuyerId = intent?.getStringExtra("tradeBuyId")
            val tradeBuyerCompanyName = intent?.getStringExtra("tradeBuyCompany")
            val tradeQuantity = intent?.getIntExtra("tradeQuantity", 0)
            val tradePrice = intent?.getIntExtra("tradePrice", 0)

            val tradeTypeStatus = intent?.getBooleanExtra("tradeTypeStatus", false)


            // Every key is written back unchanged, so the destinations read the same names the
            // caller used. For example, an intent without tradeQuantity yields tradeQuantity = 0
            // in the arguments.
            val args = Bundle().apply {
                putString("TradeLeadId", TradeLeadId)
                putDouble("EMDAmount", EMDAmount!!)
                putString("tradeSellId", tardeSellerId)
                putString("tradeSellCompany", tradeSellerCompanyName)
                putInt("tradeEmd", tradeEmd!!)
                putString("tradeUnitMes", tradeUnitMes)

                putString("tradeBuyId", tardeBuyerId)
                putString("tradeBuyCompany", tradeBuyerCompanyName)
                putInt("tradeQuantity", tradeQuantity!!)
                putInt("tradePrice", tradePrice!!)

                putBoolean("tradeTypeStatus", tradeTypeStatus!!)

            }
            val navHost =
                supportFragmentManager.findFragmentById(IdResources.nav_buy_bid_emd) as NavHostFragment
            navController = navHost.findNavController()
            // Installs the graph with args passed as its start destination's arguments.
            navController.setGraph(NavigationResourceIds.torneto_emd_navigation, args)
            navController.setGraph(NavigationResourceIds.torneto_emd_navigation, args)
            setupActionBarWithNavController(navController)
        }

        override fun onSupportNavigateUp(): Boolean {
            // When navigateUp returns false, for example at the graph's start destination, up
            // handling passes to the activity's default.
            return navController.navigateUp() || super.onSupportNavigateUp()
        }

    }
