/*
 * Hosts a seller's trade detail screen: a toolbar with back and support actions, three tabs and a
 * view pager whose pages all get the trade id. The id comes from the "TradeLeadId" extra, or from
 * a parcelled seller record when that extra is absent. The activity observes the trade status view
 * model only to keep the help line number, which the support dialog later dials. The tabs must be
 * added before setupViewPager runs, because the pager adapter takes its page count from the tab
 * count.
 */
package com.sybelix.trading.ui.myTrades.seller

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentPagerAdapter
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.R
import com.sybelix.trading.databinding.ActivitySellerTradeDetailBinding
import com.sybelix.trading.business.domain.model.myTrade.sell.SellerTradeDetailsDataDomain
import com.sybelix.trading.business.domain.model.sellerlist.SellerListRecord
import com.sybelix.trading.ui.myTrades.seller.tradeStatus.SellerTradeStatusViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SellerTradeDetailActivity : Hilt_SellerTradeDetailActivity() {
    /**
     * This activity only observes the view model's state; it starts no request on it.
     */
    private val viewModel: SellerTradeStatusViewModel by viewModels()

    /**
     * Public so TradeDetailTabListener can change the pager's current page.
     */
    lateinit var binding: ActivitySellerTradeDetailBinding

    /**
     * Holds the text "null" when the extra is missing, because toString is called on a null
     * String?.
     */
    lateinit var tradeId: String
    lateinit var tabName: String
    /**
     * Stays null until a Success arrives; until then the support dialog's confirm button only
     * closes the dialog.
     */
    var helpLineNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySellerTradeDetailBinding.inflate(layoutInflater)

        viewModel.state.observe(this) { resource ->
            when (resource) {
                is Error -> {
                    // Errors only show a short toast, and loading changes nothing on screen.
                    CommonUtils.showShortToast(this, resource.exception.message)
                }

                is LoadingState -> {
                }

                is Success<*> -> {
                    // The cast throws ClassCastException if a Success carries any other type.
                    helpLineNumber =
                        (resource.data as SellerTradeDetailsDataDomain.SellerTradeDetailsData).helpLineNumber
                }
            }
        }

        setContentView(binding.root)

        // Enable the back button
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.menu_myTrades)
        }

        tradeId = (intent.getStringExtra("TradeLeadId") as String?).toString()
        // A missing extra also becomes "null" here; setupViewPager builds the same adapter for
        // every tabName.
        tabName = (intent.getStringExtra("tab1") as String?).toString()

        // Add tabs to TabLayout
        binding.tabLayout.apply {
            // This order fixes tab positions 0, 1 and 2, which must match the pages
            // TradeDetailPagerAdapter.getItem returns.
            addTab(newTab().setText(context.getString(R.string.trade_status)))
            addTab(newTab().setText(context.getString(R.string.shipments)))
            addTab(newTab().setText(context.getString(R.string.transactions)))

            // Tab taps move the pager, and the page listener added in setupViewPager moves the
            // tab, which keeps the two in step.
            addOnTabSelectedListener(TradeDetailTabListener(this@SellerTradeDetailActivity))
        }

            // A missing trade id extra reads as "null"; the parcelled record supplies it then
            val tradeId = if (this.tradeId != "null") {
                this.tradeId
            } else {
                val sellerListRecord: SellerListRecord? =
                    intent?.getParcelableExtra(getString(R.string.seller_record))
                // The !! throws NullPointerException when neither the id extra nor the parcelled
                // record is present.
                sellerListRecord!!.documentId
            }

        // Set up the ViewPager with the sections adapter
        setupViewPager(tradeId, tabName)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.trade_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            // Support first asks for confirmation. Cancelling and outside touches are turned off,
            // so only the dialog's buttons close it.
            R.id.trade_support -> {
                val alertDialog = MaterialAlertDialogBuilder(
                    this,
                    R.style.MaterialAlertDialog_Rounded
                )
                val view: View = layoutInflater.inflate(R.layout.dialog_confirmation_traderequest, null, false)
                alertDialog.setView(view)
                val dialog = alertDialog.create()
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                // show() must come before the findViewById calls, because the dialog builds its
                // content views when it is first shown.
                dialog.show()

                // The lookups are nullable, and each use below is guarded with ?. so a layout
                // without one of these views does not crash.
                val title = dialog.findViewById<MaterialTextView>(R.id.request_id_tv)
                val mDescription = dialog.findViewById<MaterialTextView>(R.id.dialogDescription)
                val mYesBtn: Button? = dialog.findViewById(R.id.dialogButtonOk)
                val dialogButtonCancel: Button? = dialog.findViewById(R.id.dialogButtonCancel)

                mDescription?.text = getString(R.string.pleaseconfirmcustomercare)

                title?.visibility = View.GONE
                dialogButtonCancel?.setOnClickListener { dialog.dismiss() }
                mYesBtn?.setOnClickListener {
                    openCallerNumber(dialog)
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /** Dials the help line (with a leading + where it has none) once it has loaded, then closes the dialog. */
    fun openCallerNumber(dialog: AlertDialog) {
        val number = helpLineNumber
        if (number != null) {
            val intent = Intent(Intent.ACTION_DIAL)
            // A number already holding "+" is used as is; for example, "5551234" becomes
            // "tel:+5551234".
            intent.data = Uri.parse(if (number.contains("+")) "tel:$number" else "tel:+$number")
            startActivity(intent)
        }
        // The dialog closes whether or not a number was available to dial.
        dialog.dismiss()
    }

    /**
     * Set up the ViewPager with the sections adapter.
     */
    private fun setupViewPager(it: String, tabName: String) {
        var mapPagerAdapter: FragmentPagerAdapter

        // Both branches build identical adapters and listeners, so tabName does not change the
        // result.
        if (tabName == "tab1") {
            // The page count is the current tab count, 3 after onCreate, so pages 0 to 2 line up
            // with the tabs.
            mapPagerAdapter = TradeDetailPagerAdapter(
                supportFragmentManager,
                binding.tabLayout.tabCount, it
            )
            binding.viewPager.apply {
                adapter = mapPagerAdapter

                // Swiping to a page selects the matching tab.
                addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))

            }
        } else {
            mapPagerAdapter = TradeDetailPagerAdapter(
                supportFragmentManager,
                binding.tabLayout.tabCount, it
            )
            binding.viewPager.apply {
                adapter = mapPagerAdapter

                addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))

            }
        }

    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
