/*
 * Shows a trade request's details in tabs over a view pager, from one of two sources: a
 * "TradeRequestId" extra triggers a load through BidDetailsViewModel and the tabs are built once a
 * Success arrives, while without it the "TorneToList" parcelable goes straight to the adapter.
 * configureTab gives the three tabs their titles for TabLayoutMediator, and the toolbar's home
 * action closes the screen.
 */
package com.sybelix.trading.ui.myTorneToDetail

import android.content.res.Resources
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.ui.binding.TabPagerBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.BidDetailsViewModel
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.GetTorneToDetails
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.trading.R

@AndroidEntryPoint
class BidDetailsActivity : Hilt_BidDetailsActivity() {
    private lateinit var binding: TabPagerBinding
    private lateinit var adapter: BidDetailsPagerAdapter
    private val viewModel: BidDetailsViewModel by viewModels()
    private var tradeRequestId: String = ""

    companion object {
        const val defaultTabIndex = 0
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = TabPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton);
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra becomes the text "null" through toString, which is why the check below
        // rejects "null" as well as an empty id.
        tradeRequestId = (intent.getStringExtra("TradeRequestId") as String?).toString()
        var torneToObj = intent.getParcelableExtra<TorneToListData>("TorneToList")

        if (tradeRequestId != "null" && tradeRequestId.isNotEmpty()) {
            viewModel.setStateEvent(GetTorneToDetails(tradeRequestId))
            // Error shows the exception message as a short toast, and LoadingState changes nothing
            // on screen.
            viewModel.myBidDetailState.observe(this, Observer { state ->

                when (state) {
                    is Error -> {
                        CommonUtils.showShortToast(this, state.exception.message)
                    }
                    is Success<*> -> {
                        state.data.toString()
                        // The cast assumes the loaded data is a TorneToListData; any other type
                        // throws ClassCastException.
                        adapter = BidDetailsPagerAdapter(this, state.data as TorneToListData)
                        binding.viewPager.adapter = adapter

                        // This runs for every Success emission, each time making a new adapter and
                        // attaching a new mediator to the same tab layout and pager.
                        TabLayoutMediator(
                            binding.tabLayout,
                            binding.viewPager
                        ) { tab, position -> configureTab(tab, position) }.attach()
                    }
                    is LoadingState -> {
                    }
                }
            })
        } else {
            // Throws NullPointerException when neither a trade request id nor a "TorneToList"
            // parcelable was supplied.
            adapter = BidDetailsPagerAdapter(this, torneToObj!!)
            binding.viewPager.adapter = adapter
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager
            ) { tab, position -> configureTab(tab, position) }.attach()
        }
    }

    fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Only positions 0 to 2 have titles; any other position throws
        // Resources.NotFoundException, so the pager adapter can offer at most three pages.
        val stringId = when (position) {
            0 -> R.string.bid_details
            1 -> R.string.received_requests
            2 -> R.string.sent_requests
            else -> throw Resources.NotFoundException(getString(R.string.position_not_found))
        }
        tab.text = getString(stringId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow finishes this activity; every other item goes to the default
        // handling.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
