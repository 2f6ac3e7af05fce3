/*
 * Loads the user's feedback on request and publishes each result as LiveData for the UI to
 * observe. Calling getAllFeedback routes a UserSubscriptionEvent through setStateEvent, which
 * reads a saved preference value, passes it to the repository's feedback flow and copies every
 * emitted DataState into the backing LiveData.
 */
package com.project.sybelix.ui.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.project.sybelix.business.domain.model.feedback.CustomFeedbackResponse
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.repository.WeatherRepository
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ReviewViewModel(
    private val connectionLiveData: LiveData<Boolean>,
    val basePreferencesManager: DataStoreTag,
    val weatherRepository: WeatherRepository,
    ) : ViewModel() {

    /**
     * Backing field; only this class writes it, and observers see it through the read-only
     * allFeedbackDataState.
     */
    private val _allFeedbackDataState =
        MutableLiveData<DataState<CustomFeedbackResponse>>()

    /**
     * Events that setStateEvent dispatches on; adding a subclass means adding a branch to its
     * when.
     */
    sealed class UserSubscriptionEvent {
        object getAllFeedback : UserSubscriptionEvent()

    }

    private fun setStateEvent(event: UserSubscriptionEvent) {
        // Runs on the IO dispatcher so the suspending preference read does not block the caller.
        viewModelScope.launch(Dispatchers.IO) {
            when (event) {
                UserSubscriptionEvent.getAllFeedback ->
                    weatherRepository.getallfeedback(
                       (basePreferencesManager as PreferencesDataStore).getSavedValue().first()
                    ).onEach {

                        Objects.toString(it)
                        // The flow is collected in viewModelScope, which dispatches on the main
                        // thread, where LiveData.value may be set.
                        _allFeedbackDataState.value = it
                    }.launchIn(viewModelScope)


            }
        }
    }

    /**
     * Each call starts another collection, and earlier ones keep running until their flow
     * completes or the ViewModel is cleared.
     */
    fun getAllFeedback(){
        setStateEvent(UserSubscriptionEvent.getAllFeedback)
    }
    val allFeedbackDataState: LiveData<DataState<CustomFeedbackResponse>>
        get() = _allFeedbackDataState


}
