/*
 * Adapts five optional lambdas to the androidx Transition.TransitionListener interface, so a
 * caller can handle only the lifecycle events it needs.
 */
package app.transition

import androidx.transition.Transition

class TransitionCallbacks(
    val onEnd: ((Transition) -> Unit)?,
    val onResume: ((Transition) -> Unit)?,
    val onPause: ((Transition) -> Unit)?,
    val onCancel: ((Transition) -> Unit)?,
    val onStart: ((Transition) -> Unit)?
) : Transition.TransitionListener {

    /**
     * Each override forwards the transition to its lambda through a safe call, so a null callback
     * makes that event a no-op.
     */
    override fun onTransitionEnd(transition: Transition) { onEnd?.invoke(transition) }
    override fun onTransitionResume(transition: Transition) { onResume?.invoke(transition) }
    override fun onTransitionPause(transition: Transition) { onPause?.invoke(transition) }
    override fun onTransitionCancel(transition: Transition) { onCancel?.invoke(transition) }
    override fun onTransitionStart(transition: Transition) { onStart?.invoke(transition) }
}
