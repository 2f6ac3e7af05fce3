/*
 * Forwards values from an upstream flow to a downstream collector, with the type code choosing the
 * path. Resource types go through emitResource; every other type goes through emitPaging, which
 * passes the page on unchanged. For resource types other than 1, each Error, LoadingState or
 * Success is rebuilt as a new object with the same payload before it is emitted.
 */
package com.sybelix.trading.business.repository;

import androidx.paging.PagingData;

import app.result2.Error;
import app.result2.LoadingState;
import app.result2.Resource;
import app.result2.Success;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowResultMapper implements FlowCollector{

	// Types 1, 4, 5, 8 and 9 handle resources; all others forward paging data
	public final int mapperType;
	public final FlowCollector result;

	public FlowResultMapper(FlowCollector result, int mapperType) {
		this.mapperType = mapperType;
		this.result = result;
	}

	public final Object emitPaging(PagingData pagingData,
						   Continuation continuation){
		Object emitResult = result.emit(pagingData, continuation);
		// Returning the suspension marker lets the caller suspend; a finished emit reports Unit.
		return emitResult != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : emitResult;
	}

	public final Object emitResource(Resource resource,
						   Continuation continuation){

		Object emitResult;
		// type 1 forwards the resource unchanged, the others re-wrap it
		if (mapperType == 1) {
			emitResult = result.emit(resource, continuation);
			return emitResult != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : emitResult;
		}

		if (resource instanceof Error) {
			emitResult = result.emit(new Error(((Error)resource).exception), continuation);
			if (emitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
				return emitResult;
			}
		} else if (resource instanceof LoadingState) {
			emitResult = result.emit(new LoadingState(((LoadingState)resource).isLoading), continuation);
			if (emitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
				return emitResult;
			}
		} else if (resource instanceof Success) {
			Success success = (Success)resource;
			Objects.toString(success.data);
			emitResult = result.emit(new Success(success.data), continuation);
			if (emitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
				return emitResult;
			}
		}

		// Reached after an emit that did not suspend. It is also reached when the resource is none
		// of the three known kinds, in which case nothing is emitted.
		return Unit.INSTANCE;
	}

	@Override
	public final Object emit(Object value, Continuation continuation) {
		// Example: type 4 with a Success holding a list emits a new Success with that same list.
		// Type 2 casts the value to a page, so a resource arriving there throws
		// ClassCastException.
		switch (mapperType) {
			case 1:
			case 4:
			case 5:
			case 8:
			case 9:
				return emitResource((Resource) value, continuation);
			default:
				return emitPaging((PagingData) value, continuation);
		}
	}

}
