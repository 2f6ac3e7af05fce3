/*
 * Forwards each Boolean that a Kotlin flow emits into one of two state holders on a view model.
 * The target number fixed at construction picks the holder: 0 posts every value to uiState, and
 * any other number posts to statusState.
 */
package com.sybelix.trading.ui.tradeRequestSeller.chooseOffer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChooseOfferFlowCollector implements FlowCollector {
    /**
     * Selects the destination for every emitted value: 0 means uiState, any other int means
     * statusState.
     */
    public final int target;
    public final ChooseOfferViewModel viewModel;

    public ChooseOfferFlowCollector(ChooseOfferViewModel chooseOfferViewModel, int target) {
        this.target = target;
        this.viewModel = chooseOfferViewModel;
    }

    /**
     * Unboxes the value as a Boolean, so a non-Boolean value throws ClassCastException and null
     * throws NullPointerException. It returns Unit.INSTANCE at once, so the emitting coroutine
     * does not suspend here.
     */
    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        ChooseOfferViewModel chooseOfferViewModel = this.viewModel;
        int target = this.target;
        // Both outer branches test the same target again, so the inner switch alone decides.
        // Example: target 3 with value true posts Boolean.TRUE to statusState.
        switch (target) {
            case 0:
                boolean booleanValue = ((Boolean) value).booleanValue();
                switch (target) {
                    case 0:
                        chooseOfferViewModel.uiState.postValue(Boolean.valueOf(booleanValue));
                        return Unit.INSTANCE;
                    default:
                        chooseOfferViewModel.statusState.postValue(Boolean.valueOf(booleanValue));
                        return Unit.INSTANCE;
                }
            default:
                boolean booleanValue2 = ((Boolean) value).booleanValue();
                switch (target) {
                    case 0:
                        chooseOfferViewModel.uiState.postValue(Boolean.valueOf(booleanValue2));
                        return Unit.INSTANCE;
                    default:
                        chooseOfferViewModel.statusState.postValue(Boolean.valueOf(booleanValue2));
                        return Unit.INSTANCE;
                }
        }
    }
}
