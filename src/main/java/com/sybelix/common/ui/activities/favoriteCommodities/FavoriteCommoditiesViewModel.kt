/*
 * Loads and deletes the user's favorite commodities through CommoditiesRepository. Each ViewState
 * the repository emits goes to stateLiveData or favoriteStateLiveData, and one-off UI events such
 * as a new list or the tutorial go out through eventFlow. Both repository calls take a token read
 * from preferences, and basePreferencesManager must be a PreferencesDataStore or the casts throw.
 * A connection watcher started in init re-runs the favorites load when connectivity returns.
 */
package com.sybelix.common.ui.activities.favoriteCommodities

import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.result.ViewState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommoditiesRepository
import commodities.model.FavoriteCommoditiesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class FavoriteCommoditiesViewModel(
    connectionLiveData: LiveData<Boolean>,
    private val commoditiesRepository: CommoditiesRepository,
    private val basePreferencesManager: DataStoreTag,
) : ViewModel() {
    private val connectionFlow = connectionLiveData.asFlow()
    /**
     * Starts true, so the first true emission does not trigger a reload; only a false followed by
     * a true does.
     */
    private var isConnected: Boolean = true
    /**
     * Set once the tutorial has been requested, so later binds do not send it again.
     */
    private var tutorialRequested: Boolean = false
    /**
     * Unbuffered channel: send suspends until a collector of eventFlow takes the event, and each
     * event reaches just one collector.
     */
    private val eventChannel = Channel<FavoriteCommoditiesState>()
    val eventFlow = eventChannel.receiveAsFlow()
    val stateLiveData = MutableLiveData<ViewState>()
    val favoriteStateLiveData = MutableLiveData<ViewState>()

    init {
        // Reload the favorites once the connection comes back after being lost.
        viewModelScope.launch(Dispatchers.IO) {
            connectionFlow.collect {
                if (it) {
                    if (!isConnected) {
                        isConnected = true
                        setStateEvent(FavoriteCommoditiesEmpty.INSTANCE)
                    }
                } else {
                    isConnected = false
                }
            }
        }
    }

    fun setStateEvent(favoriteStateEvent: FavoriteCommoditiesItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // The IO dispatcher is used only to read the token; the flows are collected in
            // viewModelScope on its main dispatcher, which makes the direct LiveData value writes
            // valid.
            when (favoriteStateEvent) {
                is FavoriteCommoditiesEmpty -> {
                    // The token is read once per event; later changes to it do not affect an
                    // already collecting flow.
                    commoditiesRepository.getFavoriteCommodities(
                        (basePreferencesManager as PreferencesDataStore)
                            .getToken()
                            .first()
                    )
                        .onEach { stateLiveData.value = it }
                        .launchIn(viewModelScope)
                }
                is DeleteFavorite -> {
                    // Each call starts its own collection, so repeated deletes of the same id each
                    // publish their own states.
                    commoditiesRepository.deleteFavorite(
                        (basePreferencesManager as PreferencesDataStore)
                            .getToken()
                            .first(),
                            favoriteStateEvent.commodityId
                    )
                        .onEach { favoriteStateLiveData.value = it }
                        .launchIn(viewModelScope)
                }
            }
        }
    }

    fun setCommoditiesList(list: List<FavoriteCommoditiesModel>) {
        viewModelScope.launch {
            eventChannel.send(SetFavoritesList(list))
        }
    }

    fun showTutorial(container: LinearLayout) {
        // The flag is set before the preference is checked, so later calls return here even when
        // the tutorial was already marked shown.
        if (tutorialRequested) return
        tutorialRequested = true
        viewModelScope.launch{
                if ((basePreferencesManager as PreferencesDataStore)
                        .isTutorialShown()
                        .first()
                ) {
                    return@launch
                }
                delay(500)
                eventChannel.send(ShowTutorial(container))
                // Reached only after send returns, that is after a collector has received
                // ShowTutorial, so the preference stays unset if no one collects the event.
                basePreferencesManager.setTutorialShown()
        }
    }
}
