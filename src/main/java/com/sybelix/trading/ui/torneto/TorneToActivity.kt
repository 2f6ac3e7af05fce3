/*
 * Hosts the bid navigation graph and hands it the intent's data as start arguments. It inflates
 * the layout by hand, checks that the nav host and toolbar views exist, and makes the toolbar the
 * action bar with a custom back icon. It then reads one of two parcelable extras and passes it to
 * the graph as a start argument. The nav controller found here is shared with onSupportNavigateUp.
 */
package com.sybelix.trading.ui.torneto

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.viewbinding.ViewBindings
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CoordinatorToolbarBinding
import app.resources3.DrawableIds
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.NavigationResourceIds
import app.resources3.StringIds

@AndroidEntryPoint
class TorneToActivity : Hilt_TorneToActivity() {

    /**
     * Both fields are set in onCreate, so they must not be read before it runs.
     */
    lateinit var binding: CoordinatorToolbarBinding
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = this.layoutInflater.inflate(LayoutRes.activity_buy_bid, null, false)
        // Both the nav host and the toolbar are required in the inflated layout
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, IdResources.nav_buy_bid) == null) {
            // A missing view is reported with its resource name instead of failing later with a
            // less specific error.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(IdResources.nav_buy_bid)
            )
        }
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, IdResources.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(IdResources.toolbar)
            )
        // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
        val layout = view as CoordinatorLayout
        binding = CoordinatorToolbarBinding(layout, toolbar, 5)
        // The content view must be set before findFragmentById below can locate the
        // NavHostFragment held in nav_buy_bid.
        setContentView(layout)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        //SellOfferData fetch
        val sellOfferData = intent.getParcelableExtra<SellOfferListData>("SellOfferData")
        //TorneToData fetch
        val torneToData = intent.getParcelableExtra<TorneToListData>("TorneToData")
        // A non-null "TorneToData" extra means an existing bid is being modified; only then is the
        // toolbar title switched to the modify text.
        if (torneToData!=null){
            // The non-null assertion relies on setSupportActionBar having run above.
            supportActionBar!!.title = getString(StringIds.modify_bid)
            val bundle = Bundle().apply {
                putParcelable("TorneToData", torneToData)
            }
            val navHostFragment =
                supportFragmentManager.findFragmentById(IdResources.nav_buy_bid) as NavHostFragment
            navController = navHostFragment.findNavController()
            // Passing the bundle with setGraph makes it the start destination's arguments.
            navController.setGraph(
                NavigationResourceIds.torneto_navigation,
                bundle
            )
        }
        else {
            // If neither extra is present, the graph still starts, with a null SellOfferData
            // argument.
            val bundle = Bundle().apply {
                putParcelable("SellOfferData", sellOfferData)
            }
            val navHostFragment =
                supportFragmentManager.findFragmentById(IdResources.nav_buy_bid) as NavHostFragment
            navController = navHostFragment.findNavController()
            navController.setGraph(
                NavigationResourceIds.torneto_navigation,
                bundle
            )
        }
        // Both branches assign navController before this line, so the lateinit access here cannot
        // fail.
        setupActionBarWithNavController(navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The result of navigateUp is ignored and true is returned, so the activity's default up
        // handling never runs.
        navController.navigateUp()
        return true
    }

}
