/*
 * Backs the favorite picker screen by loading the expected favorites on creation, sending updates
 * of the chosen favorites, and passing one-off events to the screen. Repository results go to two
 * LiveData values: state for the load and pendingState for the update. Events pass through
 * eventChannel. Both repository calls first read the access token from the preference store.
 */
package com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommoditiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import com.sybelix.common.business.domain.model.favoritePicker.FavoriteCommodityModel
import app.result.ViewState

class FavoritePickerViewModel(
    connectionLiveData: LiveData<Boolean>,
    private val commoditiesRepository: CommoditiesRepository,
    private val basePreferencesManager: PreferencesDataStore,
) : ViewModel() {

    private val connectionFlow = connectionLiveData.asFlow()
    /**
     * This starts true, so the first true emission sends nothing, and only a false followed by a
     * true sends an event. For example, the emissions true, false, true produce exactly one event.
     */
    private var connected = true

    /**
     * The channel is created with no buffer, so each send suspends until a collector of eventFlow
     * takes the event. receiveAsFlow hands each event to only one collector.
     */
    val eventChannel: Channel<FavoritePickerState> = Channel()
    val eventFlow = eventChannel.receiveAsFlow()
    val state = MutableLiveData<ViewState>()
    val pendingState = MutableLiveData<ViewState>()


    init {
        // This loads the favorites as soon as the view model is created.
        setStateEvent(FavoritePickerEmpty.INSTANCE)
        viewModelScope.launch(Dispatchers.IO) {
            // Notify the screen once the connection is back after having been lost.
            connectionFlow.collectLatest {
                if (it) {
                    if (!connected) {
                        connected = true
                        eventChannel.send(FavoritePickerSelection.INSTANCE_ALT)
                    }
                } else {
                    connected = false
                }
            }
        }
    }


    /**
     * Each call reads the access token once from preferences and starts a new repository collection in
     * viewModelScope, so repeated calls keep earlier collections running alongside the new one.
     */
    fun setStateEvent(commoditiesStateEvent: FavoritePickerItem) {
        viewModelScope.launch(Dispatchers.IO) {
            when (commoditiesStateEvent) {
                is FavoritePickerEmpty -> {
                    // first() takes only the current token and then stops reading.
                    val id = basePreferencesManager.getToken().first()
                    // launchIn uses viewModelScope, whose main-thread dispatcher lets onEach set
                    // LiveData.value; setting value from the IO thread would throw.
                    commoditiesRepository.getExpectFavorite(id).onEach { dataState ->
                        state.value = dataState
                    }.launchIn(viewModelScope)
                }
                is UpdateFavorite -> {
                    val id = basePreferencesManager.getToken().first()
                    commoditiesRepository.updateFavorite(
                        id,
                        commoditiesStateEvent.selectedItems as ArrayList<String>
                    ).onEach { dataState ->
                        pendingState.value = dataState
                    }.launchIn(viewModelScope)
                }

            }
        }
    }

    fun setCommoditiesList(list: List<FavoriteCommodityModel>) {
        // The send runs in its own coroutine because it waits until a receiver collects the event.
        viewModelScope.launch(Dispatchers.IO) {
            eventChannel.send(
                SetCommoditiesList(list)
            )
        }
    }
}
