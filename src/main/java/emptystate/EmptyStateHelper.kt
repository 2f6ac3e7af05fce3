/*
 * Shows a state picture and message in a container, in place of whatever it held, and colours
 * order status labels. showExceptionView does the work: it clears the container, inflates the
 * exception layout, chooses a drawable and string pair from the state label and adds the view.
 * Every other method with the same four parameters forwards its arguments to it unchanged, so they
 * behave the same.
 */
package emptystate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sybelix.common.R
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems

/**
 * Fills a container with the exception view for one state: the state's label (an
 * [ExceptionItems] label: "empty", "no network", ...) picks the picture and default message;
 * a non-empty [textReplicate] replaces that message.
 */
object EmptyStateHelper {

    // Colours an order status label: red when cancelled, green once completed, the view's own
    // colour for any other status.
    fun styleStatus(context: Context, status: String, textView: TextView) {
        // The statuses are matched as exact, case-sensitive strings ("cancelled" is not matched).
        // With no else branch, a reused TextView keeps the red or green it was given for an
        // earlier row.
        when (status) {
            "Cancelled" -> textView.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_dark))
            "Order Completed" -> textView.setTextColor(ContextCompat.getColor(context, android.R.color.holo_green_dark))
        }
    }

    /**
     * Ordering: the container is emptied before anything is inflated, so a call that fails partway
     * leaves the container empty.
     */
    fun showExceptionView(
        emptyStateType: String,
        layoutInflater: LayoutInflater,
        containerLayout: ViewGroup,
        textReplicate: String
    ) {
        // Repeated calls leave exactly one exception view rather than stacking them.
        containerLayout.removeAllViews()
        // Passing the container with attachToRoot false gives the view the container's layout
        // params without adding it; it is added at the end.
        val view = layoutInflater.inflate(R.layout.layout_exception_view, containerLayout, false)
        // Labels are compared as strings. Any label that is not one of the three named ones,
        // including an unknown or empty string, falls to the generic empty picture and text.
        val (image, message) = when (emptyStateType) {
            ExceptionItems.NO_NETWORK.label -> R.drawable.ic_exception_no_network to R.string.text_exception_no_network
            ExceptionItems.SOMETHING_WENT_WRONG.label -> R.drawable.ic_exception_something_went_wrong to R.string.text_exception_something_went_wrong
            ExceptionItems.EMPTY_CART.label -> R.drawable.ic_exception_empty_cart to R.string.text_exception_empty_cart
            else -> R.drawable.ic_exception_empty to R.string.text_exception_empty
        }
        view.findViewById<ImageView>(R.id.exception_image).setImageResource(image)
        // ifEmpty picks the default only for "": for example, "" with the no-network label shows
        // text_exception_no_network, while " " is not empty and is shown as it is.
        view.findViewById<TextView>(R.id.exception_text).text =
            textReplicate.ifEmpty { layoutInflater.context.getString(message) }
        // Added last, after the picture and text are set, so the view only joins the container
        // once it is filled in.
        containerLayout.addView(view)
    }

    /**
     * This and every alias below are pure forwards: a change to showExceptionView changes all of
     * them.
     */
    fun inflateExceptionView(emptyStateType: String, layoutInflater: LayoutInflater, containerLayout: ViewGroup, textReplicate: String) =
        showExceptionView(emptyStateType, layoutInflater, containerLayout, textReplicate)

    fun setupExceptionView(emptyStateType: String, layoutInflater: LayoutInflater, containerLayout: ViewGroup, textReplicate: String) =
        showExceptionView(emptyStateType, layoutInflater, containerLayout, textReplicate)

    fun addExceptionView(emptyStateType: String, layoutInflater: LayoutInflater, containerLayout: ViewGroup, textReplicate: String) =
        showExceptionView(emptyStateType, layoutInflater, containerLayout, textReplicate)

    fun show(emptyStateType: String, layoutInflater: LayoutInflater, containerLayout: ViewGroup, textReplicate: String) =
        showExceptionView(emptyStateType, layoutInflater, containerLayout, textReplicate)

    fun setup(emptyStateType: String, layoutInflater: LayoutInflater, containerLayout: ViewGroup, textReplicate: String) =
        showExceptionView(emptyStateType, layoutInflater, containerLayout, textReplicate)

    fun inflate(emptyStateType: String, layoutInflater: LayoutInflater, containerLayout: ViewGroup, textReplicate: String) =
        showExceptionView(emptyStateType, layoutInflater, containerLayout, textReplicate)

    fun showEmptyView(emptyStateType: String, layoutInflater: LayoutInflater, containerLayout: ViewGroup, textReplicate: String) =
        showExceptionView(emptyStateType, layoutInflater, containerLayout, textReplicate)

    fun showEmptyState(emptyStateType: String, layoutInflater: LayoutInflater, containerLayout: ViewGroup, textReplicate: String) =
        showExceptionView(emptyStateType, layoutInflater, containerLayout, textReplicate)

    fun setupEmptyView(emptyStateType: String, layoutInflater: LayoutInflater, containerLayout: ViewGroup, textReplicate: String) =
        showExceptionView(emptyStateType, layoutInflater, containerLayout, textReplicate)

    fun configureStateLayout(emptyStateType: String, layoutInflater: LayoutInflater, containerLayout: ViewGroup, textReplicate: String) =
        showExceptionView(emptyStateType, layoutInflater, containerLayout, textReplicate)
}
