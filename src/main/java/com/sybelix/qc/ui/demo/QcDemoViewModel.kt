package com.sybelix.qc.ui.demo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.qc.business.domain.utils.dataStore.DataStoreSource
import com.sybelix.qc.business.repository.DemoRepositoryQc as QcRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.user.model.Users as UserModel
import app.result22.UiState

class QcDemoViewModel(
    val demoRepositoryQc: QcRepository,
    val preferencesManager: DataStoreSource,
    savedStateHandle: SavedStateHandle
): ViewModel() {
    init {
        // postValue is used because this runs on the IO dispatcher, where setting LiveData.value
        // directly would throw off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            preferencesManager.getUserId().collect {
                userId.postValue(it)
            }
        }
    }

    val state = MutableLiveData<UiState>()
    /**
     * Starts as an empty string until the first stored id arrives from the preferences flow.
     */
    val userId = MutableLiveData("")

    val queryFlow = MutableStateFlow("")

    fun setStateEvent(mainStateEvent: DemoState) {
        viewModelScope.launch {
             // Each event starts a new collector in viewModelScope without cancelling earlier
             // ones, so repeated events all keep writing to state.
             when (mainStateEvent) {
                is DemoStateLoading -> demoRepositoryQc.execute()
                    .onEach { state.value = it }
                    .launchIn(viewModelScope)
                is DemoStateSuccess -> demoRepositoryQc.getUsers()
                    .onEach { state.value = it }
                    .launchIn(viewModelScope)
            }
        }
    }

}
