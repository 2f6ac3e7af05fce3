package com.sybelix.listing.ui.buyLeads

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.google.android.material.button.MaterialButton
import com.sybelix.listing.R
import com.sybelix.listing.business.domain.model.catalogue.CatalogueList
import com.sybelix.listing.databinding.FragmentBuyLeadsBinding
import dagger.hilt.android.AndroidEntryPoint
import emptystate.EmptyStateHelper

/**
 * The buy leads tab: the open RFQs of other businesses, paged, newest first, narrowed by a search
 * term and by the catalogue picked on the catalogue list.
 */
@AndroidEntryPoint
class BuyLeadsFragment : HiltBuyLeadsFragment(R.layout.fragment_buy_leads) {

    val viewModel by viewModels<BuyLeadsViewModel>()
    var searchValue = ""
    var catalogueId: String? = null
    var catalogueLabel = ""
    var commodityFilter: String? = null
    var stateFilter: String? = null
    var districtFilter: String? = null
    var sortBy = "Newest"
    var minPrice: Double? = null
    var maxPrice: Double? = null
    lateinit var btnCatalogue: MaterialButton
    private val buyLeadsAdapter = BuyLeadsAdapter()
    lateinit var catalogueLauncher: ActivityResultLauncher<Intent>
    lateinit var binding: FragmentBuyLeadsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The catalogue list answers 1100 with the picked catalogues under "Catalogue"; the first
        // one filters the list.
        catalogueLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1100) {
                @Suppress("DEPRECATION")
                catalogueId = result.data?.getParcelableArrayListExtra<CatalogueList.Data>("Catalogue")?.firstOrNull()?._id
                refreshList()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBuyLeadsBinding.bind(view)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_view_buy_leads)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = buyLeadsAdapter
        val progress = view.findViewById<View>(R.id.progress_buy_leads)
        val empty = view.findViewById<ViewGroup>(R.id.empty_view_buy_leads)
        EmptyStateHelper.setupExceptionView(ExceptionItems.EMPTY.label, layoutInflater, empty, "")
        btnCatalogue = view.findViewById(R.id.btn_buy_leads_catalogue)
        btnCatalogue.setOnClickListener(BuyLeadsClickListener(this, 0))
        view.findViewById<View>(R.id.btn_buy_leads_filter).setOnClickListener(BuyLeadsClickListener(this, 1))
        view.findViewById<EditText>(R.id.input_buy_leads_search).setOnEditorActionListener { field, _, _ ->
            searchValue = field.text.toString().trim()
            refreshList()
            true
        }
        buyLeadsAdapter.addLoadStateListener { states ->
            progress.isVisible = states.refresh is LoadState.Loading
            empty.isVisible = states.refresh is LoadState.NotLoading && buyLeadsAdapter.itemCount == 0
        }
        viewModel.pagingData.observe(viewLifecycleOwner) { buyLeadsAdapter.submitData(viewLifecycleOwner.lifecycle, it) }
        refreshList()
    }

    fun refreshList() = viewModel.setStateEvent(sortBy, minPrice, maxPrice, catalogueId, searchValue)

    fun fetchBuyLeads() = refreshList()
}
