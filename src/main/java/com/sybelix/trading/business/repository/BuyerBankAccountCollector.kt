/*
 * Forwards every Resource from a flow to a wrapped collector, rebuilding each of the three known
 * kinds with its original payload before passing it on.
 */
package com.sybelix.trading.business.repository

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

class BuyerBankAccountCollector(
  private val downstream: FlowCollector<Resource<Any?>>
) :
  FlowCollector<Resource<Any?>> {
  /**
   * Suspends until the downstream has handled the value, so a slow consumer also holds back
   * whoever emits here.
   */
  override suspend fun emit(value: Resource<Any?>) {
    handleResult(value)
  }

  private suspend fun handleResult(resource: Resource<Any?>) {
    when (resource) {
      is LoadingState -> {
        downstream.emit(LoadingState(resource.isLoading))
      }

      is Success -> {
        downstream.emit(Success(resource.data))
      }

      is Error -> {
        downstream.emit(Error(resource.exception))
      }
    }
  }
}
