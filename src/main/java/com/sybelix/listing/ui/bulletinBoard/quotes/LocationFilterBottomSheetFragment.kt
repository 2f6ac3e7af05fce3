package com.sybelix.listing.ui.bulletinBoard.quotes

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.sybelix.listing.R
import com.sybelix.listing.ui.location.LocationCallback
import com.sybelix.listing.ui.location.LocationPagingAdapter
import com.sybelix.listing.ui.main.SharedLocationViewModel
import com.sybelix.listing.ui.marketplace.LocationList
import com.sybelix.listing.ui.marketplace.MarketplaceViewModel

/**
 * Location sheet of the quotes filter; the quotes tab shows it and reads its answer from the
 * fragment result "locationName" (key "location"). It lists the same paged city list as the
 * location chooser screen, searched by the text typed above it.
 */
class LocationFilterBottomSheetFragment :
    BottomSheetDialogFragment(R.layout.fragment_location_filter_bottom_sheet), LocationCallback {

    // The sheet is no Hilt fragment, so the view model comes from the hosting activity's factory.
    private val viewModel: MarketplaceViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val sharedLocationViewModel: SharedLocationViewModel by activityViewModels()
    private lateinit var locationPagingAdapter: LocationPagingAdapter
    private val initialLocations = arrayListOf("All India")
    private var searchQuery: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Like the chooser screen, the current city is offered after "All India" unless it is that.
        val currentCity = sharedLocationViewModel.currentCity
        if (currentCity.isNotEmpty() && currentCity != "All India") {
            initialLocations.add(currentCity)
        }
        locationPagingAdapter = LocationPagingAdapter(this)
        view.findViewById<RecyclerView>(R.id.recyclerLocation).apply {
            adapter = locationPagingAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        view.findViewById<TextInputEditText>(R.id.input_search_query).doAfterTextChanged {
            searchQuery = it?.toString() ?: ""
            refreshLocations()
        }
        viewModel.pagedListLiveData.observe(viewLifecycleOwner) {
            locationPagingAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }
        refreshLocations()
    }

    private fun refreshLocations() {
        viewModel.setStateEvent(LocationList(searchQuery, initialLocations))
    }

    /** A picked row: the city goes back to the quotes tab and the sheet closes. */
    fun selectLocation(city: String) {
        setFragmentResult("locationName", bundleOf("location" to city))
        dismiss()
    }
}
