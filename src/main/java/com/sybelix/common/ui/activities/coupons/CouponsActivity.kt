/*
 * Lists the coupons available for an amount passed in the launching intent. onCreate binds the
 * layout, prepares a hidden empty-state view and a network snackbar, then subscribes to the view
 * model before requesting the list. Results from the view model's state drive the recycler, the
 * progress indicator and error toasts. An EmptyCoupons event from eventFlow asks for the list
 * again when nothing is displayed. The menu offers a shortcut to notifications, and Up closes the
 * screen.
 */
package com.sybelix.common.ui.activities.coupons

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.ui.activities.notification.NotificationActivity
import com.sybelix.common.ui.base.NetworkStatusView
import app.coupon.CouponDataModel
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RecyclerProgressBinding
import emptystate.EmptyStateHelper
import app.res2.DrawableResources
import com.sybelix.common.R.id as IdRes
import com.sybelix.common.R.layout as LayoutRes
import app.res2.MenuRes
import app.res2.StringResources
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

@AndroidEntryPoint
class CouponsActivity : Hilt_CouponsActivity(), NetworkStatusView, OnCouponClickListener {
    private lateinit var binding: RecyclerProgressBinding
    /**
     * Stays null until the first successful load. The EmptyCoupons handler treats null as nothing
     * loaded.
     */
    private var couponsAdapter: CouponsAdapter? = null
    /**
     * Kept so that reloads triggered by events request the same amount as the first load.
     */
    private var amount: Double = 0.0
    private val viewModel: CouponsViewModel by viewModels()

    companion object {
        // When the AMOUNT extra is missing, this default makes the amount 0.0.
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view: View = layoutInflater.inflate(LayoutRes.activity_coupons, null, false)
        // Each required child is checked, and a missing one throws an exception naming its
        // resource ID.
        val emptyView = ViewBindings.findChildViewById<FrameLayout>(view, IdRes.empty_view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(IdRes.empty_view)))
        val progressBar = ViewBindings.findChildViewById<CircularProgressIndicator>(view, IdRes.progressBar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(IdRes.progressBar)))
        val recyclerCoupons = ViewBindings.findChildViewById<RecyclerView>(view, IdRes.recyclerCoupons)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(IdRes.recyclerCoupons)))
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, IdRes.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(IdRes.toolbar)))
        val root = view as CoordinatorLayout
        binding = RecyclerProgressBinding(root, emptyView, progressBar, recyclerCoupons, toolbar, 0)
        setContentView(root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            setTitle(getString(StringResources.coupons))
        }


        // The empty-state view is built into the container once, then hidden. The success handler
        // only toggles its visibility.
        EmptyStateHelper.showExceptionView(ExceptionItems.EMPTY.label, layoutInflater, binding.container, "")
        binding.container.visibility = View.GONE

        val noNetWorkText = getString(StringResources.text_network_not_available)
        // The snackbar is indefinite and is not shown here; it is only stored in snack.
        val snackbar = Snackbar
            .make(binding.root, noNetWorkText, Snackbar.LENGTH_INDEFINITE)
        snack = snackbar

        amount = intent.getDoubleExtra("AMOUNT", DEFAULT_VALUE.toDouble())

        // Observers are attached before the first request is made.
        subscribeObservers()

        viewModel.getCouponList(amount)

    }


    private fun subscribeObservers()
    {
        viewModel.state.observe(
            this,
            Observer { result ->
                when (result) {
                    is ResultSuccess -> {
                        result.data.toString()
                        // Every success creates a new layout manager and adapter, replacing
                        // whatever list was shown before.
                        binding.recyclerView.layoutManager = LinearLayoutManager(
                            this, RecyclerView.VERTICAL, false
                        )
                        val data = result.data as List<CouponDataModel>
                        couponsAdapter = CouponsAdapter(this, data, this)
                        binding.recyclerView.adapter = couponsAdapter
                        // Example: an empty list leaves the recycler with an empty adapter and
                        // makes the empty-state container visible.
                        binding.container.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE

                    }
                    is LoadingState -> {
                        // INVISIBLE, rather than GONE, keeps the indicator's space in the layout
                        // while it is hidden.
                        binding.progressIndicator.visibility = if (result.isLoading) View.VISIBLE else View.INVISIBLE
                    }

                    is ResultError -> CommonUtils.showShortToast(this, result.exception.message ?: result.exception.toString())
                }
            }
        )

        // Handles one-off events. EmptyCoupons refetches only when no adapter exists yet or its
        // filteredData is empty, so a populated list is not reloaded.
        CommonUtils.collectLatestFlow(this, viewModel.eventFlow)
        { state ->
            when(state)
            {
                is EmptyCoupons->{
                    // The null test runs first, so the !! is reached only when an adapter exists.
                    if(couponsAdapter == null || couponsAdapter!!.filteredData.isEmpty())
                    {
                        viewModel.getCouponList(amount)
                    }
                }
            }
        }
    }

    /**
     * Left empty; the snackbar prepared in onCreate is never shown from here.
     */
    override fun showNetworkSnackBar(isVisible: Boolean) {
    }

     /**
      * Returning true lets the inflated notification menu be displayed.
      */
     override fun onCreateOptionsMenu(menu: Menu): Boolean
    {
        menuInflater.inflate(MenuRes.menu_notification_listing, menu)
        return true
    }

     override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            // Opens NotificationActivity on top without finishing this screen, so Back returns to
            // the coupons.
            IdRes.common_action_notification -> {
                startActivity(Intent(this, NotificationActivity::class.java))
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
