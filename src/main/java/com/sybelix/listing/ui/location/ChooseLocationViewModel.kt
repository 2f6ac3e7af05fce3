/*
 * Declares an empty ViewModel with no state or behavior of its own.
 */
package com.sybelix.listing.ui.location

import androidx.lifecycle.ViewModel

class ChooseLocationViewModel : ViewModel()
