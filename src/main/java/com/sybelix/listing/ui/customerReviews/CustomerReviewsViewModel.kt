/*
 * Loads a listing's average ratings and its paged, rating-filtered reviews into LiveData, and
 * signals when the network comes back. setStateEvent picks a path by event type: it reads the
 * first access token from the preferences store, then collects the repository flow. Rating results
 * go to reviewFilterStateLiveData and review pages go to pagedReviewsLiveData. A collector started
 * in init watches the connection LiveData and sends ReviewFilterNone through eventFlow on each
 * false-to-true change, so the screen can reload.
 */
package com.sybelix.listing.ui.customerReviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.review.FilterReviewModelData
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.listing.business.repository.ReviewRatingListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import state.Resource

class CustomerReviewsViewModel(
    connectionLiveData: LiveData<Boolean>,
    private val reviewRatingListRepository: ReviewRatingListRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel() {

    /**
     * Starts as true, so an initial true emission sends nothing; only a true that follows a false
     * sends an event.
     */
    private var isConnectionAvailable: Boolean = true

    private val connectionFlow = connectionLiveData.asFlow()

    private val eventChannel = Channel<ReviewFilter>()
    /**
     * Each event goes to one collector, and send suspends until a collector receives, so the
     * reconnect loop waits while eventFlow has none (as between a turn's old and new screen).
     */
    internal val eventFlow = eventChannel.receiveAsFlow()

    private val ratingListState = MutableLiveData<Resource<*>>()
    private val reviewFilterState = MutableLiveData<Resource<*>>()
    val reviewFilterStateLiveData: LiveData<Resource<*>> = reviewFilterState
    private val pagedReviews = MutableLiveData<PagingData<FilterReviewModelData>>()
    val pagedReviewsLiveData: LiveData<PagingData<FilterReviewModelData>> = pagedReviews

    internal val loadingState = MutableLiveData<Any>()

    private var reviewListJob: Job? = null

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Sends an event once the connection comes back after having been lost
            connectionFlow.collectLatest {
                if (it) {
                    if (this@CustomerReviewsViewModel.isConnectionAvailable.not()) {
                        this@CustomerReviewsViewModel.isConnectionAvailable = true
                        // The flag is set before the send. If a newer connection value arrives
                        // while the send is suspended, collectLatest cancels this block and the
                        // event is dropped.
                        eventChannel.send(
                            ReviewFilterNone
                        )
                    }
                } else {
                    this@CustomerReviewsViewModel.isConnectionAvailable = false
                }
            }
        }
    }

    fun setStateEvent(qcStandardStateEvent: ReviewFilter) {
        viewModelScope.launch {
            when (qcStandardStateEvent) {
                is GetRatingList -> {
                    // Suspends until the store yields its first token. The cast requires
                    // basePreferencesManager to be a PreferencesDataStore.
                    val token = (basePreferencesManager as PreferencesDataStore).getAccessToken().first()
                    reviewRatingListRepository.getAveRatingList(token,qcStandardStateEvent.businessListingId)
                        .onEach {
                            reviewFilterState.value = it as Resource<*>
                        }
                        .launchIn(viewModelScope)
                }

                is GetReviewFilterList -> {
                    // Cancels the earlier review-list coroutine before its token read or
                    // collection can finish, so only the newest filter writes pagedReviews.
                    reviewListJob?.cancel()
                    // Stores this launch's own Job so the next GetReviewFilterList can cancel it.
                    reviewListJob = coroutineContext[Job]
                    val token = (basePreferencesManager as PreferencesDataStore).getAccessToken().first()
                    reviewRatingListRepository.getReviewsFilterList(
                        token,
                        qcStandardStateEvent.businessListingId,
                        qcStandardStateEvent.rating
                    ).onEach {
                        pagedReviews.value = it as PagingData<FilterReviewModelData>
                    }.launchIn(this)
                }

                else -> {

                }
            }
        }
    }
}
