/*
 * Turns the screen's filter and sort choices into a GetBidListRequest, reads the business id and
 * preferences from the data store, and streams the repository's paged bid list into
 * pagingDataState for the screen to observe. Each call to setStateEvent cancels the job from the
 * previous call, so only the latest filters keep updating the LiveData.
 */
package com.sybelix.trading.ui.myActivity.myBidList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.repository.AllTorneToRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MyBidListViewModel(
    val basePreferencesManager: DataStoreTag,
    val tradingAllTorneToRepository: AllTorneToRepository,
) : ViewModel() {

    /**
     * Starts as an empty page set, so observers get a value before the first load finishes.
     */
    val pagingDataState = MutableLiveData<PagingData<TorneToListData>>(PagingData.empty())
    /**
     * Holds the load from the latest setStateEvent call, which is cancelled when the next call
     * comes in.
     */
    private var bidListJob: Job? = null
    fun setStateEvent(
        commodity: String?,
        commodityVariant: String?,
        state: String?,
        market: String?,
        sort: String?,
    ) {
        // 1 = ascending price, -1 = descending price, 0 = no sorting
        val sort1 = if (!sort.isNullOrEmpty()) {
            // Only these two exact labels set a direction. For example, "Price : High to Low"
            // gives -1, and any other label, or a null or empty one, gives 0.
            when (sort) {
                "Price : Low to High" -> 1
                "Price : High to Low" -> -1
                else -> 0
            }
        } else 0
        val event: MyBidListHolder = GetBidListRequest(sort1, commodity, commodityVariant, state, market)

        bidListJob?.cancel()
        // cachedIn and launchIn both use this coroutine's scope, so cancelling bidListJob also
        // stops the cached paging flow and its collector.
        bidListJob = viewModelScope.launch {
            if (event is GetBidListRequest) {
                val preferences = basePreferencesManager as PreferencesDataStore
                // Use the selected business if there is one, otherwise the default business
                val businessId =
                    if (preferences.businessSelectedFlow().first()) {
                        preferences.businessPreferencesFlow().first().businessId
                    } else preferences.defaultBusinessIdFlow().first()
                // commodityVariant is passed before commodity, in the order the repository call
                // takes them.
                tradingAllTorneToRepository.getActivityTorneToList(
                    preferences.preferenceFlow()
                        .first(),
                    businessId,
                    event.commodityVariant,
                    event.commodity,
                    event.state,
                    event.market,
                    event.sort
                )
                    .cachedIn(this)
                    .onEach { pagingData ->
                        pagingDataState.value = pagingData
                    }
                    .launchIn(this)
            }
        }
    }
}
