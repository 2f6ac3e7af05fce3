/*
 * Hosts the seller payment navigation graph under a toolbar. onCreate inflates the layout and
 * looks up the nav host and then the toolbar, failing with an exception naming the first view it
 * cannot find. It then copies the amount and trade request extras from the launching intent into
 * the graph's start arguments. The action bar is linked to the NavController, so the up button is
 * handled through onSupportNavigateUp.
 */
package com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller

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
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.trading.R

@AndroidEntryPoint
class SellerMakePaymentActivity: Hilt_SellerMakePaymentActivity() {
    lateinit var binding: ToolbarLayoutBinding
    lateinit var navController: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_seller_make_payment, null, false)
        // id reported when a required child view is missing
        var missingViewId = R.id.nav_sell_request_emd
        // The nav host is looked up before the toolbar, and missingViewId is reassigned before
        // each lookup, so a failure reports whichever view was absent.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, missingViewId) != null) {
            missingViewId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingViewId)
            if (toolbar != null) {
                val layout = view as ConstraintLayout
                binding = ToolbarLayoutBinding(layout, toolbar, 2)
                setContentView(layout)
                setSupportActionBar(binding.toolbar)
                // Falls back to 0.0 when the intent has no amount; the two string extras can come
                // back null and are passed on as null.
                val amountToPay = intent.getDoubleExtra("AmountToPay", 0.0)
                val tradeRequestId = intent.getStringExtra("tradeRequestId")
                val tradeRequestStatus = intent.getStringExtra("tradeRequestStatus")
                // The keys match the intent's keys, so the start destination reads the same names
                // the caller supplied.
                val bundle = Bundle()
                bundle.putDouble("AmountToPay", amountToPay)
                bundle.putString("tradeRequestId", tradeRequestId)
                bundle.putString("tradeRequestStatus", tradeRequestStatus)
                val navFragment = supportFragmentManager.findFragmentById(R.id.nav_sell_request_emd) as NavHostFragment
                navController = navFragment.findNavController()
                // Passing the bundle to setGraph hands it to the start destination as its
                // arguments.
                navController.setGraph(R.navigation.sell_request_emd_navigation, bundle)
                setupActionBarWithNavController(navController)
                return
            }
        }
        // Reached only when one of the two lookups returned null.
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The result of navigateUp is ignored and the activity always reports the up event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        navController.navigateUp()
        return true
    }
}
