/*
 * Holds the catalogue list screen's state. Connectivity changes and list updates go out as
 * one-shot events through eventChannel, and the screen reads them from eventFlow. Catalogue loads
 * are published as Resource values on the state LiveData. The init block reports a reconnect only
 * after it has seen a disconnect. For a loading request, setStateEvent reads the saved token and
 * feeds the repository's results into state.
 */
package com.sybelix.listing.ui.catalogueList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.listing.business.domain.model.catalogue.CatalogueList
import com.sybelix.listing.business.repository.CatalogRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import state.Resource

class CatalogListViewModel(
    connectionLiveData: LiveData<Boolean>,
    private val repository: CatalogRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel() {

    private val connectionFlow = connectionLiveData.asFlow()
    /**
     * Channel() has no buffer by default, so send suspends until a collector receives.
     * receiveAsFlow delivers each event to only one collector.
     */
    val eventChannel = Channel<CatalogueListUiState>()
    val eventFlow = eventChannel.receiveAsFlow()
    val state: MutableLiveData<Resource<*>> = MutableLiveData()

    /**
     * This starts as true, so a first true value from the connection flow sends no events.
     */
    private var connected = true
    fun setAddressList(boolean: List<CatalogueList.Data>) {
        viewModelScope.launch {
            eventChannel.send(SetCatalogList(boolean))
        }
    }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            connectionFlow.collectLatest {
                if (!it) {
                    connected = false
                    eventChannel.send(CatalogueListNoNetworkVisibility(true))
                } else {
                    if (!connected) {
                        connected = true
                        eventChannel.send(CatalogueListEmpty)
                        eventChannel.send(CatalogueListNoNetworkVisibility(false))
                    }
                }
            }
        }
    }


    fun setStateEvent(stateEvent: CatalogueListViewState) {
        viewModelScope.launch {
            when (stateEvent) {

                is CatalogueListLoading -> {
                    // first() suspends until the token flow emits, and the request then uses that
                    // single value.
                    val token = (basePreferencesManager as PreferencesDataStore).getToken().first()
                    repository.getCatalogList(token, true)
                        .onEach {
                            state.value = it

                        }
                        .launchIn(viewModelScope)
                }
            }
        }
    }
}
