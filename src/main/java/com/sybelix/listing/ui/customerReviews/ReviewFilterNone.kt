/*
 * ReviewFilter singleton with no fields; one shared instance for every use.
 */
package com.sybelix.listing.ui.customerReviews

object ReviewFilterNone : ReviewFilter()
