/*
 * Turns bid-detail and cancel requests from the screen into repository calls and publishes each
 * result through LiveData. setStateEvent reads the stored token, calls the matching repository and
 * writes every emission of the returned flow into myBidDetailState or cancelTorneToLiveData.
 */
package com.sybelix.trading.ui.myTorneToDetail.bidDetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.repository.TorneToRepository
import com.sybelix.trading.business.repository.MyBidRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.result2.Resource

class BidDetailsViewModel(
    private val repository: MyBidRepository,
    private val torneToRespository: TorneToRepository,
    private val myBidRespository: MyBidRepository,
    private val basePreferencesManager: DataStoreTag,
) : ViewModel() {

    /**
     * Receives every Resource emitted by getTorneToDetails; a later request overwrites the earlier
     * value.
     */
    val myBidDetailState = MutableLiveData<Resource<Any>>()
    private var getTorneToDetailLiveData = MutableLiveData<Resource<Any>>()
    /**
     * Receives every Resource emitted by cancelTorneTo, cast to Resource<Any>.
     */
    val cancelTorneToLiveData = MutableLiveData<Resource<Any>>()


    /**
     * Markers other than GetTorneToDetails and CancelTorneTo are ignored.
     */
    fun setStateEvent(state: BidDetailsMarker) {
        // Preference reads and repository calls start on the IO dispatcher, but
        // launchIn(viewModelScope) collects on the main dispatcher, so each value assignment
        // happens there.
        viewModelScope.launch(Dispatchers.IO) {
            when (state) {
                is GetTorneToDetails -> {
                    val token = basePreferencesManager.preferenceFlow().first()
                    myBidRespository.getTorneToDetails(
                        token,
                        state.tradeLeadId,
                    ).onEach {
                        myBidDetailState.value = it
                    }.launchIn(viewModelScope)
                }
                is CancelTorneTo -> {

                    // When isLoggedIn emits false, the id from userIdFlow is sent; when it emits
                    // true, the businessId from the business preferences is sent instead.
                    val isLoginBuyer = basePreferencesManager.isLoggedIn().first().not()
                    val user = if (isLoginBuyer) basePreferencesManager.userIdFlow()
                        .first() else basePreferencesManager.businessPreferencesFlow()
                        .first().businessId
                    val token = basePreferencesManager.preferenceFlow().first()
                    torneToRespository.cancelTorneTo(
                        token,
                        state.tradeLeadId,
                        user,
                    ).onEach {
                        @Suppress("UNCHECKED_CAST")
                        cancelTorneToLiveData.value = it as Resource<Any>
                    }.launchIn(viewModelScope)
                }
                else -> {}
            }
        }
    }
}
