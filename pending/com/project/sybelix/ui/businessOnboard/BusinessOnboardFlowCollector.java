/*
 * Collects two flows for BusinessOnboardViewModel and copies each emitted value into the view
 * model's mutable live data. Code 0 expects Boolean values for _userType, and any other code
 * expects BusinessPreferences for _businessPref. postValue hands each value to the main thread, so
 * values collected on a background coroutine are safe to post; if several arrive before the main
 * thread runs, observers see only the latest.
 */
package com.project.sybelix.ui.businessOnboard;

import com.sybelix.common.business.domain.utils.dataStore.BusinessPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

// Posts collected flow values to the view model's live data selected by action.
public final class BusinessOnboardFlowCollector implements FlowCollector {
    public final int action;
    public final BusinessOnboardViewModel viewModel;

    public BusinessOnboardFlowCollector(BusinessOnboardViewModel businessOnboardViewModel, int i) {
        this.action = i;
        this.viewModel = businessOnboardViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.action;
        BusinessOnboardViewModel businessOnboardViewModel = this.viewModel;
        switch (i) {
            case 0: {
                // Unboxing here means a null emission throws NullPointerException before anything
                // is posted.
                boolean booleanValue = (Boolean) obj;
                businessOnboardViewModel._userType.postValue(booleanValue);
                // Returning Unit.INSTANCE completes without suspending, so the upstream flow goes
                // on at once.
                return Unit.INSTANCE;
            }
            default: {
                BusinessPreferences businessPreferences = (BusinessPreferences) obj;
                businessOnboardViewModel._businessPref.postValue(businessPreferences);
                return Unit.INSTANCE;
            }
        }
    }
}
