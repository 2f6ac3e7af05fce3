/*
 * Flow collector that wraps each emitted role string in a GetUserRole event and sends it on
 * ProfileViewModel's task event channel, one event per emission.
 */
package com.project.sybelix.ui.profile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/** Forwards each user role to the view model's task event channel. */
public final class ProfileUserRoleCollector implements FlowCollector {
  public final ProfileViewModel viewModel;

  public ProfileUserRoleCollector(ProfileViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object emit(Object t, Continuation $completion) {
    String $t = (String) t;
    Object $result = viewModel.taskEventChannel.send(new TaskEvent.GetUserRole($t), $completion);
    // COROUTINE_SUSPENDED must be passed through unchanged so that the coroutine machinery resumes
    // this emit later.
    if ($result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return $result;
    }
    return Unit.INSTANCE;
  }
}
