/*
 * Turns each value a flow emits into work on QcMainViewModel; branch is fixed at construction and
 * decides how the value is read. Branch 1 sends SetBusinessSwitchView and branch 2 sends ShowToast
 * with the emitted string on the view model's event channel. Branch 0 and all other values treat
 * the value as BusinessPreferences.
 */
package com.sybelix.qc.ui.main;

import com.sybelix.common.business.domain.utils.dataStore.BusinessPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

// Collects one of the view model's flows; the branch selects which one.
public final class QcMainFlowCollector implements FlowCollector {

    public final int branch;
    public final QcMainViewModel viewModel;

    public QcMainFlowCollector(QcMainViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    public final Object dispatchDomainState(BusinessPreferences preferences, Continuation continuation) {
        // Example: branch 0 sends SetAppBusinessProfile with id, name and logo, while branch 3
        // reaches default and only posts the business id without suspending.
        switch (branch) {
            case 0:
                {
                    Object send = viewModel.eventChannel.send(new SetAppBusinessProfile(preferences.getBusinessId(), preferences.getBusinessName(), preferences.getBusinessLogo()), continuation);
                    // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any
                    // completed result becomes Unit.
                    return send != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : send;
                }
            default:
                viewModel.businessId.postValue(preferences.getBusinessId());
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.branch) {
            case 0:
                return dispatchDomainState((BusinessPreferences) value, continuation);
            case 1:
                {
                    // Unboxing throws NullPointerException on a null emission and
                    // ClassCastException on a non-Boolean one.
                    boolean isBusinessUser = (Boolean) value;
                    Object sent = viewModel.eventChannel.send(new SetBusinessSwitchView(isBusinessUser), continuation);
                    return sent != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : sent;
                }
            case 2:
                {
                    String bId = (String) value;
                    Object send = viewModel.eventChannel.send(new ShowToast(bId), continuation);
                    return send != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : send;
                }
            default:
                return dispatchDomainState((BusinessPreferences) value, continuation);
        }
    }
}
