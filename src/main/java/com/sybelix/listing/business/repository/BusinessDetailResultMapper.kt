/*
 * Acts as a pass-through collector. Each incoming Resource is rebuilt as the same kind of state,
 * with its exception, loading flag or data carried over, and then emitted to the wrapped
 * collector.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class BusinessDetailResultMapper (private val collector: FlowCollector<Resource<*>>): FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        mapResult(value)
    }

    private suspend fun mapResult(d: Resource<*>) {

         // A value that fits none of these branches produces no emission, because nothing else is
         // matched.
         when(d){
            is ErrorState -> {
                collector.emit(ErrorState(d.exception))
            }

            is LoadingState -> {
                collector.emit(LoadingState(d.isLoading))
            }

            is SuccessState ->{
                collector.emit(SuccessState(d.data))
            }
        }
    }
}
