/*
 * Copies whether the layer's animator is at full progress into its complete flag, and invalidates
 * the layer only when that flag flips.
 */
package animation.lottie;

import animation.listener.ProgressListener;

public final class ProgressCompletionListener implements ProgressListener {

    public final AnimatedLayer layer;

    public ProgressCompletionListener(AnimatedLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onAnimationUpdate() {
        AnimatedLayer target = layer;
        // This is an exact float test, so a progress of 0.999f counts as incomplete.
        boolean complete = target.animator.getProgress() == 1.0f;
        if (complete != target.complete) {
            target.complete = complete;
            target.invalidator.invalidateSelf();
        }
    }

}
