/*
 * Passes each ViewState to the downstream collector it wraps, building a fresh state of the same
 * kind around the same payload.
 */
package com.sybelix.common.business.repository

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class CompanyDetailsResultCollector(
  private val downstream: FlowCollector<ViewState>,
) : FlowCollector<ViewState> {

  override suspend fun emit(value: ViewState) {
    mapAndEmit(value)
  }

  /**
   * A single emit per incoming value, so the downstream sees exactly as many states as the
   * upstream produced.
   */
  private suspend fun mapAndEmit(value: ViewState) = when (value) {
    is ResultError    -> { downstream.emit(ResultError(value.exception)) }
    is LoadingState   -> { downstream.emit(LoadingState(value.isLoading)) }
    is ResultSuccess  -> { downstream.emit(ResultSuccess(value.data)) }
  }


}
