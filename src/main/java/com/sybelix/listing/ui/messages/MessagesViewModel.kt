/*
 * Empty view model for the messages screen, built by injection with no dependencies.
 */
package com.sybelix.listing.ui.messages

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class MessagesViewModel @Inject constructor()
    : ViewModel() {

}
