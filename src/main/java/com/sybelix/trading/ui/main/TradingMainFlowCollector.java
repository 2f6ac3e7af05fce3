/*
 * Turns values from a flow into main-screen state events. Each one is sent to the view model's
 * event target, and the branch chosen at construction sets both the expected value type and the
 * event built. Suspension of the send passes straight back to the collector.
 */
package com.sybelix.trading.ui.main;

import com.sybelix.common.business.domain.utils.dataStore.BusinessPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class TradingMainFlowCollector implements FlowCollector {
   /**
    * Branch 0 expects BusinessPreferences and branch 1 expects a Boolean; any other number expects
    * a String.
    */
   public final int branch;
   public final TradingMainViewModel viewModel;

   public TradingMainFlowCollector(TradingMainViewModel viewModel, int branch) {
      this.branch = branch;
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      int branch = this.branch;
      TradingMainViewModel tradingMainViewModel = this.viewModel;
      switch (branch) {
         case 0:
            BusinessPreferences businessPreferences = (BusinessPreferences) value;
            // The business id, name and logo are copied into a SetAppBusinessProfile event.
            Object send = tradingMainViewModel.get_stateEvent().send(new SetAppBusinessProfile(businessPreferences.getBusinessId(), businessPreferences.getBusinessName(), businessPreferences.getBusinessLogo()), continuation);
            // If send suspends, the suspension marker is returned so the caller resumes later;
            // otherwise the result is Unit.
            return send == CoroutineSingletons.COROUTINE_SUSPENDED ? send : Unit.INSTANCE;
         case 1:
            // For example, a true value sends SetBusinessSwitchView(isBusinessUser=true).
            Object send2 = tradingMainViewModel.get_stateEvent().send(new SetBusinessSwitchView(((Boolean) value).booleanValue()), continuation);
            return send2 == CoroutineSingletons.COROUTINE_SUSPENDED ? send2 : Unit.INSTANCE;
         default:
            // Any branch other than 0 or 1 lands here, and a value that is not a String makes the
            // cast throw.
            Object send3 = tradingMainViewModel.get_stateEvent().send(new BackPressed((String) value), continuation);
            return send3 == CoroutineSingletons.COROUTINE_SUSPENDED ? send3 : Unit.INSTANCE;
      }
   }
}
