/*
 * Flow collector that turns each emitted value into a reaction on ListingMainViewModel, with kind
 * choosing both the value's type and the reaction. Kinds 0 and 1 send profile and switch events, 2
 * and 3 send toast and message events, and any other kind posts the business id. Events go through
 * eventChannel, so a send can suspend collection.
 */
package com.sybelix.listing.ui.main;

import com.sybelix.common.business.domain.utils.dataStore.BusinessPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class ListingMainCollector implements FlowCollector {
    /**
     * Fixed at construction. emit casts the value according to kind, so a value of the wrong type
     * for the kind throws ClassCastException.
     */
    public final int kind;
    public final ListingMainViewModel viewModel;

    public ListingMainCollector(ListingMainViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        ListingMainViewModel listingMainViewModel = this.viewModel;
        switch (kind) {
            case 0:
                return collectResult((BusinessPreferences) value, continuation);
            case 1:
                boolean booleanValue = ((Boolean) value).booleanValue();
                Object send = listingMainViewModel.eventChannel.send(new SetBusinessSwitchView(booleanValue), continuation);
                // Passing the suspension marker back lets the caller suspend until send finishes.
                // Otherwise the emit completes with Unit.
                return send == CoroutineSingletons.COROUTINE_SUSPENDED ? send : Unit.INSTANCE;
            case 2:
                return forwardText((String) value, continuation);
            case 3:
                return forwardText((String) value, continuation);
            default:
                // A kind outside 0 to 3, for example 4, lands here and then in collectResult's
                // default branch.
                return collectResult((BusinessPreferences) value, continuation);
        }
    }

    public final Object collectResult(BusinessPreferences value, Continuation continuation) {
        switch (kind) {
            case 0:
                Object send = viewModel.eventChannel.send(new SetAppBusinessProfile(value.getBusinessId(), value.getBusinessName(), value.getBusinessLogo()), continuation);
                return send == CoroutineSingletons.COROUTINE_SUSPENDED ? send : Unit.INSTANCE;
            default:
                // No event is sent for these kinds. The id goes out through postValue and Unit
                // returns at once, so this branch never suspends.
                viewModel.currentBusinessId.postValue(value.getBusinessId());
                return Unit.INSTANCE;
        }
    }

    public final Object forwardText(String value, Continuation continuation) {
        int kind = this.kind;
        ListingMainViewModel listingMainViewModel = this.viewModel;
        switch (kind) {
            case 2:
                Object toastResult = listingMainViewModel.eventChannel.send(new ShowToast(value), continuation);
                return toastResult == CoroutineSingletons.COROUTINE_SUSPENDED ? toastResult : Unit.INSTANCE;
            default:
                Object messageResult = listingMainViewModel.eventChannel.send(new ShowMessage(value), continuation);
                return messageResult == CoroutineSingletons.COROUTINE_SUSPENDED ? messageResult : Unit.INSTANCE;
        }
    }
}
