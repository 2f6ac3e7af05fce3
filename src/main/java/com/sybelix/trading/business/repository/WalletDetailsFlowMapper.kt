/*
 * Relays FetchWallet results to a wrapped collector one for one, keeping arrival order. Each emit
 * waits for the downstream emit to return.
 */
package com.sybelix.trading.business.repository

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector
import com.sybelix.trading.business.domain.model.fetchWallet.FetchWallet

/**
 * Collector that forwards wallet details results one to one, rebuilding each Resource around the
 * same FetchWallet, throwable or loading state.
 */
class WalletDetailsFlowMapper(
    private val upstream: FlowCollector<Resource<FetchWallet>>
) : FlowCollector<Resource<FetchWallet>> {

    /**
     * Subtype and payload are kept; only the Resource wrapper is new, so downstream handling of
     * loading, error and success stays as the source produced it.
     */
    override suspend fun emit(value: Resource<FetchWallet>) {
        when (value) {
            is Error -> upstream.emit(
                Error(value.exception)
            )

            is LoadingState -> upstream.emit(
                LoadingState(value.isLoading)
            )

            is Success -> {
                Objects.toString(value.data)
                // The wallet object is forwarded as received, with no check or change.
                upstream.emit(
                    Success(
                        value.data
                    )
                )
            }
        }
    }
}
