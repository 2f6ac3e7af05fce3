/*
 * View model for the quote-received details screen, with no state or behavior.
 */
package com.sybelix.listing.ui.quoteReceivrdDetails

import androidx.lifecycle.ViewModel

class QuoteReceivedDetailsViewModel : ViewModel()
