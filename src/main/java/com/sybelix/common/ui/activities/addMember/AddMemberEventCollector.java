/*
 * Collects BusinessPreferences values from a Flow and reacts according to kind, which is fixed at
 * construction. Kinds 0 and 1 send a SetAppBusinessProfile event built from the business id, name
 * and logo to the view model's uiEventChannel. Any other kind asks the view model to load the
 * business unit list for that business id. The view model is the only shared state, and every
 * emitted value goes to it.
 */
package com.sybelix.common.ui.activities.addMember;

import com.sybelix.common.business.domain.utils.dataStore.BusinessPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class AddMemberEventCollector implements FlowCollector {
    public final int kind;
    public final AddNewMemberActivityViewModel viewModel;

    public AddMemberEventCollector(AddNewMemberActivityViewModel addNewMemberActivityViewModel, int kind) {
        this.kind = kind;
        this.viewModel = addNewMemberActivityViewModel;
    }

    public final Object invokeSuspend$handleEvent(BusinessPreferences businessPreferences, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                Object result = this.viewModel.uiEventChannel.send(new SetAppBusinessProfile(businessPreferences.getBusinessId(), businessPreferences.getBusinessName(), businessPreferences.getBusinessLogo()), continuation);
                // Channel send may suspend; in that case COROUTINE_SUSPENDED is passed back so the
                // collecting coroutine pauses, otherwise Unit marks that the value was handled.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                Object result = this.viewModel.uiEventChannel.send(new SetAppBusinessProfile(businessPreferences.getBusinessId(), businessPreferences.getBusinessName(), businessPreferences.getBusinessLogo()), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default:
                // setStateEvent is an ordinary call with no suspension, so Unit is returned at
                // once.
                this.viewModel.setStateEvent(new GetBusinessUnitList(businessPreferences.getBusinessId()));
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Every branch makes the same call and casts the value to BusinessPreferences, so a value
        // of any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return invokeSuspend$handleEvent((BusinessPreferences) value, continuation);
            case 1:
                return invokeSuspend$handleEvent((BusinessPreferences) value, continuation);
            default:
                return invokeSuspend$handleEvent((BusinessPreferences) value, continuation);
        }
    }
}
