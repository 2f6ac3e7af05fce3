/*
 * Holds small top-level helpers: text length measures, Compose vector path builders, a three-part
 * string join, and checkNo* guards that fail when handed any value. The new* path helpers start a
 * fresh PathBuilder with moveTo and then take one relative step. The extension functions instead
 * extend an existing builder, so they assume it already has a current point. BuyLeadsHelper
 * exposes three of the extension functions as plain object members.
 */
package com.sybelix.listing.ui.buyLeads

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.navigation.NavController
import com.google.android.material.textfield.TextInputEditText
import com.sybelix.listing.ui.customerReviews.ReviewFilter
import com.sybelix.listing.ui.orders.OrderDetailsBase
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.bidDetails.DetailedBidMarker
import com.sybelix.trading.ui.tradeRequestBuyer.requestmatching.RequestMatchingState
import com.sybelix.trading.ui.tradeRequestSeller.requestmatching.RequestMatchingSupport
import com.sybelix.trading.ui.tradeRequests.sendRequest.SendRequestState

fun NavController.getCurrentDestinationId(): Int {
    // The !! throws NullPointerException when the controller has no current destination, such as
    // before a graph is set.
    return this.currentDestination!!.id
}

fun TextInputEditText.getTextLength(): Int {
    return this.text.toString().length
}

fun String.trimmedLength(): Int {
    // Only leading and trailing whitespace is dropped, so "  a b " gives 3.
    return this.trim().length
}

fun String?.lengthWithOffset(offset: Int): Int {
    // A null receiver becomes the text "null", so null with offset 1 gives 5.
    return this.toString().length + offset
}

fun newPathWithHorizontalLine(x: Float, y: Float, dx: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, y)
    builder.horizontalLineToRelative(dx)
    return builder
}

fun newPathWithRelativeMove(x: Float, y: Float, dx: Float, dy: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, y)
    // The relative move starts from (x, y), leaving the current point at (x + dx, y + dy) with
    // nothing drawn.
    builder.moveToRelative(dx, dy)
    return builder
}

fun concatWithCapacity(capacity: Int, first: String?, second: String?, third: String?): String {
    // Capacity only sizes the initial buffer and the builder grows past it; a null part is
    // appended as "null".
    return StringBuilder(capacity)
        .append(first)
        .append(second)
        .append(third)
        .toString()
}

fun PathBuilder.closeWithHorizontalLine(dx: Float): List<PathNode> {
    horizontalLineToRelative(dx)
    close()
    // The returned list holds every node in the builder, not only the two added here.
    return nodes
}

fun PathBuilder.closeAndStartHorizontalLine(x: Float, y: Float, dx: Float) {
    // The current subpath is closed before a new one starts at (x, y).
    close()
    moveTo(x, y)
    horizontalLineToRelative(dx)
}

/**
 * The end point is absolute but the next two steps are relative to it, so (x, y) with dy 5 and dx
 * 3 ends at (x + 3, y + 5).
 */
fun PathBuilder.lineToWithCorner(x: Float, y: Float, dy: Float, dx: Float) {
    lineTo(x, y)
    verticalLineToRelative(dy)
    horizontalLineToRelative(dx)
}

// The checkNo* helpers throw ClassCastException whenever a value is present.
fun checkNoBuyLeadsState(state: BuyLeadsSealedState?) {
    if (state != null) {
        throw ClassCastException()
    }
}

fun checkNoReviewFilter(filter: ReviewFilter?) {
    if (filter != null) {
        throw ClassCastException()
    }
}

fun checkNoOrderDetails(details: OrderDetailsBase?) {
    if (details != null) {
        throw ClassCastException()
    }
}

fun checkNoDetailedBidMarker(marker: DetailedBidMarker?) {
    if (marker != null) {
        throw ClassCastException()
    }
}

fun checkNoRequestMatchingState(state: RequestMatchingState?) {
    if (state != null) {
        throw ClassCastException()
    }
}

fun checkNoRequestMatchingSupport(support: RequestMatchingSupport?) {
    if (support != null) {
        throw ClassCastException()
    }
}

fun checkNoSendRequestState(state: SendRequestState?) {
    if (state != null) {
        throw ClassCastException()
    }
}

fun newPathWithVerticalLine(x: Float, y: Float, dy: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, y)
    builder.verticalLineToRelative(dy)
    return builder
}

/**
 * With 2, 3, 4, 5 the point moves by (6, 8) overall, tracing a two-step staircase.
 */
fun PathBuilder.horizontalVerticalSteps(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
    horizontalLineToRelative(dx1)
    verticalLineToRelative(dy1)
    horizontalLineToRelative(dx2)
    verticalLineToRelative(dy2)
}

/**
 * The helpers above as members, for the callers that reach them through BuyLeadsHelper.
 */
object BuyLeadsHelper {
    /**
     * Delegates directly, so it throws in the same case as the extension.
     */
    fun getCurrentDestinationId(navController: NavController): Int = navController.getCurrentDestinationId()

    fun getTextLength(editText: TextInputEditText): Int = editText.getTextLength()

    fun trimmedLength(value: String): Int = value.trimmedLength()
}
