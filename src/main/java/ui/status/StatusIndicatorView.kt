/*
 * Shows a status by colouring an optional indicator child and swapping this layout's own
 * background drawable. It also shows a label that, in background mode, is replaced by a filled or
 * empty background. Colours, drawables and child views are public properties that need to be
 * assigned before setViewState or setText have any visible effect. Null child views are skipped
 * silently.
 */
package ui.status

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

class StatusIndicatorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The colour fields are ARGB colour ints passed to setBackgroundColor, not resource ids.
     */
    open var successStateColor: Int = 0

    open var pendingStateColor: Int = 0

    open var unknownStateColor: Int = 0

    open var failedStateColor: Int = 0

    open var textView: TextView? = null

    /**
     * The drawable fields are resource ids for setBackgroundResource. Left at 0, they clear this
     * view's background.
     */
    open var successStateDrawable: Int = 0

    open var pendingStateDrawable: Int = 0

    open var failedStateDrawable: Int = 0

    open var unknownStateDrawable: Int = 0

    open var indicatorView: View? = null

    /**
     * When true, setText blanks the label and signals empty or non-empty text through its
     * background instead.
     */
    open var useBackgroundMode: Boolean = false

    open var filledBackgroundRes: Int = 0

    open var emptyBackgroundRes: Int = 0

    /**
     * Code -1 means unknown, 0 pending, 1 success and 2 failed. Any other code, such as 3, leaves
     * resId null, so neither the indicator nor the background changes.
     */
    fun setViewState(cd: Int):kotlin.Unit {
        var resId:kotlin.Int? = null;
        if(cd != -1) {
           if(cd != 0) {
              if(cd != 1) {
                 if(cd == 2) {
                    val indicatorView = this.indicatorView
                    if(indicatorView != null) {
                       indicatorView.setBackgroundColor(failedStateColor)
                    }

                    resId = failedStateDrawable
                 }

              } else {
                 val indicatorView = this.indicatorView
                 if(indicatorView != null) {
                    indicatorView.setBackgroundColor(successStateColor)
                 }

                 resId = successStateDrawable
              }

           } else {
              val indicatorView = this.indicatorView
              if(indicatorView != null) {
                 indicatorView.setBackgroundColor(pendingStateColor)
              }

              resId = pendingStateDrawable
           }

        } else {
           val indicatorView = this.indicatorView
           if(indicatorView != null) {
              indicatorView.setBackgroundColor(unknownStateColor)
           }

           resId = unknownStateDrawable
        }

        if(resId != null) {
           setBackgroundResource(resId)
        }

    }

    /**
     * In text mode the text is shown as is. In background mode, "" selects emptyBackgroundRes and
     * any other text, such as "5", selects filledBackgroundRes.
     */
    fun setText(text: String):Unit {
        if(!useBackgroundMode) {
           val textView = this.textView
           if(textView != null && textView != null) {
              textView.setText(text as CharSequence)
           }
        } else {
           val textView = this.textView
           if(textView != null) {
              textView.setText("" as CharSequence)
           }

           // Without a label view, background mode returns here without setting any background.
           val backgroundView: View = this.textView ?: return
           backgroundView.setBackgroundResource(if (text == "") this.emptyBackgroundRes else this.filledBackgroundRes)
        }


    }

    
}
