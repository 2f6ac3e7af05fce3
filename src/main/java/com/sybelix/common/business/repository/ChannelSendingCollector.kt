/*
 * Pushes each ViewState emitted by a flow into a SendChannel as a rebuilt error, loading or
 * success event, and first casts a success payload to BusinessDetails.
 */
package com.sybelix.common.business.repository

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import update.BusinessDetails
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class ChannelSendingCollector(
private val channel: SendChannel<ViewState>
) : FlowCollector<ViewState> {
private suspend fun sendEvent(event : ViewState) {
    when (event) {
        is ResultError -> {
            channel.send(ResultError(event.exception))
        }
        is LoadingState -> {
            channel.send(LoadingState(event.isLoading))
        }
        is ResultSuccess -> {
            // the payload must be business details; the cast fails otherwise
            val positive = event.data as BusinessDetails
            // A failed cast above throws before this send, so no success event whose payload is
            // not BusinessDetails reaches the channel.
            channel.send(ResultSuccess(event.data))
        }
    }

}

  /**
   * Suspends while the channel has no room, and an exception from send, such as on a closed
   * channel, propagates out of emit to the flow being collected.
   */
  override suspend fun emit(value: ViewState) {
      sendEvent(value)
  }

}
