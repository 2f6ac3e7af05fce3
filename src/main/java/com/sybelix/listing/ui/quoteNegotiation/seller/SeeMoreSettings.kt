package com.sybelix.listing.ui.quoteNegotiation.seller

import com.sybelix.common.utils.SeeMore

/*
 * The settings the seller screen gives its additional-note view, on the project's SeeMore text
 * view. SeeMore collapses without a "see less" label, so the two see-less settings have nothing
 * to set.
 */

fun SeeMore.setShowingLine(lines: Int) {
    lineLimit = lines
}

fun SeeMore.setShowMoreText(text: String) {
    seeMoreText = text
}

fun SeeMore.setShowMoreColor(color: Int) {
    seeMoreColor = color
}

@Suppress("UNUSED_PARAMETER")
fun SeeMore.setShowLessText(text: String) = Unit

@Suppress("UNUSED_PARAMETER")
fun SeeMore.setShowLessTextColor(color: Int) = Unit
