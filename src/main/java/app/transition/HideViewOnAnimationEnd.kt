/*
 * Sets the held view to GONE when an animation it listens to ends, including after cancel.
 */
package app.transition

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideViewOnAnimationEnd(val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        view.visibility = View.GONE
    }
}
