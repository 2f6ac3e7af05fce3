package com.sybelix.trading.ui.myTrades.seller.tradeStatus

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DetailScreenBinding
import com.stfalcon.imageviewer.StfalconImageViewer
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.torneToList.Location
import app.image.ImageCallback
import dagger.hilt.android.AndroidEntryPoint

/**
 * First tab of the seller's trade detail: the trade summary, its payment and shipment timeline, and
 * the buyer's and seller's details. The view model is the host activity's, shared with its tabs.
 */
@AndroidEntryPoint
class SellerTradeStatusFragment(id: String? = null) :
    HiltTradeStatusFragment(R.layout.layout_detail_screen), ShipmentClickListener {
    init { id?.let { arguments = Bundle().apply { putString("TradeId", it) } } }
    private val tradeId by lazy { requireArguments().getString("TradeId")!! }
    lateinit var binding: DetailScreenBinding
    val viewModel: SellerTradeStatusViewModel by activityViewModels()

    // Which details sections are open (buyer, seller) and which seller cards have content to show
    // again when the seller section opens.
    var isFirstLoad = true
    var isLoading = true
    var isRefreshNeeded = true
    var isSubscribed = true
    var isShowingDetails = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DetailScreenBinding.bind(view)
        binding.sideList.layoutManager = LinearLayoutManager(requireContext())
        binding.detailOne.setOnClickListener(DetailsToggleListener(this, binding, 0))
        binding.detailTwo.setOnClickListener(DetailsToggleListener(this, binding, 1))
        viewModel.state.observe(viewLifecycleOwner, SubscribeObserverLambda(this))
    }

    override fun onResume() {
        super.onResume()
        viewModel.setStateEvent(GetSellerDetails(tradeId))
    }

    /** Opens the given document images in the image viewer. */
    fun showOptions(images: List<String?>?) {
        val list = images?.filterNotNull() ?: return
        if (list.isEmpty()) return
        StfalconImageViewer.Builder(requireContext(), list, ImageCallback { view, url ->
            Glide.with(requireContext()).load(url).into(view)
        }).show()
    }

    /** A shipment row of the timeline was tapped: the shipments tab, which holds their details, is selected. */
    override fun getShipmentDetails(position: Int) {
        activity?.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(1)?.select()
    }

    companion object {
        /** For example "12 Main St,\nPune,\nMH - 411001"; empty optional parts are left out. */
        fun formatLocation(location: Location): String {
            val addressLine2 = if (location.addressLine2.isNullOrEmpty()) "" else "\n" + location.addressLine2 + ','
            val area = if (location.area.isNullOrEmpty()) "" else "\n" + location.area + ','
            val landMark = if (location.landmark.isNullOrEmpty()) "" else "\n" + location.landmark + ','
            return location.addressLine1 + "," + addressLine2 + area + "\n" + location.city + "," +
                landMark + "\n" + location.state + " - " + location.pincode
        }
    }
}
