/*
 * Holds the state of the quality-details screen: the results of variant lookups in state, and the
 * quality params the user has picked. setStateEvent acts only on VariantId events. For those it
 * waits for the first stored token and then collects the repository's variant flow in
 * viewModelScope. addQualityParam adds to an insertion-ordered set and publishes it again.
 */
package com.sybelix.trading.ui.torneto.qualityDetails

import androidx.lifecycle.MutableLiveData
import app.result2.LoadingState
import app.result2.Resource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParamType
import com.sybelix.trading.business.repository.CommodityRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** ViewModel for [QualityDetailsFragment]. */
class QualityDetailsViewModels(
  val tradingCommodityRepository: CommodityRepository,
  val basePreferencesManager: @JvmSuppressWildcards DataStoreTag
) :
  ViewModel() {
  /**
   * Starts as LoadingState(false), so observers see a non-loading value before any request runs.
   */
  val state = MutableLiveData<Resource<*>>(LoadingState(false))
  val selectedParamsData = MutableLiveData<Set<QCParamType>>()
  /**
   * Keeps the order in which params were added and ignores duplicates, judged by equals.
   */
  val selectedParams = LinkedHashSet<QCParamType>()
  private var variantJob: Job? = null

  fun setStateEvent(qualityParamsStateEvent: QualityDetailsHolder) {
    viewModelScope.launch {
      when (qualityParamsStateEvent) {
        is QualityDetailsHolder.VariantId -> {
          // Loads the variant and publishes every emitted state into [state]; an earlier load
          // still running is cancelled so that only the latest one writes to it.
          val token = basePreferencesManager.getToken().first()
          variantJob?.cancel()
          variantJob = tradingCommodityRepository.getCommodityVariant(
            token,
            qualityParamsStateEvent.data
          ).onEach { state.value = it as Resource<*> }.launchIn(viewModelScope)
        }
        else -> {
        }
      }
    }
  }

  fun addQualityParam(type: QCParamType) {
    selectedParams.add(type)
    // Publishes the same set object each time rather than a copy, and setValue must run on the
    // main thread.
    selectedParamsData.value = selectedParams
  }
}
