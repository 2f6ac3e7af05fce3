/*
 * Flow collector that turns each emitted BusinessPreferences into a SetAppBusinessProfile event on
 * the view model's taskEventChannel, copying its id, name and logo.
 */
package com.project.sybelix.ui.launchpad;

import com.sybelix.common.business.domain.utils.dataStore.BusinessPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class LaunchpadBusinessProfileCollector implements FlowCollector {
   public final LaunchpadViewModel viewModel;

   public LaunchpadBusinessProfileCollector(LaunchpadViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // Every emission must be a BusinessPreferences; any other type throws ClassCastException
      // before anything is sent.
      BusinessPreferences preferences = (BusinessPreferences)value;
      LaunchpadViewModel model = this.viewModel;
      Object result = model.taskEventChannel.send(new TaskEvent.SetAppBusinessProfile(preferences.getBusinessId(), preferences.getBusinessName(), preferences.getBusinessLogo()), continuation);
      // If send suspended, the suspension marker is passed up so the coroutine resumes later;
      // otherwise the emission has finished and Unit is returned.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
