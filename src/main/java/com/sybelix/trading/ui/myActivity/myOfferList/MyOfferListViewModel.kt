/*
 * Turns the offer-list screen's filter and sort choices into a paged query and publishes the
 * resulting pages through stateLiveData. setStateEvent builds a search event, then in a coroutine
 * reads the business id and token from preferences and collects the repository's paging flow,
 * cached in viewModelScope, into the LiveData.
 */
package com.sybelix.trading.ui.myActivity.myOfferList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.business.repository.selloffer.AllSellOfferRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MyOfferListViewModel(
    val basePreferencesManager: DataStoreTag,
    val allSellOfferRepository: AllSellOfferRepository
) : ViewModel() {
    /**
     * Starts with empty paging data so observers get a value before the first search delivers
     * pages.
     */
    val stateLiveData: MutableLiveData<PagingData<SellOfferListData>> = MutableLiveData(PagingData.empty())
    private var offerListJob: Job? = null

    fun setStateEvent(
        commodity: String?,
        commodityVariant: String?,
        state: String?,
        market: String?,
        sort: String?
    ) {
        // Sort text maps to 1 for "Price : Low to High", to -1 for "Price : High to Low", and to 0
        // for anything else, including null or empty.
        var sortInt = 0
        if (sort != null && sort.isNotEmpty()) {
            sortInt = if (sort == "Price : Low to High") 1 else if (sort == "Price : High to Low") -1 else 0
        }

        val getOfferList: MyOfferListMarker =
            GetOfferListEvent(sortInt, commodity, commodityVariant, state, market)
        offerListJob?.cancel()
        offerListJob = viewModelScope.launch {
            // getOfferList is always a GetOfferListEvent here, so only this branch runs.
            when (getOfferList) {
                is GetOfferListEvent -> {
                    // When no business is selected the default business id is used; otherwise the
                    // id comes from the stored business preferences, with each read taking just
                    // the first emitted value.
                    var businessId: String =
                        basePreferencesManager.isBusinessSelected().first()
                            .let { bs: Boolean ->
                                if (!bs) {
                                    basePreferencesManager.defaultBusinessIdFlow().first()
                                } else basePreferencesManager.getBusinessPreferences().first().businessId
                            }
                    val token: String = basePreferencesManager.getToken().first()

                    // Each call cancels the previous collection before starting a new one, so only
                    // the latest search updates stateLiveData.
                    allSellOfferRepository.getActivitySellOfferList(
                        token,
                        businessId,
                        getOfferList.commodityVariant,
                        getOfferList.commodity,
                        getOfferList.state,
                        getOfferList.market,
                        getOfferList.sort
                    ).cachedIn(viewModelScope)
                        .onEach { stateLiveData.value = it }
                        .launchIn(this)
                }
            }
        }
    }
}
