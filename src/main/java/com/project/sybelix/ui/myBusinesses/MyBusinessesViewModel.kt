/*
 * Loads the user's businesses and passes connectivity and list events to the UI. getMyBusinesses
 * wraps its arguments in a state event, and the repository flow for that event feeds
 * myBusinessesListDataSTate. A collector started in init sends Reload when the network returns
 * after a drop. setMyBusinessesList updates the stored business flags before it sends the list as
 * an event.
 */
package com.project.sybelix.ui.myBusinesses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.business2.MyBusinesses
import app.result.ViewState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.MyBusinessesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MyBusinessesViewModel(
    private val connectionLiveData: LiveData<Boolean>,
    private val myBusinessesRepository: MyBusinessesRepository,
    private val basePreferencesManager: DataStoreTag
) :
    ViewModel() {

    /**
     * Starts true, so a connected emission at startup does not trigger a reload.
     */
    private var isConnected = true
    private val isNetworkConnected = connectionLiveData.asFlow()

    /**
     * A default Channel has no buffer, so each send suspends until a collector of taskEvent
     * receives it. receiveAsFlow hands each event to only one collector.
     */
    private val taskEventChannel = Channel<TaskEvent>()
    val taskEvent = taskEventChannel.receiveAsFlow()


    private val _myBusinessesListDataSTate = MutableLiveData<ViewState>()
    val myBusinessesListDataSTate: LiveData<ViewState>
        get() = _myBusinessesListDataSTate

    init {
        viewModelScope.launch(Dispatchers.IO) {
            isNetworkConnected.collectLatest {
                if (it) {
                    // For emissions true, false, true, only the third sends Reload, because the
                    // false emission first set isConnected to false.
                    if (!isConnected) {
                        isConnected = true
                        taskEventChannel.send(
                            TaskEvent.Reload
                        )
                    }
                } else {
                    isConnected = false
                }
            }
        }
    }

    private fun setStateEvent(
        stateEvent: MyBusinessesStateEvent
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            when (stateEvent) {
                is MyBusinessesStateEvent.GetMyBusinesses -> {
                    // Reads the current preference value once with first() and passes it along
                    // with the event's search, filter and sort values.
                    myBusinessesRepository.getMyBusinesses(basePreferencesManager.getPreferenceFlow().first(), stateEvent.searchValue, stateEvent.filterBy, stateEvent.sortBy)
                        .onEach {
                            _myBusinessesListDataSTate.value = it
                        }
                        .launchIn(viewModelScope)
                }
            }
        }

    }


    fun getMyBusinesses(
        searchValue: String,
        filterBy:String,
        sortBy: String
    ) {
        setStateEvent(
            MyBusinessesStateEvent.GetMyBusinesses(
                searchValue,
                filterBy,
                sortBy
            )
        )
    }

    /**
     * A non-empty list only sets the has-businesses flag. An empty list also clears the saved
     * business profile and resets the user type. The method returns the launched Job.
     */
    fun setMyBusinessesList(list: List<MyBusinesses?>) = viewModelScope.launch {
        basePreferencesManager.apply {
            if (list.isNotEmpty()) {
                // user has at least one business
                setHasBusinesses(true)
            } else {
                // User has no businesses
                saveBusinessProfile("", "", "", false)
                setUserType("Normal User")
                setHasBusinesses(false)
            }
        }
        taskEventChannel.send(
            TaskEvent.SetMyBusinessesList(
                list
            )
        )
    }
}
