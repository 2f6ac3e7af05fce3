/*
 * Shows a sell offer's details in a tabbed pager, with a toolbar Up button that closes the screen.
 * If the intent carries a trade request id, the offer is fetched through OfferDetailsViewModel,
 * and the pager is built only when a Success result arrives. Otherwise the pager is built at once
 * from a SellOfferListData parcelable in the intent. Either way, a BidDetailsPagerAdapter fills
 * the ViewPager2 and OfferTabConfigurator labels the tabs.
 */
package com.sybelix.trading.ui.mySellOfferDetail

import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.TabPagerBinding
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import app.mapper4.ModelMapper
import com.sybelix.trading.business.data.network.allSellOffer.mapActivitySellOffer
import com.sybelix.trading.datasource.network.models.sellOfferDetails.SellOfferDetailNetworkResponse
import com.sybelix.trading.ui.myTorneToDetail.BidDetailsPagerAdapter
import com.sybelix.trading.ui.mySellOfferDetail.offerDetails.GetSellOfferDetails
import com.sybelix.trading.ui.mySellOfferDetail.offerDetails.OfferDetailsViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.res2.DrawableResources
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.result2.Error
import app.result2.Success

@AndroidEntryPoint
class OfferDetailsActivity : Hilt_OfferDetailsActivity() {
    lateinit var binding: TabPagerBinding
    lateinit var adapter: BidDetailsPagerAdapter
    private val viewModel: OfferDetailsViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent, and each required child is looked up by id, so
        // a missing view fails at once with its resource name instead of causing a later null
        // access.
        val view = layoutInflater.inflate(LayoutRes.activity_my_offer, null, false)
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, IdResources.tablayoutOffer)
            ?: missingView(IdResources.tablayoutOffer)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, IdResources.toolbar)
            ?: missingView(IdResources.toolbar)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, IdResources.viewPager2)
            ?: missingView(IdResources.viewPager2)
        // The layout's root must be a FrameLayout; any other root type throws ClassCastException
        // here.
        val root = view as FrameLayout
        binding = TabPagerBinding(root, tabLayout, toolbar, viewPager, 1)
        setContentView(root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        // Calling toString on a missing extra gives the text "null", which the check below treats
        // the same as an absent id.
        val tradeId = (intent.getStringExtra("TradeRequestId") as String?).toString()
        // This extra is used only when there is no usable trade id, and that branch then requires
        // it, since the non-null assertion throws if it is absent.
        val sellOfferList = intent.getParcelableExtra<SellOfferListData>("SellOfferList")
        if (tradeId != "null" && tradeId.isNotEmpty()) {
            viewModel.setStateEvent(GetSellOfferDetails(tradeId))
            viewModel.paymentDetails.observe(this) { response ->
                when (response) {
                    is Error -> {
                        showShortToast(response.exception.message)
                    }
                    is Success -> {
                        // The response data is cast to SellOfferDetailNetworkResponse, and its
                        // inner data is asserted non-null before it is mapped to the list model
                        // the adapter takes.
                        adapter = BidDetailsPagerAdapter(this, ModelMapper(0).mapActivitySellOffer((response.data as SellOfferDetailNetworkResponse).data!!))
                        binding.viewPager.adapter = adapter
                        // The mediator is attached only after the pager has its adapter, because
                        // attach reads the adapter's pages to create the tabs.
                        TabLayoutMediator(binding.tabLayout, binding.viewPager, OfferTabConfigurator(this, 0)).attach()
                    }
                    else -> {
                    }
                }
            }
        } else {
            adapter = BidDetailsPagerAdapter(this, sellOfferList!!)
            binding.viewPager.adapter = adapter
            TabLayoutMediator(binding.tabLayout, binding.viewPager, OfferTabConfigurator(this, 1)).attach()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // This is the Up button enabled in onCreate; finishing the activity returns to the
            // previous screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

}
