/*
 * Hosts the sell-offer navigation graph in a coordinator layout with a toolbar. onCreate inflates
 * the layout, wraps it in a binding, installs the toolbar as the action bar, and then starts the
 * graph with one intent extra as its start arguments. The action bar is linked to the
 * NavController, and up presses are handed to that same controller.
 */
package com.sybelix.trading.ui.selloffer

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CoordinatorToolbarBinding

@AndroidEntryPoint
class SellOfferActivity:Hilt_SellOfferActivity() {

    lateinit var binding: CoordinatorToolbarBinding
    lateinit var navController: NavController
    @SuppressLint("UnsafeIntentLaunch")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = layoutInflater.inflate(R.layout.activity_sell_offer, null, false) as CoordinatorLayout
        // The binding is built by hand from the inflated root and its toolbar, so
        // activity_sell_offer must contain R.id.toolbar.
        binding = CoordinatorToolbarBinding(layout, layout.findViewById(R.id.toolbar), 10)
        setContentView(binding.root)
        // This must come before setupActionBarWithNavController, which needs an action bar to
        // attach to.
        setSupportActionBar(binding.toolbar)
        // Both extras are optional. If neither is present, the graph still starts, with a null
        // "TorneToData" argument.
        val torneToData = intent.getParcelableExtra<TorneToListData>("TorneToData")
        val sellOfferData = intent.getParcelableExtra<SellOfferListData>("SellOfferData")

        // A sell offer opens the graph for that offer; otherwise it starts from the buy bid.
        if (sellOfferData!=null){
            var bundle:Bundle = Bundle()
            bundle.putParcelable("SellOfferData", sellOfferData)
            // The NavHostFragment is found in the layout set just above, so the lookup must follow
            // setContentView; the cast throws if the id is missing.
            navController =
                (supportFragmentManager.findFragmentById(R.id.nav_sell_offer) as NavHostFragment).findNavController()

            // In this branch the start arguments hold only "SellOfferData", even when
            // "TorneToData" is also in the intent.
            navController.setGraph(R.navigation.sell_offer_navigation, bundle)
        }else{
            val bundle:Bundle = Bundle()
            bundle.putParcelable("TorneToData", torneToData)
            navController =
                (supportFragmentManager.findFragmentById(R.id.nav_sell_offer) as NavHostFragment).findNavController()
            navController.setGraph(R.navigation.sell_offer_navigation, bundle)
        }
        setupActionBarWithNavController(navController)
    }
    override fun onSupportNavigateUp(): Boolean {
        // navController is set in both branches of onCreate before any up press can arrive.
        navController.navigateUp()
        return true
    }
}
