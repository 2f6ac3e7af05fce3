/*
 * View model for the listing reports screen, with no state or behavior.
 */
package com.sybelix.listing.ui.report

import androidx.lifecycle.ViewModel

class ListingReportsViewModel : ViewModel()
