/*
 * Backs the quality-type screen. It loads a commodity variant's quality parameters, uploads files,
 * tracks the chosen parameters and emits one-off option events. setStateEvent dispatches on the
 * holder type. Both branches read the bearer token from the preferences data store, call a
 * repository, and collect the returned flow into a LiveData. Variant results go to getState,
 * upload results to uploadStateLiveData, and selections to getSelectedQualityParams. Events pass
 * through a channel exposed as a flow, so each event is received by only one collector.
 */
package com.sybelix.trading.ui.selloffer.qualityType

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParamType
import com.sybelix.trading.business.repository.CommodityRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.result2.Resource
import app.result.ViewState

class QualityTypeViewModel @Inject constructor(
    private val tradingCommodityRepository: CommodityRepository,
    private val commonRepository: CommonRepository,
    private val basePreferencesManager: DataStoreTag,
) : ViewModel() {

    /**
     * Keeps insertion order without duplicates. Adding an equal parameter again keeps its first
     * position.
     */
    private val selectedQualityParams: LinkedHashSet<QCParamType> = LinkedHashSet()

    /**
     * A rendezvous channel, where send suspends until a collector receives. That is why each send
     * runs in its own launched coroutine.
     */
    private val eventChannel = Channel<QualityTypeOptionBase>()
    val eventFlow = eventChannel.receiveAsFlow()

    private val stateLiveData = MutableLiveData<Resource<*>>()
    /** The variant's load: its Success carries the QualityParams whose qcParams the picker offers. */
    fun getState(): LiveData<Resource<*>> = stateLiveData
    private val selectedQualityParamsLiveData = MutableLiveData<LinkedHashSet<QCParamType>>()
    fun getSelectedQualityParams(): LiveData<LinkedHashSet<QCParamType>> = selectedQualityParamsLiveData
    private val uploadStateBackingLiveData = MutableLiveData<ViewState>()
    val uploadStateLiveData: LiveData<ViewState> = uploadStateBackingLiveData
    /**
     * Holds the running variant collection so that a newer VariantId request can cancel it.
     */
    private var variantJob: Job? = null

    private fun sendQualityOptionA() {
        viewModelScope.launch {
            eventChannel.send(QualityTypeOptionA.INSTANCE)
        }
    }

    fun sendQualityTypeData() {
        viewModelScope.launch {
            eventChannel.send(QualityTypeOptionB.INSTANCE)
        }
    }

    /**
     * The same set instance is posted each time, so observers receive the live mutable set rather
     * than a snapshot.
     */
    fun addQualityParam(item: QCParamType) {
        selectedQualityParams.add(item)
        selectedQualityParamsLiveData.value = selectedQualityParams
    }

    /**
     * Casts basePreferencesManager to PreferencesDataStore. first() suspends until the token flow
     * emits, and only then is the repository called.
     */
    fun setStateEvent(stateEvent: QualityTypeHolder) {
        viewModelScope.launch {
            when (stateEvent) {
                is VariantId -> {
                    // Each request first reads the stored bearer token
                    val pManager = (basePreferencesManager as PreferencesDataStore).bearerTokenLiveData
                    pManager.first().let { accessToken ->
                        val result = tradingCommodityRepository.getCommodityVariant(
                            accessToken,
                            stateEvent.data
                        )
                        // launchIn starts a separate collection; the previous variant collection
                        // is cancelled so only the latest one writes to the LiveData.
                        variantJob?.cancel()
                        variantJob = result.onEach { stateLiveData.value = it as Resource<*> }
                            .launchIn(viewModelScope)
                    }
                }

                is FetchUploadUrl -> {
                    val pManager = (basePreferencesManager as PreferencesDataStore).bearerTokenLiveData
                    pManager.first().let { accessToken ->
                        val result = commonRepository.uploadFilePublic(
                            accessToken,
                            stateEvent.file
                        )
                        // Earlier upload collections are not cancelled, so overlapping uploads
                        // each keep writing their states to the same LiveData.
                        result.onEach { uploadStateBackingLiveData.value = it }
                            .launchIn(viewModelScope)
                    }
                }
            }
        }
    }
}
