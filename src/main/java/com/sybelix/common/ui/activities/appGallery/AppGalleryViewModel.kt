/*
 * Turns gallery events into a stream of ViewState values exposed as LiveData. For GetImages it
 * reads one token from the data store and asks the repository for that catalog's images. Every
 * state the repository emits is forwarded to state.
 */
package com.sybelix.common.ui.activities.appGallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ViewState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.AppGalleryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class AppGalleryViewModel @Inject constructor(
    connectionLiveData: LiveData<Boolean>,
    private val basePreferencesManager: DataStoreTag,
    private val repository: AppGalleryRepository
) : ViewModel() {


     private val mutableState = MutableLiveData<ViewState>()
    /**
     * Read-only view of mutableState, handed to observers such as DispatchObserver.
     */
    val state: LiveData<ViewState> = mutableState



    fun setStateEvent(inAppGalleryEvent: AppGalleryBase){

        viewModelScope.launch(Dispatchers.IO) {
            when (inAppGalleryEvent) {
                is GetImages -> {
                       // first() takes one token and stops. launchIn starts a separate coroutine
                       // in viewModelScope, which runs on the main thread, so value can be set
                       // directly. Each call starts a new collection.
                       basePreferencesManager.getToken().first().let { token ->
                            repository.getAppGalleryImages(token,inAppGalleryEvent.catalogId)
                                .onEach { state->
                                    mutableState.value = state
                                }.launchIn(viewModelScope)

                    }
                }

            }
        }
    }
}
