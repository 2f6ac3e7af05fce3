/*
 * Shows other businesses' open RFQs as a paged list and holds the filter values that select them.
 * Every filter change ends in refreshList, which sends all five current values to the view model:
 * search text, the catalogue picked on the catalogue screen, and the price band and sort order
 * from the filter sheet. The view model's paging data goes to the adapter, whose load states drive
 * the spinner and the empty view. The filter button's answer comes back on messageLiveData and
 * opens the price and sort sheet, built from the returned top budget. The filter fields live on
 * the fragment, so they survive a recreated view and the load in onViewCreated sends them again.
 */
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.business.domain.utils.enums.SortBy
import com.sybelix.listing.ui.bulletinBoard.quotes.ClickActionListener
import filter.RfqFilterData
import state.ErrorState
import state.SuccessState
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
    /**
     * Compared with the SortBy labels when the sheet opens; a value that matches none of them
     * ticks the Newest chip.
     */
    var sortBy = "Newest"
    /**
     * Null means no bound on that side; the sheet reads this pair back to tick the band it came
     * from.
     */
    var minPrice: Double? = null
    var maxPrice: Double? = null
    lateinit var btnCatalogue: MaterialButton
    private val buyLeadsAdapter = BuyLeadsAdapter()
    lateinit var catalogueLauncher: ActivityResultLauncher<Intent>
    lateinit var binding: FragmentBuyLeadsBinding

    /**
     * The launcher is registered here, before the fragment starts, as the Activity Result API
     * requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The catalogue list answers 1100 with the picked catalogues under "Catalogue"; the first
        // one filters the list.
        catalogueLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1100) {
                // Any other result code leaves the filter as it was. An empty or missing list
                // makes catalogueId null, which drops the catalogue from the next request. The
                // suppression covers getParcelableArrayListExtra, which is deprecated from Android
                // 13.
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
        // The sheet's commodity button gets the same listener class with the same action 0.
        btnCatalogue.setOnClickListener(BuyLeadsClickListener(this, 0))
        view.findViewById<View>(R.id.btn_buy_leads_filter).setOnClickListener(BuyLeadsClickListener(this, 1))
        // Any editor action on the field, not only search, trims the text and reloads. Returning
        // true consumes the action.
        view.findViewById<EditText>(R.id.input_buy_leads_search).setOnEditorActionListener { field, _, _ ->
            searchValue = field.text.toString().trim()
            refreshList()
            true
        }
        // The spinner shows only while a refresh is loading. The empty view shows only after a
        // refresh has finished with no items, so a failed refresh shows neither.
        val loadStateListener: (CombinedLoadStates) -> Unit = { states ->
            progress.isVisible = states.refresh is LoadState.Loading
            empty.isVisible = states.refresh is LoadState.NotLoading && buyLeadsAdapter.itemCount == 0
        }
        buyLeadsAdapter.addLoadStateListener(loadStateListener)
        // The adapter is a fragment field and outlives the view. The listener holds this view's
        // spinner and empty view, so it is removed when the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) buyLeadsAdapter.removeLoadStateListener(loadStateListener)
        })
        viewModel.pagingData.observe(viewLifecycleOwner) { buyLeadsAdapter.submitData(viewLifecycleOwner.lifecycle, it) }
        // The filter button's answer (GetFilterData): the top budget opens the price and sort sheet.
        viewModel.messageLiveData.observe(viewLifecycleOwner) {
            // Success data is cast to RfqFilterData. Loading and any other state are ignored.
            when (it) {
                is SuccessState<*> -> showFilterSheet(it.data as RfqFilterData)
                is ErrorState -> CommonUtils.showShortToast(requireContext(), it.exception.message)
                else -> {}
            }
        }
        refreshList()
    }

    /** Price bands are fractions of the top budget; ClickActionListener 2 stores the picks and reloads. */
    private fun showFilterSheet(result: RfqFilterData) {
        val dialog = BottomSheetDialog(requireContext())
        val sheet = layoutInflater.inflate(R.layout.dialog_filter_rfq_cancelled_updated, null)
        val chipGroupPrice = sheet.findViewById<ChipGroup>(R.id.chipGroupPrice)
        val chipGroupSortBy = sheet.findViewById<ChipGroup>(R.id.chipSortBy)
        val max = result.maxPrice
        // The bands are fractions of the top budget. With maxPrice 10000 the chips read under
        // 5000, between 5000 and 7500, and over 7500; toInt drops any fraction.
        sheet.findViewById<Chip>(R.id.chipPriceUnder).text = getString(R.string.price_under, (max * 0.5).toInt())
        sheet.findViewById<Chip>(R.id.chipPriceBetween).text = getString(R.string.price_between, (max * 0.5).toInt(), (max * 0.75).toInt())
        sheet.findViewById<Chip>(R.id.chipPriceOver).text = getString(R.string.price_over, (max * 0.75).toInt())
        // The stored bounds tick a band only when they equal the same fractions exactly. For
        // example, min 0.0 with max 5000.0 ticks Under when the top budget is 10000. If the budget
        // has changed since the pick, the sheet falls back to All prices.
        chipGroupPrice.check(when {
            minPrice == 0.0 && maxPrice == max * 0.5 -> R.id.chipPriceUnder
            minPrice == max * 0.5 && maxPrice == max * 0.75 -> R.id.chipPriceBetween
            minPrice == max * 0.75 && maxPrice == null -> R.id.chipPriceOver
            else -> R.id.chipAllPrices
        })
        chipGroupSortBy.check(when (sortBy) {
            SortBy.A_TO_Z.label -> R.id.chipNameAtoZ
            SortBy.Z_TO_A.label -> R.id.chipNameZtoA
            SortBy.LOW_TO_HIGH.label -> R.id.chipPriceLowtoHigh
            SortBy.HIGH_TO_LOW.label -> R.id.chipPriceHightoLow
            else -> R.id.chipNewest
        })
        sheet.findViewById<MaterialButton>(R.id.btn_commodity).setOnClickListener(BuyLeadsClickListener(this, 0))
        sheet.findViewById<View>(R.id.dialog_Close).setOnClickListener { dialog.dismiss() }
        // Clear only resets the chips; the fragment's fields change only when the result button is
        // pressed.
        sheet.findViewById<View>(R.id.btn_clear_filter).setOnClickListener {
            chipGroupPrice.check(R.id.chipAllPrices)
            chipGroupSortBy.check(R.id.chipNewest)
        }
        sheet.findViewById<View>(R.id.btn_result)
            .setOnClickListener(ClickActionListener(this, result, chipGroupSortBy, dialog, chipGroupPrice, 2))
        dialog.setContentView(sheet)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
    }

    /**
     * The arguments go in the order sort, min, max, catalogue, search.
     */
    fun refreshList() = viewModel.setStateEvent(sortBy, minPrice, maxPrice, catalogueId, searchValue)

    fun fetchBuyLeads() = refreshList()
}
