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

/**
 * Collector that either forwards paging data or rebuilds a Resource and emits the copy downstream.
 */
public final class FlowResultMapper implements FlowCollector{

	// Types 1, 4, 5, 8 and 9 handle resources; all others forward paging data
	public final int mapperType;
	public final FlowCollector result;

	public FlowResultMapper(FlowCollector result, int mapperType) {
		this.mapperType = mapperType;
		this.result = result;
	}

	/**
	 * Paging data passes through unchanged; only the suspend result is adapted.
	 */
	public final Object emitPaging(PagingData var1,
						   Continuation var2){
		Object var10000 = result.emit(var1, var2);
		return var10000 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : var10000;
	}

	public final Object emitResource(Resource var1,
						   Continuation var2){

		Object var10000;
		// type 1 forwards the resource unchanged, the others re-wrap it
		if (mapperType == 1) {
			var10000 = result.emit(var1, var2);
			return var10000 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : var10000;
		}

		// Each subtype is rebuilt from its own fields, so extra state on the original object is
		// dropped.
		if (var1 instanceof Error) {
			var10000 = result.emit(new Error(((Error)var1).exception), var2);
			if (var10000 == CoroutineSingletons.COROUTINE_SUSPENDED) {
				return var10000;
			}
		} else if (var1 instanceof LoadingState) {
			boolean var3 = ((LoadingState)var1).isLoading;
			var10000 = result.emit(new LoadingState(var3), var2);
			if (var10000 == CoroutineSingletons.COROUTINE_SUSPENDED) {
				return var10000;
			}
		} else if (var1 instanceof Success) {
			Success var8 = (Success)var1;
			// The string result is discarded; the only effect is that toString runs on the data.
			Objects.toString(var8.data);
			var10000 = result.emit(new Success(var8.data), var2);
			if (var10000 == CoroutineSingletons.COROUTINE_SUSPENDED) {
				return var10000;
			}
		}

		// A Resource that is not Error, LoadingState or Success emits nothing and still returns
		// Unit.
		return Unit.INSTANCE;
	}

	@Override
	public final Object emit(Object var1, Continuation var2) {
		// The cast must match mapperType: a resource sent to a paging type, or the other way
		// round, throws ClassCastException.
		switch (mapperType) {
			case 1:
			case 4:
			case 5:
			case 8:
			case 9:
				return emitResource((Resource) var1, var2);
			default:
				return emitPaging((PagingData) var1, var2);
		}
	}

}
