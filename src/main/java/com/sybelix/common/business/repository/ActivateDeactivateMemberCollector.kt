/*
 * Forwards every ViewState from an upstream flow to a downstream collector, rebuilding each state
 * as a new object of the same kind.
 */
package com.sybelix.common.business.repository

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class ActivateDeactivateMemberCollector(
  private val downstream: FlowCollector<ViewState>,

  ) : FlowCollector<ViewState> {

  override suspend fun emit(value: ViewState) {
    mapAndEmit(value)
  }

  /**
   * Suspends until the downstream emit returns, so states arrive in upstream order, one at a time.
   */
  private suspend fun mapAndEmit(value: ViewState) = when (value) {
    is ResultError    -> { downstream.emit(ResultError(value.exception)) }
    is LoadingState   -> { downstream.emit(LoadingState(value.isLoading)) }
    is ResultSuccess  -> { downstream.emit(ResultSuccess(value.data)) }
  }

}
