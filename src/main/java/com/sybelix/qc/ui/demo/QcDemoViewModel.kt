/*
 * Holds the demo screen's state. At creation it streams the stored user id from the data store
 * into userId. setStateEvent then picks one of two repository flows and forwards each UiState it
 * emits into state. stateJob holds the single active collection so a later event can stop it.
 */
package com.sybelix.qc.ui.demo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.qc.business.domain.utils.dataStore.DataStoreSource
import com.sybelix.qc.business.repository.DemoRepositoryQc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.user.model.Users
import app.result22.UiState

class QcDemoViewModel(
    val demoRepositoryQc: DemoRepositoryQc,
    val preferencesManager: DataStoreSource,
    savedStateHandle: SavedStateHandle
): ViewModel() {
    val userId = MutableLiveData("")

    init {
        // The collector runs on Dispatchers.IO, so it must use postValue; setting the LiveData
        // value directly off the main thread would throw.
        viewModelScope.launch(Dispatchers.IO) {
            preferencesManager.getUserId().collect {
                userId.postValue(it)
            }
        }
    }

    /**
     * The LiveData starts with no value, so observers receive nothing until a chosen flow first
     * emits.
     */
    val state = MutableLiveData<UiState>()

    val queryFlow = MutableStateFlow("")

    private var stateJob: Job? = null

    fun setStateEvent(mainStateEvent: DemoState) {
        viewModelScope.launch {
             // Each event cancels the previous collector before starting a new one in
             // viewModelScope, so only the latest event writes to state.
             stateJob?.cancel()
             // Both flows are collected in viewModelScope, which runs on the main dispatcher, so
             // onEach can set state.value directly.
             when (mainStateEvent) {
                is DemoStateLoading -> stateJob = demoRepositoryQc.execute()
                    .onEach { state.value = it }
                    .launchIn(viewModelScope)
                is DemoStateSuccess -> stateJob = demoRepositoryQc.getUsers()
                    .onEach { state.value = it }
                    .launchIn(viewModelScope)
            }
        }
    }

}
