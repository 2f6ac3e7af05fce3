/*
 * Flow collector that forwards each Boolean emission as a SetBusinessSwitchView event on the view
 * model's taskEventChannel.
 */
package com.project.sybelix.ui.launchpad;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class LaunchpadSwitchViewCollector implements FlowCollector {
   public final LaunchpadViewModel viewModel;

   public LaunchpadSwitchViewCollector(LaunchpadViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // Unboxing a null emission throws NullPointerException here, before anything is sent.
      boolean showSwitch = (Boolean)value;
      LaunchpadViewModel model = this.viewModel;
      Object result = model.taskEventChannel.send(new TaskEvent.SetBusinessSwitchView(showSwitch), continuation);
      // Returns the suspension marker when send suspends, so the caller waits; otherwise it
      // returns Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
