/*
 * Uploads a file for an ad listing and exposes each upload state to observers as LiveData. A
 * public call wraps the file in an event, which is handled in a coroutine that reads the access
 * token and business id from DataStoreTag before calling the repository. The repository's states
 * are then collected into the shared LiveData.
 */
package com.project.sybelix.ui.adListing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.project.sybelix.business.domain.model.adListing.AdListingResponse
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.repository.AdListingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class AdListingViewModel constructor(
    private val adListingRepository: AdListingRepository,
    private val basePreferencesManager: DataStoreTag

):ViewModel() {


    /**
     * Written only by the collector in setStateEvent; callers observe it through
     * dataStateUploadFile.
     */
    private val _dataStateUploadFile = MutableLiveData<DataState<AdListingResponse>>()

    val dataStateUploadFile: LiveData<DataState<AdListingResponse>>
        get() = _dataStateUploadFile



    fun uploadFilePublic(file: MultipartBody.Part) {
        setStateEvent(ChooseProductServiceStateEvent.FetchUploadUrl(file))
    }

    private fun setStateEvent(stateEvent: ChooseProductServiceStateEvent) {
        // The coroutine starts on the IO dispatcher, so the DataStore reads below run there.
        viewModelScope.launch(Dispatchers.IO) {
            when (stateEvent) {
                is ChooseProductServiceStateEvent.FetchUploadUrl -> {
                    // Each first() takes a single value when the upload starts, so later
                    // preference changes do not affect this upload.
                    adListingRepository.uploadAdListing(
                        file = stateEvent.file,
                        token = basePreferencesManager.accessTokenFlow().first(),
                        // The business id is read from a different source when a business is active
                        businessId = if(!basePreferencesManager.isBusinessActive().first()){
                            basePreferencesManager.getBusinessPreferences().first().businessId
                        }else{
                            basePreferencesManager.businessPreferencesFlow().first().businessId
                        }
                    ).onEach {
                        // This is collected in viewModelScope's own context rather than the IO
                        // coroutine's. Each emission replaces the previous state.
                        _dataStateUploadFile.value = it
                    }.launchIn(viewModelScope)
                }

            }
        }
    }

/**
 * Adding a subclass requires a matching branch in setStateEvent's when; otherwise that event does
 * nothing.
 */
sealed class ChooseProductServiceStateEvent {
    data class FetchUploadUrl(
        val file: MultipartBody.Part
    ) : ChooseProductServiceStateEvent()
}

}
