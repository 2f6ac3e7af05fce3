/*
 * Hosts the buy-request EMD navigation graph and passes three intent extras to its start
 * destination. onCreate inflates the layout and wraps it with its toolbar in ToolbarLayoutBinding.
 * It makes that toolbar the action bar, copies the extras into a Bundle, and sets the graph with
 * that Bundle. The nav controller is tied to the action bar only after the graph exists.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.makepayment

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.sybelix.trading.R
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.sybelix.trading.R.id as IdResources
import app.resources3.NavigationResourceIds
import app.ui.binding.ToolbarLayoutBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakePaymentActivity : Hilt_MakePaymentActivity() {
  lateinit var binding : ToolbarLayoutBinding
  lateinit var navController: NavController

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val layout = layoutInflater.inflate(R.layout.activity_make_payment, null, false) as ConstraintLayout
    binding = ToolbarLayoutBinding(layout, layout.findViewById(IdResources.toolbar), 3)
    setContentView(binding.root)

    setSupportActionBar(binding.toolbar)

    val args = Bundle()

    // A missing AmountToPay becomes 0.0. Missing string extras come back as null and are forwarded
    // as null.
    val amountToPay = intent.getDoubleExtra("AmountToPay", 0.0)
    val tradeRequestId = intent.getStringExtra("tradeRequestId")
    val tradeRequestStatus = intent.getStringExtra("tradeRequestStatus")

    with(args) {
      putDouble("AmountToPay", amountToPay)
      putString("tradeRequestId", tradeRequestId)
      putString("tradeRequestStatus", tradeRequestStatus)
    }

    val navHostFragment =
        supportFragmentManager.findFragmentById(IdResources.nav_buy_request_emd) as NavHostFragment

    navController = navHostFragment.findNavController()

    // The Bundle becomes the start destination's arguments.
    navController.setGraph(NavigationResourceIds.buy_request_emd_navigation, args)
    // This must follow setGraph, because its default app bar configuration reads
    // navController.graph, which throws while no graph is set.
    setupActionBarWithNavController(navController)
  }

  override fun onSupportNavigateUp(): Boolean {
    // This returns true even when there was nothing to navigate up to.
    navController.navigateUp()
    return true
  }
}
