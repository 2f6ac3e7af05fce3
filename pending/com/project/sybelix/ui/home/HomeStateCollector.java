/*
 * Collects values from a Kotlin flow into HomeViewModel LiveData fields, with an index chosen at
 * construction deciding which field receives them.
 */
package com.project.sybelix.ui.home;

import com.sybelix.common.business.domain.utils.dataStore.BusinessPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class HomeStateCollector implements FlowCollector {
    public final int index;
    public final HomeViewModel viewModel;

    public HomeStateCollector(HomeViewModel viewModel, int index) {
        this.index=index;
        this.viewModel=viewModel;
    }

    @Override
    public Object emit(Object o, Continuation continuation) {
        // Index 0 expects BusinessPreferences values; any other index unboxes a Boolean, so a null
        // or a wrong type there throws when cast.
        switch (index){
            case 0:
                BusinessPreferences businessPreferences = (BusinessPreferences) o;
                // postValue is used rather than setValue so that emit may run off the main thread.
                this.viewModel._businessPref.postValue(businessPreferences);
                break;
            default:
                boolean b = (boolean) o;
                this.viewModel._isBusinessOwner.postValue(b);
        }
        // Returning Unit.INSTANCE tells the coroutine machinery that the emission finished without
        // suspending.
        return Unit.INSTANCE;
    }
}
