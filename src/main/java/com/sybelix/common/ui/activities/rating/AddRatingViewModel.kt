/*
 * Turns rating-screen events into repository calls and publishes their results as LiveData.
 * setStateEvent starts an IO coroutine that reads the first token from the data store and calls
 * the repository. It then collects the returned flow in viewModelScope.
 */
package com.sybelix.common.ui.activities.rating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ViewState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.common.business.repository.UserRepository
import feedback.RatingFeedbackRequest
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AddRatingViewModel(
    connectionLiveData: LiveData<*>,
    private val basePreferencesManager: DataStoreTag,
    userRepository: UserRepository,
    val commonRepository: CommonRepository
) : ViewModel() {

    /**
     * Receives the ViewState values from picture uploads.
     */
    val createRatingState = MutableLiveData<ViewState>()
    /**
     * Receives the ViewState values from feedback submissions.
     */
    val updateRatingState = MutableLiveData<ViewState>()

    fun setStateEvent(subscriptionEvent: AddRatingState) {
        viewModelScope.launch(Dispatchers.IO) {
            when (subscriptionEvent) {
                is UploadPicture -> {
                    // Each event launches a new collection and earlier ones are not cancelled, so
                    // repeated events can all keep updating the same LiveData.
                    commonRepository.uploadFilePublic(
                        basePreferencesManager.getToken().first(),
                        subscriptionEvent.file
                    ).onEach {
                        Objects.toString(it)
                        createRatingState.value = it
                    }.launchIn(viewModelScope)
                }
                is UploadReview -> {
                    // The request is built from the event's ratings, review and file, in that
                    // order.
                    commonRepository.uploadFeedback(
                        basePreferencesManager.getToken().first(),
                        RatingFeedbackRequest(
                            subscriptionEvent.ratings,
                            subscriptionEvent.review,
                            subscriptionEvent.file
                        )
                    ).onEach {
                        Objects.toString(it)
                        updateRatingState.value = it
                    }.launchIn(viewModelScope)
                }
            }
        }
    }
}
