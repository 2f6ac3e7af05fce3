/*
 * Shows one buyer trade's detail in tabs and opens a customer-support dialog from the options
 * menu. onCreate inflates the layout by hand, checks that the tab strip, toolbar and pager exist,
 * and builds the binding. It then observes the view model's trade state to keep the help-line
 * number, and sets up the toolbar's up button and title. Finally it builds tabs from the trade id
 * and status passed in the intent. The menu's support item opens a confirmation dialog that cannot
 * be cancelled, with both buttons wired to listeners built on that dialog.
 */
package com.sybelix.trading.ui.myTrades.buyer

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.sybelix.trading.R
import app.trades.ui.TradeTabsAdapter
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.profile.CallbackRouter
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.DismissDialogClickListener
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.MultiActionClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.TabScreenBinding

@AndroidEntryPoint
class BuyerDetailedActivity : Hilt_BuyerDetailedActivity() {
    /**
     * Created lazily by viewModels() and scoped to this activity, so it survives configuration
     * changes; it is first touched by the observe call in onCreate.
     */
    private val viewModel : BuyerTradeViewModel by viewModels()

    private lateinit var tradeId: String
    private lateinit var tab1: String

    var helpLineNumber: String? = null

    private lateinit var binding: TabScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(
            R.layout.activity_buyer_detailed, null, false
        )
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tablayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tablayout)
            )
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar)
            )
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager2)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.viewPager2)
            )
        // The layout root must be a CoordinatorLayout, or this cast throws before setContentView
        // runs.
        val coordinator = view as CoordinatorLayout
        binding = TabScreenBinding(coordinator, tabLayout, toolbar, viewPager, 3)
        setContentView(coordinator)

        // Only Success updates the stored number; an error shows a toast and loading is ignored,
        // so helpLineNumber stays null until data arrives.
        viewModel.tradeState.observe(this){ result->
            when(result){
                is Error -> CommonUtils.showShortToast(this,result.exception.message)
                is LoadingState, null -> return@observe
                is Success<*> -> {
                    // The cast assumes every Success from tradeState carries
                    // BuyerTradeDetailedResponse.Data; any other payload throws
                    // ClassCastException.
                    val data = result.data as BuyerTradeDetailedResponse.Data
                    this.helpLineNumber = data.helpLineNumber
                }
            }
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = resources.getString(R.string.menu_myTrades)
        }

        // getStringExtra returns null for a missing extra, and toString() on a null String? gives
        // the text "null", so these fields are never null, just "null".
        tradeId = (intent.getStringExtra("TradeLeadId") as String?).toString()
        tab1 = (intent.getStringExtra("tab1") as String?).toString()
        val tradeStatus = (intent.getStringExtra("tradeTypeStatus") as String?).toString()
        binding.pager.adapter = TradeTabsAdapter(this, tradeId, tradeStatus)
        // Only the exact value "tab1" preselects index 1, the second page; a missing extra becomes
        // "null" and the pager stays on its first page.
        if (tab1 == "tab1") {
            binding.pager.currentItem = 1
        }
        // attach() must follow setting the adapter, since TabLayoutMediator throws
        // IllegalStateException when the pager has none; it then builds one tab per adapter page
        // and selects the pager's current item.
        TabLayoutMediator(binding.tabLayout, binding.pager, CallbackRouter(this, 22)).attach()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home and support both return true to mark the item handled; any other id falls through
        // to the superclass.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.trade_support -> {
                buildCustomerSupportDialog()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.trade_menu, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    // Builds and shows the customer care confirmation dialog.
    private fun buildCustomerSupportDialog(): AlertDialog {
        val customerDialogBuilder = MaterialAlertDialogBuilder(
            this,
            R.style.MaterialAlertDialog_Rounded,
        )
        customerDialogBuilder.setView(
            layoutInflater.inflate(
                R.layout.dialog_confirmation_traderequest, null, false
            ),
        )
        val dialog = customerDialogBuilder.create()
        // Neither a back press nor a touch outside closes this dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The view lookups below come after show() because the dialog's content views are set up
        // when it is first shown; looked up earlier, they can be null.
        dialog.show()

        // Every lookup is nullable and used with safe calls, so a view missing from the layout is
        // skipped rather than crashing.
        val requestTextView =
            dialog.findViewById<MaterialTextView>(R.id.request_id_tv)
        val description =
            dialog.findViewById<MaterialTextView>(R.id.dialogDescription)
        val okButton = dialog.findViewById<Button>(R.id.dialogButtonOk)
        val cancelButton =
            dialog.findViewById<Button>(R.id.dialogButtonCancel)

        description?.text = getString(R.string.pleaseconfirmcustomercare)
        // The request-id line is hidden, leaving only the description and the two buttons.
        requestTextView?.visibility = View.GONE
        cancelButton?.setOnClickListener(DismissDialogClickListener(dialog, 12))
        okButton?.setOnClickListener(
            MultiActionClickListener(8, this, dialog)
        )
        return dialog
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
