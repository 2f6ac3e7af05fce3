/*
 * Flow collector that turns each Boolean emitted upstream into a SetBusinessUser event and sends
 * it on ProfileViewModel's task event channel, suspending while the send suspends.
 */
package com.project.sybelix.ui.profile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/** Forwards each business-user flag to the view model's task event channel. */
public final class ProfileBusinessUserCollector implements FlowCollector {
  public final ProfileViewModel viewModel;

  public ProfileBusinessUserCollector(ProfileViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object emit(Object t, Continuation $completion) {
    // A null emission would fail here when the value is unboxed.
    boolean $t = (Boolean) t;
    Object $result = viewModel.taskEventChannel.send(new TaskEvent.SetBusinessUser($t), $completion);
    // A suspended send is handed back to the caller unchanged; otherwise emission has finished and
    // Unit is returned.
    if ($result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return $result;
    }
    return Unit.INSTANCE;
  }
}
