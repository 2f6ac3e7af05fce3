package com.sybelix.listing.ui.myQuotes.cancelledQuotes

/**
 * Base of the cancelled-quotes screen's requests (GetStandards, GetFilterData).
 */
abstract class CancelledQuotesEvent
