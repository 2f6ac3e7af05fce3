/*
 * Forwards values from two flows of the business units screen into its view model, one collector
 * instance per flow, chosen by type. A BusinessPreferences value is published to unitsLiveData and
 * then sent as a BusinessUnitUpdated event built from its name, logo and active flag. A Boolean
 * value is sent as SetBusinessUserAction. Both paths end in eventChannel.send, whose suspension
 * result goes back to the collecting coroutine.
 */
package com.sybelix.qc.ui.businessUnits;

import com.sybelix.common.business.domain.utils.dataStore.BusinessPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class BusinessUnitsFlowCollector implements FlowCollector {
    // Selects which flow this collector handles: 0 for business preferences, otherwise the business-user flag.
    public final int type;
    public final BusinessUnitsViewModel viewModel;

    public BusinessUnitsFlowCollector(BusinessUnitsViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int type = this.type;
        BusinessUnitsViewModel viewModel = this.viewModel;
        switch (type) {
            case 0:
                {
                    // Throws ClassCastException if a type 0 collector receives anything other than
                    // BusinessPreferences.
                    BusinessPreferences units = (BusinessPreferences) value;
                    // Posted before the event is sent, so the stored value is updated even when
                    // send then suspends.
                    viewModel.unitsLiveData.postValue(units);
                    BusinessUnitUpdated event = new BusinessUnitUpdated(units.businessName, units.businessLogo, units.isActive);
                    Object result = viewModel.eventChannel.send(event, continuation);
                    // Passes COROUTINE_SUSPENDED back unchanged so the caller suspends too; any
                    // other send result becomes Unit.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            default:
                {
                    // Unboxing throws NullPointerException for a null value and ClassCastException
                    // for a non-Boolean value.
                    boolean isBusinessUser = (Boolean) value;
                    Object result = viewModel.eventChannel.send(new SetBusinessUserAction(isBusinessUser), continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
