/*
 * Empty ViewModel obtained by MyRFQActivity; it holds no state or logic.
 */
package com.sybelix.listing.ui.myRFQ

import androidx.lifecycle.ViewModel

class MyRFQViewModel: ViewModel() {

}
